package app.todo.ui

import app.ui.getOverdueTodos
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the todo jobs rest on: overdue ordering, postpone targets, the next date of a repeat. */
class TodoRulesTest {
    /**
     * The moment getOverdueTodos treats as now: Tuesday 2026-03-10 at 12:00.
     */
    private val noon = LocalDateTime.of(2026, 3, 10, 12, 0)
    private val created = noon.minusDays(30)

    /**
     * Defaults: priority 1, no reminder, not completed.
     */
    private fun todo(title: String, due: LocalDate?, priority: Int = 1, reminder: LocalDateTime? = null, done: Boolean = false) =
        Todo(title = title, dueDate = due, priority = priority, reminderDate = reminder, isCompleted = done, createdAt = created)

    @Test
    fun overdueTodosComeBeforeTodaysThenByPriorityDateAndReminder() {
        val today = noon.toLocalDate()
        val todos = listOf(
            todo("低, 昨天", today.minusDays(1), priority = 0),
            todo("高, 今天", today, priority = 2),
            todo("高, 昨天, 无提醒", today.minusDays(1), priority = 2),
            todo("高, 昨天, 8点", today.minusDays(1), priority = 2, reminder = today.minusDays(1).atTime(8, 0)),
            todo("高, 前天", today.minusDays(2), priority = 2),
            todo("已完成", today.minusDays(5), priority = 2, done = true),
            todo("明天", today.plusDays(1), priority = 2),
            todo("无日期", null, priority = 2),
        )
        // The done item, tomorrow's item and the undated one are dropped. Today's high item still
        // comes last, so being overdue outranks priority; among priority 2 the earlier date leads,
        // and on the same date the 8:00 reminder precedes none.
        assertEquals(
            listOf("高, 前天", "高, 昨天, 8点", "高, 昨天, 无提醒", "低, 昨天", "高, 今天"),
            getOverdueTodos(todos, noon).map { it.title }
        )
    }

    @Test
    fun postponeTargets() {
        fun target(action: (Todo, (LocalDateTime, String) -> Unit) -> () -> Unit, todo: Todo): Pair<LocalDateTime, String> {
            var result: Pair<LocalDateTime, String>? = null
            action(todo) { time, message -> result = time to message }()
            return result!!
        }
        // Today later: its usual time today while that is still ahead, else five minutes from now.
        val before = LocalDateTime.now()
        // The usual time is 00:00, already past today, so the target falls five minutes after the
        // call.
        val (passed, laterMessage) = target(::TodoPostponeAction, todo("a", null, reminder = LocalDate.now().minusDays(1).atStartOfDay()))
        val after = LocalDateTime.now()
        // Allows any time between five minutes after the reading before and five minutes after the
        // reading after.
        assertTrue(!passed.isBefore(before.plusMinutes(5)) && !passed.isAfter(after.plusMinutes(5)))
        assertEquals("已改期到今天稍后", laterMessage)
        val lastMoment = LocalDate.now().minusDays(1).atTime(LocalTime.MAX)
        // LocalTime.MAX is always still ahead today, so the same time today is kept.
        assertEquals(LocalDate.now().atTime(LocalTime.MAX), target(::TodoPostponeAction, todo("b", null, reminder = lastMoment)).first)
        // Tomorrow: at its usual time, 9:00 without a reminder.
        assertEquals(LocalDate.now().plusDays(1).atTime(9, 0) to "已延后到明天", target(::TodoTomorrowAction, todo("c", null)))
        // Only the reminder's time of day, 10:30, carries over; its date does not.
        assertEquals(LocalDate.now().plusDays(1).atTime(10, 30), target(::TodoTomorrowAction, todo("d", null, reminder = noon.withHour(10).withMinute(30))).first)
    }

    @Test
    fun nextDateOfARepeat() {
        fun next(type: RepeatType, from: LocalDateTime, config: RepeatConfig = RepeatConfig()) =
            Todo(title = "r", repeatType = type.value, repeatConfig = config.toJsonString()).calculateNextReminderTime(from)
        // 2026-03-13 is a Friday.
        val friday = LocalDateTime.of(2026, 3, 13, 9, 0)
        assertNull(next(RepeatType.NONE, friday))
        assertEquals(friday.plusDays(1), next(RepeatType.DAILY, friday))
        // Friday plus 3 is Monday, skipping the weekend.
        assertEquals(friday.plusDays(3), next(RepeatType.WEEKDAYS, friday))
        // Friday plus 1 is Saturday.
        assertEquals(friday.plusDays(1), next(RepeatType.WEEKENDS, friday))
        // Friday plus 4 is Tuesday the 17th, so day 2 here is Tuesday, counting Monday as 1.
        assertEquals(friday.plusDays(4), next(RepeatType.CUSTOM_WEEKLY, friday, RepeatConfig(weekDays = listOf(2, 4))))
        // Day 31 of a monthly repeat falls on the last day of a shorter month.
        val february = LocalDateTime.of(2026, 2, 10, 9, 0)
        // February 2026 has 28 days, so day 31 becomes the 28th.
        assertEquals(LocalDateTime.of(2026, 2, 28, 9, 0), next(RepeatType.CUSTOM_MONTHLY, february, RepeatConfig(monthDays = listOf(31))))
        // From the 28th itself, the next day 31 is March 31, which exists.
        assertEquals(LocalDateTime.of(2026, 3, 31, 9, 0), next(RepeatType.CUSTOM_MONTHLY, february.withDayOfMonth(28), RepeatConfig(monthDays = listOf(31))))
        // The last-day mark (-1) is the month's last day: it comes after the 15th, and an event finds it too.
        assertEquals(february.withDayOfMonth(15), next(RepeatType.CUSTOM_MONTHLY, february, RepeatConfig(monthDays = listOf(-1, 15))))
        val event = Event(title = "r", date = february.toLocalDate(), startTime = february.toLocalTime(), repeatType = RepeatType.CUSTOM_MONTHLY.value,
            repeatConfig = RepeatConfig(monthDays = listOf(-1)).toJsonString())
        // The event on February 10 with the last-day mark lands on February 28.
        assertEquals(february.toLocalDate().withDayOfMonth(28), event.nextOccurrenceDate())
        // An interval of 2 skips every other week, or month, for a todo and an event alike.
        val everyTwoWeeks = RepeatConfig(weekDays = listOf(2, 4), interval = 2)
        // Friday plus 11 is Tuesday the 24th: the week of the 16th is skipped.
        assertEquals(friday.plusDays(11), next(RepeatType.CUSTOM_WEEKLY, friday, everyTwoWeeks))
        val weekly = event.copy(date = friday.toLocalDate(), repeatType = RepeatType.CUSTOM_WEEKLY.value, repeatConfig = everyTwoWeeks.toJsonString())
        assertEquals(friday.toLocalDate().plusDays(11), weekly.nextOccurrenceDate())
        // From February 10, an interval of 2 skips March 10 and lands on April 10.
        assertEquals(february.toLocalDate().plusMonths(2), event.copy(repeatConfig = RepeatConfig(monthDays = listOf(10), interval = 2).toJsonString()).nextOccurrenceDate())
    }
}
