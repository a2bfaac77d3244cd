package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.Notes
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AccentColor
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Form for creating a task or a schedule by hand. It holds no state of its own: every field and
 * picker flag is hoisted, so the caller owns the values, and the pickers open only by setting the
 * show* flags here.
 */
@Composable
fun TaskEditSheet(
    canSave: Boolean,
    categoryCatalog: CategoryCatalog,
    customCategory: CustomCategory,
    onSave: (Any) -> Unit,
    parseResult: AITaskParseResult,
    onDismiss: () -> Unit,
    date: LocalDate,
    isSchedule: MutableState<kotlin.Boolean>,
    selectedTime: MutableState<LocalTime?>,
    selectedDate: MutableState<LocalDate?>,
    endTimeState: MutableState<LocalTime?>,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    titleText: MutableState<String>,
    reminderState: MutableState<String>,
    showDatePicker: MutableState<kotlin.Boolean>,
    dateFormatter: DateTimeFormatter,
    showTimePicker: MutableState<kotlin.Boolean>,
    showEndTimePicker: MutableState<kotlin.Boolean>,
    showReminderPicker: MutableState<kotlin.Boolean>,
    priorityValue: MutableIntState,
    showCategoryPicker: MutableState<kotlin.Boolean>,
    locationState: MutableState<String>,
    remarkState: MutableState<String>,
    subTaskList: SnapshotStateList<String>,
    subTaskState: MutableState<String>
) {
    // 切换“事件/日程”类型
    fun switchType(toSchedule: kotlin.Boolean) {
        // Switching back to a task keeps the date and times already set, so a schedule's date
        // becomes the task's deadline and the deadline row stays visible.
        isSchedule.value = toSchedule
        // A schedule always needs a day, so an empty date is filled with the sheet's date. An
        // existing choice is never overwritten.
        if (toSchedule && selectedDate.value == null) {
            selectedDate.value = date
        }
    }

    // imePadding lifts the whole sheet, including the pinned save button, above the keyboard. The
    // inner form column uses weight(1f, fill = false), so it shrinks and scrolls when space runs
    // short but never stretches, which keeps the button directly under the fields.
    Column(
        Modifier
            .fillMaxWidth()
            .imePadding()
    ) {
        // ====== 顶部：标题 + 关闭按钮 ======
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "手动创建",
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        // 可滚动的表单区域，按钮固定在底部
        Column(
            Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            // The type switch goes through switchType rather than writing isSchedule directly, so
            // the date default is applied.
            TaskTypeSection(
                isSchedule = isSchedule.value,
                onChange = ::switchType
            )

            Spacer(Modifier.height(14.dp))

            // 标题输入框，内容为空时显示占位文字
            Box(Modifier.fillMaxWidth()) {
                // The placeholder is drawn in the same Box under the text field and uses the same
                // size and weight, so it lines up with typed text. It disappears on the first
                // character.
                if (titleText.value.isEmpty()) {
                    Text(
                        text = if (isSchedule.value) "日程标题" else "要做什么？",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // focusRequester lets the caller move focus to the title. Done only clears focus,
                // which hides the keyboard; it does not save.
                BasicTextField(
                    value = titleText.value,
                    onValueChange = { titleText.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    textStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    cursorBrush = SolidColor(AccentColor)
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)
            )

            // In schedule mode selectedDate is the event day; in task mode it is the deadline.
            FormRow(
                icon = Icons.Outlined.CalendarToday,
                label = if (isSchedule.value) "日期" else "截止"
            ) {
                Text(
                    text = selectedDate.value?.toString().orEmpty(),
                    modifier = Modifier.clickable { showDatePicker.value = true }
                )
            }

            if (isSchedule.value) {
                FormRow(icon = Icons.Outlined.Schedule, label = "时间") {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Start and end times are kept apart and are not compared with each other
                        // here.
                        Text(
                            text = selectedTime.value?.format(dateFormatter).orEmpty(),
                            modifier = Modifier.clickable { showTimePicker.value = true }
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = endTimeState.value?.format(dateFormatter).orEmpty(),
                            modifier = Modifier.clickable { showEndTimePicker.value = true }
                        )
                    }
                }
            }

            // 非日程且已选截止日期时，显示截止时间与提醒
            AnimatedVisibility(visible = !isSchedule.value && selectedDate.value != null) {
                // This reuses selectedTime, the schedule start time, as the deadline time, so a
                // value set in one mode carries over to the other.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = selectedTime.value?.format(dateFormatter).orEmpty(),
                        modifier = Modifier.clickable { showTimePicker.value = true }
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = reminderState.value,
                        modifier = Modifier.clickable { showReminderPicker.value = true }
                    )
                }
            }

            // Fields hidden for the current type keep their values in state and are still passed
            // to saveTask.
            if (!isSchedule.value) {
                FormRow(icon = Icons.Outlined.Flag, label = "优先级") {
                    PrioritySelector(priority = priorityValue)
                }
                FormRow(icon = Icons.Outlined.Category, label = "分类") {
                    CategorySelector(category = customCategory, showPicker = showCategoryPicker)
                }
            } else {
                FormRow(icon = Icons.Outlined.Place, label = "地点") {
                    BasicTextField(
                        value = locationState.value,
                        onValueChange = { locationState.value = it },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            FormRow(icon = Icons.Outlined.Notes, label = "备注", alignTop = true) {
                BasicTextField(
                    value = remarkState.value,
                    onValueChange = { remarkState.value = it },
                    modifier = Modifier.fillMaxWidth()
                )
            }

            if (!isSchedule.value) {
                FormRow(icon = Icons.Outlined.Checklist, label = "子任务", alignTop = true) {
                    SubTaskEditor(subTasks = subTaskList, input = subTaskState)
                }
            }

            Spacer(Modifier.height(16.dp))
        }

        // The button sits outside the scroll column so it stays visible. canSave both disables the
        // button and is passed on to saveTask.
        Button(
            onClick = {
                saveTask(
                    canSave, categoryCatalog, customCategory, onSave, subTaskList, parseResult, subTaskState,
                    isSchedule, selectedTime, endTimeState, titleText, selectedDate, priorityValue,
                    reminderState, locationState, remarkState
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 4.dp, bottom = 16.dp)
                .navigationBarsPadding(),
            enabled = canSave,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
            contentPadding = PaddingValues(vertical = 14.dp)
        ) {
            // The label follows the current type, so it changes as soon as the type is switched.
            Text(if (isSchedule.value) "保存日程" else "保存任务")
        }
    }
}
