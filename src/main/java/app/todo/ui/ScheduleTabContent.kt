package app.todo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.todo.actions.HomeViewModel
import app.todo.actions.eventAddJob
import app.todo.actions.eventDeleteJob
import app.todo.actions.eventUpdateJob
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.UnifiedEvent
import com.example.anpaandroid.data.model.UnifiedEventSource
import kotlinx.coroutines.launch
import widgets.ScheduleIcons
import java.time.LocalDate
import java.time.YearMonth

/**
 * The schedule tab: the app's events of the loaded range, the home system calendar's events and
 * (in the calendar views) the dated todos in [ScheduleScreen] (timeline and calendar views), the
 * calendar-permission request while it is missing, and the event editor over the tab while an
 * event is edited or added.
 *
 * Tapping an app event in the timeline opens it in the editor; tapping an event in a calendar view
 * goes to [onEventClick], which shows the detail dialog. Selection is kept by HomeScreen as
 * UnifiedEvents; the timeline selects app events by id.
 */
@Composable
fun ScheduleTabContent(
    viewModel: HomeViewModel,
    events: List<Event>,
    eventsInRange: List<Event>,
    systemCalendarEvents: List<SystemCalendarEvent>,
    visibleMonth: YearMonth,
    calendarPermissionGranted: Boolean,
    calendarLoading: Boolean,
    isSyncInProgress: Boolean,
    showLunarCalendar: Boolean,
    homeCalendarId: Long,
    editingEvent: Event?,
    showAddSheet: Boolean,
    selectionMode: Boolean,
    selectedEvents: List<UnifiedEvent>,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onSelectionChange: (Boolean, List<UnifiedEvent>) -> Unit,
    onEditEvent: (Event?) -> Unit,
    onShowAddSheet: (Boolean) -> Unit,
    onEventClick: (UnifiedEvent) -> Unit,
    onRequestCalendarPermission: () -> Unit,
) {
    var showSystem by rememberSaveable { mutableStateOf(true) }
    var showCompleted by rememberSaveable { mutableStateOf(true) }
    // Dated todos show in the calendar views as all-day items of their due day.
    val todos by viewModel.allTodos.collectAsState()

    // Loads the home calendar's events once the permission is there and whenever another calendar
    // is chosen; -1 means no calendar is chosen.
    LaunchedEffect(calendarPermissionGranted, homeCalendarId) {
        if (calendarPermissionGranted && homeCalendarId != -1L) {
            viewModel.syncHomeCalendarEvents()
        }
    }

    // The loaded range is kept unless an event of today has already arrived through the today
    // query, so a fresh event shows before the range query catches up.
    val scheduleEvents = remember(events, eventsInRange) {
        (eventsInRange + events.filter { today -> eventsInRange.none { it.id == today.id } })
    }
    val selectedIds = remember(selectedEvents) {
        selectedEvents.filter { it.source == UnifiedEventSource.AppEvent }.map { it.sourceId }.toSet()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (calendarLoading || isSyncInProgress) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            if (!calendarPermissionGranted) {
                CalendarPermissionBanner(onRequestCalendarPermission)
            }
            CompositionLocalProvider(LocalShowLunarCalendar provides showLunarCalendar) {
                ScheduleScreen(
                    events = scheduleEvents,
                    systemEvents = if (calendarPermissionGranted) systemCalendarEvents else emptyList(),
                    showSystem = showSystem,
                    showCompleted = showCompleted,
                    isSelectionMode = selectionMode,
                    selectedIds = selectedIds,
                    query = searchQuery,
                    onToggleShowSystem = {
                        // Showing system events needs the calendar permission first.
                        if (!showSystem && !calendarPermissionGranted) {
                            onRequestCalendarPermission()
                        }
                        showSystem = !showSystem
                    },
                    onToggleShowCompleted = { showCompleted = !showCompleted },
                    onDeleteSelected = {
                        val toDelete = scheduleEvents.filter { it.id in selectedIds }
                        viewModel.viewModelScope.launch {
                            toDelete.forEach { viewModel.eventDeleteJob(it) }
                        }
                        onSelectionChange(false, emptyList())
                    },
                    onToggleSelect = { event ->
                        val updated = if (event.id in selectedIds) {
                            selectedEvents.filterNot { it.source == UnifiedEventSource.AppEvent && it.sourceId == event.id }
                        } else {
                            selectedEvents + UnifiedEvent.fromEvent(event)
                        }
                        onSelectionChange(true, updated)
                    },
                    onCancelSelection = { onSelectionChange(false, emptyList()) },
                    onQueryChange = onSearchQueryChange,
                    onEventClick = { event -> onEditEvent(event) },
                    onUnifiedEventClick = onEventClick,
                    todos = todos,
                )
            }
        }

        if (!selectionMode) {
            SmallFloatingActionButton(
                onClick = { onShowAddSheet(true) },
                modifier = Modifier.align(Alignment.BottomEnd).padding(end = 12.dp, bottom = 12.dp),
            ) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = "创建")
            }
        }

        val editorOpen = editingEvent != null || showAddSheet
        if (editorOpen) {
            val close = {
                onEditEvent(null)
                onShowAddSheet(false)
            }
            EventEditSheet(
                event = editingEvent,
                initialDate = LocalDate.now(),
                onDismiss = close,
                onSave = { event ->
                    viewModel.viewModelScope.launch {
                        if (editingEvent == null) viewModel.eventAddJob(event) else viewModel.eventUpdateJob(event)
                    }
                    close()
                },
                onDelete = { event ->
                    viewModel.viewModelScope.launch { viewModel.eventDeleteJob(event) }
                    close()
                },
            )
        }
    }
}

@Composable
private fun CalendarPermissionBanner(onRequestCalendarPermission: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = ScheduleIcons.calendar(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(8.dp))
            Text(text = "系统日历", modifier = Modifier.weight(1f), fontSize = 14.sp)
            TextButton(onClick = onRequestCalendarPermission) {
                Text(text = "授权日历访问")
            }
        }
    }
}
