/*
 * Runs a click-launched coroutine body chosen by an integer case. Its single case, 27, downloads
 * the APK named in an update check result and then asks whether to install it. firstArg and
 * secondArg carry that case's Context and result and are cast when used.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.widget.Toast
import app.update.AppUpdateManager
import app.update.ReleaseUpdateCheckResult
import app.update.UpdateClickListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block launched from a click handler; [caseIndex] selects the body that runs.
 * 27: download the update in a ReleaseUpdateCheckResult, then offer to install it.
 */
class SuspendActionRunner(
    private val firstArg: Any?,
    private val secondArg: Any?,
    completion: Continuation<Any?>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // Any other case throws IllegalArgumentException when the coroutine runs, not when the
            // runner is built.
            27 -> downloadUpdate(firstArg as Context, secondArg as ReleaseUpdateCheckResult)
            else -> throw IllegalArgumentException("Unknown action $caseIndex")
        }
    }

    private suspend fun downloadUpdate(context: Context, result: ReleaseUpdateCheckResult) {
        Toast.makeText(context, "正在下载更新...", Toast.LENGTH_SHORT).show()
        // A download exception shows a toast and returns, so the install dialog appears only after
        // a file was downloaded.
        val file = try {
            AppUpdateManager.downloadApk(context, result.downloadUrl, result.latestVersion, result.latestVersionCode)
        } catch (e: Exception) {
            Log.e("AppUpdateManager", "Download failed", e)
            Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            return
        }
        // The install button hands the file to UpdateClickListener case 2.
        AlertDialog.Builder(context)
            .setTitle("下载完成")
            .setMessage("新版本 v${result.latestVersion} 已下载，是否立即安装？")
            .setPositiveButton("安装", UpdateClickListener(2, context, file))
            .setNegativeButton("取消", null)
            .show()
    }
}
