package app.alarm

import android.content.Context
import android.util.Log
import com.example.anpaandroid.data.local.AnpaDatabase
import kotlinx.coroutines.flow.first

private const val TAG = "EnhancedReminderManager"

/**
 * 恢复所有提醒
 */
suspend fun restoreReminders(context: Context) {
    try {
        val database = AnpaDatabase.getDatabase(context)

        // 恢复待办提醒
        val todos = database.todoDao().getAllTodos().first()
        val activeTodos = todos.filter { !it.isCompleted && it.reminderDate != null }

        var todoCount = 0
        activeTodos.forEach { todo ->
            if (ReminderManager.scheduleTodoReminder(context, todo, false)) {
                todoCount++
            }
        }

        // 恢复日程提醒
        val events = database.eventDao().getAllEvents().first()
        // Events need a positive offset and must not be past; scheduleEventReminder still skips
        // those whose trigger time has passed.
        val activeEvents = events.filter { !it.isPast() && it.reminderOffset > 0 }

        var eventCount = 0
        activeEvents.forEach { event ->
            if (ReminderManager.scheduleEventReminder(context, event)) {
                eventCount++
            }
        }

        Log.d(TAG, "已恢复 $todoCount 个待办提醒、$eventCount 个日程提醒")
    } catch (e: Exception) {
        Log.e(TAG, "恢复提醒失败: ${e.message}", e)
    }
}
