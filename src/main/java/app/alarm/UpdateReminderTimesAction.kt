package app.alarm

import android.content.Context
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDateTime

internal class UpdateReminderTimesAction(
    private val context: Context,
    private val todo: Todo,
    private val time: LocalDateTime,
) {
    /**
     * Any exception is logged and dropped, so the caller gets no signal that the write failed.
     */
    suspend fun run() {
        try {
            val database = AnpaDatabase.getDatabase(context)
            val nextReminderTime = time.toString()
            val lastReminderTime = LocalDateTime.now().toString()

            database.todoDao().updateReminderTimes(todo.id, lastReminderTime, nextReminderTime)
        } catch (e: Exception) {
            android.util.Log.e("EnhancedReminderManager", "更新下次提醒时间失败: ${e.message}", e)
        }
    }
}
