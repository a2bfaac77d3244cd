/*
 * Runs one calendar-event action, chosen by kind, and casts owner to the type that branch needs; a
 * mismatched owner throws ClassCastException. Kind 0 deletes a system event through a
 * HomeViewModel and resyncs, kind 1 sends an EventIdRequest to a CalendarStore, and any other kind
 * treats eventId as milliseconds to wait before resuming a BoolFlag continuation, if present, with
 * a DeleteResult.
 */
package app.todo.actions

import kotlinx.coroutines.delay
import kotlin.coroutines.resumeWithException

class CalendarEventDeleteJob(private val kind: Int, private val eventId: Long, private val owner: Any) {

    suspend fun run() {
        when (kind) {
            0 -> {
                val viewModelSafeUnused = owner as HomeViewModel
                viewModelSafeUnused.also { viewModel ->
                    val deleted = viewModel.calendarSyncManager.deleteSystemEventById(eventId)
                    // On success the event leaves calendarState before the resync; both outcomes
                    // then call syncHomeCalendarEvents.
                    if (deleted) {
                        viewModel.calendarState.value = viewModel.calendarState.value.filterNot { event ->
                            event.id == eventId
                        }
                        viewModel.syncHomeCalendarEvents()
                    } else {
                        viewModel.syncHomeCalendarEvents()
                    }
                }
            }
            1 -> (owner as CalendarStore).update(EventIdRequest(eventId), FeatureItem.defaultSpec)
            else -> {
                // The wait is split so that the final millisecond elapses as its own delay
                delay(eventId - 1)
                delay(1)
                (owner as BoolFlag).continuation?.resumeWithException(DeleteResult(eventId))
            }
        }
    }
}
