package com.example.anpaandroid.data.backup

import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.SubTask
import com.example.anpaandroid.data.model.Todo

// ===== 拡張関数: Entity → バックアップ表現 変換 =====

/**
 * Todo を [BackupTodo] へ変換する。
 *
 * [customCategorySyncId] は参照先カテゴリの [BackupCategory.syncId]。未指定なら null。
 */
fun Todo.toBackupTodo(customCategorySyncId: String? = null): BackupTodo {
    // hasAlarm is filled from isAlarmEnabled. Both customCategoryId and the syncId are kept, so
    // BackupCategoryRemap.resolve can match by syncId first and old ID second.
    return BackupTodo(
        title = title,
        dueDate = dueDate?.toString(),
        isCompleted = isCompleted,
        createdAt = createdAt.toString(),
        priority = priority,
        subTasks = subTasks,
        notes = notes,
        reminderDate = reminderDate?.toString(),
        repeatType = repeatType,
        repeatConfig = repeatConfig,
        hasAlarm = isAlarmEnabled,
        category = category,
        customCategoryId = customCategoryId,
        customCategorySyncId = customCategorySyncId
    )
}

fun Event.toBackupEvent(): BackupEvent {
    // java.time toString gives the ISO forms that BackupEvent.toEntity parses back, e.g. "09:30"
    // for LocalTime, so values round-trip.
    return BackupEvent(
        title = title,
        date = date.toString(),
        startTime = startTime.toString(),
        endTime = endTime?.toString(),
        location = location,
        notes = notes,
        reminderOffset = reminderOffset,
        createdAt = createdAt.toString(),
        repeatType = repeatType,
        repeatConfig = repeatConfig
    )
}

/**
 * サブタスクを [BackupSubTask] へ変換する。[BackupSubTask.backupKey] は空文字で返す。
 */
fun SubTask.toBackupSubTask(): BackupSubTask {
    // backupKey is not taken from the subtask; whoever needs it must set it.
    return BackupSubTask(
        backupKey = "",
        title = title,
        isCompleted = isCompleted,
        sortOrder = sortOrder
    )
}

/**
 * カスタムカテゴリを [BackupCategory] へ変換する。
 *
 * [syncId] はこのカテゴリに割り振る識別子。未指定なら null。
 */
fun CustomCategory.toBackupCategory(syncId: String? = null): BackupCategory {
    return BackupCategory(
        id = this.id,
        syncId = syncId,
        name = this.name,
        icon = this.icon,
        colorHex = this.colorHex,
        sortOrder = this.sortOrder,
        isHidden = this.isHidden
    )
}
