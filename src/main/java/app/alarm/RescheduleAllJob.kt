package app.alarm

import android.content.Context
import com.example.anpaandroid.data.local.AnpaDatabase
import kotlinx.coroutines.flow.first

class RescheduleAllJob(
    private val context: Context
) {
    suspend fun run() {
        try {
            val db = AnpaDatabase.getDatabase(context)
            
            // 重新调度待办提醒
            val todos = db.todoDao().getAllTodos().first()
            todos.filter { !it.isCompleted && it.reminderDate != null }
                .forEach { ReminderManager.scheduleTodoReminder(context, it, false) }

            // 重新调度日程提醒
            val events = db.eventDao().getAllEvents().first()
            // Events already past, or with an offset of zero or less, are skipped.
            events.filter { !it.isPast() && it.reminderOffset > 0 }
                .forEach { ReminderManager.scheduleEventReminder(context, it) }

            // The counts are of all loaded rows, not of those scheduled.
            android.util.Log.d("ReminderScheduler", "Rescheduled all reminders: ${todos.size} todos, ${events.size} events")
        } catch (e: Exception) {
            android.util.Log.e("ReminderScheduler", "Failed to reschedule reminders", e)
        }
    }
}
