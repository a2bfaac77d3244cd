package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import com.example.anpaandroid.data.local.AnpaDatabase

private const val TAG = "EnhancedReminderReceiver"

suspend fun completeTodo(context: Context, todoId: Long, pendingResult: BroadcastReceiver.PendingResult) {
    try {
        val database = AnpaDatabase.getDatabase(context)
        database.todoDao().updateCompletionStatus(todoId, true)
        Log.d(TAG, "已完成待办: todoId=$todoId")
    } catch (e: Exception) {
        Log.e(TAG, "更新完成状态失败: ${e.message}", e)
    } finally {
        // Runs on success and failure alike, so the receiver's pending broadcast result is always
        // finished.
        pendingResult.finish()
    }
}
