package app.todo.actions

import com.example.anpaandroid.data.model.Todo
import app.alarm.ReminderManager

class TodoMutationJob(private val kind: Int, private val viewModel: HomeViewModel, private val todo: Todo) {
    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.selectedTodo = todo
                viewModel.todoRepository.deleteTodo(todo)
                ReminderManager.cancelTodoReminders(viewModel.appContext(), todo.id)
            }
            1 -> {
                viewModel.todoRepository.toggleTodoCompletion(todo.id, !todo.isCompleted)
                if (!todo.isCompleted) ReminderManager.cancelTodoReminders(viewModel.appContext(), todo.id)
            }
            2 -> {
                val id = viewModel.todoRepository.addTodo(todo)
                // The copy carries the id from addTodo, so the reminder uses the saved id.
                if (!todo.isCompleted && todo.reminderDate != null) ReminderManager.scheduleTodoReminder(viewModel.appContext(), todo.copy(id = id), false)
                viewModel.selectedTodo = null
            }
            else -> {
                viewModel.todoRepository.updateTodo(todo)
                if (todo.reminderDate != null) ReminderManager.scheduleTodoReminder(viewModel.appContext(), todo, false)
                else ReminderManager.cancelTodoReminders(viewModel.appContext(), todo.id)
            }
        }
    }
}
