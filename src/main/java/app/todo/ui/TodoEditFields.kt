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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.DatePickerDialog
import app.todo.ui.dialogs.RepeatSettingsDialog
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoPriority
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TodoEditContent(
    todo: Todo,
    labels: List<String>,
    attachments: List<String>,
    onNavigateBack: () -> Unit,
    onSave: (Todo) -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
    onTitleChange: (String) -> Unit,
    onDueDateChange: (LocalDate?) -> Unit,
    onPriorityChange: (String, String) -> Unit,
    onCategoryChange: (String) -> Unit,
    onTagChange: (List<String>) -> Unit,
    catalog: CategoryCatalog,
    subTaskList: (@Composable () -> Unit)? = null,
    attachmentCard: (@Composable () -> Unit)? = null
) {
    var title by remember { mutableStateOf(todo.title) }
    // A null note becomes an empty string for the text field; on save a blank note is turned back
    // into null.
    var notes by remember { mutableStateOf(todo.notes.orEmpty()) }
    var dueDate by remember { mutableStateOf(todo.dueDate) }
    var priority by remember { mutableStateOf(TodoPriority.fromValue(todo.priority)) }
    var reminderDate by remember { mutableStateOf(todo.reminderDate) }
    // A missing repeat type falls back to NONE's value; the raw value is kept here and resolved
    // with RepeatType.fromValue wherever a name or enum is needed.
    var repeatType by remember { mutableStateOf(todo.repeatType ?: RepeatType.NONE.value) }
    // The config is parsed from the stored JSON string and serialized again with toJsonString on
    // save, so a null config is saved as null.
    var repeatConfig by remember { mutableStateOf(RepeatConfig.fromJsonString(todo.repeatConfig)) }
    var isAlarmEnabled by remember { mutableStateOf(todo.isAlarmEnabled) }
    var categoryChanged by remember { mutableStateOf(false) }
    var selectedCategoryId by remember { mutableStateOf<Long?>(null) }

    // A category picked in the dialog overrides the todo's own category
    val currentCategory = if (categoryChanged) catalog.byId(selectedCategoryId) else catalog.effective(todo)
    // One flag per dialog or menu; each dialog below is drawn while its flag is true, and every
    // close path sets the flag back to false.
    var showDueDialog by remember { mutableStateOf(false) }
    var showAlarmDialog by remember { mutableStateOf(false) }
    var showPriorityMenu by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showRepeatDialog by remember { mutableStateOf(false) }
    var showDismissDialog by remember { mutableStateOf(false) }
    var showCategoryDialog by remember { mutableStateOf(false) }
    // The date pattern prints the year, then month and day without leading zeros, with Chinese
    // date characters between them; the time pattern pads to 24-hour time, so 9:05 shows as 09:05.
    val returnDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年M月d日")
    val returnTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    var labelsExpanded by remember { mutableStateOf(true) }
    var newLabelText by remember { mutableStateOf("") }
    // editingLabel is matched by string equality, so two labels with the same text both switch to
    // edit mode when either one is tapped.
    var editingLabel by remember { mutableStateOf<String?>(null) }
    var editingLabelText by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("编辑任务") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { showDismissDialog = true }) {
                        // Tapping this action only opens the confirmation dialog; onDismiss runs
                        // only after the user confirms there.
                        TodoEditComposables.convertToScheduleButton.Content()
                    }
                    IconButton(onClick = { showDeleteDialog = true }) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                    IconButton(onClick = {
                        onSave(
                            todo.copy(
                                title = title,
                                notes = notes.ifBlank { null },
                                dueDate = dueDate,
                                priority = priority.value,
                                reminderDate = reminderDate,
                                repeatType = repeatType,
                                repeatConfig = repeatConfig?.toJsonString(),
                                isAlarmEnabled = isAlarmEnabled,
                                customCategoryId = if (categoryChanged) currentCategory?.id else todo.customCategoryId
                            )
                        )
                    }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Read once from the theme and shared by all the setting row icons.
            val accent = MaterialTheme.colorScheme.primary
            // The title updates local state and is also reported at once through onTitleChange;
            // the save action carries it as well.
            OutlinedTextField(
                value = title,
                onValueChange = {
                    title = it
                    onTitleChange(it)
                },
                label = { Text("标题") },
                modifier = Modifier.fillMaxWidth()
            )
            // Notes change only local state and reach the caller only through the save action.
            OutlinedTextField(
                value = notes,
                onValueChange = { notes = it },
                label = { Text("备注") },
                modifier = Modifier.fillMaxWidth()
            )
            // The clear button is offered only while a due date exists. Clearing also calls
            // onDueDateChange(null), whereas picking a date in the dialog only updates local
            // state.
            SettingItemRow(
                icon = Icons.Default.DateRange,
                color = accent,
                label = "截止日期",
                subtitle = dueDate?.format(returnDateTimeFormatter) ?: "未设置",
                onClick = { showDueDialog = true },
                onTrailingClick = if (dueDate != null) {
                    {
                        dueDate = null
                        onDueDateChange(null)
                    }
                } else null
            )
            // The Box anchors the dropdown menu to the priority row.
            Box {
                SettingItemRow(
                    icon = Icons.Default.Star,
                    color = accent,
                    label = "优先级",
                    subtitle = priority.name,
                    onClick = { showPriorityMenu = true }
                )
                DropdownMenu(
                    expanded = showPriorityMenu,
                    onDismissRequest = { showPriorityMenu = false }
                ) {
                    TodoPriority.entries.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option.name) },
                            onClick = {
                                priority = option
                                showPriorityMenu = false
                            }
                        )
                    }
                }
            }
            // The subtitle falls back to the no-category text when currentCategory is null.
            SettingItemRow(
                icon = Icons.Default.List,
                color = accent,
                label = "分类",
                subtitle = currentCategory?.name ?: "无分类",
                onClick = { showCategoryDialog = true }
            )
            // The subtitle joins the formatted date and time of the reminder. Clearing sets
            // reminderDate to null without any callback.
            SettingItemRow(
                icon = Icons.Default.Notifications,
                color = accent,
                label = "提醒",
                subtitle = reminderDate?.let { "${it.format(returnDateTimeFormatter)} ${it.format(returnTimeFormatter)}" }
                    ?: "未设置",
                onClick = { showAlarmDialog = true },
                onTrailingClick = if (reminderDate != null) {
                    { reminderDate = null }
                } else null
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("闹钟提醒", modifier = Modifier.weight(1f))
                Switch(checked = isAlarmEnabled, onCheckedChange = { isAlarmEnabled = it })
            }
            // The subtitle is the enum name of the RepeatType resolved from the stored raw value.
            SettingItemRow(
                icon = Icons.Default.Refresh,
                color = accent,
                label = "重复",
                subtitle = RepeatType.fromValue(repeatType).name,
                onClick = { showRepeatDialog = true }
            )
            // Tapping the header toggles the section. The count is labels.size even when the
            // subtask list is shown in the labels' place.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { labelsExpanded = !labelsExpanded },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("标签 (${labels.size})", modifier = Modifier.weight(1f))
                Icon(
                    if (labelsExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            }
            // A subtask list, when given, stands in the labels' place (complete, rename, delete, add).
            if (labelsExpanded && subTaskList != null) subTaskList()
            // Plain label editing, shown only when no subtask list is given.
            if (labelsExpanded && subTaskList == null) {
                labels.forEach { item ->
                    if (editingLabel == item) {
                        // Confirming passes the old label and the edited text to onPriorityChange
                        // exactly as typed, with no trimming or blank check, then leaves edit
                        // mode.
                        OutlinedTextField(
                            value = editingLabelText,
                            onValueChange = { editingLabelText = it },
                            modifier = Modifier.fillMaxWidth(),
                            trailingIcon = {
                                IconButton(onClick = {
                                    onPriorityChange(item, editingLabelText)
                                    editingLabel = null
                                    editingLabelText = ""
                                }) {
                                    Icon(Icons.Default.Check, contentDescription = null)
                                }
                            }
                        )
                    } else {
                        Text(
                            text = item,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Entering edit mode copies the label into the draft so the
                                    // field starts with the current text.
                                    editingLabel = item
                                    editingLabelText = item
                                }
                                .padding(vertical = 8.dp)
                        )
                    }
                }
                // Only non-blank input is sent, trimmed, so "  work " goes out as "work". The
                // field is cleared only after a send, so blank input stays in place.
                OutlinedTextField(
                    value = newLabelText,
                    onValueChange = { newLabelText = it },
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        IconButton(onClick = {
                            if (newLabelText.isNotBlank()) {
                                onCategoryChange(newLabelText.trim())
                                newLabelText = ""
                            }
                        }) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                )
            }
            // The optional attachment card is drawn above the attachment list.
            attachmentCard?.invoke()
            attachments.forEach { attachment ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(attachment, modifier = Modifier.weight(1f))
                    // Removal passes a new list without this entry. Kotlin's List minus an element
                    // drops only the first equal item, so ["a","b","a"] minus "a" gives ["b","a"].
                    IconButton(onClick = { onTagChange(attachments - attachment) }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        }
    }

    // A confirmed date updates only local dueDate and closes the dialog.
    if (showDueDialog) {
        DatePickerDialog(
            date = dueDate,
            onDismiss = { showDueDialog = false },
            onConfirm = { selected ->
                dueDate = selected
                showDueDialog = false
            }
        )
    }

    // These two states are declared outside any condition, so they keep the same remembered slot
    // on every composition.
    var showReminderTimePicker by remember { mutableStateOf(false) }
    var pendingReminderDate by remember { mutableStateOf<LocalDate?>(null) }

    // Reminder is picked in two steps: first the date, then the time
    if (showAlarmDialog) {
        DatePickerDialog(
            date = reminderDate?.toLocalDate(),
            onDismiss = { showAlarmDialog = false },
            onConfirm = { selected ->
                pendingReminderDate = selected
                showAlarmDialog = false
                showReminderTimePicker = true
            },
            title = "选择提醒日期",
            label = "下一步"
        )
    }

    if (showReminderTimePicker) {
        // The picker starts at the existing reminder time, or 09:00 if there is none.
        // rememberTimePickerState sits inside the condition, so a fresh state is created each time
        // the picker opens.
        val initialTime = reminderDate?.toLocalTime() ?: LocalTime.of(9, 0)
        val timePickerState = rememberTimePickerState(
            initialHour = initialTime.hour,
            initialMinute = initialTime.minute
        )
        // Confirm combines the pending date with the picked hour and minute, so a chosen day with
        // 14:30 becomes that day at 14:30; with no pending date nothing is set. Every exit clears
        // the pending date, so the next opening starts clean.
        AlertDialog(
            onDismissRequest = {
                showReminderTimePicker = false
                pendingReminderDate = null
            },
            confirmButton = {
                TextButton(onClick = {
                    pendingReminderDate?.let { date ->
                        reminderDate = LocalDateTime.of(date, LocalTime.of(timePickerState.hour, timePickerState.minute))
                    }
                    showReminderTimePicker = false
                    pendingReminderDate = null
                }) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = {
                    showReminderTimePicker = false
                    pendingReminderDate = null
                }) { Text("取消") }
            },
            text = { TimePicker(state = timePickerState) }
        )
    }

    // The dialog closes before onDelete runs, so its flag is already reset if the caller leaves
    // the screen.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    onDelete()
                }) { Text("删除") }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) { Text("取消") }
            },
            icon = { Icon(Icons.Default.Delete, contentDescription = null) },
            title = { Text("删除任务") },
            text = { Text("确定要删除这个任务吗？") }
        )
    }

    if (showDismissDialog) {
        AlertDialog(
            onDismissRequest = { showDismissDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDismissDialog = false
                    onDismiss()
                }) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = { showDismissDialog = false }) { Text("取消") }
            },
            icon = { TodoEditComposables.convertIcon.Content() },
            title = { TodoEditComposables.convertToScheduleQuestion.Content() },
            text = { TodoEditComposables.convertToScheduleMessage.Content() }
        )
    }

    // The dialog receives the resolved enum and the current config; on confirm the type's raw
    // value and the new config are stored locally only.
    if (showRepeatDialog) {
        RepeatSettingsDialog(
            type = RepeatType.fromValue(repeatType),
            config = repeatConfig,
            onDismiss = { showRepeatDialog = false },
            onConfirm = { newType, newConfig ->
                repeatType = newType.value
                repeatConfig = newConfig
                showRepeatDialog = false
            }
        )
    }

    // The close button leaves the category unchanged. Picking an option sets categoryChanged,
    // stores its id and closes the dialog. The highlighted row is the one whose id equals
    // currentCategory's id.
    if (showCategoryDialog) {
        AlertDialog(
            onDismissRequest = { showCategoryDialog = false },
            confirmButton = {
                TextButton(onClick = { showCategoryDialog = false }) { Text("关闭") }
            },
            title = { Text("选择分类") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    catalog.categories.forEach { option ->
                        SelectableOptionRow(
                            text = option.name,
                            icon = Icons.Default.List,
                            color = MaterialTheme.colorScheme.primary,
                            selected = option.id == currentCategory?.id,
                            onClick = {
                                categoryChanged = true
                                selectedCategoryId = option.id
                                showCategoryDialog = false
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Tappable setting row with an icon, a label over a dimmed subtitle, an optional clear button and
 * a trailing chevron. The clear button appears only when onTrailingClick is given.
 */
@Composable
fun SettingItemRow(
    icon: ImageVector,
    color: Color,
    label: String,
    subtitle: String,
    onClick: () -> Unit,
    onTrailingClick: (() -> Unit)? = null
) {
    // clip comes before clickable so the press ripple follows the rounded corners, and padding
    // comes after it so the padded area is still tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Callers pass null when there is nothing to clear, which hides the button.
        if (onTrailingClick != null) {
            IconButton(onClick = onTrailingClick, modifier = Modifier.size(32.dp)) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        // The chevron is always drawn, faded to 30% of the surface content color.
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
        )
    }
}

/**
 * Choice row for a picker list: when selected, it gets a light background tint, text in the given
 * color and a check mark.
 */
@Composable
fun SelectableOptionRow(
    text: String,
    icon: ImageVector,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The background follows clip, so the 10% selection tint keeps the rounded corners; unselected
    // rows stay transparent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .background(if (selected) color.copy(alpha = 0.1f) else Color.Transparent)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 28dp rounded tile with a 10% tint behind a 16dp icon, drawn whether or not the row is
        // selected.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(color.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = if (selected) color else MaterialTheme.colorScheme.onSurface,
            fontSize = 15.sp
        )
        // The check mark appears only on the selected row.
        if (selected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = color
            )
        }
    }
}
