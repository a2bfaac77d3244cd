/*
 * Builds the scrolling event editor: a top bar with close and save buttons, a tappable calendar
 * chip, a large centered title field, then labeled sections for note, time, repeat, location,
 * quick actions and extra options. Every editable value lives in a MutableState that the caller
 * creates and passes through the constructor. The form reads and writes those holders directly, so
 * edits are visible to the caller without any callback. Saving hands the original event, onUpdate
 * and a subset of the holders to saveEvent, while closing only calls onClose.
 */
package app.todo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.model.Event
import components.ClickableRow
import theme.AccentColor
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * 日程编辑屏幕
 */
class EventEditScreen(
    val actions: List<ScheduleQuickAction>,
    val onAction: (ScheduleQuickAction) -> Unit,
    val onClose: () -> Unit,
    val event: Event?,
    val onUpdate: (Event) -> Unit,
    val titleState: MutableState<String>,
    val noteState: MutableState<String>,
    val startTimeState: MutableState<LocalDateTime>,
    val endTimeState: MutableState<LocalDateTime?>,
    val repeatState: MutableState<RepeatType>,
    val locationState: MutableState<String?>,
    val alarmState: MutableState<Int>,
    val remindState: MutableState<Int>,
    val showCalendarPicker: MutableState<Boolean>,
    val noteHint: MutableState<String>,
    val isNew: Boolean,
    val allDayState: MutableState<Boolean>,
    val dateFormatter: DateTimeFormatter,
    val reminderTimeState: MutableState<LocalTime>,
    val timeFormatter: DateTimeFormatter,
    val endDateState: MutableState<LocalDate?>,
    val hintText: String,
    val repeatLabel: MutableState<String?>,
    val repeatOptions: List<String>,
    val repeatSelection: MutableState<String>,
    val repeatTitle: String,
    val weekdays: List<String>,
    val remarkState: MutableState<Boolean>,
    val remarkExtraState: MutableState<Long>
) {
    /**
     * paddingValues is applied before verticalScroll, so these insets stay fixed while the content
     * scrolls inside them.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading titleState through delegation subscribes this composable to it, so each
        // keystroke recomposes the screen and keeps the save button's enabled state and color in
        // step with the text.
        val title by titleState

        // The padding after verticalScroll scrolls with the content: 16dp on the sides, 8dp on top
        // and 32dp below the last section.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .clickable { onClose() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "关闭",
                        modifier = Modifier.size(15.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }

                // A weight-1 spacer takes all the free width, pushing the save button to the right
                // edge opposite the close button.
                Spacer(modifier = Modifier.weight(1f))

                // Save is enabled only when the title has at least one non-whitespace character.
                // For example, a title of "  " gives false, so the click is ignored and the label
                // is drawn at 40% alpha.
                val canSave = title.isNotBlank()
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .clickable(enabled = canSave) {
                            // The holders themselves are passed rather than their values, so
                            // saveEvent reads whatever they contain at the moment of the click.
                            saveEvent(
                                event,
                                onUpdate,
                                titleState,
                                noteState,
                                startTimeState,
                                endTimeState,
                                repeatState,
                                locationState,
                                alarmState,
                                remindState
                            )
                        }
                        .padding(horizontal = 18.dp, vertical = 8.dp)
                ) {
                    // The label color repeats the canSave test: AccentColor when saving is
                    // possible, faded onSurface otherwise.
                    Text(
                        text = "完成",
                        color = if (title.isNotBlank()) {
                            AccentColor
                        } else {
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
                        },
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // Tapping the chip only sets showCalendarPicker to true. Nothing in this form sets it
            // back to false.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .background(AccentColor.copy(alpha = 0.1f))
                    .clickable { showCalendarPicker.value = true }
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.DateRange,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = AccentColor
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = "日程",
                        color = AccentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.Outlined.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = AccentColor
                    )
                }
            }

            // Every keystroke goes straight into titleState and comes back as title on the next
            // recomposition. There is no placeholder, so an empty title shows only the
            // accent-colored cursor.
            BasicTextField(
                value = title,
                onValueChange = { titleState.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
                cursorBrush = SolidColor(AccentColor)
            )

            FormSection("备注") {
                NoteSection(noteHint, noteState)
            }

            FormSection("时间") {
                // Arguments are positional. dateFormatter and timeFormatter share the type
                // DateTimeFormatter, so swapping them would still compile but format the wrong
                // thing. The order must match TimeSection's parameters.
                TimeSection(
                    isNew,
                    endTimeState,
                    repeatState,
                    allDayState,
                    dateFormatter,
                    startTimeState,
                    reminderTimeState,
                    timeFormatter,
                    endDateState,
                    hintText,
                    repeatLabel,
                    repeatOptions,
                    alarmState
                )
            }

            FormSection("重复") {
                // remindState goes to the repeat section here, while alarmState went to the time
                // section above.
                RepeatSection(repeatSelection, repeatTitle, weekdays, remindState)
            }

            FormSection("地点") {
                LocationSection(locationState)
            }

            // The quick-action list and its callback are forwarded unchanged, and the third
            // argument is null.
            ClickableRow(actions, onAction, null)

            // This last section receives null in place of a heading string.
            FormSection(null) {
                ExtraOptionsSection(remarkState, remarkExtraState)
            }
        }
    }
}
