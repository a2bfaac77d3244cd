package app.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.concurrent.futures.CallbackToFutureAdapter
import calendar.DateLabelFormatter
import calendar.DayEventIndex
import calendar.EventColors
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.UnifiedEvent
import com.google.common.util.concurrent.ListenableFuture
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import reminder.ReminderButtonLabels
import styles.CalendarStyle
import theme.AppColors

@JvmField
var cachedIcon: ImageVector? = null

/**
 * Wraps the standard iterator builder, so the block runs lazily: each hasNext/next resumes it only
 * until its next yield.
 */
fun <T> sequenceIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

/** Alternates the characters of both strings; the first may be at most one character longer. */
fun interleave(first: String, second: String): String {
    // The length difference must be 0 or 1, because the first string supplies the outer
    // characters. For example, "abc" and "de" give "adbec", while "ab" and "cde" throw.
    val diff = first.length - second.length
    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    // The builder is pre-sized to the exact output length, since every character of both inputs is
    // appended exactly once.
    val builder = StringBuilder(first.length + second.length)
    for (i in first.indices) {
        builder.append(first[i])
        // When the first string is one longer, its last character has no partner, and this guard
        // stops an index past the end of the second string.
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

/**
 * Math.round on a float rounds halves upward, so 1.5 becomes 2 and -1.5 becomes -1, not -2.
 */
fun roundToIntOffset(offset: Offset): IntOffset =
    IntOffset(Math.round(offset.x), Math.round(offset.y))

fun stepBy(range: IntRange, step: Int): IntProgression {
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    // The sign of the range's own step is kept, so a descending range stays descending. For
    // example, 1..10 with step 3 yields 1, 4, 7, 10, and 10 downTo 1 with step 3 yields 10, 7, 4,
    // 1.
    return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
}

fun rangeUntil(start: Int, end: Int): IntRange {
    // Subtracting 1 from Int.MIN_VALUE would wrap round to Int.MAX_VALUE and produce a huge range,
    // so that end value returns the empty range instead.
    if (end <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    // The end is exclusive, so start 0 and end 3 give 0..2. Any start >= end already gives an
    // empty IntRange.
    return IntRange(start, end - 1)
}

@Composable
fun ReminderCard(
    title: String,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onToggle: () -> Unit,
) {
    // SpaceBetween pins the icon-and-title group to the top and the button group to the bottom,
    // with the free space between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F172A))
            .padding(horizontal = 28.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(24.dp))
            Icon(
                imageVector = Icons.Filled.Alarm,
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                tint = AppColors.accent
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = "\u4efb\u52a1\u63d0\u9192",
                color = Color(0xFF94A3B8),
                fontSize = 16.sp
            )
            Spacer(Modifier.height(12.dp))
            // fillMaxWidth gives the title the full column width, so TextAlign.Center centres
            // wrapped lines across the card and not just within the text's own width.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The three actions appear in a fixed order: edit, then delete, then toggle. Each is a
            // full-width 56 dp button whose label content comes from ReminderButtonLabels.
            Button(
                onClick = onEdit,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
                content = ReminderButtonLabels.edit
            )
            OutlinedButton(
                onClick = onDelete,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
                content = ReminderButtonLabels.delete
            )
            OutlinedButton(
                onClick = onToggle,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFF34D399)),
                content = ReminderButtonLabels.toggle
            )
            Text(
                text = "\u4e5f\u53ef\u5728\u901a\u77e5\u680f\u76f4\u63a5\u70b9\u300c\u5173\u95ed\u300d\u6216\u300c10\u5206\u949f\u540e\u300d",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = Color(0xFF64748B),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun ProgressBox(
    modifier: Modifier
) {
    // The indeterminate spinner sits at the box's default top-start position, inside whatever size
    // the caller's modifier gives.
    BoxWithConstraints(
        modifier = modifier
    ) {
        CircularProgressIndicator()
    }
}

/** Packs two ints into one long, the first in the upper 32 bits. */
fun packInts(first: Int, second: Int): Long =
    (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)

@Composable
fun TodoItem(
    todo: Todo,
    onToggleComplete: () -> Unit,
    onClick: () -> Unit
) {
    // Only priorities 1 and 2 get their own colours; 0, 3 and any other value all fall through to
    // the low colour.
    val priorityColor = when(todo.priority) {
        1 -> AppColors.high
        2 -> AppColors.medium
        else -> AppColors.low
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        TodoCard(
            todo = todo,
            priorityColor = priorityColor,
            onToggleComplete = onToggleComplete
        )
    }
}

@Composable
fun DayEventsPanel(
    dayAbbr: String,
    dayIndex: Int,
    dayNum: Long,
    todayEvents: ArrayList<UnifiedEvent>,
    onEventClick: (UnifiedEvent) -> Unit,
    onToggleLock: (UnifiedEvent) -> Unit
) {
    val popupShape = RoundedCornerShape(16.dp)
    val panelWidth = 280.dp
    // The card has a fixed width of 280 dp, and its height is held between 400 and 600 dp whatever
    // the number of events.
    Card(
        modifier = Modifier
            .width(panelWidth)
            .heightIn(min = 400.dp, max = 600.dp),
        shape = popupShape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f))
    ) {
        Column {
            // Each event row is drawn 24 dp wide through EventItem, and a click on a row calls
            // onToggleLock with that event.
            todayEvents.forEach { event ->
                EventItem(
                    event = event,
                    rowHeight = 24.dp,
                    onClick = { onToggleLock(event) }
                )
            }
        }
    }
}

@Composable
fun TodoList(
    todos: List<Todo>,
    onToggleComplete: (Todo) -> Unit,
    onTodoClick: (Todo) -> Unit,
    modifier: Modifier = Modifier
) {
    val completed = todos.filter { it.isCompleted }
    val active = todos.filter { !it.isCompleted }
    // The split is at priority < 2, so 1, 0 and negative priorities land in the first group. For
    // example, active 3, completed 1 and active 1 display as active 1, active 3, completed 1.
    val activeHigh = active.filter { it.priority < 2 }
    val activeNormal = active.filter { it.priority >= 2 }

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // filter keeps input order, so items inside each group keep the order in which the caller
        // passed them.
        items(activeHigh) { todo ->
            TodoItem(todo, { onToggleComplete(todo) }, { onTodoClick(todo) })
        }
        items(activeNormal) { todo ->
            TodoItem(todo, { onToggleComplete(todo) }, { onTodoClick(todo) })
        }
        items(completed) { todo ->
            TodoItem(todo, { onToggleComplete(todo) }, { onTodoClick(todo) })
        }
    }
}

@Composable
fun AppContent(content: @Composable (w.o0_2) -> Unit) {
    val registry = LocalSaveableStateRegistry.current
    // Passing registry as an input makes a new holder whenever the surrounding registry changes.
    // The Saver stores the holder's performSave map and, on restore, rebuilds a holder from that
    // map against the current registry.
    val holder = rememberSaveable(
        registry,
        saver = Saver<w.o0_2, Map<String, List<Any?>>>(
            save = { it.performSave() },
            restore = { w.o0_2(registry, it) }
        )
    ) {
        // A first composition with nothing to restore starts the holder from an empty map.
        w.o0_2(registry, emptyMap())
    }
    // Providing the holder as LocalSaveableStateRegistry routes every rememberSaveable inside
    // content through it, so their values reach the outer registry only through this holder's
    // performSave.
    CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
        content(holder)
    }
}

@Composable
fun EventItem(
    event: UnifiedEvent,
    rowHeight: Dp,
    onClick: () -> Unit
) {
    // The container and text colours both come from the same base colour, so each event's
    // background and title stay a matched pair.
    val bg = EventColors.of(event.colorKey)

    // The order of modifiers matters. Clip comes before background so the fill has rounded
    // corners, and clickable follows clip so the ripple stays inside them. Padding comes last, so
    // the 4 dp inset lies inside the clickable area.
    Row(
        modifier = Modifier
            .width(rowHeight)
            .height(20.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(CalendarStyle.eventContainer(bg))
            .clickable { onClick() }
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = event.title,
            color = CalendarStyle.eventContent(bg),
            fontSize = 10.sp,
            fontWeight = CalendarStyle.eventTitleWeight,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
    }
}

@Composable
fun CalendarDay(
    date: LocalDate,
    isSelected: Boolean,
    events: List<UnifiedEvent>,
    onClick: () -> Unit,
    onEventClick: ((UnifiedEvent) -> Unit)?,
    dayHeight: Dp,
    showSubtasks: Boolean,
    modifier: Modifier
) {
    // The date is compared with LocalDate.now() in the system default zone at composition time, so
    // the highlight moves only when this recomposes.
    val isToday = date == LocalDate.now()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = when {
                    // Today's row gets a faint primary tint across its full width, separate from
                    // the selection background on the left column.
                    isToday -> MaterialTheme.colorScheme.primary.copy(alpha = 0.04f)
                    else -> Color.Transparent
                }
            ),
        verticalAlignment = Alignment.Top
    ) {
        // The outer padding is applied before clip and background, so the selection highlight is
        // inset 4 dp from the column edge. The inner vertical padding comes after clickable and
        // lies inside the tap area.
        Column(
            modifier = Modifier
                .width(dayHeight)
                .padding(horizontal = 4.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(CalendarStyle.dayCornerRadius))
                .background(if (isSelected) CalendarStyle.selectedBackground else Color.Transparent)
                .clickable { onClick() }
                .padding(vertical = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = date.format(DateTimeFormatter.ofPattern("E", Locale.ENGLISH)).take(1).uppercase(),
                color = if (isSelected) CalendarStyle.selectedContent else CalendarStyle.secondaryText(),
                fontSize = CalendarStyle.weekdayFontSize,
                fontWeight = CalendarStyle.weekdayFontWeight
            )
            Text(
                text = date.dayOfMonth.toString(),
                color = when {
                    isSelected -> CalendarStyle.selectedContent
                    isToday -> MaterialTheme.colorScheme.primary
                    else -> CalendarStyle.primaryText()
                },
                fontSize = CalendarStyle.dayFontSize,
                fontWeight = CalendarStyle.dayFontWeight
            )
            if (showSubtasks) {
                Text(
                    text = DateLabelFormatter.formatShort(date),
                    color = if (isSelected) {
                        CalendarStyle.selectedContent.copy(alpha = 0.7f)
                    } else {
                        CalendarStyle.secondaryText().copy(alpha = 0.8f)
                    },
                    fontSize = 8.sp,
                    maxLines = 1
                )
            }
        }

        // BoxWithConstraints exposes the width left after the day column. That width is passed to
        // each EventItem as its row width, so events span the remaining space.
        BoxWithConstraints(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            Column {
                events.forEach { event ->
                    EventItem(
                        event = event,
                        rowHeight = maxWidth,
                        onClick = { onEventClick?.invoke(event) }
                    )
                }
            }
        }
    }
}

@Composable
fun CalendarWeek(
    selectedDate: LocalDate,
    onSelectDate: (LocalDate) -> Unit,
    events: List<UnifiedEvent>,
    onEventClick: ((UnifiedEvent) -> Unit)?,
    isCompact: Boolean
) {
    // with(DayOfWeek.MONDAY) moves to the Monday of the same ISO week, so a selected Sunday maps
    // back six days.
    val weekStart = selectedDate.with(DayOfWeek.MONDAY)
    // The index is rebuilt only when the event list or the week changes; moving the selection
    // inside one week reuses it.
    val eventIndex = remember(events, weekStart) {
        DayEventIndex(events)
    }
    val dayColumnWidth = 44.dp

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The 24 dp header row leaves a gap the width of the day column, then lets ProgressBox
        // fill the rest with weight 1.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        ) {
            Spacer(Modifier.width(dayColumnWidth))
            ProgressBox(Modifier.weight(1f))
        }
        // Seven rows, each with weight 1, split the remaining height equally. A day missing from
        // byDate gets an empty list, not null.
        for (i in 0..6) {
            val date = weekStart.plusDays(i.toLong())
            CalendarDay(
                date = date,
                isSelected = date == selectedDate,
                events = eventIndex.byDate.value[date] ?: emptyList(),
                onClick = { onSelectDate(date) },
                onEventClick = onEventClick,
                dayHeight = dayColumnWidth,
                showSubtasks = isCompact,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * A transform, when given, takes precedence over every other case.
 */
fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> builder.append(transform(element))
        // A null element takes the CharSequence overload, and StringBuilder appends it as the text
        // "null".
        element == null || element is CharSequence -> builder.append(element as CharSequence?)
        // Chars are appended as characters, not as their numeric code.
        element is Char -> builder.append(element)
        else -> builder.append(element.toString())
    }
}

/**
 * The opt-in is needed for getCompleted, which is called only after a null completion cause shows
 * that the deferred finished normally.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> asListenableFuture(deferred: Deferred<T>): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                // A null cause means success. A CancellationException cancels the future, and any
                // other cause fails it with that throwable. The string returned below is only the
                // adapter's debug tag.
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        "Deferred.asListenableFuture"
    }

/** Writes queued frames to the channel; returns false while a frame is only partly written. */
@Throws(IOException::class)
fun flushQueue(connection: org.java_websocket.e, channel: ByteChannel): Boolean {
    val queue = connection.b
    // The head buffer is only peeked, not removed, so a partly written frame stays first in the
    // queue and the next call resumes from its current position.
    var buffer = queue.peek() as ByteBuffer?
    while (buffer != null) {
        channel.write(buffer)
        if (buffer.remaining() > 0) {
            return false
        }
        queue.poll()
        buffer = queue.peek() as ByteBuffer?
    }
    // Only once the queue is empty is the follow-up call on the connection made, and then only
    // when h is set, k is present and its a is 2. That call needs p to be non-null, and the method
    // throws otherwise.
    if (queue.isEmpty() && connection.h) {
        val handshake = connection.k
        if (handshake != null) {
            val state = handshake.a
            if (state != 0 && state == 2) {
                if (connection.p == null) {
                    throw IllegalStateException("this method must be used in conjunction with flushAndClose")
                }
                connection.b(connection.o, connection.n, connection.p)
            }
        }
    }
    return true
}

fun nextRunTime(
    isBackedOff: Boolean,
    attemptCount: Int,
    backoffPolicy: Int,
    backoffDelay: Long,
    lastEnqueueTime: Long,
    periodCount: Int,
    isPeriodic: Boolean,
    initialDelay: Long,
    flexDuration: Long,
    intervalDuration: Long,
    scheduleOverride: Long
): Long {
    // A schedule override applies only to periodic work. For non-periodic work it is ignored, and
    // the later branches decide.
    if (scheduleOverride != Long.MAX_VALUE && isPeriodic) {
        if (periodCount != 0) {
            // After the first period the override may not come earlier than lastEnqueueTime +
            // 900000. For example, with lastEnqueueTime 1000000 and override 1500000 the result is
            // 1900000.
            val earliest = lastEnqueueTime + 900000L
            if (scheduleOverride < earliest) {
                return earliest
            }
        }
        return scheduleOverride
    }
    if (isBackedOff) {
        // Policy 2 grows linearly, any other doubles per attempt; the delay is capped.
        val delay = if (backoffPolicy == 2) {
            // For example, with backoffDelay 30000 and attemptCount 3, policy 2 gives 90000. Any
            // other policy gives scalb(30000, 2) = 120000. Either result is then capped at
            // 18000000 past lastEnqueueTime.
            backoffDelay * attemptCount
        } else {
            Math.scalb(backoffDelay.toFloat(), attemptCount - 1).toLong()
        }
        return lastEnqueueTime + (if (delay > 18000000L) 18000000L else delay)
    }
    if (isPeriodic) {
        // The first period is measured from initialDelay; every later period adds a full
        // intervalDuration to the last enqueue time.
        val base = if (periodCount == 0) {
            lastEnqueueTime + initialDelay
        } else {
            lastEnqueueTime + intervalDuration
        }
        if (flexDuration != intervalDuration && periodCount == 0) {
            // In the first period a flex shorter than the interval pushes the run to the start of
            // the flex window. For example, with interval 3600000, flex 600000, lastEnqueueTime 0
            // and initialDelay 0 the result is 3000000.
            return intervalDuration - flexDuration + base
        }
        return base
    }
    // A lastEnqueueTime of -1 returns Long.MAX_VALUE, so non-periodic work with no enqueue time
    // gets no run time.
    if (lastEnqueueTime == -1L) {
        return Long.MAX_VALUE
    }
    return lastEnqueueTime + initialDelay
}

fun larger(first: u2.e, second: u2.e): Comparable<*> {
    // Only a strictly greater second value is returned, so ties return the first argument.
    if (first < second) {
        return second
    }
    return first
}

fun coerceDouble(value: Double, minimum: Double, maximum: Double): Double {
    // Inverted bounds throw before the value is checked. Each comparison is false for NaN, so a
    // NaN value or NaN bound passes through: the value comes back unchanged and nothing is thrown.
    if (minimum > maximum) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

fun coerceFloat(value: Float, minimum: Float, maximum: Float): Float {
    // Floats follow the same rule as the double version: inverted bounds throw, and NaN inputs
    // fall through every comparison and return the value as given.
    if (minimum > maximum) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

fun coerceInt(value: Int, minimum: Int, maximum: Int): Int {
    // For example, 15 with bounds 0 and 10 returns 10, -3 returns 0, and equal bounds always
    // return that bound.
    if (minimum > maximum) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

fun coerceLong(value: Long, minimum: Long, maximum: Long): Long {
    // Longs follow the same order: reject inverted bounds, then clamp from below, then from above.
    if (minimum > maximum) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

/** Deletes everything below the directory, keeping the directory itself; rethrows the first failure. */
fun deleteContents(fileSystem: kc.q_2, directory: kc.b0_2) {
    // A FileNotFoundException while listing ends the call quietly, so a directory that does not
    // exist counts as already empty.
    val children = try {
        fileSystem.g(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var failure: IOException? = null
    for (child in children) {
        try {
            // When h(child).b is true the child is emptied by recursion before d deletes the child
            // itself, so deletion runs depth first.
            if (fileSystem.h(child).b) {
                deleteContents(fileSystem, child)
            }
            fileSystem.d(child)
        } catch (e: IOException) {
            // Only the first IOException is kept and later ones are dropped. The loop still goes
            // on, so as many entries as possible are removed before the stored failure is thrown.
            if (failure == null) {
                failure = e
            }
        }
    }
    if (failure != null) {
        throw failure
    }
}

fun mainAxisOffset(state: x.w_2): Float {
    // The x component is used when the orientation read through k().e is Horizontal, and the y
    // component in every other case.
    if (state.k().e == Orientation.Horizontal) {
        return state.o().x
    }
    return state.o().y
}

fun emphasisFontWeight(): FontWeight = FontWeight.SemiBold

fun emojiConsistencySet(): Set<*> {
    try {
        // The static method is called by reflection with a null receiver. A missing class or
        // method on the running platform, or any other Throwable, yields the empty set.
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null)
            ?: return Collections.EMPTY_SET
        val set = result as Set<*>
        // One element that is not an IntArray makes the whole result empty, not just that element.
        for (item in set) {
            if (item !is IntArray) {
                return Collections.EMPTY_SET
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.EMPTY_SET
    }
}

/** Advances the global snapshot whenever an apply notification arrives and it holds changes. */
suspend fun observeGlobalChanges() {
    // The channel buffers at most one pending signal, and the AtomicBoolean is shared with the
    // observer that is built on the next lines.
    val channel = Channel<Unit>(1)
    val pending = AtomicBoolean(false)
    val observer = a1.w_2(19, pending, channel)
    // The observer is appended to y0.m_2.h while holding the lock object y0.m_2.b, and the check
    // for changes below reads state under the same lock.
    synchronized(y0.m_2.b) {
        y0.m_2.h = y0.m_2.h + observer
    }
    y0.m_2.a()
    val handle = com.google.firebase.crashlytics.b_2(observer, 24)
    try {
        // consumeEach keeps this function suspended until the channel closes or the coroutine is
        // cancelled. Either way the finally block runs e() on the handle.
        channel.consumeEach {
            // The flag is cleared at the start of each received signal, before the state is read.
            pending.set(false)
            val hasChanges = synchronized(y0.m_2.b) {
                val modified = (y0.m_2.i.get() as y0.b_2).h
                modified != null && modified.h()
            }
            if (hasChanges) {
                y0.m_2.a()
            }
        }
    } finally {
        handle.e()
    }
}

fun isOffsetNonPositive(state: x.w_2): Boolean {
    mainAxisOffset(state)
    // The check is written as "not greater than zero", so a NaN offset also returns true, as do
    // zero and negative offsets.
    return !(mainAxisOffset(state) > 0f)
}

@Composable
fun isDarkTheme(): Boolean {
    // Reading LocalConfiguration makes callers recompose when the configuration changes.
    // UI_MODE_NIGHT_UNDEFINED and UI_MODE_NIGHT_NO both give false.
    val configuration = LocalConfiguration.current
    return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
