package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import com.example.anpaandroid.data.local.AnpaDatabase

internal class MarkTodoDoneAction(
    private val context: Context,
    private val todoId: Long,
    private val result: BroadcastReceiver.PendingResult,
) {
    /**
     * Failures are logged and swallowed; result.finish() sits in finally, so it runs after both
     * success and a caught error.
     */
    suspend fun run() {
        try {
            val todoDao = AnpaDatabase.getDatabase(context).todoDao()
            // 更新待办事项的完成状态
            todoDao.updateCompletionStatus(todoId, true)

            Log.d("AlarmReminderReceiver", "任务已完成: todoId=$todoId")
        } catch (e: Exception) {
            Log.e("AlarmReminderReceiver", "更新完成状态失败: ${e.message}", e)
        } finally {
            // 完成广播处理
            result.finish()
        }
    }
}
