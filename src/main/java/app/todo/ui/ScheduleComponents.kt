/*
 * Builds the schedule screen: ScheduleScreen holds the view mode, anchor date and search
 * visibility, derives filtered and grouped lists from the incoming events, and hands them either
 * to the timeline list in ScheduleContent or to CalendarGrid for the calendar modes. The timeline
 * shows today's to-dos on a dotted axis, styled as current, upcoming or past against a time
 * captured once on first composition. Today's system calendar events follow the to-dos, then later
 * days grouped under date headers. Repeating events are expanded only for the calendar modes, over
 * a window around the anchor date that depends on the mode. Selection, deletion, search text and
 * the two visibility toggles belong to the caller and only come in as parameters and go out as
 * callbacks.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.todo.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.calendar.RecurrenceExpander
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.model.UnifiedEvent
import theme.FloatingButtonColor
import calendar.ScheduleMode
import theme.ActiveEventColor
import theme.UpcomingEventColor
import widgets.ScheduleIcons
import widgets.ScheduleModeBar
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

val SlotHeight = 80.dp

// ─── 事件卡片 ───
@Composable
fun EventCard(
    title: String,
    startTime: java.time.LocalTime,
    endTime: java.time.LocalTime?,
    location: String?,
    isCurrent: Boolean,
    isUpcoming: Boolean,
    isPast: Boolean,
    modifier: Modifier
) {
    // Current takes precedence over upcoming when both flags are set. Anything else, past items
    // included, falls back to a translucent surface variant.
    val bgColor = when {
        isCurrent  -> MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
        isUpcoming -> UpcomingEventColor.copy(alpha = 0.08f)
        else       -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
    }
    val borderColor = when {
        isCurrent  -> MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
        isUpcoming -> UpcomingEventColor.copy(alpha = 0.3f)
        else       -> Color.Transparent
    }
    // The border is dropped unless the card is current or upcoming, so the transparent colour from
    // the else branch above is never drawn.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = bgColor,
        border = if (!isCurrent && !isUpcoming) null else BorderStroke(1.dp, borderColor)
    ) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface)
            val timeFormat = java.time.format.DateTimeFormatter.ofPattern("HH:mm")
            // With an end time the card shows both times joined by an en dash, for example 09:00 –
            // 10:30. Without one, only the start time appears.
            val timeRange = if (endTime != null) "${startTime.format(timeFormat)} – ${endTime.format(timeFormat)}" else startTime.format(timeFormat)
            Text(text = timeRange, fontSize = 12.sp, color = if (isCurrent) MaterialTheme.colorScheme.primary else if (isUpcoming) UpcomingEventColor else MaterialTheme.colorScheme.onSurfaceVariant)
            // A null or empty location adds no line, leaving the card two lines tall.
            if (!location.isNullOrEmpty()) Text(text = location, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun DateHeader(date: java.time.LocalDate, today: java.time.LocalDate) {
    // when compares by LocalDate equality: the day after today and the one after that get fixed
    // labels, and every other date gets its full Chinese weekday name. The second text always
    // shows month and day without a year.
    val label = when (date) {
        today.plusDays(1) -> "明天"; today.plusDays(2) -> "后天"
        else -> date.format(java.time.format.DateTimeFormatter.ofPattern("EEEE", java.util.Locale.CHINESE))
    }
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onBackground)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = date.format(java.time.format.DateTimeFormatter.ofPattern("M月d日", java.util.Locale.CHINESE)), fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
    }
}

@Composable
fun FutureScheduleEmpty() {
    // Two equally weighted 1 dp lines share the remaining width, which keeps the label centred at
    // any screen width.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f).height(1.dp).background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)))
        Text(text = " 未来日程 ", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
        Box(modifier = Modifier.weight(1f).height(1.dp).background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)))
    }
}

/**
 * Compact one-line row used for later days. A long press always calls onToggleSelect, whether or
 * not selection mode is on.
 */
@Composable
fun EventRow(event: Event, isSelectionMode: Boolean, isSelected: Boolean, onToggleSelect: () -> Unit, onClick: () -> Unit) {
    // 选择模式下点击切换选中，否则打开事件
    Row(modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = onToggleSelect) { if (isSelectionMode) onToggleSelect() else onClick() }.padding(horizontal = 20.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The checkbox appears only in selection mode and routes its own taps to the same toggle,
        // so checking it and tapping the row behave alike.
        if (isSelectionMode) {
            Checkbox(checked = isSelected, onCheckedChange = { onToggleSelect() }, modifier = Modifier.padding(end = 8.dp))
        }
        Text(text = event.startTime.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")), modifier = Modifier.width(50.dp), fontSize = 14.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f))
        Spacer(modifier = Modifier.width(12.dp))
        // The title takes all remaining width and is cut to one line with an ellipsis, so the
        // duration on the right stays visible.
        Text(text = event.title, modifier = Modifier.weight(1f), fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurface, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Duration is measured between the two times of day and shown in minutes below an hour,
        // otherwise in whole hours with the remainder dropped: 45 minutes reads 45m and 90 minutes
        // reads 1h. An event without an end time shows no duration.
        event.endTime?.let { end ->
            val mins = java.time.Duration.between(event.startTime, end).toMinutes()
            Text(text = if (mins >= 60) "${mins/60}h" else "${mins}m", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
        }
    }
}

// ─── 视图头部 ───
@Composable
fun ViewHeader(
    mode: ScheduleMode,
    date: LocalDate,
    month: YearMonth
) {
    // with(MONDAY) moves to the Monday of the same Monday-to-Sunday week, so a Sunday maps six
    // days back. The end is the Sunday after that Monday, and a week crossing a month boundary
    // shows both month numbers.
    val weekStart = date.with(java.time.DayOfWeek.MONDAY)
    val weekEnd = weekStart.plusDays(6)
    // Timeline mode yields an empty title. Month mode reads the month argument rather than date;
    // ScheduleScreen derives that month from the same anchor date.
    val title = when (mode) {
        ScheduleMode.TIMELINE -> ""
        ScheduleMode.DAY -> date.format(DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE))
        ScheduleMode.WEEK -> "${weekStart.monthValue}月${weekStart.dayOfMonth}日 – ${weekEnd.monthValue}月${weekEnd.dayOfMonth}日"
        ScheduleMode.MONTH -> "${month.year}年${month.monthValue}月"
        ScheduleMode.YEAR -> "${date.year}年"
    }
    // Keyed on the title string, so the crossfade runs only when the visible text changes, not on
    // every date change within the same week, month or year.
    AnimatedContent(
        targetState = title,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "gridHeader",
    ) { text ->
        Text(text, modifier = Modifier.fillMaxWidth().padding(16.dp))
    }
}

@Composable
fun NowIndicator(time: java.time.LocalTime) {
    // Uses the same 20 dp inset and 50 dp time column as the timeline items, so the current time
    // lines up with the to-do times below it.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = time.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")), modifier = Modifier.width(50.dp), fontSize = 14.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
        Spacer(modifier = Modifier.width(8.dp))
        // A 14 dp circle with a horizontal gradient fading from tinted to transparent sits behind
        // an 8 dp solid dot, giving a halo on one side.
        Box(contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier.size(14.dp).clip(CircleShape).background(Color.Transparent)
                    .background(Brush.horizontalGradient(listOf(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f), Color.Transparent)))
            )
            Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Within the remaining width the label is centred between two equally weighted hairlines.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f).height(1.dp).background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)))
            Text(" 现在 ", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
            Box(modifier = Modifier.weight(1f).height(1.dp).background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)))
        }
    }
}

@Composable
fun ScheduleContent(
    date: java.time.LocalDate,
    time: java.time.LocalTime,
    todos: List<Event>,
    events: List<com.example.anpaandroid.data.calendar.SystemCalendarEvent>,
    todosByDate: Map<java.time.LocalDate, List<Event>>,
    eventsByDate: Map<java.time.LocalDate, List<com.example.anpaandroid.data.calendar.SystemCalendarEvent>>,
    showSystem: Boolean,
    isSelectionMode: Boolean,
    selectedIds: Set<Long>,
    onToggleSelect: (Event) -> Unit,
    onEventClick: (Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Items are emitted in a fixed order: today's header, the now marker, an empty-day
    // placeholder, today's to-dos, then today's system events. After those come a divider and each
    // later date with its to-dos followed by its system events.
    LazyColumn(modifier = modifier, contentPadding = PaddingValues(bottom = 24.dp)) {
        item { TodayHeader(date = date) }
        item { NowIndicator(time = time) }
        // This test ignores showSystem. ScheduleScreen already passes an empty events list when
        // system events are hidden, so hidden events never suppress the placeholder.
        if (todos.isEmpty() && events.isEmpty()) {
            item { FreeTimeEmpty() }
        }

        // 今天：待办 + 系统日历事件
        itemsIndexed(todos) { index, todo ->
            TimelineEventItem(
                event = todo,
                time = time,
                isLast = index == todos.lastIndex,
                isSelectionMode = isSelectionMode,
                isSelected = todo.id in selectedIds,
                onToggleSelect = { onToggleSelect(todo) },
                onClick = { onEventClick(todo) },
            )
        }
        // System rows come after all of today's to-dos rather than interleaved by time, and they
        // are not on the to-do axis. The connector stops at the last to-do because isLast counts
        // only the to-do list.
        if (showSystem) {
            items(events) { event -> SystemEventRow(event = event, time = time) }
        }

        // 未来：按日期分组
        if (todosByDate.isNotEmpty() || eventsByDate.isNotEmpty()) {
            // The divider appears once, before the first date header, if either map holds any
            // date.
            item { FutureScheduleEmpty() }
        }
        (todosByDate.keys + eventsByDate.keys).toSortedSet().forEach { d ->
            item { DateHeader(date = d, today = date) }
            // The union of both key sets is sorted and deduplicated above, so a date present in
            // both maps gets a single header. orEmpty covers a date that only one of the maps
            // contains.
            items(todosByDate[d].orEmpty()) { todo ->
                EventRow(
                    event = todo,
                    isSelectionMode = isSelectionMode,
                    isSelected = todo.id in selectedIds,
                    onToggleSelect = { onToggleSelect(todo) },
                    onClick = { onEventClick(todo) },
                )
            }
            // Later-day system events use the plainer card, which has no current or past styling.
            if (showSystem) {
                items(eventsByDate[d].orEmpty()) { event -> SystemEventCard(event = event) }
            }
        }
    }
}

// ─── 日程屏幕 ───
@Composable
fun ScheduleScreen(
    events: List<Event>,
    systemEvents: List<com.example.anpaandroid.data.calendar.SystemCalendarEvent>,
    showSystem: Boolean,
    showCompleted: Boolean,
    isSelectionMode: Boolean,
    selectedIds: Set<Long>,
    query: String,
    onToggleShowSystem: () -> Unit,
    onToggleShowCompleted: () -> Unit,
    onDeleteSelected: () -> Unit,
    onToggleSelect: (Event) -> Unit,
    onCancelSelection: () -> Unit,
    onQueryChange: (String) -> Unit,
    onEventClick: (Event) -> Unit,
    onUnifiedEventClick: (UnifiedEvent) -> Unit,
    todos: List<com.example.anpaandroid.data.model.Todo> = emptyList(),
) {
    // Today's date and the current time are captured on first composition and never refreshed
    // afterwards. Timeline past, current and upcoming states therefore reflect the moment the
    // screen was first shown.
    val date = remember { java.time.LocalDate.now() }
    val time = remember { java.time.LocalTime.now() }
    var isSearchVisible by remember { mutableStateOf(false) }
    // Mode and anchor date are saveable and survive configuration changes. anchorDate starts at
    // the captured date.
    var mode by rememberSaveable { mutableStateOf(ScheduleMode.TIMELINE) }
    var anchorDate by rememberSaveable { mutableStateOf(date) }

    // 重复日程只在当前视图前后一段范围内展开；时间线视图不展开
    val range = remember(mode, anchorDate) {
        // Day mode covers three days centred on the anchor. Week mode runs from the Monday a week
        // before the anchor's week to the Sunday a week after it, 21 days. Month mode starts on
        // the first of the previous month and ends at the anchor month's last day plus one month,
        // which clamps, so a 31-day month followed by a 30-day month ends on the 30th. Year mode
        // covers only the anchor's own year.
        when (mode) {
            ScheduleMode.TIMELINE -> null
            ScheduleMode.DAY -> anchorDate.minusDays(1) to anchorDate.plusDays(1)
            ScheduleMode.WEEK -> {
                val monday = anchorDate.with(DayOfWeek.MONDAY)
                monday.minusWeeks(1) to monday.plusWeeks(1).plusDays(6)
            }
            ScheduleMode.MONTH -> {
                val yearMonth = YearMonth.from(anchorDate)
                yearMonth.atDay(1).minusMonths(1) to yearMonth.atEndOfMonth().plusMonths(1)
            }
            ScheduleMode.YEAR -> anchorDate.withDayOfYear(1) to anchorDate.withDayOfYear(anchorDate.lengthOfYear())
        }
    }
    // Each repeating event becomes one copy per occurrence date that RecurrenceExpander returns
    // for the window, with only the date changed. Non-repeating events pass through once. The
    // timeline lists below read events directly, not this list.
    val expandedEvents = remember(events, range) {
        if (range == null) {
            events
        } else {
            events.flatMap { event ->
                val type = event.repeatTypeEnum()
                if (type == RepeatType.NONE) {
                    listOf(event)
                } else {
                    RecurrenceExpander.occurrences(event.date, type, event.repeatConfigObj(), range.first, range.second)
                        .map { day -> event.copy(date = day) }
                }
            }
        }
    }
    // Passes showSystem on to merge together with the expanded events and system events, then
    // appends the converted to-dos, dropping any for which fromTodo returns null. Only the
    // calendar grid reads this list.
    val unifiedEvents = remember(expandedEvents, systemEvents, showSystem, todos) {
        UnifiedEvent.merge(expandedEvents, systemEvents, showSystem) + todos.mapNotNull(UnifiedEvent::fromTodo)
    }
    val month = remember(anchorDate) { YearMonth.from(anchorDate) }

    // 按数据源分组，并按搜索词过滤
    val filtered = remember(events, systemEvents, showSystem, query) {
        // Titles are matched case-insensitively, and a blank query keeps everything. Hiding system
        // events empties the second list outright, which keeps them out of every timeline section.
        val filteredEvents = events.filter { query.isBlank() || it.title.contains(query, true) }
        val filteredSystem = if (showSystem) systemEvents.filter { query.isBlank() || it.title.contains(query, true) } else emptyList()
        Pair(filteredEvents, filteredSystem)
    }
    val todayEvents = remember(filtered, date) {
        // Today's to-dos are those whose stored date equals the captured date, ordered by start
        // time. Dates before today fall into no timeline list at all.
        filtered.first.filter { it.date == date }.sortedBy { it.startTime }
    }
    val todaySystemEvents = remember(filtered, date) {
        // System events are placed by the local date of their start, so one that began yesterday
        // and runs into today is not in today's list.
        filtered.second.filter { it.startDateTime.toLocalDate() == date }.sortedBy { it.startDateTime }
    }
    val todosByDate = remember(filtered, date) {
        // Only strictly later dates are grouped. The sorted map iterates from the nearest day to
        // the farthest, and each group keeps the filtered order, not start-time order.
        filtered.first.filter { it.date > date }.groupBy { it.date }.toSortedMap()
    }
    val eventsByDate = remember(filtered, date) {
        // Grouping uses the start date only, so a multi-day system event appears once, on the day
        // it begins.
        filtered.second.filter { it.startDateTime.toLocalDate() > date }.groupBy { it.startDateTime.toLocalDate() }.toSortedMap()
    }

    // The Box overlays the floating today button and the mode bar on top of the column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            ScheduleBody(
                showSystem = showSystem,
                showCompleted = showCompleted,
                isSelectionMode = isSelectionMode,
                count = selectedIds.size,
                isSearchVisible = isSearchVisible,
                query = query,
                onToggleShowSystem = onToggleShowSystem,
                onToggleShowCompleted = onToggleShowCompleted,
                onDeleteSelected = onDeleteSelected,
                onCancelSelection = onCancelSelection,
                onToggleSearch = { isSearchVisible = !isSearchVisible },
                onQueryChange = onQueryChange,
                mode = mode,
                onModeChange = { mode = it },
            )

            // The header appears only when mode.isCalendarMode() is true, and it shows the anchor
            // date, not the captured today.
            if (mode.isCalendarMode()) {
                ViewHeader(mode = mode, date = anchorDate, month = month)
            }

            // The content lambda reads targetMode rather than mode, so the outgoing content keeps
            // rendering its own mode while it fades out.
            AnimatedContent(
                targetState = mode,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "scheduleMode",
            ) { targetMode ->
                if (targetMode == ScheduleMode.TIMELINE) {
                    ScheduleContent(
                        date = date,
                        time = time,
                        todos = todayEvents,
                        events = todaySystemEvents,
                        todosByDate = todosByDate,
                        eventsByDate = eventsByDate,
                        showSystem = showSystem,
                        isSelectionMode = isSelectionMode,
                        selectedIds = selectedIds,
                        onToggleSelect = onToggleSelect,
                        onEventClick = onEventClick,
                    )
                } else {
                    // Calendar modes get the expanded, merged list. Through onDateChange and
                    // onModeChange they write the same state the mode bar writes.
                    CalendarGrid(
                        mode = targetMode,
                        date = anchorDate,
                        events = unifiedEvents,
                        showCompleted = showCompleted,
                        onDateChange = { anchorDate = it },
                        onModeChange = { mode = it },
                        onEventClick = onUnifiedEventClick,
                    )
                }
            }
        }

        // 日历视图离开包含今天的区间时，显示“回到今天”按钮
        val isAwayFromToday = if (mode.isCalendarMode()) {
            // Reads the clock again on each recomposition instead of using the captured date, so
            // this check follows the real day.
            val now = LocalDate.now()
            // Each mode compares at its own granularity: same day, same Monday-started week, same
            // year-month or same year. For example, moving a day within the current week in week
            // mode keeps the button hidden.
            val inCurrentPeriod = when (mode) {
                ScheduleMode.TIMELINE -> true
                ScheduleMode.DAY -> anchorDate == now
                ScheduleMode.WEEK -> anchorDate.with(DayOfWeek.MONDAY) == now.with(DayOfWeek.MONDAY)
                ScheduleMode.MONTH -> YearMonth.from(anchorDate) == YearMonth.from(now)
                ScheduleMode.YEAR -> anchorDate.year == now.year
            }
            !inCurrentPeriod
        } else {
            false
        }
        // Entry takes 200 ms with a scale-up from 90 percent, and exit is a 150 ms fade. The 80 dp
        // bottom padding lifts the button off the bottom edge, where the mode bar sits.
        AnimatedVisibility(
            visible = isAwayFromToday,
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 20.dp, bottom = 80.dp),
            enter = fadeIn(tween(200)) + scaleIn(tween(200), initialScale = 0.9f),
            exit = fadeOut(tween(150)),
        ) {
            // Resets only the anchor date and leaves the mode alone. The anchor is then back in
            // the current period, so the button hides and the expansion window recomputes.
            BackToTodayButton(onClick = { anchorDate = LocalDate.now() })
        }

        // Drawn last inside the Box, so it sits above the content at the bottom centre.
        ScheduleModeBar(
            mode = mode,
            onModeChange = { mode = it },
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp),
        )
    }
}

/**
 * Top bar with two states. In selection mode it shows the selected count with delete and cancel
 * actions; otherwise it shows a search toggle and an overflow menu with two checkbox items. Below
 * the bar the search field slides in and out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleBody(
    showSystem: Boolean,
    showCompleted: Boolean,
    isSelectionMode: Boolean,
    count: Int,
    isSearchVisible: Boolean,
    query: String,
    onToggleShowSystem: () -> Unit,
    onToggleShowCompleted: () -> Unit,
    onDeleteSelected: () -> Unit,
    onCancelSelection: () -> Unit,
    onToggleSearch: () -> Unit,
    onQueryChange: (String) -> Unit,
    mode: ScheduleMode,
    onModeChange: (ScheduleMode) -> Unit,
) {
    // Menu open state is local, so it is not saved and resets if this composable leaves
    // composition.
    var menuExpanded by remember { mutableStateOf(false) }
    Column {
        TopAppBar(
            title = {
                if (isSelectionMode) Text(text = "$count")
            },
            actions = {
                if (isSelectionMode) {
                    IconButton(onClick = onDeleteSelected) { Icon(imageVector = Icons.Filled.Delete, contentDescription = null) }
                    IconButton(onClick = onCancelSelection) { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
                } else {
                    // Only flips visibility. Closing the field leaves the query unchanged, so the
                    // filter keeps applying while the field is hidden.
                    IconButton(onClick = onToggleSearch) {
                        Icon(imageVector = if (isSearchVisible) Icons.Filled.Close else Icons.Filled.Search, contentDescription = null)
                    }
                    Box {
                        IconButton(onClick = { menuExpanded = true }) { Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null) }
                        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                            // With a null onCheckedChange the checkbox only displays the state,
                            // and the menu item handles the tap. Each item closes the menu before
                            // calling its toggle.
                            DropdownMenuItem(
                                text = { Checkbox(checked = showSystem, onCheckedChange = null) },
                                onClick = { menuExpanded = false; onToggleShowSystem() },
                            )
                            DropdownMenuItem(
                                text = { Checkbox(checked = showCompleted, onCheckedChange = null) },
                                onClick = { menuExpanded = false; onToggleShowCompleted() },
                            )
                        }
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
        AnimatedVisibility(
            visible = isSearchVisible,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // The field is bound directly to the caller's query: each keystroke goes out through
            // onQueryChange and comes back as the new value.
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                singleLine = true,
            )
        }
    }
}

@Composable
fun SectionTitle(title: String) {
    // A muted 13 sp label with the same 20 dp side inset as the list rows.
    Text(text = title, modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp), fontSize = 13.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
}

@Composable
fun SystemEventRow(event: com.example.anpaandroid.data.calendar.SystemCalendarEvent, time: java.time.LocalTime) {
    // Only times of day are compared against the captured time, which matches ScheduleContent
    // passing this row today's events only.
    val start = event.startDateTime.toLocalTime()
    val end = event.endDateTime.toLocalTime()
    // An event ending on a later date is never past and is current from its start onward: for
    // 23:00 to 01:00 the next day, at time 23:30 it is current. Otherwise it is past once its end
    // is before now, and current while start ≤ now < end.
    val endsLater = event.endDateTime.toLocalDate() > event.startDateTime.toLocalDate()
    val isPast = !endsLater && end < time
    val isCurrent = start <= time && (endsLater || end > time)
    // Past rows are drawn at half opacity; current rows get no extra styling here.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp).alpha(if (isPast) 0.5f else 1f), verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = ScheduleIcons.calendar(), contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = start.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")), modifier = Modifier.width(45.dp), fontSize = 14.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = event.title, modifier = Modifier.weight(1f), fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The calendar name has no width limit, so a long name narrows the title, which is then
        // ellipsized.
        Text(text = event.calendarName, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
    }
}

@Composable
fun SystemEventCard(event: com.example.anpaandroid.data.calendar.SystemCalendarEvent) {
    // No past or current state is computed here, and only the start time of day is shown.
    val start = event.startDateTime.toLocalTime()
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = ScheduleIcons.calendar(), contentDescription = null, modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = start.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")), modifier = Modifier.width(45.dp), fontSize = 14.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = event.title, modifier = Modifier.weight(1f), fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The duration is taken from the full start and end date-times. Whole hours are shown from
        // 60 minutes on, with the remainder dropped, so 75 minutes reads "1h".
        val dur = java.time.Duration.between(event.startDateTime, event.endDateTime)
        Text(text = if (dur.toMinutes() >= 60) "${dur.toMinutes()/60}h" else "${dur.toMinutes()}m", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
    }
}

@Composable
fun TimelineEventItem(
    event: Event,
    time: java.time.LocalTime,
    isLast: Boolean,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    onToggleSelect: () -> Unit,
    onClick: () -> Unit,
) {
    // With an end time the item is past once the end is before now; without one, once the start is
    // before now. Current means it has started and is either open-ended or not yet ended.
    val isPastEnd = if (event.endTime != null) event.endTime!! < time else event.startTime < time
    val isCurrent = event.startTime <= time && (event.endTime == null || event.endTime!! > time)
    // 30 分钟内开始的视为即将开始
    val isUpcoming = !isPastEnd && !isCurrent && java.time.Duration.between(time, event.startTime).toMinutes() <= 30
    // For the upcoming rule above: at 09:40, an item starting at 10:10 is 30 minutes away and
    // upcoming, while one starting at 10:11 is 31 minutes away and not. toMinutes truncates, so a
    // gap just under 31 minutes still counts. The accent then picks current first and upcoming
    // second.
    val accent = when {
        isCurrent  -> ActiveEventColor
        isUpcoming -> UpcomingEventColor
        else       -> MaterialTheme.colorScheme.onSurface
    }
    // Past items fade to half opacity through an animated float rather than jumping.
    val alpha by animateFloatAsState(if (isPastEnd) 0.5f else 1f, label = "alpha")
    // alpha is applied before the click modifier. As in EventRow, a long press always toggles
    // selection.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).alpha(alpha)
            .combinedClickable(onLongClick = onToggleSelect) { if (isSelectionMode) onToggleSelect() else onClick() },
        verticalAlignment = Alignment.Top
    ) {
        if (isSelectionMode) {
            Checkbox(checked = isSelected, onCheckedChange = { onToggleSelect() }, modifier = Modifier.padding(end = 8.dp))
        }
        Column(modifier = Modifier.width(50.dp), horizontalAlignment = Alignment.End) {
            Text(
                text = event.startTime.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")),
                fontSize = 14.sp,
                fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Medium,
                color = if (isCurrent) accent else accent.copy(alpha = 0.7f)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // 时间轴：圆点 + 连接线
        Column(modifier = Modifier.padding(horizontal = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Current items get an 8 dp dot on a 14 dp tinted halo; others get a 6 dp dot in a
            // transparent 12 dp circle. Past dots are dimmed to 30 percent.
            Box(contentAlignment = Alignment.Center) {
                Box(
                    modifier = Modifier.size(if (isCurrent) 14.dp else 12.dp).clip(CircleShape)
                        .background(if (isCurrent) accent.copy(alpha = 0.2f) else Color.Transparent)
                )
                Box(
                    modifier = Modifier.size(if (isCurrent) 8.dp else 6.dp).clip(CircleShape)
                        .background(accent.copy(alpha = if (isPastEnd) 0.3f else 0.8f))
                )
            }
            // The 60 dp connector has a fixed height, not one sized to the card. It is skipped for
            // the last to-do, so the axis ends there.
            if (!isLast) {
                Box(
                    modifier = Modifier.width(1.5.dp).height(60.dp)
                        .background(MaterialTheme.colorScheme.onSurface.copy(alpha = if (isPastEnd) 0.08f else 0.15f))
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // EventCard receives the same three flags, so its colours agree with the axis dot and the
        // time text.
        EventCard(
            title = event.title,
            startTime = event.startTime,
            endTime = event.endTime,
            location = event.location,
            isCurrent = isCurrent,
            isUpcoming = isUpcoming,
            isPast = isPastEnd,
            modifier = Modifier.weight(1f).padding(bottom = 8.dp)
        )
    }
}

@Composable
fun BackToTodayButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Shadow and shape share the 20 dp corner radius, so the shadow follows the pill outline.
    Surface(
        modifier = modifier.shadow(6.dp, RoundedCornerShape(20.dp)),
        shape = RoundedCornerShape(20.dp),
        color = FloatingButtonColor
    ) {
        // The click area is the padded row inside the surface, which fills the whole pill.
        Row(modifier = Modifier.clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = "今天", fontSize = 14.sp)
        }
    }
}

@Composable
fun FreeTimeEmpty() {
    // Shown only when today has neither to-dos nor system events to list.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(imageVector = ScheduleIcons.freeTime(), contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = "今天没有被时间占用", fontSize = 16.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
        Text(text = "可以专心完成待办 ✨", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
    }
}

@Composable
fun TodayHeader(date: java.time.LocalDate) {
    // Top of the timeline. It formats the captured date with the full Chinese weekday name.
    Column(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp)) {
        Text(text = "今天", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
        Text(text = date.format(java.time.format.DateTimeFormatter.ofPattern("M月d日 EEEE", java.util.Locale.CHINESE)), fontSize = 20.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onBackground)
    }
}
