/*
 * Builds the Compose pieces of a bottom-sheet form that lets the user review and edit a parsed
 * task before saving it. TaskPreviewSheet copies an AITaskParseResult into local state and lays
 * out labelled rows through FormRow, using small widgets such as DateRangeField, ValueButton,
 * PlainTextField and TaskTypeToggle. It opens dialogs by setting boolean flags. The time dialogs
 * rely on defaultStartTime and computeEndTime, which keep an event's end after its start within
 * the same day. On save the edited state is merged into a copy of the original result and passed
 * to onConfirm, and createTitleResult builds a minimal result from a bare title.
 */
package app.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.components.CategoryPickerDialog
import app.todo.ui.common.ScheduleTabIcon as EventIcon
import app.todo.ui.dialogs.RepeatSettingsDialog as RepeatDialog
import app.todo.ui.common.TodoTabIcon as TodoIcon
import app.ui2.components.toRecurrenceType
import app.ui2.components.toRepeatType
import theme.AccentColor
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.RepeatConfig
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Used by computeEndTime as the cap when adding a duration would wrap past midnight.
 */
val END_OF_DAY: LocalTime = LocalTime.of(23, 59)

/**
 * Compact 32dp close button with no content description. The sheet uses it to dismiss, and each
 * subtask row uses it to remove that subtask.
 */
@Composable
fun ActionIconButton(
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(32.dp),
    ) {
        Icon(Icons.Default.Close, contentDescription = null)
    }
}

/**
 * Shows quick-pick chips for a date. Selection is decided only by comparing selectedDate with
 * today and tomorrow, so the caller owns the value and gets changes through onSelect.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DateRangeField(
    selectedDate: LocalDate?,
    today: LocalDate,
    showNoDate: Boolean,
    onSelect: (LocalDate?) -> Unit,
    onPickDate: () -> Unit
) {
    val tomorrow = today.plusDays(1L)
    // A date counts as custom only when it is set and is neither today nor tomorrow. For example,
    // a date three days ahead marks the last chip as selected.
    val isCustomDate = selectedDate != null &&
            selectedDate != today &&
            selectedDate != tomorrow

    // FlowRow wraps the chips onto extra lines when the row is too narrow.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val accent = MaterialTheme.colorScheme.primary
        // Only shown when the caller allows it. Tapping it reports null instead of a date.
        if (showNoDate) {
            DateChip("无日期", selectedDate == null, accent) { onSelect(null) }
        }
        DateChip("今天", selectedDate == today, accent) { onSelect(today) }
        DateChip("明天", selectedDate == tomorrow, accent) { onSelect(tomorrow) }
        // This chip shows the chosen date in LocalDate's ISO form when the date is custom. Tapping
        // it calls onPickDate instead of onSelect, so the caller decides how a date is picked.
        DateChip(
            if (isCustomDate) selectedDate.toString() else "选择日期",
            isCustomDate,
            accent,
            Icons.Default.DateRange,
            onPickDate,
        )
    }
}

/**
 * Circular plus button with a faint outline. The 6dp padding around the 18dp icon gives a 30dp
 * circle.
 */
@Composable
fun OutlinedCircleButton(onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = CircleShape,
        color = Color.Transparent,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)),
    ) {
        Icon(
            Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.padding(6.dp).size(18.dp),
        )
    }
}

/**
 * Borderless text input that draws its own placeholder. Focus handling is tied to the keyboard
 * action.
 */
@Composable
fun PlainTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    singleLine: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    onImeAction: (() -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
    ) {
        // The placeholder is drawn underneath the field in the same Box and only while the value
        // is empty, so it vanishes on the first character.
        if (value.isEmpty()) {
            Text(
                placeholder,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f),
                fontSize = 15.sp,
            )
        }
        // In multi-line mode the passed imeAction is replaced by ImeAction.Default and the field
        // grows to at most 5 lines. Single-line mode keeps the requested action.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp),
            keyboardOptions = KeyboardOptions(imeAction = if (singleLine) imeAction else ImeAction.Default),
            keyboardActions = KeyboardActions(
                onDone = {
                    onImeAction?.invoke()
                    focusManager.clearFocus()
                },
                onNext = { onImeAction?.invoke() },
            ),
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else 5,
            cursorBrush = SolidColor(AccentColor),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskPreviewSheet(
    result: AITaskParseResult,
    onConfirm: (AITaskParseResult) -> Unit,
    onDismiss: () -> Unit,
    catalog: CategoryCatalog
) {
    // Each editable field is seeded once from result. Because remember has no key, passing a
    // different result while the sheet stays composed does not reset them.
    var title by remember { mutableStateOf(result.title) }
    var isEvent by remember { mutableStateOf(result.isEvent) }
    var date by remember { mutableStateOf<LocalDate?>(result.date) }
    var startTime by remember { mutableStateOf(result.startTime) }
    var endTime by remember { mutableStateOf(result.endTime) }
    var priority by remember { mutableIntStateOf(result.priority) }
    var recurrenceType by remember { mutableStateOf(result.recurrenceType) }
    // Null location and notes become empty strings for the text fields. They turn back into null
    // on save when blank.
    var location by remember { mutableStateOf(result.location ?: "") }
    var notes by remember { mutableStateOf(result.notes ?: "") }
    // A snapshot state list, so adding or removing an item recomposes the subtask rows. It is
    // copied to a plain list on save.
    val subTasks = remember { result.subTasks.toMutableStateList() }
    var newSubTask by remember { mutableStateOf("") }
    // Picks the starting category in order: the custom id if the catalog knows it, then the
    // catalog default for the parsed category, then null.
    var categoryId by remember {
        mutableStateOf(
            catalog.byId(result.customCategoryId)?.id
                ?: catalog.defaultFor(result.category)?.id
        )
    }
    // Looked up again on every composition, so both the row label and the saved id follow changes
    // to categoryId.
    val category = catalog.byId(categoryId)
    var showDatePicker by remember { mutableStateOf(false) }
    var showStartPicker by remember { mutableStateOf(false) }
    var showEndPicker by remember { mutableStateOf(false) }
    var showRepeat by remember { mutableStateOf(false) }
    var showCategory by remember { mutableStateOf(false) }
    // Not remembered, so it is read again on each recomposition and the today and tomorrow chips
    // follow the clock.
    val today = LocalDate.now()
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Save stays disabled while the title is empty or only whitespace.
    val canConfirm = title.isNotBlank()

    // Focus the title field when the parsed title is empty
    LaunchedEffect(Unit) {
        if (title.isBlank()) focusRequester.requestFocus()
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Closes without saving. It calls onDismiss directly, and no edited state is
                // passed back.
                ActionIconButton(onClick = onDismiss)
                Spacer(Modifier.weight(1f))
                TaskTypeToggle(isEvent = isEvent, onChange = { isEvent = it })
                Spacer(Modifier.weight(1f))
                TextButton(
                    enabled = canConfirm,
                    onClick = {
                        focusManager.clearFocus()
                        onConfirm(
                            result.copy(
                                title = title.trim(),
                                isEvent = isEvent,
                                date = date,
                                startTime = startTime,
                                endTime = endTime,
                                priority = priority,
                                recurrenceType = recurrenceType,
                                location = location.ifBlank { null },
                                notes = notes.ifBlank { null },
                                subTasks = subTasks.toList(),
                                customCategoryId = category?.id,
                            )
                        )
                    },
                ) {
                    Text("保存")
                }
            }

            // Puts the requester used by the launch effect above on a wrapper around the title
            // field.
            Box(Modifier.focusRequester(focusRequester)) {
                PlainTextField(title, { title = it }, "标题")
            }

            FormRow(Icons.Default.DateRange, "日期", alignTop = true) {
                // Events pass showNoDate as false, which hides the no-date chip. A date that is
                // already null stays null until a chip or the picker sets one.
                DateRangeField(date, today, !isEvent, { date = it }, { showDatePicker = true })
            }

            // The same startTime value serves both kinds of task; only the label changes between
            // event and to-do. An unset time shows a muted dash.
            FormRow(Icons.Default.Notifications, if (isEvent) "开始时间" else "提醒时间") {
                ValueButton(
                    startTime?.format(timeFormatter) ?: "—",
                    { showStartPicker = true },
                    muted = startTime == null,
                )
            }

            // The end row appears only for events. However, endTime stays in state and is still
            // sent on save for to-dos.
            if (isEvent) {
                FormRow(Icons.Default.Notifications, "结束时间") {
                    ValueButton(
                        endTime?.format(timeFormatter) ?: "—",
                        { showEndPicker = true },
                        muted = endTime == null,
                    )
                }
            }

            FormRow(Icons.Default.Refresh, "重复") {
                // Shows the name of the repeat type converted from recurrenceType. Changes come
                // back through the repeat dialog.
                ValueButton(recurrenceType.toRepeatType().name, { showRepeat = true })
            }

            FormRow(Icons.Default.Star, "分类") {
                ValueButton(category?.name ?: "—", { showCategory = true }, muted = category == null)
            }

            FormRow(Icons.Default.LocationOn, "地点") {
                PlainTextField(location, { location = it }, "地点")
            }

            FormRow(Icons.Default.Edit, "备注", alignTop = true) {
                PlainTextField(notes, { notes = it }, "备注", singleLine = false)
            }

            FormRow(Icons.Default.Check, "子任务", alignTop = true) {
                // Shared by the keyboard action and the plus button. It trims the input, ignores
                // empty text and clears the field only after adding.
                val addSubTask = {
                    val text = newSubTask.trim()
                    if (text.isNotEmpty()) {
                        subTasks.add(text)
                        newSubTask = ""
                    }
                }
                Column {
                    subTasks.forEachIndexed { index, subTask ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(subTask, modifier = Modifier.weight(1f), fontSize = 15.sp)
                            // Removes by the index captured in this composition. The remaining
                            // rows then recompose with shifted indexes.
                            ActionIconButton(onClick = { subTasks.removeAt(index) })
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f)) {
                            PlainTextField(newSubTask, { newSubTask = it }, "添加子任务", onImeAction = addSubTask)
                        }
                        OutlinedCircleButton(onClick = addSubTask)
                    }
                }
            }
        }
    }

    // The dialogs sit outside the sheet and are composed only while their flag is true. Each
    // confirm or dismiss clears its own flag, so reopening starts from fresh picker state.
    if (showDatePicker) {
        DatePickerDialog(
            date ?: today,
            { showDatePicker = false },
            { picked ->
                date = picked
                // Picking a date for an event that has no start time seeds one from
                // defaultStartTime. The end time is left unchanged.
                if (isEvent && startTime == null) startTime = defaultStartTime()
                showDatePicker = false
            },
            if (isEvent) "选择日期" else "选择截止日期",
        )
    }

    if (showStartPicker) {
        TimeSelectDialog(
            title = if (isEvent) "开始时间" else "提醒时间",
            initialTime = startTime ?: if (isEvent) defaultStartTime() else LocalTime.of(9, 0),
            onDismiss = { showStartPicker = false },
            onConfirm = { picked ->
                if (isEvent) {
                    // Runs before startTime is replaced so the old start is still readable, and
                    // the end keeps the previous gap. For example, start 10:00 and end 11:30 with
                    // a new start of 14:00 gives 15:30. With no earlier start, the gap is measured
                    // from the picked time, so a later existing end stays unchanged.
                    endTime = computeEndTime(startTime ?: picked, endTime, picked)
                }
                startTime = picked
                showStartPicker = false
            },
        )
    }

    if (showEndPicker) {
        // Recomputed on each composition while the dialog is open. With no start set, it uses
        // defaultStartTime.
        val start = startTime ?: defaultStartTime()
        TimeSelectDialog(
            title = "结束时间",
            initialTime = endTime ?: computeEndTime(start, null, start),
            onDismiss = { showEndPicker = false },
            onConfirm = { picked ->
                endTime = if (picked.isAfter(start)) picked else computeEndTime(start, null, start)
                showEndPicker = false
            },
        )
    }

    if (showRepeat) {
        // Passes a fresh RepeatConfig and drops the config the dialog returns. Only the chosen
        // type is kept, converted back to a recurrence type.
        RepeatDialog(
            recurrenceType.toRepeatType(),
            RepeatConfig(),
            { showRepeat = false },
            { type, _ ->
                recurrenceType = type.toRecurrenceType()
                showRepeat = false
            },
        )
    }

    if (showCategory) {
        // Receives the catalog and the current id. The first callback stores the chosen id and
        // closes the dialog, and the second only closes it.
        CategoryPickerDialog(
            catalog,
            categoryId,
            { id ->
                categoryId = id
                showCategory = false
            },
            { showCategory = false },
        )
    }
}

/**
 * One labelled form line: a fixed-width icon and label on the left, with the content taking the
 * remaining width.
 */
@Composable
fun FormRow(
    icon: ImageVector,
    label: String,
    alignTop: Boolean = false,
    content: @Composable () -> Unit
) {
    // The 48dp minimum height keeps short rows, such as a single chip, the same height as rows
    // holding a button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(vertical = 4.dp),
        verticalAlignment = if (alignTop) Alignment.Top else Alignment.CenterVertically,
    ) {
        // The fixed 84dp label column lines up the content of every row. With alignTop set, the
        // 6dp top padding matches PlainTextField's vertical padding, so the label sits level with
        // the first text line.
        Row(
            modifier = Modifier
                .width(84.dp)
                .then(if (alignTop) Modifier.padding(top = 6.dp) else Modifier),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.width(8.dp))
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        }
        Box(Modifier.weight(1f)) {
            content()
        }
    }
}

/**
 * One half of the task-type toggle. The selected half is raised on a surface-coloured background,
 * while the unselected half is transparent with dimmed text.
 */
@Composable
fun SegmentButton(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The background fades between the two colours when selection changes instead of switching at
    // once.
    val background by animateColorAsState(
        targetValue = if (selected) MaterialTheme.colorScheme.surface else Color.Transparent,
        label = "segmentBg",
    )
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f)
    }
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(9.dp),
        color = background,
        shadowElevation = if (selected) 1.dp else 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = contentColor)
            Spacer(Modifier.width(6.dp))
            Text(label, color = contentColor, fontSize = 14.sp)
        }
    }
}

/**
 * Pill-shaped chip. When selected it tints fill, border, icon and text from the given colour at
 * fixed alphas. When unselected it uses the theme outline and neutral text.
 */
@Composable
fun DateChip(
    label: String,
    selected: Boolean,
    color: Color,
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    val outline = MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)
    Surface(
        onClick = onClick,
        shape = CircleShape,
        color = if (selected) color.copy(alpha = 0.14f) else Color.Transparent,
        border = BorderStroke(1.dp, if (selected) color.copy(alpha = 0.5f) else outline),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its 4dp gap are only added when an icon is passed.
            if (icon != null) {
                Icon(
                    icon,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = if (selected) color else MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.width(4.dp))
            }
            Text(
                label,
                color = if (selected) color else MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * Wraps the Material time picker in a confirm and cancel dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeSelectDialog(
    title: String,
    initialTime: LocalTime,
    onDismiss: () -> Unit,
    onConfirm: (LocalTime) -> Unit
) {
    // The state is remembered, so initialTime is read only on first composition. Later changes to
    // it while the dialog stays open are ignored.
    val state = rememberTimePickerState(initialHour = initialTime.hour, initialMinute = initialTime.minute)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(LocalTime.of(state.hour, state.minute)) }) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        title = { Text(title) },
        text = { TimePicker(state = state) },
    )
}

/**
 * Two-segment switch between to-do and event. It holds no state of its own and draws selection
 * purely from isEvent.
 */
@Composable
fun TaskTypeToggle(
    isEvent: Boolean,
    onChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f))
            .padding(3.dp),
    ) {
        // Each segment reports a fixed value, so tapping the already selected segment sends the
        // same value again.
        SegmentButton(TodoIcon, "待办", !isEvent, { onChange(false) })
        SegmentButton(EventIcon, "日程", isEvent, { onChange(true) })
    }
}

/**
 * Tappable value label on a tinted rounded surface. muted lowers the text to 40% alpha for
 * placeholder values such as the dash.
 */
@Composable
fun ValueButton(
    text: String,
    onClick: () -> Unit,
    muted: Boolean = false
) {
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f),
    ) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = if (muted) {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
            } else {
                MaterialTheme.colorScheme.onSurface
            },
            fontSize = 14.sp,
        )
    }
}

/**
 * Builds a result from a typed title alone, with the title trimmed and marked as parsed with high
 * confidence. Every other field takes the constructor's defaults.
 */
fun createTitleResult(title: String): AITaskParseResult {
    return AITaskParseResult(
        parseSuccess = true, title = title.trim(),
        confidence = "high"
    )
}


// ── Helpers ─────────────────────────────────────────

fun defaultStartTime(): LocalTime {
    // The clock is read at call time. Callers in composition, such as the end picker, can
    // therefore get a later hour after the clock crosses one.
    val now = LocalTime.now()
    // Rounds down to the hour, then adds one. For example, 14:37 gives 15:00. In the last hour the
    // current one stays, so 23:20 gives 23:00 on the same day rather than 00:00.
    return now.withMinute(0).withSecond(0).withNano(0).let { if (it.hour < 23) it.plusHours(1) else it }
}

// Keeps the previous duration (60 minutes when unknown), capped at 23:59 when it would pass midnight
fun computeEndTime(oldStart: LocalTime, oldEnd: LocalTime?, newStart: LocalTime): LocalTime {
    // Duration.between gives whole minutes and is negative when the old end is earlier than the
    // old start. For example, 22:00 to 01:00 gives -1260, which falls back to 60.
    val duration = if (oldEnd != null) {
        val diff = java.time.Duration.between(oldStart, oldEnd).toMinutes()
        // Zero or negative gaps become one hour, so the new end is never equal to the new start.
        if (diff <= 0) 60L else diff
    } else {
        60L
    }
    // LocalTime arithmetic wraps around midnight, so 23:30 plus 60 minutes gives 00:30.
    val result = newStart.plusMinutes(duration)
    // A wrapped result is not after the start and is replaced with 23:59. For example, 23:30 with
    // a 60-minute gap returns 23:59. A start of 23:59 itself returns 23:59.
    return if (result.isAfter(newStart)) result else END_OF_DAY
}
