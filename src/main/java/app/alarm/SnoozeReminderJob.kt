package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import com.example.anpaandroid.data.local.AnpaDatabase
import java.time.LocalDateTime

class SnoozeReminderJob(
    private val context: Context,
    private val todoId: Long,
    private val repeating: Boolean,
    private val title: String,
    private val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend fun run() {
        try {
            val db = AnpaDatabase.getDatabase(context)
            val todo = db.todoDao().getTodoById(todoId)
            if (todo != null) {
                // The snooze counts 10 minutes from now, not from the original reminder time. For
                // example, if dismissed at 14:03, it fires at 14:13.
                val snoozeTime = LocalDateTime.now().plusMinutes(10)
                val updatedTodo = todo.copy(reminderDate = snoozeTime)
                ReminderManager.scheduleTodoReminder(context, updatedTodo, repeating)
                android.util.Log.d("EnhancedReminderReceiver", "已设置延后提醒: $title, 时间: $snoozeTime")
            }
        } catch (e: Exception) {
            android.util.Log.e("EnhancedReminderReceiver", "设置延后提醒失败: ${e.message}", e)
        } finally {
            pendingResult.finish()
        }
    }
}
