package com.example.anpaandroid.data.backup

import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * バックアップするTodoのデータ構造
 */
data class BackupTodo(
    val title: String,
    val dueDate: String?,              // LocalDate.toString() 形式 (YYYY-MM-DD)
    val isCompleted: Boolean,
    val createdAt: String,             // LocalDateTime.toString() 形式 (ISO 8601)
    val priority: Int,
    val subTasks: List<String>,        // サブタスクは文字列リスト
    val notes: String?,
    val reminderDate: String?,         // LocalDateTime.toString()
    val repeatType: String,
    val repeatConfig: String?,
    val isAlarmEnabled: Boolean,
    val category: String,
    val customCategoryId: Long?,
    val customCategorySyncId: String? = null
) {
    /**
     * categoryId defaults to the stored customCategoryId, so a caller can pass a different id, or
     * null, when the saved one no longer matches.
     */
    fun toEntity(categoryId: Long? = customCategoryId): Todo {
        // Each parse catches any exception. A malformed dueDate or reminderDate such as "tomorrow"
        // becomes null, and a malformed createdAt falls back to now.
        return Todo(
            title = title,
            dueDate = dueDate?.let { try { LocalDate.parse(it) } catch(e: Exception) { null } },
            isCompleted = isCompleted,
            createdAt = try { LocalDateTime.parse(createdAt) } catch(e: Exception) { LocalDateTime.now() },
            priority = priority,
            subTasks = subTasks,
            notes = notes,
            reminderDate = reminderDate?.let { try { LocalDateTime.parse(it) } catch(e: Exception) { null } },
            repeatType = repeatType,
            repeatConfig = repeatConfig,
            isAlarmEnabled = isAlarmEnabled,
            category = category,
            customCategoryId = categoryId
        )
    }
}
