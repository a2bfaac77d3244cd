/*
 * Adapts one event for a lazy-list row. It works out whether the row is the last one and whether
 * the event is selected, then renders TimelineEventItem with click handlers bound to this event.
 */
package app.todo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.anpaandroid.data.model.Event
import java.time.LocalTime

/**
 * 事件列表项内容组件
 */
class EventItemContent(
    val event: Event,
    val time: LocalTime,
    val position: Int,
    val items: List<Event>,
    val compact: Boolean,
    val selectedIds: Set<Long?>,
    val onClick: (Event) -> Unit,
    val onLongClick: (Event) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Compares with lastIndex. Position 2 in a three-item list is last, while an empty list
        // has lastIndex -1.
        val isLast = position == items.lastIndex
        val isSelected = selectedIds.contains(event.id)
        // Remembered per onClick and event pair, so the same lambda instance is reused across
        // recompositions until either changes.
        val onClickCallback = remember(onClick, event) {
            { onClick(event) }
        }
        val onLongClickCallback = remember(onLongClick, event) {
            { onLongClick(event) }
        }

        TimelineEventItem(
            event = event,
            time = time,
            isLast = isLast,
            compact = compact,
            isSelected = isSelected,
            onClick = onClickCallback,
            onLongClick = onLongClickCallback
        )
    }
}
