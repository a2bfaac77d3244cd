/*
 * Renders the scrollable edit form for one task by reading and writing the caller's hoisted state
 * holders directly instead of returning values. Field edits write straight into their
 * MutableState, and picker rows only set a show flag to true, so the caller must display each
 * picker and reset its flag. The isEvent flag reshapes the form: it relabels the date and time
 * rows, adds an end-time row and hides the category row. When isAiUncertain is set, the type
 * label, the date row and the time row take the accent color as a cue to check them.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Repeat
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.ai.RecurrenceType
import com.example.anpaandroid.data.model.CustomCategory
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import theme.AccentColor as TodoAccentColor
import app.ui2.NoCategoryColor as DefaultCategoryColor

/**
 * Priority is kept as 0, 1 or 2 for low, medium and high. Only those values are written here, and
 * any other value leaves all three choices unselected. Recurrence is shown through recurrenceLabel
 * and is changed only through its picker.
 */
@Composable
fun TodoEditorRenderer(
    dateFormatter: DateTimeFormatter,
    isAiUncertain: Boolean,
    accentColor: Color,
    timeFormatter: DateTimeFormatter,
    category: CustomCategory?,
    title: MutableState<String>,
    isEvent: MutableState<Boolean>,
    alarmTime: MutableState<LocalTime?>,
    date: MutableState<LocalDate?>,
    endTime: MutableState<LocalTime?>,
    showDatePicker: MutableState<Boolean>,
    showTimePicker: MutableState<Boolean>,
    showEndTimePicker: MutableState<Boolean>,
    priority: MutableIntState,
    recurrence: MutableState<RecurrenceType>,
    showRecurrencePicker: MutableState<Boolean>,
    showCategoryPicker: MutableState<Boolean>
) {
    // The whole form scrolls as one column with 16dp between rows. The scroll position is
    // remembered only while this column stays in the composition, so it starts at the top again
    // when the form is recreated.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            TextField(
                value = title.value,
                onValueChange = { title.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("标题") },
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        "类型",
                        color = if (isAiUncertain) accentColor else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.labelMedium
                    )
                    if (isAiUncertain) {
                        // The warning icon and caption appear only in the uncertain case, placed
                        // after the type label with gaps of 4dp and 2dp.
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            Icons.Outlined.Warning,
                            contentDescription = "建议核对",
                            modifier = Modifier.size(14.dp),
                            tint = accentColor
                        )
                        Spacer(Modifier.width(2.dp))
                        // The caption repeats the warning in words next to the icon, so the prompt
                        // does not depend on the accent color alone.
                        Text(
                            text = "AI 不确定，请核对",
                            color = accentColor,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = {
                    TodoDateRow(
                        Icons.Outlined.CheckCircle,
                        "待办",
                        !isEvent.value,
                        TodoAccentColor,
                        { isEvent.value = false },
                        Modifier.weight(1f)
                    )
                    TodoDateRow(
                        Icons.Outlined.Event,
                        "日程",
                        isEvent.value,
                        Color(0xFFFF9500),
                        {
                            // Switching to an event fills in a date and an end time when missing
                            isEvent.value = true
                            // Only a missing date gets today's date, and an existing date is kept.
                            // Switching back to a to-do clears neither the date nor an end time
                            // set here, so both stay in state.
                            if (date.value == null) date.value = LocalDate.now()
                            // The end time defaults to one hour after the start, only when a start
                            // exists and no end is set, and at most 23:59, so 23:30 gives 23:59.
                            val start = alarmTime.value
                            // The start time is copied to a local because a MutableState's value
                            // property cannot be smart-cast after a null check.
                            if (start != null && endTime.value == null) endTime.value = computeEndTime(start, null, start)
                        },
                        Modifier.weight(1f)
                    )
                }
            )
            SettingRow(
                Icons.Outlined.CalendarToday,
                Color(0xFF007AFF),
                if (isEvent.value) "日期" else "截止日期",
                date.value?.format(dateFormatter) ?: "未设置",
                { showDatePicker.value = true },
                if (isAiUncertain) accentColor else null
            )
            SettingRow(
                Icons.Outlined.Schedule,
                Color(0xFF34C759),
                if (isEvent.value) "开始时间" else "提醒时间",
                alarmTime.value?.format(timeFormatter) ?: "未设置",
                { showTimePicker.value = true },
                if (isAiUncertain) accentColor else null
            )
            if (isEvent.value) {
                // The end-time row appears only for events and is never tinted for AI uncertainty,
                // unlike the date and start rows above it.
                SettingRow(
                    Icons.Outlined.Timer,
                    Color(0xFFFF3B30),
                    "结束时间",
                    endTime.value?.format(timeFormatter) ?: "未设置",
                    { showEndTimePicker.value = true }
                )
            }
            Text(
                "优先级",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.labelMedium
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), content = {
                ChoiceAction("低", Color(0xFF34C759), priority.intValue == 0, { priority.intValue = 0 }, Modifier.weight(1f))
                ChoiceAction("中", Color(0xFFFF9500), priority.intValue == 1, { priority.intValue = 1 }, Modifier.weight(1f))
                ChoiceAction("高", Color(0xFFFF3B30), priority.intValue == 2, { priority.intValue = 2 }, Modifier.weight(1f))
            })
            SettingRow(
                Icons.Outlined.Repeat,
                Color(0xFF5856D6),
                "重复",
                recurrenceLabel(recurrence.value),
                { showRecurrencePicker.value = true }
            )
            if (!isEvent.value) {
                // The category row appears only for to-dos. Category arrives as a plain parameter
                // rather than state, so a choice made in the picker shows up here only after the
                // caller passes a new value back in. When no category is set, the row falls back
                // to the generic icon and the default color.
                SettingRow(
                    if (category != null) categoryIcon(category.icon) else Icons.Outlined.Category,
                    if (category != null) categoryColor(category) else DefaultCategoryColor,
                    "分类",
                    category?.name ?: "无分类",
                    { showCategoryPicker.value = true }
                )
            }
        })
}
