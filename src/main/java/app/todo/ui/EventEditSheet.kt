/*
 * Keeps every field of the draft in local state keyed on [event], so passing a different event
 * resets the form, while the menu and dialog flags carry over. The pickers are drawn after the
 * Surface, each shown by its own flag, and each writes its result back into the draft. Only the 完成
 * handler turns the draft into an Event. The all-day, reminder and repeat defaults are worked out
 * when the draft is created, and the time dialogs recompute the end whenever a time is picked.
 */
package app.todo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import app.ui2.DatePickerDialog
import app.ui2.computeEndTime
import app.ui2.defaultStartTime
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.settings.DefaultReminderTime
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Editor of one app event, new ([event] null) or existing, laid out like EventEditScreen: a close
 * button and "完成" on top, the title in large type, then the note, time (with the reminder), repeat
 * and place sections. An
 * existing event also gets "删除日程", confirmed first. Nothing is written until "完成", which
 * needs a non-blank title and hands the edited copy to [onSave].
 */
@Composable
fun EventEditSheet(
    event: Event?,
    initialDate: LocalDate,
    onDismiss: () -> Unit,
    onSave: (Event) -> Unit,
    onDelete: (Event) -> Unit,
) {
    // Every draft field is keyed on the event object, so a different event, or null after an
    // event, restarts the form from that value. An unchanged event keeps the user's edits across
    // recompositions.
    var title by remember(event) { mutableStateOf(event?.title.orEmpty()) }
    var notes by remember(event) { mutableStateOf(event?.notes.orEmpty()) }
    var location by remember(event) { mutableStateOf(event?.location.orEmpty()) }
    // A new event takes the date the sheet was opened for; initialDate is ignored for an existing
    // one.
    var date by remember(event) { mutableStateOf(event?.date ?: initialDate) }
    // A new event starts at the next full hour (the create form's default) and lasts an hour, at
    // most up to the end of the day.
    var startTime by remember(event) { mutableStateOf(event?.startTime ?: defaultStartTime()) }
    // Reads startTime as it was just initialised, so the default end follows the default start.
    var endTime by remember(event) { mutableStateOf(event?.endTime ?: computeEndTime(startTime, null, startTime)) }
    // All-day is stored the way UnifiedEvent.fromEvent reads it: 00:00 to 23:59.
    var allDay by remember(event) {
        // A new event always starts as timed. An existing one counts as all-day only on an exact
        // 00:00 to 23:59 match, so 00:00 to 23:58 stays timed.
        mutableStateOf(event != null && event.startTime == LocalTime.MIDNIGHT && event.endTime == LocalTime.of(23, 59))
    }
    // A new event is reminded as set in the settings (默认提醒时间); -1 is no reminder.
    val context = LocalContext.current
    var reminderOffset by remember(event) {
        // The setting is read once, when the draft is created, so changing it later does not alter
        // an open draft.
        mutableStateOf(event?.reminderOffset ?: AppSettings.getInstance(context).defaultReminderTime.value.minutesBefore)
    }
    // Turns the stored repeat value back into the enum; a new event starts from NONE.
    var repeatType by remember(event) { mutableStateOf(RepeatType.fromValue(event?.repeatType ?: RepeatType.NONE.value)) }
    var showReminderMenu by remember { mutableStateOf(false) }
    var showRepeatMenu by remember { mutableStateOf(false) }
    var showDatePicker by remember { mutableStateOf(false) }
    var showStartPicker by remember { mutableStateOf(false) }
    var showEndPicker by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }

    // Formats the date row in Chinese, for example 3月5日 星期三, with no leading zeros on month and
    // day.
    val dateFormatter = remember { DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE) }
    // Uses a 24-hour clock with leading zeros, for example 09:05, matching the 24-hour picker
    // below.
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    val accent = MaterialTheme.colorScheme.primary

    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // The whole form scrolls as one column, and the 20dp spacing also applies between the
        // header row and the first section.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "关闭",
                        modifier = Modifier.size(15.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // Recomputed on each recomposition from the live title, so the button enables as
                // soon as any non-space character is typed. A title of only spaces keeps it
                // disabled.
                val canSave = title.isNotBlank()
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .clickable(enabled = canSave) {
                            // All-day replaces the picked times only in the saved copy. The
                            // startTime and endTime drafts stay as they were, so switching all-day
                            // off again brings them back.
                            val start = if (allDay) LocalTime.MIDNIGHT else startTime
                            val end = if (allDay) LocalTime.of(23, 59) else endTime
                            // For an existing event, copy keeps every field this sheet does not
                            // edit. A new event is first built from the constructor with title,
                            // date and start, and the copy below fills in the rest, saving the
                            // title trimmed, so " 会议 " is stored as "会议".
                            val base = event ?: Event(title = title, date = date, startTime = start)
                            // A blank note or place is stored as null.
                            onSave(
                                base.copy(
                                    title = title.trim(),
                                    date = date,
                                    startTime = start,
                                    endTime = end,
                                    notes = notes.takeIf { it.isNotBlank() },
                                    location = location.takeIf { it.isNotBlank() },
                                    reminderOffset = reminderOffset,
                                    repeatType = repeatType.value,
                                    // As in EventSaveAction: only the custom repeats keep their config.
                                    repeatConfig = if (repeatType == RepeatType.CUSTOM_WEEKLY || repeatType == RepeatType.CUSTOM_MONTHLY) base.repeatConfig else null,
                                )
                            )
                        }
                        .padding(horizontal = 18.dp, vertical = 8.dp)
                ) {
                    // The label greys to 40% alpha while the title is blank, matching the disabled
                    // click.
                    Text(
                        text = "完成",
                        color = if (canSave) accent else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // Shows a fixed badge naming the item type; it has no click action.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(CircleShape)
                    .background(accent.copy(alpha = 0.1f))
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.DateRange, contentDescription = null, modifier = Modifier.size(14.dp), tint = accent)
                Spacer(modifier = Modifier.width(6.dp))
                Text(text = "日程", color = accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }

            // A bare field with no label or border, centred in 30sp type. An empty title shows
            // nothing, and only the greyed 完成 shows that a title is needed.
            BasicTextField(
                value = title,
                onValueChange = { title = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
                cursorBrush = SolidColor(accent)
            )

            // The note may run over several lines, while the place field below is single-line.
            EditSection("备注") {
                OutlinedTextField(value = notes, onValueChange = { notes = it }, modifier = Modifier.fillMaxWidth())
            }

            EditSection("时间") {
                // Toggling only flips the flag; the times are replaced with 00:00 to 23:59 when
                // saving.
                EditRow("全天") { Switch(checked = allDay, onCheckedChange = { allDay = it }) }
                EditRow("日期", onClick = { showDatePicker = true }) { Text(date.format(dateFormatter)) }
                // Start and end rows are hidden for all-day events.
                if (!allDay) {
                    EditRow("开始", onClick = { showStartPicker = true }) { Text(startTime.format(timeFormatter)) }
                    EditRow("结束", onClick = { showEndPicker = true }) { Text(endTime.format(timeFormatter)) }
                }
                // The Box anchors the dropdown to the reminder row, so the menu opens at that row.
                Box {
                    EditRow("提醒", onClick = { showReminderMenu = true }) {
                        // The label comes from DefaultReminderTime.fromMinutes on the draft's
                        // offset, so the label and the menu use the same entries.
                        Text(DefaultReminderTime.fromMinutes(reminderOffset).displayName)
                    }
                    DropdownMenu(expanded = showReminderMenu, onDismissRequest = { showReminderMenu = false }) {
                        // Every entry is offered, and choosing one stores its minutesBefore as the
                        // draft offset.
                        DefaultReminderTime.entries.forEach { option ->
                            DropdownMenuItem(text = { Text(option.displayName) }, onClick = {
                                reminderOffset = option.minutesBefore
                                showReminderMenu = false
                            })
                        }
                    }
                }
            }

            // The custom repeats need their days picked, which this editor does not offer; an event
            // that has one keeps it unless another repeat is chosen.
            EditSection("重复") {
                Box {
                    // A custom repeat kept from the event still shows its own name here, even
                    // though the menu cannot select it.
                    EditRow("重复", onClick = { showRepeatMenu = true }) { Text(repeatType.displayName) }
                    DropdownMenu(expanded = showRepeatMenu, onDismissRequest = { showRepeatMenu = false }) {
                        // All other RepeatType entries appear in their declaration order.
                        RepeatType.entries.filter { it != RepeatType.CUSTOM_WEEKLY && it != RepeatType.CUSTOM_MONTHLY }.forEach { option ->
                            DropdownMenuItem(text = { Text(option.displayName) }, onClick = {
                                repeatType = option
                                showRepeatMenu = false
                            })
                        }
                    }
                }
            }

            EditSection("地点") {
                // The place is limited to one line, unlike the note.
                OutlinedTextField(value = location, onValueChange = { location = it }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            }

            // Only an existing event can be deleted; a new draft has no delete row.
            if (event != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.surface)
                        .clickable { showDeleteDialog = true }
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "删除日程", color = Color(0xFFFF3B30), fontSize = 15.sp)
                }
            }
        }
    }

    // The dialogs sit outside the Surface and appear over it. Each one closes by clearing its own
    // flag, on both confirm and dismiss.
    if (showDatePicker) {
        DatePickerDialog(
            date = date,
            onDismiss = { showDatePicker = false },
            onConfirm = {
                date = it
                showDatePicker = false
            },
        )
    }
    if (showStartPicker) {
        // The picker opens at the current draft start.
        EventTimeDialog(startTime, onDismiss = { showStartPicker = false }) { time ->
            // Moving the start keeps the event's length, at most up to the end of the day.
            endTime = computeEndTime(startTime, endTime, time)
            // Assigned after endTime, so computeEndTime still sees the old start when it works out
            // the event's length.
            startTime = time
            showStartPicker = false
        }
    }
    if (showEndPicker) {
        EventTimeDialog(endTime, onDismiss = { showEndPicker = false }) { time ->
            endTime = if (time.isAfter(startTime)) time else computeEndTime(startTime, null, startTime)
            showEndPicker = false
        }
    }
    // The event check lets the lambdas use it as non-null. The dialog shows the saved title, not
    // the draft title.
    if (showDeleteDialog && event != null) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            text = { Text(text = "确定要删除「${event.title}」吗？该操作会同步到系统日历。") },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    onDelete(event)
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog = false }) { Text("取消") } },
        )
    }
}

/**
 * Groups rows under a small dimmed caption inside a rounded surface card. The content is stacked
 * in a Column, so each row passed in takes its own line.
 */
@Composable
private fun EditSection(title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 4.dp, bottom = 6.dp),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(8.dp)
        ) {
            content()
        }
    }
}

/**
 * Puts the label on the left, taking the spare width, and the value slot on the right. The row is
 * clickable only when onClick is given, so the all-day row reacts only through its switch. The
 * label-first signature is what the calls above resolve to, rather than the package's icon-first
 * EditRow.
 */
@Composable
private fun EditRow(label: String, onClick: (() -> Unit)? = null, value: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, modifier = Modifier.weight(1f), fontSize = 15.sp)
        value()
    }
}

/**
 * Seeds a 24-hour TimePicker from initial. Its state is remembered only while the dialog is shown,
 * so reopening starts again from the draft. Confirm returns the hour and minute with zero seconds,
 * while dismiss and outside taps only call onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EventTimeDialog(initial: LocalTime, onDismiss: () -> Unit, onConfirm: (LocalTime) -> Unit) {
    val state = rememberTimePickerState(initialHour = initial.hour, initialMinute = initial.minute, is24Hour = true)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(LocalTime.of(state.hour, state.minute)) }) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        text = { TimePicker(state = state) },
    )
}
