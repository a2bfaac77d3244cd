package com.example.anpaandroid.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * TodoDao
 *
 * 数据访问对象接口，用于Todo实体的CRUD操作
 * 使用Flow实现响应式数据更新
 */
@Dao
interface TodoDao {

    /**
     * 获取所有任务
     * @return Flow<List<Todo>> 所有任务的Flow
     */
    @Query("SELECT * FROM todos ORDER BY createdAt DESC")
    fun getAllTodos(): Flow<List<Todo>>

    /**
     * 获取今日任务
     * @param today 今天的日期
     * @return Flow<List<Todo>> 今日任务的Flow
     */
    @Query("SELECT * FROM todos WHERE dueDate <= :today ORDER BY CASE WHEN reminderDate IS NULL THEN 1 ELSE 0 END, reminderDate ASC")
    fun getTodayTodos(today: LocalDate = LocalDate.now()): Flow<List<Todo>>

    /**
     * 获取未完成的任务
     * @return Flow<List<Todo>> 未完成任务的Flow
     */
    @Query("SELECT * FROM todos WHERE isCompleted = 0 ORDER BY CASE WHEN dueDate IS NULL THEN 1 ELSE 0 END, dueDate ASC, reminderDate ASC")
    fun getIncompleteTodos(): Flow<List<Todo>>

    /**
     * 根据ID获取单个任务
     * @param id 任务ID
     * @return Todo?
     */
    @Query("SELECT * FROM todos WHERE id = :id")
    suspend fun getTodoById(id: Long): Todo?

    /**
     * 根据日历事件ID获取任务
     * @param eventId 日历事件ID
     * @return Todo? 关联的任务，如果不存在则返回null
     */
    @Query("SELECT * FROM todos WHERE calendarEventId = :eventId LIMIT 1")
    suspend fun getTodoByCalendarEventId(eventId: Long): Todo?

    /**
     * 根据分类获取任务
     * @param category 分类名称
     * @return Flow<List<Todo>>
     */
    @Query("SELECT * FROM todos WHERE category = :category ORDER BY CASE WHEN dueDate IS NULL THEN 1 ELSE 0 END, dueDate ASC, reminderDate ASC")
    fun getTodosByCategory(category: String): Flow<List<Todo>>

    /**
     * 根据自定义分类ID获取任务
     * @param categoryId 自定义分类ID
     * @return Flow<List<Todo>>
     */
    @Query("SELECT * FROM todos WHERE customCategoryId = :categoryId ORDER BY CASE WHEN dueDate IS NULL THEN 1 ELSE 0 END, dueDate ASC, reminderDate ASC")
    fun getTodosByCustomCategory(categoryId: Long): Flow<List<Todo>>

    /**
     * 获取分类统计数据
     * @return List<CategoryStat>
     */
    @Query("SELECT category, COUNT(*) as count FROM todos GROUP BY category")
    suspend fun getCategoryStats(): List<CategoryStat>

    /**
     * 根据日期和时间获取需要提醒的任务
     * @param currentTime 当前时间
     * @return List<Todo>
     */
    @Query("SELECT * FROM todos WHERE reminderDate IS NOT NULL AND isCompleted = 0 AND reminderDate = :currentTime")
    suspend fun getTodosToRemind(currentTime: String): List<Todo>

    /**
     * 获取有提醒的任务
     * @return Flow<List<Todo>>
     */
    @Query("SELECT * FROM todos WHERE reminderDate IS NOT NULL ORDER BY createdAt DESC")
    fun getTodosWithReminders(): Flow<List<Todo>>

    /**
     * 获取有闹钟提醒的任务
     * @return Flow<List<Todo>>
     */
    @Query("SELECT * FROM todos WHERE isAlarmEnabled = 1 AND reminderDate IS NOT NULL ORDER BY createdAt DESC")
    fun getAlarmEnabledTodos(): Flow<List<Todo>>

    /**
     * 获取重复任务
     * @return Flow<List<Todo>>
     */
    @Query("SELECT * FROM todos WHERE repeatType != 'none' ORDER BY createdAt DESC")
    fun getRepeatingTodos(): Flow<List<Todo>>

    /**
     * 获取子任务列表
     * @param parentId 父任务ID
     * @return Flow<List<Todo>>
     */
    @Query("SELECT * FROM todos WHERE parentTaskId = :parentId ORDER BY createdAt ASC")
    fun getChildTodos(parentId: Long): Flow<List<Todo>>

    // ========== 云同步相关查询 ==========

    /**
     * 获取有备份/同步标记的任务
     * @return Flow<List<Todo>>
     */
    @Query("SELECT * FROM todos WHERE id IN (SELECT localId FROM sync_meta WHERE entityType = 'task') ORDER BY createdAt DESC")
    fun getSyncedTodos(): Flow<List<Todo>>

    /**
     * 插入任务
     * @param todo 要插入的任务
     * @return 插入的任务ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTodo(todo: Todo): Long

    /**
     * 更新任务
     * @param todo 要更新的任务
     */
    @Update
    suspend fun updateTodo(todo: Todo)

    /**
     * 删除任务
     * @param todo 要删除的任务
     */
    @Delete
    suspend fun deleteTodo(todo: Todo)

    /**
     * 删除所有已完成的任务
     */
    @Query("DELETE FROM todos WHERE isCompleted = 1")
    suspend fun deleteCompletedTodos()

    /**
     * 删除所有任务
     */
    @Query("DELETE FROM todos")
    suspend fun deleteAllTodos()

    /**
     * 更新任务的完成状态
     * @param id 任务ID
     * @param completed 完成状态
     */
    @Query("UPDATE todos SET isCompleted = :completed WHERE id = :id")
    suspend fun updateCompletionStatus(id: Long, completed: Boolean)

    /**
     * 更新任务的分类
     * @param id 任务ID
     * @param category 预定义分类
     * @param customCategoryId 自定义分类ID
     */
    @Query("UPDATE todos SET category = :category, customCategoryId = :customCategoryId WHERE id = :id")
    suspend fun updateCategory(id: Long, category: String, customCategoryId: Long?)

    /**
     * 更新提醒时间
     * @param id 任务ID
     * @param lastReminderTime 上次提醒时间
     * @param nextReminderTime 下次提醒时间
     */
    @Query("UPDATE todos SET lastReminderTime = :lastReminderTime, nextReminderTime = :nextReminderTime WHERE id = :id")
    suspend fun updateReminderTimes(id: Long, lastReminderTime: String?, nextReminderTime: String?)

    /**
     * 更新日历事件ID
     * @param id 任务ID
     * @param eventId 日历事件ID
     */
    @Query("UPDATE todos SET calendarEventId = :eventId WHERE id = :id")
    suspend fun updateCalendarEventId(id: Long, eventId: Long?)

    /**
     * 获取所有任务（同步方法）
     * @return List<Todo>
     */
    @Query("SELECT * FROM todos ORDER BY id DESC")
    suspend fun getAllTodosSync(): List<Todo>

    // ========== 有效分类统计查询（预定义+自定义） ==========

    /**
     * 按有效分类（预定义或自定义）统计任务数量
     * @param customCategoryId 自定义分类ID
     * @param categoryName 预定义分类名称
     * @return Int
     */
    @Query("""
        SELECT COUNT(*) FROM todos
        WHERE category = :categoryName
        OR (customCategoryId IS NOT NULL AND customCategoryId = :customCategoryId)
    """)
    /**
     * Counts a row if it matches by predefined name or by custom id. A row matching both is still
     * counted once. For example, name 'work' and id 3 count rows with category 'work' plus rows
     * with customCategoryId 3. A NULL customCategoryId never matches the id branch.
     */
    suspend fun countByEffectiveCategory(customCategoryId: Long, categoryName: String?): Int

    /**
     * 重置指定有效分类的任务为默认分类
     * @param customCategoryId 自定义分类ID
     * @param categoryName 预定义分类名称
     */
    @Query("""
        UPDATE todos
        SET category = 'none', customCategoryId = NULL
        WHERE category = :categoryName
        OR (customCategoryId IS NOT NULL AND customCategoryId = :customCategoryId)
    """)
    suspend fun clearEffectiveCategory(customCategoryId: Long, categoryName: String?)
}
