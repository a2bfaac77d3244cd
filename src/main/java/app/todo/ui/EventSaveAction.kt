/*
 * Builds an edited copy of an event from form state and passes it to onEdit when invoked. Each
 * field is read from its MutableState at call time, so the copy reflects what the form holds at
 * that moment.
 */
package app.todo.ui

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatType
import java.time.LocalDate
import java.time.LocalTime

internal class EventSaveAction(
    private val todo: Event,
    private val onEdit: (Event) -> Unit,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val selectedDate: MutableState<LocalDate>,
    private val startTime: MutableState<LocalTime>,
    private val endTime: MutableState<LocalTime>,
    private val location: MutableState<String>,
    private val priority: MutableState<Int>,
    private val category: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val text = title.value
        val desc = description.value
        // Blank text, including whitespace only, is stored as null, and location below follows the
        // same rule.
        val finalDesc = if (desc.isBlank()) null else desc
        val date = selectedDate.value
        val start = startTime.value
        val end = endTime.value
        val loc = location.value
        val cat = category.value
        // Priority feeds repeatIndex and category feeds repeatType. The existing repeatConfig is
        // kept only for the two custom repeat types and is cleared otherwise.
        onEdit(
            todo.copy(
                title = text,
                date = date,
                startTime = start,
                endTime = end,
                location = if (loc.isBlank()) null else loc,
                note = finalDesc,
                repeatIndex = priority.value,
                repeatType = cat,
                repeatConfig = if (cat == RepeatType.CUSTOM_WEEKLY.value || cat == RepeatType.CUSTOM_MONTHLY.value) todo.repeatConfig else null
            )
        )
    }
}
