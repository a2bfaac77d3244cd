/*
 * Wraps checkUpdateJob as a suspend function of a CoroutineScope, so whoever owns a scope can
 * launch it. The constructor captures everything the check needs, and invoke only forwards those
 * values.
 */
package app.todo.actions

import android.content.Context
import app.update.ReleaseUpdateCheckResult
import com.example.anpaandroid.data.settings.AppSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 设置页“检查更新”：在 AppUpdateManager.scope 中检查，结果由 checkUpdateJob 提示
 */
class UpdateCheckTask(
    private val currentVersion: String,
    private val currentVersionCode: Long,
    private val context: Context,
    private val appSettings: AppSettings,
    private val onResult: (ReleaseUpdateCheckResult) -> Unit,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The outcome reaches the caller only through onResult, as checkUpdateJob reports it.
        checkUpdateJob(currentVersion, currentVersionCode, context, appSettings, onResult)
    }
}
