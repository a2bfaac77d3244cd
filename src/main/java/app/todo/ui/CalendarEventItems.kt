/*
 * Renders the list row at a given index: the event at that position is drawn by EventRow and
 * marked selected when its id is in selectedIds.
 */
package app.todo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.anpaandroid.data.model.Event

class CalendarEventItems(
    private val events: List<Event>,
    private val showDetails: Boolean,
    private val selectedIds: Set<Long>,
    private val onSelect: (Event) -> Unit,
    private val onToggle: (Event) -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val event = events[index]
        val selected = selectedIds.contains(event.id)
        // Both lambdas capture this event, so a click reports it without another index lookup.
        EventRow(event, showDetails, selected, { onSelect(event) }, { onToggle(event) })
    }
}
