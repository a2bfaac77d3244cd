package com.example.anpaandroid.data.calendar

import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatEndType
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.model.UnifiedEvent
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the schedule's views rest on: which days a repeating event falls on, and which events a view lists. */
class ScheduleRulesTest {
    private fun day(month: Int, day: Int) = LocalDate.of(2026, month, day)

    @Test
    fun repeatsFallOnTheirDaysWithinTheRangeAndTheirEnd() {
        // Weekly from a Monday: the Mondays of the range only.
        assertEquals(listOf(day(2, 2), day(2, 9), day(2, 16), day(2, 23)),
            RecurrenceExpander.occurrences(day(1, 5), RepeatType.WEEKLY, RepeatConfig(), day(2, 1), day(2, 28)))
        // A count is counted from the first day, also where the range starts later.
        assertEquals(listOf(day(1, 2), day(1, 3)),
            RecurrenceExpander.occurrences(day(1, 1), RepeatType.DAILY, RepeatConfig(endType = RepeatEndType.COUNT, repeatCount = 3), day(1, 2), day(1, 10)))
        // An end date is the last day it falls on.
        assertEquals(listOf(day(1, 1), day(1, 2), day(1, 3)),
            RecurrenceExpander.occurrences(day(1, 1), RepeatType.DAILY, RepeatConfig(endType = RepeatEndType.UNTIL, endDate = day(1, 3)), day(1, 1), day(1, 31)))
        // Monthly from the 31st: the last day of a shorter month, then the 31st again.
        assertEquals(listOf(day(1, 31), day(2, 28), day(3, 31), day(4, 30)),
            RecurrenceExpander.occurrences(day(1, 31), RepeatType.MONTHLY, RepeatConfig(), day(1, 1), day(4, 30)))
        // Not repeating: its own day, if in the range.
        assertEquals(emptyList<LocalDate>(), RecurrenceExpander.occurrences(day(1, 1), RepeatType.NONE, RepeatConfig(), day(1, 2), day(1, 31)))
    }

    @Test
    fun viewsListAppEventsThenSystemEventsNotAlreadyLinked() {
        val noon = LocalTime.NOON
        val app = Event(id = 1, title = "周会", date = day(3, 2), startTime = noon, systemCalendarEventId = 7)
        fun system(id: Long, calendar: String) =
            SystemCalendarEvent(id, "s$id", null, null, day(3, 2).atTime(noon), day(3, 2).atTime(13, 0), 1, calendar)
        val systems = listOf(system(7, "工作"), system(8, "工作"), system(9, "Anpa"))
        assertEquals(listOf("周会", "s8"), UnifiedEvent.merge(listOf(app), systems, showSystem = true).map { it.title })
        assertEquals(listOf("周会"), UnifiedEvent.merge(listOf(app), systems, showSystem = false).map { it.title })
        // Each occurrence of a repeating event is an item of its own.
        val copies = listOf(app, app.copy(date = day(3, 9))).map(UnifiedEvent::fromEvent)
        assertEquals(2, copies.map { it.key }.toSet().size)
    }
}
