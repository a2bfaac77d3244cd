package app.ui2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.components.TodoItemRow
import app.components.dateIcon
import theme.AccentColor as ChipAccent
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class TodoDateRow(
    private val subject: Any?,
    private val toggleMode: Boolean,
    private val onSelect: () -> Unit,
    private val first: Any?,
    private val second: Any?,
    private val marked: Boolean,
    private val callback: Function<*>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun FlowRowScope.content() {
        val tomorrow = second as LocalDate
        val onDateSelected = callback as (LocalDate?) -> Unit
        val today = first as LocalDate
        val selectedDate = subject as LocalDate?
        val isToday = selectedDate == today
        // remember keeps each DateSelectionCallback until the handler, the selection, the target
        // day or toggleMode changes. With toggleMode on, tapping the day that is already selected
        // reports null.
        val onToday = remember(onDateSelected, selectedDate, today, toggleMode) {
            DateSelectionCallback(onDateSelected, selectedDate, today, toggleMode, 0)
        }
        TagChip("今天", isToday, ChipAccent, null, onToday)
        val isTomorrow = selectedDate == tomorrow
        val onTomorrow = remember(onDateSelected, selectedDate, tomorrow, toggleMode) {
            DateSelectionCallback(onDateSelected, selectedDate, tomorrow, toggleMode, 1)
        }
        TagChip("明天", isTomorrow, ChipAccent, null, onTomorrow)
        val dateLabel = if (marked) {
            val days = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a Wednesday (3) picks
            // index 2. When marked is true, selectedDate must be non-null, or the !! throws.
            val dayName = days[selectedDate!!.dayOfWeek.value - 1]
            val formatted = selectedDate.format(
                DateTimeFormatter.ofPattern(if (selectedDate.year == today.year) "M月d日" else "yyyy年M月d日")
            )
            "$formatted $dayName"
        } else {
            "选择日期"
        }
        TagChip(dateLabel, marked, ChipAccent, dateIcon(), onSelect)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun RowScope.content() {
        val todo = subject as Todo
        // In selection mode, both tap and long press go to onSelect. Otherwise, first handles taps
        // and second handles long presses.
        val onClick = if (toggleMode) onSelect else first as () -> Unit
        val onLongClick = if (!toggleMode) second as () -> Unit else onSelect
        TodoItemRow(
            todo,
            onClick = onClick,
            onLongClick = onLongClick,
            selectionMode = toggleMode,
            selected = marked,
            onCheck = callback as () -> Unit,
        )
    }
}
