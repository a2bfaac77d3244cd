package com.example.anpaandroid.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * 待办事项数据类
 */
@Entity(tableName = "todos")
data class Todo(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    val title: String,
    
    val dueDate: LocalDate? = null,
    
    val isCompleted: Boolean = false,
    
    val createdAt: LocalDateTime = LocalDateTime.now(),
    
    val priority: Int = TodoPriority.MEDIUM.value,
    
    val subTasks: List<String> = emptyList(),
    
    val notes: String? = null,
    
    val reminderDate: LocalDateTime? = null,
    
    val repeatType: String = RepeatType.NONE.value,
    
    val repeatConfig: String? = null,

    val calendarEventId: Long? = null,

    val isAlarmEnabled: Boolean = false,

    val category: String = TaskCategory.NONE.value,

    val customCategoryId: Long? = null,

    val parentTaskId: Long? = null,

    val completedAt: LocalDateTime? = null,

    val lastReminderTime: LocalDateTime? = null,

    val nextReminderTime: LocalDateTime? = null
) {
    /**
     * 获取优先级枚举
     */
    fun priorityEnum(): TodoPriority {
        return TodoPriority.fromValue(priority)
    }
    
    /**
     * 获取重复类型枚举
     */
    fun repeatTypeEnum(): RepeatType {
        return RepeatType.fromValue(repeatType)
    }
    
    /**
     * 获取重复配置对象
     */
    fun repeatConfigObj(): RepeatConfig {
        return RepeatConfig.fromJsonString(repeatConfig)
    }
    
    /**
     * 获取循环类型的显示名称
     */
    fun repeatDisplayName(): String {
        val type = repeatTypeEnum()
        // Only the two custom types need the configuration for their label; every other type uses
        // its fixed displayName.
        return if (type == RepeatType.CUSTOM_WEEKLY || type == RepeatType.CUSTOM_MONTHLY) {
            val config = repeatConfigObj()
            config.getDisplayName(type)
        } else {
            type.displayName
        }
    }

    /**
     * 检查是否已同步到日历
     */
    fun isSyncedToCalendar(): Boolean {
        // Sync state is judged only by a stored event id, not by asking the calendar.
        return calendarEventId != null
    }

    /**
     * 检查任务是否过期
     */
    fun isOverdue(): Boolean {
        // Completed tasks and tasks without a due date are never overdue; isBefore is strict, so a
        // task due today only becomes overdue tomorrow, with today taken from the system clock and
        // default zone.
        if (isCompleted) return false
        val due = dueDate ?: return false
        return due.isBefore(LocalDate.now())
    }

    /**
     * 获取分类枚举
     */
    fun categoryEnum(): TaskCategory {
        return TaskCategory.fromValue(category)
    }

    /**
     * 检查是否有分类
     */
    fun hasCategory(): Boolean {
        // A custom category id alone counts, even while the built-in category is still NONE.
        return category != TaskCategory.NONE.value || customCategoryId != null
    }

    /**
     * 检查是否有子任务
     */
    fun hasSubTasks(): Boolean {
        return subTasks.isNotEmpty()
    }

    /**
     * 检查是否是循环任務
     */
    fun isRepeating(): Boolean {
        // Compares the raw string, so any stored value other than NONE's, recognized or not,
        // counts as repeating.
        return repeatType != RepeatType.NONE.value
    }

    /**
     * 计算下一次提醒时间
     * @param fromTime 基准时间（通常是当前时间）
     * @return 下一次提醒时间，如果不重复则返回 null
     */
    fun calculateNextReminderTime(fromTime: LocalDateTime = LocalDateTime.now()): LocalDateTime? {
        // Returns before the configuration string is parsed.
        if (!isRepeating()) {
            return null
        }
        val config = repeatConfigObj()

        return when (repeatTypeEnum()) {
            RepeatType.NONE -> null
            // These plus calls keep the time of day; plusMonths clamps to the month end, so 31
            // January plus one month gives 28 or 29 February.
            RepeatType.DAILY -> fromTime.plusDays(1)
            RepeatType.WEEKLY -> fromTime.plusWeeks(1)
            RepeatType.BIWEEKLY -> fromTime.plusWeeks(2)
            RepeatType.MONTHLY -> fromTime.plusMonths(1)
            RepeatType.YEARLY -> fromTime.plusYears(1)
            RepeatType.WEEKDAYS -> {
                // 工作日：跳到下一个工作日
                var next = fromTime.plusDays(1)
                // Friday 09:00 steps through Saturday and Sunday and stops on Monday 09:00; a
                // Monday start simply gives Tuesday.
                while (next.dayOfWeek.value >= 6) { // 周六=6, 周日=7
                    next = next.plusDays(1)
                }
                next
            }
            RepeatType.WEEKENDS -> {
                // 周末：跳到下一个周末
                var next = fromTime.plusDays(1)
                // From Monday the loop walks to Saturday; from Saturday the first step already
                // lands on Sunday, which is returned.
                while (next.dayOfWeek.value < 6) {
                    next = next.plusDays(1)
                }
                next
            }
            RepeatType.CUSTOM_WEEKLY -> {
                // With no chosen weekdays there is nothing to match, so no reminder is computed.
                if (config.weekDays.isEmpty()) return null
                var next = fromTime.plusDays(1)
                // 最多查找未来 7 * interval 天
                for (i in 0 until 7 * config.interval) {
                    // weekDays is matched against ISO day numbers, 1 for Monday to 7 for Sunday.
                    // Example with interval 2 and weekDays {1}: from Wednesday the scan checks
                    // Thursday to Sunday, reaches Monday, jumps one more week, and returns the
                    // Monday twelve days after the start.
                    if (config.weekDays.contains(next.dayOfWeek.value)) {
                        return next
                    }
                    next = next.plusDays(1)
                    // A new week skips the weeks that the interval leaves out
                    if (next.dayOfWeek.value == 1) next = next.plusWeeks(config.interval - 1L)
                }
                // If no weekday matched within the 7 * interval checks, the date the loop last
                // stepped to is returned.
                next
            }
            RepeatType.CUSTOM_MONTHLY -> {
                // monthDays uses -1 for the last day of the month; an empty list yields no
                // reminder.
                if (config.monthDays.isEmpty()) return null
                val currentDay = fromTime.dayOfMonth
                // 查找本月剩余的日期
                for (day in config.monthDays.sortedBy { if (it == -1) Int.MAX_VALUE else it }) {
                    // Sorting puts -1 after every real day, so the earliest remaining date in this
                    // month wins.
                    val targetDay = if (day == -1) fromTime.toLocalDate().lengthOfMonth() else day
                    // Only days strictly after today count (after the clamp below), so today's own
                    // day moves to the next period.
                    if (minOf(targetDay, fromTime.toLocalDate().lengthOfMonth()) > currentDay) {
                        val daysInMonth = fromTime.toLocalDate().lengthOfMonth()
                        // Example: on 10 April with monthDays {5, 31}, day 5 is already past and
                        // 31 clamps to 30, giving 30 April at the same time.
                        val adjustedDay = if (targetDay > daysInMonth) daysInMonth else targetDay
                        return fromTime.withDayOfMonth(adjustedDay)
                    }
                }
                // 本月没有，跳到下一个周期
                val nextMonth = fromTime.plusMonths(config.interval.toLong())
                // The earliest listed day is used, with -1 resolved against the target month's
                // length.
                val firstDay = config.monthDays.sortedBy { if (it == -1) Int.MAX_VALUE else it }.first().let { if (it == -1) nextMonth.toLocalDate().lengthOfMonth() else it }
                val daysInNextMonth = nextMonth.toLocalDate().lengthOfMonth()
                // Example: from 31 January with monthDays {31} and interval 1, plusMonths gives 28
                // February in a non-leap year and 31 clamps to 28.
                val adjustedFirstDay = if (firstDay > daysInNextMonth) daysInNextMonth else firstDay
                nextMonth.withDayOfMonth(adjustedFirstDay)
            }
        }
    }
}
