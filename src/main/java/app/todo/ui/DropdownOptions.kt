/*
 * Builds dropdown menu items and a year page for pickers. Each builder writes the user's choice
 * into a caller-owned MutableState and sets the matching expanded or show flag to false, so
 * picking an entry also closes its menu or picker.
 */
package app.todo.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.calendar.MonthGrid
import com.example.anpaandroid.data.model.RepeatType
import java.time.LocalDate

/**
 * Menu items for the reminder choices; each option pairs an offset in minutes with its label.
 */
@Composable
internal fun ReminderOptions(
    options: List<Pair<Int, String>>,
    selectedMinutes: MutableState<Int>,
    expanded: MutableState<Boolean>,
) {
    // Every option whose minutes equal the selected value gets a check icon, so duplicate minute
    // values would both be marked.
    options.forEach { (minutes, label) ->
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                selectedMinutes.value = minutes
                expanded.value = false
            },
            leadingIcon = {
                if (selectedMinutes.value == minutes) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        )
    }
}

/**
 * Follows the same pattern for repeat types: the title is the label, and the current type,
 * compared with ==, gets the check.
 */
@Composable
private fun DropdownOptions(
    types: List<RepeatType>,
    selectedType: MutableState<RepeatType>,
    expanded: MutableState<Boolean>,
) {
    types.forEach { type ->
        DropdownMenuItem(
            text = { Text(type.title) },
            onClick = {
                selectedType.value = type
                expanded.value = false
            },
            leadingIcon = {
                if (selectedType.value == type) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        )
    }
}

@Composable
private fun YearPage(
    pageDate: LocalDate,
    selectedDate: MutableState<LocalDate>,
    showPicker: MutableState<Boolean>,
    markedDates: List<LocalDate>,
) {
    // Only the year of pageDate reaches MonthGrid, so any month or day in it is ignored.
    val year = pageDate.year
    MonthGrid(
        year,
        { date: LocalDate ->
            selectedDate.value = date
            showPicker.value = false
        },
        markedDates,
        null
    )
}
