package com.example.anpaandroid.data.backup

import com.example.anpaandroid.data.model.SubTask
import java.time.LocalDateTime

data class BackupSubTask(
    val parentTodoTitle: String,
    val title: String,
    val isCompleted: Boolean,
    val sortOrder: Int
) {
    /**
     * The parent id is left at 0, since only parentTodoTitle is stored, and createdAt is reset to
     * the current time.
     */
    fun toEntity(): SubTask {
        return SubTask(
            parentTodoId = 0,
            title = title,
            isCompleted = isCompleted,
            sortOrder = sortOrder,
            createdAt = LocalDateTime.now()
        )
    }
}
