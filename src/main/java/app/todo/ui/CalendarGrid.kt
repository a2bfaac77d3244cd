/*
 * Picks one of four layouts from the mode after dropping finished events, which happens once for
 * each change of the event list or of the flag. Every layout reads the same visible list, matches
 * days to events with the inclusive isOn test, and lays weeks out Monday first by offsetting from
 * the month's first day. Navigation is not stored here: swipes and taps report a new date and, for
 * taps, a new mode through the callbacks, and the caller passes them back in.
 */
package app.todo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.shortWeekdayNames
import calendar.CategoryContent
import calendar.DayTimelineContent
import calendar.HourHeight
import calendar.ScheduleMode
import calendar.WeekView
import calendar.colorForKey
import com.example.anpaandroid.data.model.UnifiedEvent
import kotlinx.coroutines.delay
import theme.SelectedDayBackground
import theme.SelectedDayContent
import theme.eventBackgroundColor
import theme.eventTextColor
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth

/** Whether the calendar cells carry lunar labels (AppSettings.showLunarCalendar). */
val LocalShowLunarCalendar = compositionLocalOf { false }

/**
 * The calendar views of the schedule: a day timeline, a week strip over the selected day's
 * timeline, a month grid and a year of small months. A horizontal swipe moves to the previous or
 * next period; tapping a day in the month opens that day, tapping a month in the year opens that
 * month. With [showCompleted] off, events that have already ended are left out.
 */
@Composable
fun CalendarGrid(
    mode: ScheduleMode,
    date: LocalDate,
    events: List<UnifiedEvent>,
    showCompleted: Boolean,
    onDateChange: (LocalDate) -> Unit,
    onModeChange: (ScheduleMode) -> Unit,
    onEventClick: (UnifiedEvent) -> Unit,
) {
    // The value is false unless a caller provides the setting. It is passed to the week and month
    // views, and the year view does not use it.
    val showLunar = LocalShowLunarCalendar.current
    // The current time is read only when events or showCompleted change, so an event that ends
    // while the screen stays open remains until the next recomputation. An event ending exactly at
    // that instant is kept, because isBefore is strict.
    val visibleEvents = remember(events, showCompleted) {
        if (showCompleted) events else {
            val now = LocalDateTime.now()
            events.filter { !it.endDateTime.isBefore(now) }
        }
    }
    // Converts 64dp to pixels for the current density, for example 176px at a density of 2.75, so
    // a swipe covers the same physical length on any screen.
    val swipeThreshold = with(LocalDensity.current) { 64.dp.toPx() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(mode, date) {
                // Keying pointerInput on mode and date restarts this block when either changes, so
                // onDragEnd shifts from the period on screen and not from an earlier one. total
                // adds up the horizontal movement of one gesture and is reset at each drag start.
                var total = 0f
                detectHorizontalDragGestures(
                    onDragStart = { total = 0f },
                    onDragEnd = {
                        // Dragging to the left shows the next period, to the right the previous.
                        val step = when {
                            // Drag deltas are negative to the left: a total of -200px against a
                            // 176px threshold gives +1, the next period. A drag shorter than the
                            // threshold in either direction does nothing.
                            total < -swipeThreshold -> 1L
                            total > swipeThreshold -> -1L
                            else -> 0L
                        }
                        if (step != 0L) onDateChange(shiftPeriod(mode, date, step))
                    },
                ) { _, dragAmount -> total += dragAmount }
            }
    ) {
        when (mode) {
            // TIMELINE and DAY share the same single-day layout.
            ScheduleMode.TIMELINE, ScheduleMode.DAY -> DayView(date, visibleEvents, onEventClick)
            // Tapping a day in the week strip only moves the date; the mode stays WEEK.
            ScheduleMode.WEEK -> WeekView(
                selectedDate = date,
                onSelectDate = onDateChange,
                events = visibleEvents,
                onEventClick = onEventClick,
                showExtraLabel = showLunar,
            )
            // A tap reports the day first and then switches to DAY, so the day view opens on the
            // tapped date. Neighbouring-month days drawn in the grid are tappable too and move the
            // date into their month.
            ScheduleMode.MONTH -> MonthView(
                month = YearMonth.from(date),
                selectedDate = date,
                events = visibleEvents,
                showLunar = showLunar,
                onDayClick = { day ->
                    onDateChange(day)
                    onModeChange(ScheduleMode.DAY)
                },
            )
            // A month tap moves to that month's first day before switching to MONTH, so the month
            // view opens on the tapped month with day 1 selected.
            ScheduleMode.YEAR -> YearView(
                year = date.year,
                events = visibleEvents,
                onMonthClick = { month ->
                    onDateChange(month.atDay(1))
                    onModeChange(ScheduleMode.MONTH)
                },
            )
        }
    }
}

/**
 * Moves by whole calendar units from date. plusMonths and plusYears clamp to the last valid day,
 * so the 31st plus one month lands on the last day of a shorter month.
 */
private fun shiftPeriod(mode: ScheduleMode, date: LocalDate, step: Long): LocalDate = when (mode) {
    ScheduleMode.TIMELINE, ScheduleMode.DAY -> date.plusDays(step)
    ScheduleMode.WEEK -> date.plusWeeks(step)
    ScheduleMode.MONTH -> date.plusMonths(step)
    ScheduleMode.YEAR -> date.plusYears(step)
}

/** True when the event covers some part of [day] (both ends inclusive, like calendar.DayEvents). */
private fun UnifiedEvent.isOn(day: LocalDate): Boolean =
    !startDateTime.toLocalDate().isAfter(day) && !endDateTime.toLocalDate().isBefore(day)

/**
 * Lists the all-day events that touch the date above the hour grid. The full visible list, timed
 * and all-day, goes to DayTimelineContent, whose result draws the 24-hour body inside a vertically
 * scrolling box.
 */
@Composable
private fun DayView(
    date: LocalDate,
    events: List<UnifiedEvent>,
    onEventClick: (UnifiedEvent) -> Unit,
) {
    val allDayEvents = remember(events, date) { events.filter { it.isAllDay && it.isOn(date) } }
    val isToday = date == LocalDate.now()
    // Holds minutes since midnight, so 14:35 gives 875. It is kept as state so the remembered
    // timeline below is rebuilt when it changes.
    var currentMinutes by remember {
        val now = LocalTime.now()
        mutableIntStateOf(now.hour * 60 + now.minute)
    }
    // Ticks every 60s counted from when the day is shown, not from the start of a minute, so the
    // value can trail the clock by up to a minute. The loop is cancelled and restarted when the
    // date changes or the view leaves composition.
    LaunchedEffect(date) {
        while (true) {
            delay(60_000L)
            val now = LocalTime.now()
            currentMinutes = now.hour * 60 + now.minute
        }
    }
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Opens an hour before the current time on today, and at 08:00 on other days.
    LaunchedEffect(date) {
        // At 09:20 today this scrolls to 8 × HourHeight, and before 01:00 the hour is held at 0.
        // The effect runs only on a date change, so later minute ticks do not move the scroll.
        val hour = if (isToday) (LocalTime.now().hour - 1).coerceAtLeast(0) else 8
        scrollState.scrollTo(with(density) { (HourHeight * hour).roundToPx() })
    }
    Column(Modifier.fillMaxSize()) {
        allDayEvents.forEach { event ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 3.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(eventBackgroundColor(colorForKey(event.colorKey)))
                    .clickable { onEventClick(event) }
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                Text(
                    event.title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = eventTextColor(colorForKey(event.colorKey)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Keyed on the values the content is built from, so the content is rebuilt on each minute
        // tick but not on unrelated recompositions.
        val timeline = remember(events, date, isToday, currentMinutes) {
            DayTimelineContent(events, date, isToday, currentMinutes, onEventClick)
        }
        Box(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(end = 12.dp, bottom = 80.dp)
        ) {
            // The height is fixed at 24 × HourHeight, so the scroll offsets above line up with
            // hours. The constraints scope is passed on so the timeline can size itself from the
            // available width.
            BoxWithConstraints(Modifier.fillMaxWidth().height(HourHeight * 24)) {
                timeline(this)
            }
        }
    }
}

/**
 * Draws a Monday-first grid of whole weeks that starts on or before the 1st and ends on or after
 * the month's last day. The week rows share the height left under the weekday header.
 */
@Composable
private fun MonthView(
    month: YearMonth,
    selectedDate: LocalDate,
    events: List<UnifiedEvent>,
    showLunar: Boolean,
    onDayClick: (LocalDate) -> Unit,
) {
    val firstDay = month.atDay(1)
    // Weeks run Monday to Sunday, as in the header below.
    val leadingDays = firstDay.dayOfWeek.value - DayOfWeek.MONDAY.value
    // Rounds (leading + days) / 7 up. A 31-day month starting on a Sunday has 6 leading days and
    // needs (6 + 31 + 6) / 7 = 6 rows; a 28-day month starting on a Monday needs (0 + 28 + 6) / 7
    // = 4.
    val weekRows = (leadingDays + month.lengthOfMonth() + 6) / 7
    // Read during composition, so the today mark moves only when the grid recomposes.
    val today = LocalDate.now()
    Column(Modifier.fillMaxSize().padding(horizontal = 8.dp)) {
        Row(Modifier.fillMaxWidth()) {
            shortWeekdayNames.forEach { label ->
                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Text(label, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
                }
            }
        }
        Spacer(Modifier.height(4.dp))
        // The week rows divide equally the height left after the header and the 72dp bottom
        // padding.
        Column(Modifier.fillMaxWidth().weight(1f).padding(bottom = 72.dp)) {
            for (row in 0 until weekRows) {
                Row(Modifier.fillMaxWidth().weight(1f)) {
                    for (col in 0 until 7) {
                        // Each cell is an offset from the 1st. With 6 leading days, row 0, column
                        // 0 is the 1st minus 6, a day of the previous month; cells past the
                        // month's end run into the next month.
                        val day = firstDay.plusDays((row * 7 + col - leadingDays).toLong())
                        // Filled cells from neighbouring months stay tappable, but they are faded
                        // and list no events.
                        val inMonth = YearMonth.from(day) == month
                        MonthDayCell(
                            day = day,
                            inMonth = inMonth,
                            isSelected = day == selectedDate,
                            isToday = day == today,
                            // Only days of the shown month list their events.
                            dayEvents = if (inMonth) events.filter { it.isOn(day) }.sortedBy { it.startDateTime } else emptyList(),
                            showLunar = showLunar,
                            onClick = { onDayClick(day) },
                            modifier = Modifier.weight(1f).fillMaxSize(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stacks the day number, an optional lunar label and up to two event chips. Selection tints the
 * whole cell, today fills the circle behind the number, and out-of-month days are faded.
 */
@Composable
private fun MonthDayCell(
    day: LocalDate,
    inMonth: Boolean,
    isSelected: Boolean,
    isToday: Boolean,
    dayEvents: List<UnifiedEvent>,
    showLunar: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The outer padding comes before the clip so neighbouring cells keep a gap. clickable comes
    // after the clip and background so its ripple stays inside the rounded tint.
    Column(
        modifier = modifier
            .padding(1.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (isSelected) SelectedDayBackground.copy(alpha = 0.15f) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(if (isToday) SelectedDayBackground else Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                day.dayOfMonth.toString(),
                fontSize = 13.sp,
                fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
                color = when {
                    // Today's styling wins over the in-month test, so today stays highlighted even
                    // when it appears as a neighbouring-month day.
                    isToday -> SelectedDayContent
                    inMonth -> MaterialTheme.colorScheme.onSurface
                    else -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
                },
            )
        }
        if (showLunar) {
            // CategoryContent.format supplies the small label under the number, and the label
            // fades further on out-of-month days.
            Text(
                CategoryContent.format(day),
                fontSize = 8.sp,
                maxLines = 1,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (inMonth) 0.5f else 0.2f),
            )
        }
        // Chips clip overflowing titles without an ellipsis.
        dayEvents.take(2).forEach { event ->
            val color = colorForKey(event.colorKey)
            Text(
                event.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 1.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(eventBackgroundColor(color))
                    .padding(horizontal = 2.dp),
                fontSize = 9.sp,
                color = eventTextColor(color),
                maxLines = 1,
                overflow = TextOverflow.Clip,
            )
        }
        if (dayEvents.size > 2) {
            // A day with 5 events shows two chips and "+3".
            Text("+${dayEvents.size - 2}", fontSize = 9.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
        }
    }
}

/**
 * Lays out the twelve months of the year as a three-column grid of four rows. Each month is a
 * miniature Monday-first grid in which days covered by any visible event are bold.
 */
@Composable
private fun YearView(
    year: Int,
    events: List<UnifiedEvent>,
    onMonthClick: (YearMonth) -> Unit,
) {
    val today = LocalDate.now()
    // Expands every calendar day from each event's start date through its end date, then keeps
    // only the days inside the year. An event spanning New Year therefore marks only the days on
    // this year's side, and an event whose end date falls before its start adds no days, because
    // takeWhile stops at the first one.
    val eventDays = remember(events, year) {
        events.flatMap { event ->
            val first = event.startDateTime.toLocalDate()
            val last = event.endDateTime.toLocalDate()
            generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.toList()
        }.filter { it.year == year }.toSet()
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 80.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each grid item is one month, and a tap anywhere on it reports that YearMonth.
        items((1..12).map { YearMonth.of(year, it) }) { month ->
            Column(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onMonthClick(month) }
                    .padding(4.dp)
            ) {
                Text(
                    "${month.monthValue}月",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = if (month == YearMonth.from(today)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
                Spacer(Modifier.height(4.dp))
                val firstDay = month.atDay(1)
                val leadingDays = firstDay.dayOfWeek.value - DayOfWeek.MONDAY.value
                // Uses the same rounded-up row count as the month view.
                val weekRows = (leadingDays + month.lengthOfMonth() + 6) / 7
                for (row in 0 until weekRows) {
                    Row(Modifier.fillMaxWidth()) {
                        for (col in 0 until 7) {
                            val index = row * 7 + col - leadingDays
                            Box(Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.Center) {
                                // Unlike the month view, cells outside the month stay empty, so
                                // only this month's days appear.
                                if (index in 0 until month.lengthOfMonth()) {
                                    val day = firstDay.plusDays(index.toLong())
                                    Text(
                                        day.dayOfMonth.toString(),
                                        fontSize = 8.sp,
                                        fontWeight = if (day in eventDays) FontWeight.Bold else FontWeight.Normal,
                                        color = when {
                                            // Today's colour overrides the event colour, but the
                                            // bold weight for an event day still applies, so today
                                            // with an event is bold and primary.
                                            day == today -> MaterialTheme.colorScheme.primary
                                            day in eventDays -> MaterialTheme.colorScheme.onSurface
                                            else -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
