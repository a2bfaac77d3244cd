/*
 * Lays out the rows of an event detail form: an all-day switch, the date, the start and end times,
 * the duration and the reminder. The values live in caller-owned MutableState objects and are
 * formatted with the caller's formatters. Tapping the date, start, end or reminder row only sets
 * that row's show flag to true. Of those, only the reminder dropdown is drawn here, anchored in a
 * Box together with its row.
 */
package app.todo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

@Composable
private fun ComposableContent(
    isAllDay: Boolean,
    startValue: MutableState<LocalTime>,
    endValue: MutableState<LocalTime>,
    showDatePicker: MutableState<Boolean>,
    dateLabelFormatter: DateTimeFormatter,
    dateValue: MutableState<LocalDate>,
    showStartPicker: MutableState<Boolean>,
    startTimeFormatter: DateTimeFormatter,
    showEndPicker: MutableState<Boolean>,
    formattedDuration: String,
    showReminderMenu: MutableState<Boolean>,
    reminderOptions: List<Pair<Int, String>>,
    selectedReminder: MutableState<Int>,
) {
    SectionTitle(
        label = "全天",
        value = {
            Switch(
                checked = isAllDay,
                onCheckedChange = { checked ->
                    if (checked) {
                        // Turning all-day on pins both times to midnight, so start and end become
                        // equal.
                        startValue.value = LocalTime.MIDNIGHT
                        endValue.value = LocalTime.MIDNIGHT
                    } else {
                        // Turning it off gives a one-hour slot from the current start, e.g. 09:30
                        // gives an end of 10:30; LocalTime wraps, so 23:30 gives 00:30. The switch
                        // never writes isAllDay itself, so its checked state follows the caller's
                        // value.
                        endValue.value = startValue.value.plusHours(1)
                    }
                }
            )
        }
    )
    SectionTitle(
        label = "日期",
        onValueChange = { showDatePicker.value = true },
        value = {
            Text(
                text = dateValue.value.format(dateLabelFormatter),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    )
    // Start and end rows are left out entirely while the event is all-day, and both are formatted
    // with startTimeFormatter.
    if (!isAllDay) {
        SectionTitle(
            label = "开始",
            onValueChange = { showStartPicker.value = true },
            value = {
                Text(
                    text = startValue.value.format(startTimeFormatter),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        )
        SectionTitle(
            label = "结束",
            onValueChange = { showEndPicker.value = true },
            value = {
                Text(
                    text = endValue.value.format(startTimeFormatter),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        )
    }
    SectionTitle(
        label = "时长",
        value = {
            Text(
                text = formattedDuration,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    )
    // The reminder row anchors its dropdown menu.
    Box {
        // The label is the text of the first option whose minutes equal the selected value, or
        // empty if none matches.
        SectionTitle(
            label = "提醒",
            onValueChange = { showReminderMenu.value = true },
            value = {
                Text(
                    text = reminderOptions.firstOrNull { it.first == selectedReminder.value }?.second.orEmpty(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        )
        // Opened by the row above, and closed either by dismissal or by ReminderOptions after a
        // choice.
        DropdownMenu(
            expanded = showReminderMenu.value,
            onDismissRequest = { showReminderMenu.value = false }
        ) {
            ReminderOptions(reminderOptions, selectedReminder, showReminderMenu)
        }
    }
}
