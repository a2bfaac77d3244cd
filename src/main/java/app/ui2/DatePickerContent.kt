/*
 * Renders the body of a calendar dialog: a title, the selected date written out with its weekday,
 * a month header with today, previous and next controls, a Monday-first grid for the displayed
 * month, and cancel and confirm buttons. All state lives in the two MutableState holders passed
 * in. Taps write selectedDate or displayMonth, and Compose recomposes from those values. Picking a
 * day leaves the displayed month alone, while the today button resets both. The cancel and confirm
 * buttons only invoke the callbacks, and confirm passes the current selection.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.YearMonth

@Composable
internal fun DatePickerContent(
    title: String,
    dateColor: Color,
    selectedDate: MutableState<LocalDate>,
    today: LocalDate,
    displayMonth: MutableState<YearMonth>,
    accentColor: Color,
    onDismiss: () -> Unit,
    onConfirm: (LocalDate) -> Unit,
    confirmLabel: String,
) {
    Surface(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
        tonalElevation = 6.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 12.dp),
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge,
            )
            Spacer(modifier = Modifier.height(12.dp))
            val selected = selectedDate.value
            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting 1 indexes the
            // Monday-first name list. For example, Sunday gives 7 - 1 = 6, the list's last entry.
            val weekName = fullWeekdayNames[selected.dayOfWeek.value - 1]
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = "${selected.year}年${selected.monthValue}月${selected.dayOfMonth}日 $weekName",
                color = dateColor,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Divider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header follows displayMonth, not the selection, so browsing to other months
                // keeps the selected day unchanged.
                val yearMonth = displayMonth.value
                Text(
                    modifier = Modifier.weight(1f),
                    text = "${yearMonth.year}年${yearMonth.monthValue}月",
                    color = dateColor,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Resetting the displayed month together with the selection keeps the newly
                // selected day visible in the grid.
                TextButton(
                    onClick = {
                        selectedDate.value = today
                        displayMonth.value = YearMonth.from(today)
                    },
                ) {
                    Text(text = "今天")
                }
                // YearMonth arithmetic rolls over year boundaries, so January 2024 minus one month
                // becomes December 2023, and the plus button behaves the same way in reverse.
                IconButton(onClick = { displayMonth.value = displayMonth.value.minusMonths(1) }) {
                    Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null)
                }
                IconButton(onClick = { displayMonth.value = displayMonth.value.plusMonths(1) }) {
                    Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
            ) {
                // Each label gets the same weight(1f) as a grid cell, so the seven labels line up
                // with the seven day columns below.
                Row(modifier = Modifier.fillMaxWidth()) {
                    for (dayName in shortWeekdayNames) {
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(vertical = 8.dp),
                            text = dayName,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                val month = displayMonth.value
                // Pad the grid with empty cells so the month starts on its weekday (Monday first)
                // and ends on a full week.
                val leadingBlanks = month.atDay(1).dayOfWeek.value - 1
                // lengthOfMonth accounts for leap years, so February 2024 yields 29 dates.
                val monthDays = (1..month.lengthOfMonth()).map { month.atDay(it) }
                val cells = List<LocalDate?>(leadingBlanks) { null } + monthDays
                // Worked example: a 31-day month starting on Wednesday (value 3) gets 2 leading
                // blanks, giving 33 cells. Then 33 % 7 = 5, so 2 trailing blanks bring the total
                // to 35, or five weeks. The outer % 7 turns an already full final week into 0
                // blanks instead of 7.
                val trailingBlanks = (7 - cells.size % 7) % 7
                // Because the padded list length is a multiple of 7, chunked(7) yields only
                // complete rows, with no short final row.
                val weeks = (cells + List<LocalDate?>(trailingBlanks) { null }).chunked(7)
                for (week in weeks) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        for (date in week) {
                            // Blank cells still take their weighted square slot, which keeps each
                            // date under its weekday column.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f)
                                    .padding(3.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                if (date != null) {
                                    // Selection styling wins over today styling. A selected today
                                    // gets the filled accent circle with onPrimary text, while an
                                    // unselected today gets only an outline and accent-coloured
                                    // text.
                                    val isSelected = date == selectedDate.value
                                    val isToday = date == today
                                    Box(
                                        modifier = Modifier
                                            .size(40.dp)
                                            .clip(CircleShape)
                                            .then(
                                                if (isSelected) {
                                                    Modifier.background(accentColor)
                                                } else if (isToday) {
                                                    Modifier.border(1.dp, accentColor, CircleShape)
                                                } else {
                                                    Modifier
                                                },
                                            )
                                            .clickable { selectedDate.value = date },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Text(
                                            text = date.dayOfMonth.toString(),
                                            color = if (isSelected) {
                                                MaterialTheme.colorScheme.onPrimary
                                            } else if (isToday) {
                                                accentColor
                                            } else {
                                                dateColor
                                            },
                                            fontSize = 15.sp,
                                            fontWeight = if (!isSelected && !isToday) FontWeight.Normal else FontWeight.Bold,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                TextButton(onClick = onDismiss) {
                    Text(text = "取消")
                }
                Spacer(modifier = Modifier.width(4.dp))
                // The selection is read when the button is pressed, so onConfirm receives whatever
                // day is selected at that moment.
                TextButton(onClick = { onConfirm(selectedDate.value) }) {
                    Text(text = confirmLabel)
                }
            }
        }
    }
}
