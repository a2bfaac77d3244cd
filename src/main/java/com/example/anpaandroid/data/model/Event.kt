package com.example.anpaandroid.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@Entity(tableName = "events")
data class Event(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: String,
    val date: LocalDate,
    val startTime: LocalTime,
    val endTime: LocalTime? = null,
    val location: String? = null,
    val notes: String? = null,
    val reminderOffset: Int = 10,
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val systemCalendarEventId: Long? = null, // Android system calendar event ID
    val repeatType: String = RepeatType.NONE.value,
    val repeatConfig: String? = null // JSON for custom patterns
) {
    val startDateTime: LocalDateTime
        get() = LocalDateTime.of(date, startTime)

    val endDateTime: LocalDateTime?
        get() = endTime?.let { LocalDateTime.of(date, it) }

    fun isOngoing(): Boolean {
        val now = LocalDateTime.now()
        val start = startDateTime
        // Without an end time, the event is treated as lasting one hour.
        val end = endDateTime ?: start.plusHours(1)
        return now.isAfter(start) && now.isBefore(end)
    }

    fun isPast(): Boolean {
        val end = endDateTime ?: startDateTime.plusHours(1)
        return LocalDateTime.now().isAfter(end)
    }

    fun isStartingSoon(): Boolean {
        val now = LocalDateTime.now()
        val start = startDateTime
        // True only while the start lies strictly within the next 30 minutes.
        return now.isBefore(start) && now.plusMinutes(30).isAfter(start)
    }

    fun isRepeating(): Boolean = repeatType != RepeatType.NONE.value

    fun repeatTypeEnum(): RepeatType = RepeatType.fromValue(repeatType)

    fun repeatConfigObj(): RepeatConfig = RepeatConfig.fromJsonString(repeatConfig)

    /**
     * Get display name for the repeat pattern, handling custom patterns properly
     */
    fun repeatDisplayName(): String {
        val type = repeatTypeEnum()
        return when (type) {
            RepeatType.CUSTOM_WEEKLY, RepeatType.CUSTOM_MONTHLY -> {
                val config = repeatConfigObj()
                config.getDisplayName(type)
            }
            else -> type.displayName
        }
    }

    /**
     * Calculate the next occurrence date after the given date.
     * Returns null if repeat is NONE or no valid next date exists.
     */
    fun nextOccurrenceDate(fromDate: LocalDate = date): LocalDate? {
        if (!isRepeating()) return null

        val config = repeatConfigObj()
        return when (repeatTypeEnum()) {
            RepeatType.NONE -> null
            RepeatType.DAILY -> fromDate.plusDays(1)
            RepeatType.WEEKDAYS -> {
                var next = fromDate.plusDays(1)
                // From a Friday, this yields the following Monday.
                while (next.dayOfWeek.value >= 6) { // Skip Sat(6) and Sun(7)
                    next = next.plusDays(1)
                }
                next
            }
            RepeatType.WEEKENDS -> {
                var next = fromDate.plusDays(1)
                while (next.dayOfWeek.value < 6) { // Skip Mon(1) to Fri(5)
                    next = next.plusDays(1)
                }
                next
            }
            RepeatType.WEEKLY -> fromDate.plusWeeks(1)
            RepeatType.BIWEEKLY -> fromDate.plusWeeks(2)
            // plusMonths clamps to the month's last day: January 31 gives February 28 (29 in leap
            // years), and chaining from there keeps the 28th.
            RepeatType.MONTHLY -> fromDate.plusMonths(1)
            RepeatType.YEARLY -> fromDate.plusYears(1)
            RepeatType.CUSTOM_WEEKLY -> {
                // Find next matching weekday
                if (config.weekDays.isEmpty()) return null
                var next = fromDate.plusDays(1)
                // Look ahead up to 8 days to find next matching day; a new week skips the weeks
                // that the interval leaves out (every 2 weeks: the week after next)
                repeat(8) {
                    if (next.dayOfWeek.value in config.weekDays) {
                        return next
                    }
                    next = next.plusDays(1)
                    if (next.dayOfWeek.value == 1) next = next.plusWeeks((config.interval - 1L).coerceAtLeast(0))
                }
                null
            }
            RepeatType.CUSTOM_MONTHLY -> {
                if (config.monthDays.isEmpty()) return null
                // Find next matching day of month
                // Check remaining days this month
                for (day in config.monthDays.map { if (it == -1) fromDate.lengthOfMonth() else it }.sorted()) {
                    // Only days still ahead in this month count, and only those that exist in it:
                    // from April 10 with days [31], April's 30 days rule out the 31st.
                    if (day > fromDate.dayOfMonth && day <= fromDate.lengthOfMonth()) {
                        return fromDate.withDayOfMonth(day)
                    }
                }
                // Move to the next month of the interval
                val nextMonth = fromDate.plusMonths(config.interval.coerceAtLeast(1).toLong())
                // Only that month is tried, and the smallest listed day that fits it wins.
                // From January 31 with days [31], February is too short, so the result is null
                // rather than March 31.
                for (day in config.monthDays.map { if (it == -1) nextMonth.lengthOfMonth() else it }.sorted()) {
                    if (day <= nextMonth.lengthOfMonth()) {
                        return nextMonth.withDayOfMonth(day)
                    }
                }
                null
            }
        }
    }
}
