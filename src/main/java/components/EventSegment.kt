package components

import calendar.EventSpan
import com.example.anpaandroid.data.model.UnifiedEvent
import java.time.Duration
import java.time.LocalDate

/**
 * The part of [event] that lies on [date], clipped to that day's midnights, or null when the event
 * does not touch the date. A multi-day event starts at 0 on its later days and ends at 1440 on its
 * earlier ones.
 */
fun eventSegmentForDate(event: UnifiedEvent, date: LocalDate): EventSpan? {
    val dayStart = date.atStartOfDay()
    val dayEnd = date.plusDays(1).atStartOfDay()
    // An event that ends exactly at this date's midnight belongs to the day before only.
    if (!event.startDateTime.isBefore(dayEnd)) return null
    if (event.startDateTime.isBefore(dayStart) && !event.endDateTime.isAfter(dayStart)) return null
    val start = if (event.startDateTime.isBefore(dayStart)) dayStart else event.startDateTime
    val end = if (event.endDateTime.isAfter(dayEnd)) dayEnd else event.endDateTime
    val startMinute = Duration.between(dayStart, start).toMinutes().toInt()
    val endMinute = Duration.between(dayStart, end).toMinutes().toInt()
    return EventSpan(event, startMinute, maxOf(startMinute, endMinute))
}
