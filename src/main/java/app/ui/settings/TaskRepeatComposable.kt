/*
 * Renders pieces of the task-editing UI: a text-input confirm button, a card that previews an
 * AI-parsed task, a panel for repeat rules, and a confirm button for a picker. None of them own
 * state. Every piece reads and writes MutableState objects passed in by the caller, so changes
 * show up in the caller's state at once and trigger recomposition. RepeatSettingsContent keeps the
 * repeat type, the repeat config and two selector-visibility flags consistent with each other. Its
 * only local state is whether the end-date dialog is open.
 */
package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.DatePickerDialog
import app.ui.MonthDaySelector
import app.ui.RepeatOptionItem
import app.ui.WeekdaySelector
import theme.AccentColor
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatEndType
import com.example.anpaandroid.data.model.RepeatType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * 输入确认按钮
 */
@Composable
internal fun ConfirmInputButton(
    onConfirm: (String, Any?, Any?) -> Unit,
    inputText: MutableState<String>,
    selectionState: MutableState<*>,
    optionState: MutableState<*>
) {
    // The lambda reads the three states when the click happens, not at composition, so the
    // callback gets whatever the user last entered or selected.
    TextButton(
        onClick = { onConfirm(inputText.value, selectionState.value, optionState.value) },
        // 输入为空时不可确认
        enabled = inputText.value.isNotBlank()
    ) {
        Text("确定")
    }
}

/**
 * AI 识别结果卡片内容
 */
@Composable
internal fun AITaskParseResultCardContent(
    result: AITaskParseResult,
    onCancel: () -> Unit,
    onEdit: () -> Unit,
    onConfirm: () -> Unit
) {
    // Lays out, top to bottom: a header row with the kind label and a close button, the title, an
    // optional date/time line, and a row of edit and confirm actions.
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // isEvent picks the header wording and the edit-button wording below, so both always
            // name the same kind of item.
            Text(
                text = if (result.isEvent) "已识别为日程" else "已识别为待办",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelSmall
            )
            // The weighted spacer takes all free width, which pushes the close icon to the right
            // edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The modifier order matters: the background is clipped to a circle before the click
            // area is added, and the last padding insets the glyph inside the 24dp circle.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "取消",
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable(onClick = onCancel)
                    .padding(5.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = result.title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            style = MaterialTheme.typography.bodyLarge
        )

        // The date pattern gives month and day with no leading zeros. The time pattern gives a
        // 24-hour clock with two-digit hours and minutes.
        val dateFormatter = DateTimeFormatter.ofPattern("M月d日")
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        val date = result.date
        // dateText stays null when the result has no date, and then the whole date line and its
        // spacer are skipped. Times alone are never shown without a date.
        val dateText: String?
        if (date == null) {
            dateText = null
        } else {
            var text = date.format(dateFormatter)
            // For an event, a start of 09:00 and an end of 10:30 add " 09:00–10:30" after the
            // date. With an end but no start, only "–10:30" is added.
            if (result.isEvent) {
                // 日程显示开始和结束时间
                val startTime = result.startTime
                if (startTime != null) {
                    text = text + " " + startTime.format(timeFormatter)
                }
                val endTime = result.endTime
                if (endTime != null) {
                    text = text + "–" + endTime.format(timeFormatter)
                }
            } else {
                // For a to-do item only the start time is shown; any endTime in the result is
                // ignored here.
                val startTime = result.startTime
                if (startTime != null) {
                    text = text + " " + startTime.format(timeFormatter)
                }
            }
            dateText = text
        }
        if (dateText != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = dateText,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A transparent Surface with an outline makes the secondary action. The filled accent
            // Surface on the right is the primary confirm action.
            Surface(
                onClick = onEdit,
                shape = CircleShape,
                color = Color.Transparent,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.4f))
            ) {
                Text(
                    text = if (result.isEvent) "编辑日程" else "编辑待办",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // The weighted spacer pushes the two actions to opposite ends of the row.
            Spacer(modifier = Modifier.weight(1f))
            Surface(
                onClick = onConfirm,
                shape = CircleShape,
                color = AccentColor
            ) {
                Text(
                    text = "确认添加",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}

/**
 * 重复设置内容
 */
@Composable
internal fun RepeatSettingsContent(
    repeatType: MutableState<RepeatType>,
    repeatConfig: MutableState<RepeatConfig>,
    showWeekDaySelector: MutableState<Boolean>,
    showMonthDaySelector: MutableState<Boolean>
) {
    // The height cap and the vertical scroll together keep the panel at most 500dp tall. When the
    // selectors and end options are expanded, the overflow scrolls instead of growing the panel.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 500.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // These preset types need no extra input. The two custom types are listed separately below
        // the divider because each opens a day selector.
        val repeatOptions = listOf(
            RepeatType.NONE,
            RepeatType.DAILY,
            RepeatType.WEEKLY,
            RepeatType.WEEKDAYS,
            RepeatType.WEEKENDS,
            RepeatType.BIWEEKLY,
            RepeatType.MONTHLY,
            RepeatType.YEARLY
        )
        for (type in repeatOptions) {
            // Picking a preset clears both day lists and hides both selectors. This stops days
            // chosen for a custom rule from staying in the config under a preset type.
            RepeatOptionItem(
                text = type.displayName,
                selected = repeatType.value == type,
                onClick = {
                    repeatType.value = type
                    repeatConfig.value = repeatConfig.value.copy(weekDays = emptyList(), monthDays = emptyList())
                    showWeekDaySelector.value = false
                    showMonthDaySelector.value = false
                }
            )
        }

        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))

        // The label shows the chosen days only while CUSTOM_WEEKLY is the active type and at least
        // one day is picked. Otherwise it shows the generic prompt.
        val customWeeklyText =
            if (repeatType.value == RepeatType.CUSTOM_WEEKLY && repeatConfig.value.weekDays.isNotEmpty()) {
                repeatConfig.value.getDisplayName(RepeatType.CUSTOM_WEEKLY)
            } else {
                "自定义每周..."
            }
        // Unlike the presets, this option keeps weekDays as they are, so reopening the selector
        // shows the earlier picks. It also closes the month selector, so at most one selector is
        // open.
        RepeatOptionItem(
            text = customWeeklyText,
            selected = repeatType.value == RepeatType.CUSTOM_WEEKLY,
            showArrow = true,
            onClick = {
                repeatType.value = RepeatType.CUSTOM_WEEKLY
                showWeekDaySelector.value = true
                showMonthDaySelector.value = false
            }
        )

        val customMonthlyText =
            if (repeatType.value == RepeatType.CUSTOM_MONTHLY && repeatConfig.value.monthDays.isNotEmpty()) {
                repeatConfig.value.getDisplayName(RepeatType.CUSTOM_MONTHLY)
            } else {
                "自定义每月..."
            }
        // The same rule applies for months: monthDays are kept, the month selector opens and the
        // weekday selector closes.
        RepeatOptionItem(
            text = customMonthlyText,
            selected = repeatType.value == RepeatType.CUSTOM_MONTHLY,
            showArrow = true,
            onClick = {
                repeatType.value = RepeatType.CUSTOM_MONTHLY
                showMonthDaySelector.value = true
                showWeekDaySelector.value = false
            }
        )

        // Visibility comes only from the flag, not from repeatType. The selector stays open until
        // a preset or the other custom option is clicked.
        if (showWeekDaySelector.value) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "选择星期几",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A tap toggles a day. If the day is already in the list it is removed, which keeps
            // the list in order. If not, it is added and the list is re-sorted, so [1, 5] plus 3
            // gives [1, 3, 5] and then tapping 5 gives [1, 3].
            WeekdaySelector(
                selectedDays = repeatConfig.value.weekDays,
                onDayToggle = { day ->
                    val days = repeatConfig.value.weekDays
                    repeatConfig.value = repeatConfig.value.copy(
                        weekDays = if (day in days) days - day else (days + day).sorted()
                    )
                }
            )
        }

        if (showMonthDaySelector.value) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "选择日期",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Month days use the same toggle-and-sort rule as weekdays, but apply it to monthDays.
            MonthDaySelector(
                selectedDays = repeatConfig.value.monthDays,
                onDayToggle = { day ->
                    val days = repeatConfig.value.monthDays
                    repeatConfig.value = repeatConfig.value.copy(
                        monthDays = if (day in days) days - day else (days + day).sorted()
                    )
                }
            )
        }

        // End options only matter for a repeating task, so they are hidden entirely for NONE. The
        // end settings stay stored in the config even while hidden.
        if (repeatType.value != RepeatType.NONE) {
            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
            Text(
                text = "结束重复",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(8.dp))

            // 永不
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { repeatConfig.value = repeatConfig.value.copy(endType = RepeatEndType.NEVER) }
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row's clickable and the radio button both set the same endType, so a tap
                // anywhere on the row selects it.
                RadioButton(
                    selected = repeatConfig.value.endType == RepeatEndType.NEVER,
                    onClick = { repeatConfig.value = repeatConfig.value.copy(endType = RepeatEndType.NEVER) }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "永不", style = MaterialTheme.typography.bodyMedium)
            }

            // 指定次数
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { repeatConfig.value = repeatConfig.value.copy(endType = RepeatEndType.COUNT) }
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Choosing COUNT only changes endType. repeatCount keeps whatever value it had
                // before.
                RadioButton(
                    selected = repeatConfig.value.endType == RepeatEndType.COUNT,
                    onClick = { repeatConfig.value = repeatConfig.value.copy(endType = RepeatEndType.COUNT) }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "重复", style = MaterialTheme.typography.bodyMedium)

                // 如果选择了指定次数，显示次数选择
                if (repeatConfig.value.endType == RepeatEndType.COUNT) {
                    Spacer(modifier = Modifier.width(8.dp))
                    // 未设置次数时默认显示 10
                    val count = if (repeatConfig.value.repeatCount > 0) repeatConfig.value.repeatCount else 10
                    // A non-positive repeatCount is shown as 10 here. Input that does not parse as
                    // an integer, such as an empty field or letters, is dropped and the config is
                    // left unchanged.
                    OutlinedTextField(
                        value = count.toString(),
                        onValueChange = { text ->
                            text.toIntOrNull()?.let { repeatConfig.value = repeatConfig.value.copy(repeatCount = it) }
                        },
                        modifier = Modifier.width(80.dp),
                        textStyle = MaterialTheme.typography.bodyMedium,
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = "次", style = MaterialTheme.typography.bodyMedium)
                }
            }

            // The dialog flag is remembered inside the non-NONE branch, so it is created only
            // while the end options are on screen.
            val showEndDatePicker = remember { mutableStateOf(false) }

            // 指定日期
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { repeatConfig.value = repeatConfig.value.copy(endType = RepeatEndType.UNTIL) }
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = repeatConfig.value.endType == RepeatEndType.UNTIL,
                    onClick = { repeatConfig.value = repeatConfig.value.copy(endType = RepeatEndType.UNTIL) }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "截止日期", style = MaterialTheme.typography.bodyMedium)

                // 如果选择了指定日期，显示日期选择
                if (repeatConfig.value.endType == RepeatEndType.UNTIL) {
                    Spacer(modifier = Modifier.width(8.dp))
                    // With no endDate stored, the chip shows one month from today. That fallback
                    // is display-only; nothing is written to the config until a date is picked in
                    // the dialog.
                    val endDate = repeatConfig.value.endDate ?: LocalDate.now().plusMonths(1)
                    Surface(
                        modifier = Modifier.clickable { showEndDatePicker.value = true },
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant
                    ) {
                        Text(text = endDate.toString(), modifier = Modifier.padding(8.dp))
                    }
                }
            }

            // The dialog opens on the stored end date, or on the same one-month-ahead fallback the
            // chip shows, so the two always agree.
            if (showEndDatePicker.value) {
                val date = repeatConfig.value.endDate ?: LocalDate.now().plusMonths(1)
                // Picking a date stores it and closes the dialog. Dismissing only closes it and
                // leaves endDate unchanged.
                DatePickerDialog(
                    initialDate = date,
                    onDismiss = { showEndDatePicker.value = false },
                    onDateSelected = { selected ->
                        repeatConfig.value = repeatConfig.value.copy(endDate = selected)
                        showEndDatePicker.value = false
                    },
                    title = "选择结束日期"
                )
            }
        }
    }
}

/**
 * 选择器确认按钮
 */
@Composable
internal fun PickerConfirmButton(
    confirmedState: MutableState<l0.m8_2?>,
    pickerState: l0.m8_2,
    firstDialogVisible: MutableState<Boolean>,
    secondDialogVisible: MutableState<Boolean>
) {
    // One click copies the current picker value into confirmedState and closes both dialogs
    // together, so neither is left open after confirming.
    Button(
        onClick = {
            confirmedState.value = pickerState
            firstDialogVisible.value = false
            secondDialogVisible.value = false
        }
    ) {
        Text("确定")
    }
}
