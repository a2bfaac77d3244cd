package app.ui2

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.todo.actions.FullSyncJob
import app.todo.actions.HomeViewModel
import app.ui.SyncResultCard
import com.example.anpaandroid.data.calendar.CalendarInfo
import components.CalendarItemRow
import kotlinx.coroutines.launch

/**
 * The system calendar sync page opened from the settings row 系统日历同步: pick the system
 * calendars whose events are imported, read the 同步说明 card, then 保存并同步 turns sync on and runs a
 * full sync (app events to the Anpa calendar, picked calendars' events into the app); its result
 * card shows below. Without the calendar permission, 授权 asks for it. 选择系统日历 opens the choice
 * of the calendar the home schedule shows (HomeCalendarDialog).
 */
@Composable
fun CalendarSyncDialog(viewModel: HomeViewModel, onDismiss: () -> Unit) {
    val permissionGranted by viewModel.calendarPermissionGranted.collectAsState()
    val lastResult by viewModel.lastSyncResult.collectAsState()
    var calendars by remember { mutableStateOf<List<CalendarInfo>?>(null) }
    var selected by remember { mutableStateOf<Set<Long>>(emptySet()) }
    var showHomeCalendar by remember { mutableStateOf(false) }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        viewModel.onCalendarPermissionResult(results.isNotEmpty() && results.values.all { it })
    }

    LaunchedEffect(permissionGranted) {
        if (permissionGranted) calendars = viewModel.calendarSyncManager.getAvailableCalendars()
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { SyncComposableLambdas.SelectCalendarItem(Unit) },
        text = {
            LazyColumn {
                val loaded = calendars
                if (!permissionGranted) {
                    item {
                        TextButton(onClick = {
                            permissionLauncher.launch(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
                        }) { SyncComposableLambdas.GrantButton(Unit) }
                    }
                } else if (loaded == null) {
                    item { SyncComposableLambdas.SyncSpacerItem(Unit) }
                } else {
                    item {
                        TextButton(onClick = { selected = loaded.map { it.id }.toSet() }) {
                            SyncComposableLambdas.SelectAllButton(Unit)
                        }
                    }
                    items(loaded, key = { it.id }) { calendar ->
                        CalendarItemRow(calendar, calendar.id in selected) {
                            selected = if (calendar.id in selected) selected - calendar.id else selected + calendar.id
                        }
                    }
                }
                if (loaded != null) {
                    item { TextButton(onClick = { showHomeCalendar = true }) { Text("选择系统日历") } }
                }
                item { SyncComposableLambdas.SyncDivider(Unit) }
                lastResult?.let { result -> item { SyncResultCard(result) } }
            }
        },
        confirmButton = {
            TextButton(enabled = permissionGranted, onClick = {
                val picked = calendars.orEmpty().filter { it.id in selected }
                viewModel.appSettings.setSyncCalendar(true)
                viewModel.appSettings.setSyncCalendarName(picked.joinToString("、") { it.name })
                viewModel.refreshCalendarSyncState()
                viewModel.viewModelScope.launch { FullSyncJob(0, viewModel, picked.map { it.id }).run() }
            }) { SyncComposableLambdas.SaveAndSyncButton(Unit) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                if (lastResult != null) SyncComposableLambdas.CloseButton(Unit) else SyncComposableLambdas.CancelSettingsButton(Unit)
            }
        }
    )

    if (showHomeCalendar) HomeCalendarDialog(viewModel, calendars.orEmpty()) { showHomeCalendar = false }
}

/**
 * 选择系统日历 (ActionContent 16): the system calendar whose events the home schedule shows beside
 * the app's own. Picking one stores it and loads its events (SettingsSectionLambda kind 9); unticking
 * the chosen one clears the choice (SettingsActionHandler's last branch).
 */
@Composable
private fun HomeCalendarDialog(viewModel: HomeViewModel, calendars: List<CalendarInfo>, onDismiss: () -> Unit) {
    val homeCalendarId by viewModel.homeCalendarId.collectAsState()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("选择系统日历") },
        text = {
            LazyColumn {
                items(calendars, key = { it.id }) { calendar ->
                    CalendarItemRow(calendar, calendar.id == homeCalendarId) {
                        val chosen = calendar.id != homeCalendarId
                        val id = if (chosen) calendar.id else -1L
                        val name = if (chosen) calendar.name else ""
                        viewModel.homeCalendarId.value = id
                        viewModel.homeCalendarName.value = name
                        viewModel.appSettings.setHomeSystemCalendarId(id)
                        viewModel.appSettings.setHomeSystemCalendarName(name)
                        if (chosen) viewModel.syncHomeCalendarEvents() else viewModel.calendarState.value = emptyList()
                        onDismiss()
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { SyncComposableLambdas.CancelSettingsButton(Unit) } }
    )
}
