package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import com.example.anpaandroid.data.local.AnpaDatabase

class RepeatReminderJob(
    private val context: Context,
    private val todoId: Long,
    private val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend fun run() {
        try {
            val db = AnpaDatabase.getDatabase(context)
            val todo = db.todoDao().getTodoById(todoId)
            if (todo != null && todo.isRepeating()) {
                ReminderManager.scheduleNextRepeat(context, todo)
            }
        } catch (e: Exception) {
            android.util.Log.e("EnhancedReminderReceiver", "调度下次提醒失败: ${e.message}", e)
        } finally {
            // Runs on every path so the broadcast held open with goAsync is released.
            pendingResult.finish()
        }
    }
}
