/*
 * Moves a repeating event to its next occurrence: it loads the event, saves a copy with the new
 * date and schedules that copy's reminder through ReminderManager.
 */
package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import com.example.anpaandroid.data.local.AnpaDatabase

private const val TAG = "EnhancedReminderReceiver"

suspend fun rescheduleEvent(context: Context, eventId: Long, pendingResult: BroadcastReceiver.PendingResult) {
    try {
        val database = AnpaDatabase.getDatabase(context)
        val event = database.eventDao().getEventById(eventId)

        // A missing or non-repeating event leaves the database untouched, and the finally block
        // still finishes the pending result.
        if (event == null || !event.isRepeating()) return

        val nextOccurrence = event.nextOccurrenceDate()
        if (nextOccurrence != null) {
            val latest = event.copy(date = nextOccurrence)
            database.eventDao().updateEvent(latest)
            ReminderManager.scheduleEventReminder(context, latest)
            Log.d(TAG, "重复日程已顺延: ${event.title} -> $nextOccurrence")
        }
    } catch (e: Exception) {
        Log.e(TAG, "顺延重复日程失败: ${e.message}", e)
    } finally {
        pendingResult.finish()
    }
}
