package app.update

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 获取发布清单并与当前版本比较
 * FetchManifest 取清单并缓存 5 分钟
 */
object ReleaseUpdater {
    private const val TAG = "ReleaseUpdater"

    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    @JvmField
    @Volatile
    var cachedManifest: ReleaseManifest? = null

    @JvmField
    @Volatile
    var cacheTime: Long = 0L

    /**
     * 解析清单；缺少版本或下载地址时返回 null
     */
    @JvmStatic
    fun parseManifest(json: String): ReleaseManifest? {
        return try {
            val obj = JSONObject(json)
            val versionName = obj.optString("versionName")
            val versionCode = obj.optLong("versionCode", -1L)
            val apkUrl = obj.optString("apkUrl")
            if (versionName.isEmpty() || versionCode < 0 || apkUrl.isEmpty()) {
                Log.w(TAG, "Incomplete manifest")
                null
            } else {
                ReleaseManifest(versionName, versionCode, apkUrl)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse manifest", e)
            null
        }
    }

    /**
     * 检查是否有新版本
     * 新版本：versionCode 更大；versionCode 相同时比较版本名
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkUpdate(currentVersion: String, currentVersionCode: Long): ReleaseUpdateCheckResult {
        val manifest = withContext(Dispatchers.IO, FetchManifest(2, null) as suspend CoroutineScope.() -> ReleaseManifest?)
            ?: return ReleaseUpdateCheckResult(ok = false, error = "检查更新失败，请稍后重试")
        val newer = manifest.versionCode > currentVersionCode ||
            (manifest.versionCode == currentVersionCode && compareVersionNames(manifest.versionName, currentVersion) > 0)
        return ReleaseUpdateCheckResult(
            ok = true,
            updateAvailable = newer,
            latestVersion = manifest.versionName,
            latestVersionCode = manifest.versionCode,
            downloadUrl = manifest.apkUrl
        )
    }

    // Numeric parts are compared one by one ("1.10" > "1.9"); a missing or non-numeric part counts as 0.
    private fun compareVersionNames(a: String, b: String): Int {
        val left = a.trimStart('v', 'V').split('.', '-')
        val right = b.trimStart('v', 'V').split('.', '-')
        for (i in 0 until maxOf(left.size, right.size)) {
            val l = left.getOrNull(i)?.toIntOrNull() ?: 0
            val r = right.getOrNull(i)?.toIntOrNull() ?: 0
            if (l != r) return l.compareTo(r)
        }
        return 0
    }
}
