package com.example.anpaandroid.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * 子任务数据模型
 */
@Entity(
    tableName = "sub_tasks",
    foreignKeys = [ForeignKey(entity = Todo::class, parentColumns = ["id"], childColumns = ["parentTodoId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("parentTodoId")]
)
/**
 * With id left at 0, Room generates the key on insert; createdAt takes the clock time when the
 * object is built.
 */
data class SubTask(
    /** 子任务唯一ID */
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    /** 父待办事项ID */
    val parentTodoId: Long,

    /** 子任务标题 */
    val title: String,

    /** 子任务是否已完成 */
    val isCompleted: Boolean = false,

    /** 子任务排序序号 */
    val sortOrder: Int = 0,

    /** 子任务创建日期时间 */
    val createdAt: LocalDateTime = LocalDateTime.now(),

    /** 子任务完成日期时间 */
    val completedAt: LocalDateTime? = null,

    /** 子任务备注 */
    val notes: String? = null,

    /** 子任务提醒时间 */
    val reminderDate: LocalDateTime? = null
) {
    companion object {
        /**
         * 由标题创建子任务（去除首尾空白）
         */
        fun fromString(title: String, parentTodoId: Long, sortOrder: Int = 0): SubTask {
            // "  Buy milk " becomes "Buy milk"; a blank title becomes empty rather than being
            // rejected.
            val trimmed = title.trim()
            return SubTask(
                parentTodoId = parentTodoId,
                title = trimmed,
                sortOrder = sortOrder
            )
        }

        /**
         * 由字符串列表批量生成子任务，排序序号取列表下标
         */
        fun fromStringList(titles: List<String>, parentTodoId: Long): List<SubTask> {
            // Each list index becomes that item's sortOrder, so ["a", "b"] gives 0 and 1; an empty
            // list returns an empty list.
            return titles.mapIndexed { index, title ->
                fromString(title, parentTodoId, index)
            }
        }
    }
}
