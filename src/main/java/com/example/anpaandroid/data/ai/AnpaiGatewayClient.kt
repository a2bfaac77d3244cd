/*
 * Talks to the Anpai AI gateway with blocking HTTP POSTs. Each public call builds a JSON body and
 * goes through postJson, which gets a bearer token from ensureToken and sends the request through
 * execute. The token is looked up in memory, then in SharedPreferences, and is otherwise exchanged
 * for the device ID; it is cached in both places until five minutes before it expires. A 401
 * clears both caches and retries once with a new token. Requests return null until init has been
 * called, and callers must stay off the main thread.
 */
package com.example.anpaandroid.data.ai

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.core.content.edit
import java.time.Instant
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// Anpai AI 网关客户端：用设备 ID 换取网关访问令牌，再调用网关的 /v1/anpai/* 接口。
// 所有请求都是同步执行的，调用方需自行放到后台线程。
object AnpaiGatewayClient {
    private const val TAG = "AnpaiGateway"
    private const val DEFAULT_BASE_URL = "https://api.gateway.example/v1/anpai"
    // The system property anpai.gateway.url points the client at another gateway; read on every call.
    private val BASE_URL get() = System.getProperty("anpai.gateway.url") ?: DEFAULT_BASE_URL
    /**
     * This one preferences file holds the device ID, token and expiry; clearToken removes only the
     * token keys, so the device ID survives.
     */
    private const val PREFS = "anpai_gateway"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_TOKEN = "access_token"
    private const val KEY_EXPIRES_AT = "expires_at"

    // app 启动时注入 application context；令牌缓存在内存和 SharedPreferences 中
    private var appContext: Context? = null

    fun init(context: Context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity.
        appContext = context.applicationContext
    }

    private val jsonMediaType = "application/json".toMediaType()
    /**
     * With these limits a single call can block its caller for well over a minute on a slow
     * gateway.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(90, TimeUnit.SECONDS)
        .build()

    // 令牌提前 5 分钟视为过期，避免边界请求失败
    private const val TOKEN_REFRESH_MARGIN_MS = 5 * 60 * 1000L

    /**
     * Expiry is in epoch milliseconds; 0 means no usable token.
     */
    private var memoryToken: String? = null
    private var memoryExpiresAt: Long = 0

    /**
     * Returns a stable ID. A cached value of at least 8 characters wins; otherwise ANDROID_ID is
     * used if it is at least 8 characters, else a random UUID. The result is stored, so later
     * calls return the same value.
     */
    private fun deviceId(context: Context): String {
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val cached = sp.getString(KEY_DEVICE_ID, null)
        if (cached != null && cached.length >= 8) return cached
        val fromSystem = runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()
        val id = if (fromSystem != null && fromSystem.length >= 8) fromSystem
        else UUID.randomUUID().toString()
        sp.edit { putString(KEY_DEVICE_ID, id) }
        return id
    }

    // 取可用的网关令牌：内存缓存 → 持久缓存 → 用设备 ID 向网关换发。
    private fun ensureToken(context: Context): String? {
        return runCatching {
            val now = System.currentTimeMillis()
            // The inline runCatching lets this return leave ensureToken directly. Example: with
            // expiry at 12:00, a call at 11:54 reuses the token (11:59 < 12:00), while at 11:56
            // the margin reaches 12:01 and the code falls through.
            memoryToken?.takeIf { now + TOKEN_REFRESH_MARGIN_MS < memoryExpiresAt }?.let { return it }

            val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val stored = sp.getString(KEY_TOKEN, null)
            val storedExp = sp.getLong(KEY_EXPIRES_AT, 0)
            // The stored copy gets the same margin check and is copied into memory, so the next
            // call stops at the in-memory check.
            if (stored != null && stored.isNotBlank() && now + TOKEN_REFRESH_MARGIN_MS < storedExp) {
                memoryToken = stored
                memoryExpiresAt = storedExp
                return stored
            }

            val body = JSONObject()
                .put("device_id", deviceId(context))
                .put("bundle_id", "com.example.anpaandroidreal")
                .put("platform", "android")
            val request = Request.Builder()
                .url("$BASE_URL/session/exchange-device")
                .header("Content-Type", "application/json")
                .post(body.toString().toRequestBody(jsonMediaType))
                .build()
            // use closes the response even on the early return below.
            client.newCall(request).execute().use { resp ->
                val respText = resp.body?.string().orEmpty()
                val json = runCatching { JSONObject(respText) }.getOrNull()
                val token = json?.optString("access_token").orEmpty()
                // Fails on a non-2xx status or a missing or blank access_token; thrown exceptions
                // end up in onFailure and also give null.
                if (!resp.isSuccessful || token.isBlank()) {
                    Log.w(TAG, "exchange-device failed: HTTP ${resp.code} code=${json?.optString("code")}")
                    return null
                }
                // expires_in is in seconds and defaults to one day. Expiry counts from after the
                // response arrives, e.g. 3600 gives now + 3,600,000 ms.
                val expiresInSec = json?.optLong("expires_in", 86400L) ?: 86400L
                memoryToken = token
                memoryExpiresAt = System.currentTimeMillis() + expiresInSec * 1000L
                sp.edit {
                    putString(KEY_TOKEN, token)
                    putLong(KEY_EXPIRES_AT, memoryExpiresAt)
                }
                token
            }
        }.onFailure { e ->
            Log.w(TAG, "exchange-device error: ${e.message}")
        }.getOrNull()
    }

    /**
     * Only the token is dropped, so the following exchange sends the same device ID.
     */
    private fun clearToken(context: Context) {
        memoryToken = null
        memoryExpiresAt = 0
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit {
            remove(KEY_TOKEN)
            remove(KEY_EXPIRES_AT)
        }
    }

    /**
     * code is -1 when no HTTP response was obtained; json is null for a blank body or one that is
     * not a JSON object.
     */
    data class HttpResult(val code: Int, val json: JSONObject?)

    private fun execute(path: String, body: JSONObject, token: String): HttpResult {
        return runCatching {
            val request = Request.Builder()
                .url("$BASE_URL$path")
                .header("Authorization", "Bearer $token")
                .header("Content-Type", "application/json")
                .post(body.toString().toRequestBody(jsonMediaType))
                .build()
            client.newCall(request).execute().use { resp ->
                val text = resp.body?.string().orEmpty()
                val json = if (text.isBlank()) null else runCatching { JSONObject(text) }.getOrNull()
                if (!resp.isSuccessful) {
                    Log.w(TAG, "$path failed: HTTP ${resp.code} code=${json?.optString("code").orEmpty()} error=${json?.optString("error").orEmpty()}")
                }
                // Non-2xx bodies are returned too; the public methods tell success apart only by
                // their required fields being present.
                HttpResult(resp.code, json)
            }
        }.onFailure { e ->
            Log.w(TAG, "$path error: ${e.message}")
        }.getOrDefault(HttpResult(-1, null))
    }

    // 发起一次网关 POST；遇到 401 清掉缓存的令牌，重新换发后再试一次。
    private fun postJson(path: String, body: JSONObject): JSONObject? {
        val context = appContext ?: run {
            Log.w(TAG, "AnpaiGatewayClient not initialized")
            return null
        }
        val token = ensureToken(context) ?: return null
        val result = execute(path, body, token)
        // Only a 401 triggers the retry, and only once; the second result is returned whatever its
        // status.
        if (result.code == 401) {
            clearToken(context)
            val fresh = ensureToken(context) ?: return null
            return execute(path, body, fresh).json
        }
        return result.json
    }

    // ================= ASR =================

    data class AsrTicket(
        val wsUrl: String,
        val resourceId: String,
        val apiKey: String,
    )

    /**
     * Cached across calls; cachedAsrTicketAt records the time the request was started.
     */
    private var cachedAsrTicket: AsrTicket? = null

    private var cachedAsrTicketAt: Long = 0L

    private const val ASR_TICKET_MAX_AGE_MS = 30 * 60 * 1000L

    // 取流式 ASR 的短期 ticket（ws_url/resource_id/api_key）。
    // 30 分钟内复用缓存的 ticket；任一字段为空返回 null。
    fun asrTicket(): AsrTicket? {
        val now = System.currentTimeMillis()
        // Example: a ticket fetched at minute 0 is reused until just before minute 30 and
        // refetched from then on.
        cachedAsrTicket?.let { cached ->
            if (now - cachedAsrTicketAt < ASR_TICKET_MAX_AGE_MS) return cached
        }
        val json = postJson("/asr/ticket", JSONObject()) ?: return null
        val wsUrl = json.optString("ws_url")
        val resourceId = json.optString("resource_id")
        val apiKey = json.optString("api_key")
        // A rejected or failed fetch returns null and leaves any older cached ticket in place.
        if (wsUrl.isBlank() || resourceId.isBlank() || apiKey.isBlank()) return null
        val ticket = AsrTicket(wsUrl, resourceId, apiKey)
        cachedAsrTicket = ticket
        cachedAsrTicketAt = now
        return ticket
    }

    // ================= Chat =================

    // 通用 LLM 聊天：body 透传 messages，返回助手 content；
    // 失败/空内容返回 null。可选字段只有传了才放进 body，其余交给网关默认。
    //   temperature：采样温度
    //   maxTokens：输出长度上限
    //   thinking：开启 thinking 模式
    //   jsonMode：要求返回 JSON 对象
    fun chat(
        messages: JSONArray,
        temperature: Double? = null,
        maxTokens: Int? = null,
        thinking: Boolean = false,
        jsonMode: Boolean = false,
    ): String? {
        // messages is sent as given; the gateway fills in anything not set below.
        val body = JSONObject().put("messages", messages)
        temperature?.let { body.put("temperature", it) }
        maxTokens?.let { body.put("max_tokens", it) }
        if (thinking) body.put("thinking", JSONObject().put("type", "enabled"))
        if (jsonMode) body.put("response_format", JSONObject().put("type", "json_object"))
        val json = postJson("/chat", body) ?: return null
        // optString yields an empty string for a missing field, so absent or blank content becomes
        // null.
        return json.optString("content").takeIf { it.isNotBlank() }
    }

    // ================= Plan =================
    data class PlanResponse(
        val content: String,
        val model: String?,
        val fallbackUsed: Boolean,
        val elapsedMs: Long,
    )

    /**
     * Sends the device's time zone ID with every plan; memory is added only when it is not blank.
     */
    fun plan(text: String, mode: String = "fast", memory: String? = null): PlanResponse? {
        val body = JSONObject()
            .put("text", text)
            .put("mode", mode)
            .put("timezone", ZoneId.systemDefault().id)
        if (!memory.isNullOrBlank()) {
            body.put("memory", memory)
        }
        val json = postJson("/plan", body) ?: return null
        val content = json.optString("content")
        /**
         * model becomes null when blank; fallbackUsed defaults to false and elapsedMs to 0.
         */
        if (content.isBlank()) return null
        return PlanResponse(
            content = content,
            model = json.optString("model").takeIf { it.isNotBlank() },
            fallbackUsed = json.optBoolean("fallbackUsed", false),
            elapsedMs = json.optLong("elapsedMs", 0),
        )
    }

    // ================= OSS =================

    data class OssCredentials(
        val accessKeyId: String,
        val accessKeySecret: String,
        val securityToken: String,
        val bucket: String,
        val prefix: String,
        val expiresAtMs: Long,
    )

    // 取 OSS 临时凭证；任一字段为空返回 null。
    // expiration 解析失败时按 10 分钟后过期处理。
    fun ossCredentials(): OssCredentials? {
        /**
         * Credentials are not cached, so each call makes a new gateway request.
         */
        val json = postJson("/oss/credentials", JSONObject()) ?: return null
        /**
         * The position of each key in this list fixes which constructor argument its value fills
         * below.
         */
        val fields = listOf("accessKeyId", "accessKeySecret", "securityToken", "bucket", "prefix")
        val values = fields.map { key -> json.optString(key) }
        if (values.any { it.isBlank() }) return null
        /**
         * expiration is parsed as an ISO-8601 instant. A missing field reads as an empty string,
         * fails to parse, and falls back to ten minutes from now.
         */
        val expiresAtMs = runCatching { Instant.parse(json.optString("expiration")).toEpochMilli() }
            .getOrElse { System.currentTimeMillis() + 10 * 60 * 1000L }
        return OssCredentials(values[0], values[1], values[2], values[3], values[4], expiresAtMs)
    }
}
