package app.todo.actions

import android.content.Context
import android.util.Log
import android.widget.Toast

import app.alarm.ReminderManager
import app.update.AppUpdateManager
import app.update.ReleaseUpdateCheckResult
import app.update.ReleaseUpdater

import com.example.anpaandroid.data.settings.AppSettings

/**
 * 批量完成选中的待办。
 */
internal suspend fun HomeViewModel.batchToggleJob(items: List<Long>) {
    // Ids are handled one at a time, so an exception stops the loop and leaves that id's reminders
    // and all later ids unchanged.
    items.forEach { id ->
        todoRepository.toggleTodoCompletion(id, true)
        ReminderManager.cancelTodoReminders(appContext(), id)
    }
}

/**
 * 批量删除选中的待办。
 */
internal suspend fun HomeViewModel.batchDeleteJob(items: List<Long>) {
    items.forEach { id ->
        todoRepository.deleteTodoById(id)
        ReminderManager.cancelTodoReminders(appContext(), id)
    }
}

/**
 * 检查是否有新版本，并提示检查结果。
 */
internal suspend fun checkUpdateJob(
    currentVersion: String,
    currentVersionCode: Long,
    context: Context,
    appSettings: AppSettings,
    onResult: (ReleaseUpdateCheckResult) -> Unit
) {
    try {
        val result = ReleaseUpdater.checkUpdate(currentVersion, currentVersionCode)
        if (result.ok && result.updateAvailable) {
            AppUpdateManager.showUpdateDialog(context, appSettings, result)
        } else {
            // The up-to-date message is shown only when the error text is empty, so a failed check
            // shows its own error instead.
            val message = result.error.ifEmpty { "已是最新版本" }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        // onResult is reached only when no exception was thrown, so a thrown failure gets the
        // toast but no callback.
        onResult(result)
    } catch (e: Exception) {
        Log.e("AppUpdateManager", "Check update failed", e)
        Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show()
    } finally {
        // The in-progress flag is cleared on every path, including after an exception.
        AppUpdateManager.updateInProgress = false
    }
}
