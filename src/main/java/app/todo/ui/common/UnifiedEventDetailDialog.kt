package app.todo.ui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.todo.actions.HomeViewModel
import app.todo.actions.eventDeleteJob
import app.todo.actions.eventUpdateJob
import app.todo.ui.DetailGroupFirst
import app.todo.ui.DetailGroupSecond
import app.ui2.EventSheetContent
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.UnifiedEvent
import com.example.anpaandroid.data.model.UnifiedEventSource
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Detail of a tapped schedule event as a bottom sheet: the event's title, day, time range, place
 * and, for a system calendar event, its description and calendar ([EventSheetContent]). Both
 * buttons of the sheet close it; the first opens the event in the system calendar before. An app
 * event also gets its note ("添加备注" while it has none, edited in a dialog), "转为待办" and
 * "删除日程", each confirmed first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnifiedEventDetailDialog(
    event: UnifiedEvent,
    systemEvent: SystemCalendarEvent?,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val dayFormatter = remember { DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE) }
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    val isAppEvent = event.source == UnifiedEventSource.AppEvent
    // The same HomeViewModel as HomeScreen's: both take it from the activity.
    val viewModel: HomeViewModel = viewModel()
    val appEvent by produceState<Event?>(null, event) {
        if (isAppEvent) value = viewModel.eventRepository.getEventById(event.sourceId)
    }
    val note = remember(appEvent) { mutableStateOf(appEvent?.notes.orEmpty()) }
    val showNoteEditor = remember(event) { mutableStateOf(false) }
    val showConvertDialog = remember(event) { mutableStateOf(false) }
    val showDeleteDialog = remember(event) { mutableStateOf(false) }

    ModalBottomSheet(onDismissRequest = onDismiss) {
        EventSheetContent(
            event = event,
            timeFormatter = dayFormatter,
            rangeFormatter = timeFormatter,
            systemEvent = systemEvent,
            context = context,
            onAction = onDismiss,
        )
        if (appEvent != null) {
            DetailGroupFirst(showNoteEditor, note)
            DetailGroupSecond(showConvertDialog, showDeleteDialog)
        }
    }

    val target = appEvent
    if (target != null && showNoteEditor.value) {
        var draft by remember { mutableStateOf(note.value) }
        AlertDialog(
            onDismissRequest = { showNoteEditor.value = false },
            title = { Text(text = "添加备注") },
            text = { OutlinedTextField(value = draft, onValueChange = { draft = it }) },
            confirmButton = {
                TextButton(onClick = {
                    showNoteEditor.value = false
                    note.value = draft
                    // A blank note is stored as null, as the editor does.
                    viewModel.viewModelScope.launch { viewModel.eventUpdateJob(target.copy(notes = draft.takeIf { it.isNotBlank() })) }
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { showNoteEditor.value = false }) { Text("取消") } },
        )
    }
    if (target != null && showConvertDialog.value) {
        AlertDialog(
            onDismissRequest = { showConvertDialog.value = false },
            text = { Text(text = "转为待办") },
            confirmButton = {
                TextButton(onClick = {
                    showConvertDialog.value = false
                    // The event as it now stands, with a note added in this sheet.
                    viewModel.viewModelScope.launch { viewModel.convertEventToTodo(target.copy(notes = note.value.takeIf { it.isNotBlank() })) }
                    onDismiss()
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { showConvertDialog.value = false }) { Text("取消") } },
        )
    }
    if (target != null && showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            text = { Text(text = "确定要删除「${target.title}」吗？该操作会同步到系统日历。") },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog.value = false
                    viewModel.viewModelScope.launch { viewModel.eventDeleteJob(target) }
                    onDismiss()
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false }) { Text("取消") } },
        )
    }
}
