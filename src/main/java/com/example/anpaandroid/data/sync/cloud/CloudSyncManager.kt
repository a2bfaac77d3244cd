/*
 * Stores WebDAV sync settings in private shared preferences, with the password kept encrypted, and
 * publishes the sync status through a StateFlow. A sync runs one at a time and goes like this:
 * check the config, create the remote directory, then loop through download, merge, compose and a
 * conditional upload. Each outcome is written both to the preferences and to the flow. The methods
 * that change settings reload the state first and then reschedule or cancel the periodic
 * WorkManager job, so the schedule always follows the latest state.
 */
package com.example.anpaandroid.data.sync.cloud

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.repository.CustomCategoryRepository
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.sync.LanSyncResult
import com.example.anpaandroid.data.sync.SnapshotSyncEngine
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * WebDAV 云同步管理器单例。同步核心是 [SnapshotSyncEngine] + [CloudSnapshot]：
 * 拉取对端快照 → 融合进本地 → 等待该库写快照 → 上传带 ETag 条件写。
 * 配置（URL/用户名/间隔）存普通偏好，密码经 [SecretCipher] 加密单独存放。
 */
class CloudSyncManager private constructor(private val context: Context) {
    companion object {
        /** 自动同步间隔选项（分钟，0=关闭），由 UI 展示。 */
        val INTERVAL_OPTIONS = listOf(0, 15, 30, 60)

        private const val TAG = "CloudSyncManager"
        private const val PREFS = "anpa_cloud_sync"
        private const val KEY_URL = "webdav_url"
        private const val KEY_USERNAME = "webdav_username"
        private const val KEY_PASSWORD_ENC = "webdav_password_enc"
        private const val KEY_INTERVAL = "auto_interval_minutes"
        private const val KEY_LAST_SYNC = "last_sync_at"
        private const val KEY_LAST_ERROR = "last_error"
        private const val WORK_NAME = "anpa_cloud_sync_periodic"
        /**
         * Bounds the download-merge-upload rounds in syncWithRetry; a third failed conditional
         * write ends the sync with an error.
         */
        private const val MAX_ATTEMPTS = 3

        @Volatile
        private var instance: CloudSyncManager? = null

        /**
         * Double-checked locking over the volatile field; keeping only the application context
         * stops the singleton from holding an Activity.
         */
        fun getInstance(context: Context): CloudSyncManager =
            instance ?: synchronized(this) {
                instance ?: CloudSyncManager(context.applicationContext).also { instance = it }
            }
    }

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val appSettings = AppSettings.getInstance(context)
    private val database = AnpaDatabase.getDatabase(context)
    /**
     * The device id is passed as a lambda, so the engine reads it through getOrCreateDeviceId
     * whenever it needs it rather than at construction.
     */
    private val engine = SnapshotSyncEngine(database) { appSettings.getOrCreateDeviceId() }

    /** 本机设备名（写进快照与 meta，供对端展示）。 */
    internal val deviceName: String by lazy {
        // trim removes the joining space when either Build field is empty, and a blank result
        // falls back to a fixed name.
        val name = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
        name.ifBlank { "Android 设备" }
    }

    /**
     * In-process guard that syncNow sets and clears; it is separate from the running flag exposed
     * in the state.
     */
    private val running = AtomicBoolean(false)
    /**
     * Built at construction, so the stored password is decrypted once here through loadState.
     */
    private val _state = MutableStateFlow(loadState())
    val state: StateFlow<CloudSyncState> = _state.asStateFlow()

    /**
     * configured needs both a non-blank URL and a stored password that decrypts to non-null; a
     * stored lastSyncAt of 0 means never synced and becomes null.
     */
    private fun loadState(): CloudSyncState = CloudSyncState(
        configured = prefs.getString(KEY_URL, "").orEmpty().isNotBlank() && password() != null,
        url = prefs.getString(KEY_URL, "").orEmpty(),
        username = prefs.getString(KEY_USERNAME, "").orEmpty(),
        autoIntervalMinutes = prefs.getInt(KEY_INTERVAL, 0),
        lastSyncAt = prefs.getLong(KEY_LAST_SYNC, 0L).takeIf { it > 0 },
        lastError = prefs.getString(KEY_LAST_ERROR, null)
    )

    /**
     * Safe to call repeatedly, because schedule uses unique work with the UPDATE policy.
     */
    fun ensureScheduled() = schedule(context, _state.value)

    /** 保存 WebDAV 配置（密码为空则保留原密码）。目录由客户端自动创建。 */
    fun saveConfig(url: String, username: String, password: String) {
        // edit applies the changes to the in-memory preferences at once, so the loadState call
        // below already sees them.
        prefs.edit {
            putString(KEY_URL, normalizeUrl(url))
            putString(KEY_USERNAME, username.trim())
            // Only an empty password keeps the old one; a string of spaces is non-empty and gets
            // encrypted and stored.
            if (password.isNotEmpty()) putString(KEY_PASSWORD_ENC, SecretCipher.encrypt(password))
            remove(KEY_LAST_ERROR)
        }
        _state.value = loadState()
        schedule(context, _state.value)
    }

    /** 清除云同步配置并取消定时任务。 */
    fun clearConfig() {
        // clear also removes the interval and the last sync time, so the reloaded state is
        // unconfigured with the interval at 0.
        prefs.edit { clear() }
        _state.value = loadState()
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }

    fun setAutoInterval(minutes: Int) {
        // The value is not checked; 0 or any negative value makes schedule cancel the job.
        prefs.edit { putInt(KEY_INTERVAL, minutes) }
        _state.value = _state.value.copy(autoIntervalMinutes = minutes)
        schedule(context, _state.value)
    }

    /** 测试连通性与凭据（不依赖已保存配置，直接用入参）。 */
    suspend fun testConnection(url: String, username: String, password: String): Result<Unit> =
        runCatching {
            // Only the scheme is checked, after trimming; the URL is then normalized the same way
            // as the saved one.
            require(url.trim().startsWith("https://")) {
                "请使用 https:// 地址（明文 http 会泄露密码，系统也会拦截）"
            }
            val client = WebDavClient(normalizeUrl(url), username.trim(), password)
            client.probe()
        }

    /**
     * 立即同步（进程内互斥）。流程：读快照（带 ETag）→ 融合进本地 → 等该库写快照 →
     * 拼装上传；条件写失败说明有别的设备抢写，重拉后重新融合并重试（最多 3 次）。
     */
    suspend fun syncNow(): Result<LanSyncResult> {
        val current = _state.value
        val pwd = password()
        if (!current.configured || pwd == null) return Result.failure(IllegalStateException("尚未配置 WebDAV"))
        // Returns at once if a sync is already in progress, leaving the state untouched.
        if (!running.compareAndSet(false, true)) return Result.failure(IllegalStateException("正在同步"))
        // The UI error is cleared while the sync runs, but the stored error stays until the
        // outcome is known.
        _state.value = current.copy(running = true, lastError = null)
        val result = runCatching {
            // 确保默认分类已写入
            CustomCategoryRepository(database).seedDefaultsIfNeeded(appSettings)
            val client = WebDavClient(current.url, current.username, pwd)
            client.ensureDir("anpa-sync")
            syncWithRetry(client)
        }
        // Cleared on both paths, since runCatching turns any thrown error into the result.
        running.set(false)
        // Epoch seconds, the same unit as lastSyncAt and the timestamp passed into the snapshot.
        val now = System.currentTimeMillis() / 1000
        result
            .onSuccess {
                prefs.edit { putLong(KEY_LAST_SYNC, now).remove(KEY_LAST_ERROR) }
                _state.value = _state.value.copy(
                    running = false, lastSyncAt = now, lastError = null, lastResult = it
                )
            }
            .onFailure {
                Log.w(TAG, "WebDAV 同步失败", it)
                val message = it.message ?: "同步失败"
                prefs.edit { putString(KEY_LAST_ERROR, message) }
                _state.value = _state.value.copy(running = false, lastError = message)
            }
        return result
    }

    private suspend fun syncWithRetry(client: WebDavClient): LanSyncResult {
        val deviceId = appSettings.getOrCreateDeviceId()
        repeat(MAX_ATTEMPTS) {
            // 1. 拉取对端快照（带 ETag）
            val remote = client.get("anpa-sync/snapshot.json")
            val parsed = CloudSnapshot.parse(remote.body)
            val snapshot = when (parsed) {
                is CloudSnapshot.Parsed.Invalid -> throw IllegalStateException(parsed.reason)
                is CloudSnapshot.Parsed.Valid -> parsed.snapshot
                CloudSnapshot.Parsed.Empty -> null
            }
            // 2. 融合进本地
            val now = System.currentTimeMillis() / 1000
            // Merging, building the local payload and composing the new snapshot all run inside
            // engine.exclusive. The block returns a pair of the merge result and the new snapshot.
            val (result, content) = engine.exclusive {
                // An empty remote file yields an empty LanSyncResult, and compose then gets null
                // as the previous snapshot.
                val merge = snapshot?.let { mergePayload(it) } ?: LanSyncResult()
                // 3. 构建本地全量 payload
                val localPayload = buildPayload(null)
                // 4. 拼装新一版快照
                val newSnapshot =
                    CloudSnapshot.compose(localPayload, deviceId, deviceName, now, snapshot)
                merge to newSnapshot
            }
            // 5. 条件写（在锁外进行）
            val ok = client.put("anpa-sync/snapshot.json", content.toString(), remote.etag)
            if (ok) {
                // Errors from the meta write are swallowed, because the snapshot is already stored
                // and the sync counts as a success.
                runCatching {
                    client.put("anpa-sync/meta.json", CloudSnapshot.meta(deviceId, deviceName, now).toString())
                }
                return result
            }
            // 条件写失败：有并发写入，重拉重融
        }
        error("其他设备正在同步，重试次数用尽，请稍后再试")
    }

    /**
     * Null when no password is stored; otherwise whatever SecretCipher.decrypt returns.
     */
    private fun password(): String? = prefs.getString(KEY_PASSWORD_ENC, null)
        ?.let { SecretCipher.decrypt(it) }

    private fun normalizeUrl(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.endsWith("/")) trimmed else "$trimmed/"
    }

    private fun schedule(context: Context, state: CloudSyncState) {
        val workManager = WorkManager.getInstance(context)
        if (state.configured && state.autoIntervalMinutes > 0) {
            val constraints = Constraints(requiredNetworkType = NetworkType.CONNECTED)
            // The interval is passed in minutes, so the 15-minute option matches WorkManager's
            // minimum periodic interval, and UPDATE changes an already enqueued job to the new
            // interval.
            val request = PeriodicWorkRequest.Builder(
                CloudSyncWorker::class.java, state.autoIntervalMinutes.toLong(), TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .build()
            workManager.enqueueUniquePeriodicWork(
                WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request
            )
        } else {
            workManager.cancelUniqueWork(WORK_NAME)
        }
    }
}
