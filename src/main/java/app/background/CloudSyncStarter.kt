/*
 * Sets up the CloudSyncManager schedule, then after a 30-second pause triggers one sync;
 * exceptions are only logged as warnings.
 */
package app.background

import android.util.Log
import com.example.anpaandroid.AnpaApplication
import com.example.anpaandroid.data.sync.cloud.CloudSyncManager
import kotlinx.coroutines.delay

/** 初始化 CloudSyncManager + 启动时触发一次自动同步。 */
class CloudSyncStarter(private val application: AnpaApplication) {

    suspend fun start() {
        try {
            val manager = CloudSyncManager.getInstance(application)
            manager.ensureScheduled()
            delay(30_000L) // 启动后延迟执行首次同步
            // Checked after the delay, so configuration made during the wait still counts.
            if (manager.state.value.configured) {
                manager.syncNow()
            }
        } catch (error: Exception) {
            Log.w("AnpaApplication", "启动自动云同步失败: ${error.message}")
        }
    }
}
