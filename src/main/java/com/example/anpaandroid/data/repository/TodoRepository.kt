package com.example.anpaandroid.data.repository

import com.example.anpaandroid.data.local.TodoDao
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class TodoRepository(private val todoDao: TodoDao) {
    
    fun getAllTodos(): Flow<List<Todo>> = todoDao.getAllTodos()
    
    fun getIncompleteTodos(): Flow<List<Todo>> = todoDao.getIncompleteTodos()
    
    fun getTodosByCategory(category: String): Flow<List<Todo>> {
        return todoDao.getTodosByCategory(category)
    }

    fun getTodosByCustomCategory(customCategoryId: Long): Flow<List<Todo>> {
        return todoDao.getTodosByCustomCategory(customCategoryId)
    }
    
    suspend fun getTodoById(id: Long): Todo? = todoDao.getTodoById(id)
    
    suspend fun addTodo(todo: Todo): Long = todoDao.insertTodo(todo)
    
    suspend fun updateTodo(todo: Todo) {
        todoDao.updateTodo(todo)
    }
    
    suspend fun deleteTodo(todo: Todo) {
        todoDao.deleteTodo(todo)
    }
    
    suspend fun deleteTodoById(id: Long) {
        val todo = getTodoById(id)
        todo?.let { todoDao.deleteTodo(it) }
    }
    
    /**
     * Sets the flag to the given value rather than flipping it, so callers pass the new state.
     */
    suspend fun toggleTodoCompletion(id: Long, isCompleted: Boolean) {
        todoDao.updateCompletionStatus(id, isCompleted)
    }
    
    /**
     * Writes category and customCategoryId together in one DAO call; customCategoryId may be null.
     */
    suspend fun updateCategory(id: Long, category: String, customCategoryId: Long?) {
        todoDao.updateCategory(id, category, customCategoryId)
    }
    
    /**
     * The day is fixed by LocalDate.now() when this Flow is created.
     */
    fun getTodayTodos(): Flow<List<Todo>> = todoDao.getTodayTodos(LocalDate.now())
    
    suspend fun deleteCompletedTodos() {
        todoDao.deleteCompletedTodos()
    }
    
    suspend fun getCategoryStats() = todoDao.getCategoryStats()
}
