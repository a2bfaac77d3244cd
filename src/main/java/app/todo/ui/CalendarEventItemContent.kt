/*
 * Draws one row of a lazy list of system calendar events. The item index picks the event, and
 * `variant` decides whether the row is marked as today. The click and delete callbacks both wrap
 * that same event. Each callback has its own `MutableState`, one for detail and one for delete,
 * and its own selector mode number.
 */
package app.todo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.calendar.SystemCalendarEvent

import java.util.ArrayList

internal class CalendarEventItemContent(
    private val events: ArrayList<SystemCalendarEvent>,
    private val showDetailState: MutableState<Boolean>,
    private val showDeleteState: MutableState<Boolean>,
    private val variant: Int
) : kotlin.jvm.internal.Lambda<Unit>(4), kotlin.jvm.functions.Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, kotlin.Unit> {

    override fun invoke(p1: androidx.compose.foundation.lazy.LazyItemScope, p2: Int, p3: androidx.compose.runtime.Composer, p4: Int) {
        // `p2` is the item index, so `events` must hold at least `p2 + 1` entries when the row
        // composes.
        val event = events[p2]
        // Variant 0 gives `isToday = true` with selector modes 0 and 1. Any other variant gives
        // `false` with modes 2 and 3.
        if (variant == 0) {
            TodoComponents.CalendarEventItem(
                event = event,
                isToday = true,
                onEventClick = SystemEventSelector(event, showDetailState, 0),
                onEventDelete = SystemEventSelector(event, showDeleteState, 1)
            )
        } else {
            TodoComponents.CalendarEventItem(
                event = event,
                isToday = false,
                onEventClick = SystemEventSelector(event, showDetailState, 2),
                onEventDelete = SystemEventSelector(event, showDeleteState, 3)
            )
        }
    }
}
