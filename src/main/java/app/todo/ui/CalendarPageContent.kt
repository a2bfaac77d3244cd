/*
 * Renders one week of the calendar around the given date, using CalendarContent.WeekView when kind
 * is 0 and CalendarViews.calendarWeek otherwise, with the same arguments passed to both.
 */
package app.todo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import calendar.CalendarContent
import java.time.LocalDate
import ui.CalendarViews

class CalendarPageContent(
    private val selectedDateState: MutableState<LocalDate?>,
    private val events: List<Any>,
    private val onDateClick: (LocalDate) -> Unit,
    private val showMarkers: Boolean,
    private val kind: Int
) {
    @Composable
    operator fun invoke(date: LocalDate) {
        // Keyed on the state holder so recompositions reuse one lambda, which writes the chosen
        // date into the shared selection.
        val onDateSelect = remember(selectedDateState) {
            { selected: LocalDate -> selectedDateState.value = selected }
        }
        if (kind == 0) {
            CalendarContent.WeekView(date, onDateSelect, events, onDateClick, showMarkers)
        } else {
            CalendarViews.calendarWeek(date, onDateSelect, events, onDateClick, showMarkers)
        }
    }
}
