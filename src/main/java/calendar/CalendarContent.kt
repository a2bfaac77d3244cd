/*
 * Shows a week strip of seven day cells starting on Monday, above a scrolling view of the selected
 * day's events, using Jetpack Compose. WeekView stacks WeekDayRow and DayEvents, and the displayed
 * day changes only when the caller passes a new selectedDate after onSelectDate fires. DayEvents
 * splits the events into all-day rows and timed cards. TimelineContent places the timed cards on a
 * 24-hour canvas by turning clock minutes into Dp through minutesToDp and hourHeight, and
 * colorForKey picks each event's color from ThemeColors.
 */
package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.example.anpaandroid.data.model.UnifiedEvent
import kotlinx.coroutines.delay
import theme.DayCellCornerRadius
import theme.DayLabelFontSize
import theme.DayLabelFontWeight
import theme.DayNumberFontSize
import theme.DayNumberFontWeight
import theme.EventCardCornerRadius
import theme.SelectedDayBackground
import theme.SelectedDayContent
import theme.ThemeColors
import theme.TimeLabelFontSize
import theme.TimeLabelFontWeight
import theme.TimeLabelHeight
import theme.eventBackgroundColor
import theme.eventTextColor
import theme.primaryTextColor
import theme.secondaryTextColor
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Height of one hour in the day timeline. */
val hourHeight: Dp = 60.dp

/**
 * Scales linearly, so 60 minutes is one hourHeight: 90 minutes gives 90 * 60dp / 60 = 90dp.
 * Negative input clamps to 0dp, so an end time earlier than the start time gives a zero-height
 * card.
 */
fun minutesToDp(minutes: Int): Dp {
    return (minutes * hourHeight / 60f).coerceAtLeast(0.dp)
}

@Composable
fun colorForKey(colorKey: String): Color {
    // Three fixed keys map to indices 0, 2 and 9, and any other key hashes through floorMod, so a
    // negative hashCode still lands in range. The outer % keeps the fixed indices in range too:
    // with 8 colors, "system" becomes 9 % 8 = 1.
    return ThemeColors[when (colorKey) {
        "event" -> 0
        "todo" -> 2
        "system" -> 9
        else -> Math.floorMod(colorKey.hashCode(), ThemeColors.size)
    } % ThemeColors.size]
}

@Composable
private fun DayEvents(
    date: LocalDate,
    events: List<UnifiedEvent>,
    onEventClick: ((UnifiedEvent) -> Unit)?
) {
    // Keeps events whose date span covers this day, meaning the start date is not after it and the
    // end date is not before it, so a multi-day event appears on every day it spans. The list is
    // sorted by start and is recomputed only when events or date change.
    val timedEvents = remember(events, date) {
        events.filter {
            !it.isAllDay && !it.startDateTime.toLocalDate().isAfter(date)
                    && !it.endDateTime.toLocalDate().isBefore(date)
        }.sortedBy { it.startDateTime }
    }
    // Uses the same overlap test as the timed events but leaves the input order unsorted.
    val allDayEvents = remember(events, date) {
        events.filter {
            it.isAllDay && !it.startDateTime.toLocalDate().isAfter(date)
                    && !it.endDateTime.toLocalDate().isBefore(date)
        }
    }

    val isToday = date == LocalDate.now()
    // Minutes since midnight, for example 14:35 gives 875. remember keeps the initial value across
    // recompositions, and only the effect below updates it.
    var currentMinutes by remember {
        val now = LocalTime.now()
        mutableStateOf(now.hour * 60 + now.minute)
    }

    // Keeps the current-time marker up to date
    LaunchedEffect(date) {
        // Loops until the effect is cancelled, which happens when date changes or this composable
        // leaves composition. The first update comes after a full minute's wait.
        while (true) {
            delay(60_000L)
            val now = LocalTime.now()
            currentMinutes = now.hour * 60 + now.minute
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 24.dp)
    ) {
        // All-day events sit above the timeline as full-width rows.
        items(allDayEvents) { event ->
            EventBlock(event) { onEventClick?.invoke(event) }
        }
        // The whole 24-hour timeline is a single lazy item of fixed height, so it scrolls together
        // with the all-day rows above it.
        item {
            TimelineContent(date, timedEvents, isToday, currentMinutes, onEventClick)
        }
    }
}

@Composable
fun WeekView(
    selectedDate: LocalDate,
    onSelectDate: (LocalDate) -> Unit,
    events: List<UnifiedEvent>,
    onEventClick: ((UnifiedEvent) -> Unit)?,
    showExtraLabel: Boolean
) {
    Column(Modifier.fillMaxSize()) {
        WeekDayRow(selectedDate, onSelectDate, showExtraLabel)
        DayEvents(selectedDate, events, onEventClick)
    }
}

@Composable
private fun WeekDayRow(
    selectedDate: LocalDate,
    onSelectDate: (LocalDate) -> Unit,
    showExtraLabel: Boolean
) {
    // Moves to the Monday of the same Monday-to-Sunday week, so a Sunday goes back six days. The
    // strip therefore always contains selectedDate.
    val weekStart = selectedDate.with(DayOfWeek.MONDAY)
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        for (i in 0..6) {
            val day = weekStart.plusDays(i.toLong())
            val isSelected = day == selectedDate
            // Compared against the clock on each composition.
            val isDayToday = day == LocalDate.now()
            Column(
                Modifier
                    .clip(RoundedCornerShape(DayCellCornerRadius))
                    .background(if (isSelected) SelectedDayBackground else Color.Transparent)
                    .clickable { onSelectDate(day) }
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Takes the first letter of the English short day name, so Tuesday and Thursday
                // both show "T", as do Saturday and Sunday with "S".
                Text(
                    day.format(DateTimeFormatter.ofPattern("E", Locale.ENGLISH)).take(1).uppercase(),
                    color = if (isSelected) SelectedDayContent else secondaryTextColor(),
                    fontSize = DayLabelFontSize,
                    fontWeight = DayLabelFontWeight
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    day.dayOfMonth.toString(),
                    color = when {
                        isSelected -> SelectedDayContent
                        // Selection wins over the today highlight when both apply.
                        isDayToday -> MaterialTheme.colorScheme.primary
                        else -> primaryTextColor()
                    },
                    fontSize = DayNumberFontSize,
                    fontWeight = DayNumberFontWeight
                )
                // The extra per-day text is shown only when showExtraLabel is set.
                if (showExtraLabel) {
                    Text(
                        CategoryContent.format(day),
                        color = if (isSelected) SelectedDayContent.copy(alpha = 0.7f)
                        else secondaryTextColor().copy(alpha = 0.8f),
                        fontSize = 8.sp,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
private fun TimelineContent(
    date: LocalDate,
    events: List<UnifiedEvent>,
    isToday: Boolean,
    currentMinutes: Int,
    onEventClick: ((UnifiedEvent) -> Unit)?
) {
    // 24 hours of 60dp each gives a 1440dp canvas.
    val timelineHeightDp = hourHeight * 24f

    BoxWithConstraints(
        Modifier
            .fillMaxWidth()
            .height(timelineHeightDp)
    ) {
        // Cards are drawn in start order at full width, so events with overlapping times land on
        // top of one another, with later ones drawn over earlier ones.
        for (event in events) {
            // Uses only the time of day, so an event at 09:30 sits at 570 minutes, which is 570dp
            // down. An event crossing midnight gets end < start and therefore zero height.
            val start = event.startTime.hour * 60 + event.startTime.minute
            val end = event.endTime.hour * 60 + event.endTime.minute
            Box(Modifier.offset(y = minutesToDp(start))) {
                // The width comes from the timeline's own constraints, so each card spans the full
                // timeline.
                EventCard(event, minutesToDp(end - start), this@BoxWithConstraints.maxWidth) { onEventClick?.invoke(event) }
            }
        }
        // Drawn after the cards, so the marker stays on top of them.
        if (isToday) {
            // The offset places the label's top edge, not its center, at the current minute.
            Box(Modifier.offset(y = minutesToDp(currentMinutes))) {
                CurrentTimeLabel()
            }
        }
    }
}

@Composable
internal fun CurrentTimeLabel() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .width(40.dp)
                .height(TimeLabelHeight)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.primary),
            contentAlignment = Alignment.Center
        ) {
            // Reads the clock again when composed instead of using currentMinutes, so this text
            // can differ from the marker's position.
            Text(
                LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")),
                color = Color.White,
                fontSize = TimeLabelFontSize,
                fontWeight = TimeLabelFontWeight
            )
        }
        // The rule fills whatever width is left in the row after the 40dp label.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.primary)
        )
    }
}

@Composable
internal fun EventCard(
    event: UnifiedEvent,
    height: Dp,
    width: Dp,
    onClick: () -> Unit
) {
    // The single key color drives both the card background and the text color through the theme
    // helpers.
    val borderColor = colorForKey(event.colorKey)
    Column(
        Modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(EventCardCornerRadius))
            .background(eventBackgroundColor(borderColor))
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 5.dp)
    ) {
        // Limited to one ellipsized line because short events get little height: a 30-minute card
        // is 30dp tall, and 10dp of that is vertical padding.
        Text(
            event.title,
            color = eventTextColor(borderColor),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(2.dp))
        // Shows the 24-hour start and end times of day, without dates.
        Text(
            "${event.startTime.format(DateTimeFormatter.ofPattern("HH:mm"))} – ${event.endTime.format(DateTimeFormatter.ofPattern("HH:mm"))}",
            color = eventTextColor(borderColor).copy(alpha = 0.8f),
            fontSize = 10.sp
        )
    }
}

@Composable
private fun EventBlock(
    event: UnifiedEvent,
    onClick: () -> Unit
) {
    val borderColor = colorForKey(event.colorKey)
    // The first padding leaves an outer margin before the clip, and the second padding is inner
    // spacing inside the colored shape.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 3.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(eventBackgroundColor(borderColor))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title the remaining row width, so the ellipsis falls at the row
        // edge.
        Text(
            event.title,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = eventTextColor(borderColor),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
