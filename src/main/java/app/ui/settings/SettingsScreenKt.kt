/*
 * Renders the settings screen from the shared AppSettings instance. Each setting arrives as a flow
 * collected into Compose state, and each change handler writes straight back to AppSettings, which
 * recomposes the screen with the new value. Three local booleans control the dialogs for the
 * default reminder, the morning hour and the evening hour. Choosing a morning or evening hour both
 * stores it and reschedules that day's summary through ReminderScheduler.
 */
package app.ui.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.alarm.ReminderScheduler
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.settings.DefaultReminderTime

@Composable
fun SettingsScreen(
    onNavigateBack: () -> Unit
) {
    val context = LocalContext.current
    // 使用 remember 缓存 AppSettings 实例
    val appSettings = remember { AppSettings.getInstance(context) }

    // Load all settings
    val defaultReminderTime by appSettings.defaultReminderTime.collectAsState()
    val confirmBeforeCreate by appSettings.confirmBeforeCreate.collectAsState()
    val autoPostponeOverdue by appSettings.autoPostponeOverdue.collectAsState()
    val showCompletedTodos by appSettings.showCompletedTodos.collectAsState()
    
    // Morning & Evening reminders
    val morningReminderEnabled by appSettings.morningReminderEnabled.collectAsState()
    val eveningReminderEnabled by appSettings.eveningReminderEnabled.collectAsState()
    val morningReminderHour by appSettings.morningReminderHour.collectAsState()
    val eveningReminderHour by appSettings.eveningReminderHour.collectAsState()
    
    // Modes
    val divergentModeEnabled by appSettings.divergentModeEnabled.collectAsState()
    val alarmModeEnabled by appSettings.alarmModeEnabled.collectAsState()

    // Dialog states
    var showDefaultReminderDialog by remember { mutableStateOf(false) }
    var showMorningDialog by remember { mutableStateOf(false) }
    var showEveningDialog by remember { mutableStateOf(false) }

    // Scaffold supplies the padding below the top bar, and SettingsContent has to apply it so the
    // list does not sit under the bar.
    Scaffold(
        topBar = { SettingsTopBar(onNavigateBack = onNavigateBack) },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        SettingsContent(
            contentPadding = paddingValues,
            defaultReminderTime = defaultReminderTime,
            confirmBeforeCreate = confirmBeforeCreate,
            autoPostponeOverdue = autoPostponeOverdue,
            showCompletedTodos = showCompletedTodos,
            morningReminderEnabled = morningReminderEnabled,
            eveningReminderEnabled = eveningReminderEnabled,
            morningReminderHour = morningReminderHour,
            eveningReminderHour = eveningReminderHour,
            divergentModeEnabled = divergentModeEnabled,
            alarmModeEnabled = alarmModeEnabled,

            onDefaultReminderClick = { showDefaultReminderDialog = true },
            onConfirmBeforeCreateChange = { appSettings.setConfirmBeforeCreate(it) },
            onAutoPostponeOverdueChange = { appSettings.setAutoPostponeOverdue(it) },
            onShowCompletedTodosChange = { appSettings.setShowCompletedTodos(it) },
            onMorningReminderEnabledChange = ReminderToggleHandler(appSettings, context, appSettings.morningReminderHour.collectAsState(), 0),
            onEveningReminderEnabledChange = ReminderToggleHandler(appSettings, context, appSettings.eveningReminderHour.collectAsState(), 1),
            onMorningReminderClick = { showMorningDialog = true },
            onEveningReminderClick = { showEveningDialog = true },
            onDivergentModeChange = { appSettings.setDivergentModeEnabled(it) },
            onAlarmModeChange = { appSettings.setAlarmModeEnabled(it) }
        )
    }

    // Default Reminder Dialog
    if (showDefaultReminderDialog) {
        // Picking an option saves it and closes the dialog in one step, because the dialog has no
        // separate confirm action.
        DefaultReminderItem(
            currentTime = defaultReminderTime,
            onTimeSelected = {
                appSettings.setDefaultReminderTime(it)
                showDefaultReminderDialog = false
            },
            onDismiss = { showDefaultReminderDialog = false }
        )
    }

    // Morning Reminder Dialog
    if (showMorningDialog) {
        ReminderTimeItem(
            title = "早间提醒时间",
            currentHour = morningReminderHour,
            onHourSelected = {
                appSettings.setMorningReminderHour(it)
                // The summary moves to the new hour at once (ReminderHourSetter, case 0).
                ReminderScheduler.scheduleMorningSummary(context, it)
                showMorningDialog = false
            },
            onDismiss = { showMorningDialog = false }
        )
    }

    // Evening Reminder Dialog
    if (showEveningDialog) {
        // As with the morning dialog, the new hour is stored and the evening summary is
        // rescheduled for that hour before the dialog closes.
        ReminderTimeItem(
            title = "晚间提醒时间",
            currentHour = eveningReminderHour,
            onHourSelected = {
                appSettings.setEveningReminderHour(it)
                ReminderScheduler.scheduleEveningSummary(context, it)
                showEveningDialog = false
            },
            onDismiss = { showEveningDialog = false }
        )
    }
}

/**
 * Shows an HourPicker in a dialog. Choosing an hour calls onHourSelected directly, and the only
 * button dismisses without saving.
 */
@Composable
fun ReminderTimeItem(
    title: String,
    currentHour: Int,
    onHourSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // The cancel button sits in the confirmButton slot and dismissButton is null, so the dialog
    // shows that button alone.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            HourPicker(
                currentHour = currentHour,
                onHourSelected = onHourSelected
            )
        },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        dismissButton = null
    )
}

@Composable
fun DefaultReminderItem(
    currentTime: DefaultReminderTime,
    onTimeSelected: (DefaultReminderTime) -> Unit,
    onDismiss: () -> Unit
) {
    // This dialog follows the same pattern as ReminderTimeItem, with ReminderOptions taking the
    // place of the hour picker.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("") },
        text = {
            ReminderOptions(
                currentTime = currentTime,
                onTimeSelected = onTimeSelected
            )
        },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        dismissButton = null
    )
}
