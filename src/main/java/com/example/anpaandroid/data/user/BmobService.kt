/*
 * Talks to a REST account server over OkHttp and keeps the signed-in user in a StateFlow that is
 * backed by shared preferences. Each public suspend call runs its work through call, which moves
 * onto the IO dispatcher. Inside call, BmobApiException and IOException become BmobResult.Error
 * carrying a message from friendlyBmobError. request builds the URL, adds the session header when
 * one is given, and throws on any non-2xx reply. signedIn stores and publishes the user for
 * sign-in and update replies, and logout clears both.
 */
package com.example.anpaandroid.data.user

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Tries three formats in order and returns the first that parses, as epoch milliseconds; blank,
 * null or unparseable text gives null, which BmobUser treats as expired.
 */
fun parseMembershipDateMillis(dateText: String?): Long? {
    val raw = dateText?.trim().orEmpty()
    if (raw.isEmpty()) return null

    val zone = ZoneId.of("Asia/Shanghai")

    // The return inside runCatching leaves the whole function on success; a parse exception is
    // swallowed and the next format is tried.
    runCatching {
        return OffsetDateTime.parse(raw).toInstant().toEpochMilli()
    }

    runCatching {
        // Swapping the space for T lets the form with a space between date and time parse; a value
        // without an offset is read as Shanghai time.
        return LocalDateTime.parse(raw.replace(' ', 'T')).atZone(zone).toInstant().toEpochMilli()
    }

    // 仅有日期时，视为当天结束（次日零点）到期
    runCatching {
        return LocalDate.parse(raw).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
    }

    return null
}

/**
 * Codes listed here get fixed messages. Any other code uses the server's message, and falls back
 * to the generic text when that message is null or blank, as it is for network failures (code -1).
 */
fun friendlyBmobError(code: Int, originalMessage: String?): String = when (code) {
    205 -> "该账号未注册"
    202, 209 -> "该手机号已注册，请直接登录"
    203 -> "该邮箱已注册，请直接登录"
    207 -> "验证码错误或已过期"
    101 -> "账号未注册或密码错误"
    10007 -> "账号服务暂未就绪，请稍后再试"
    10010, 10011 -> "操作太频繁，请稍后再试"
    else -> if (!originalMessage.isNullOrBlank()) originalMessage else "请求失败，请稍后重试"
}

/**
 * The account service: the signed-in user (null until someone signs in) and the account calls.
 */
class BmobService private constructor(context: Context) {
    /**
     * Written only by init, signedIn and logout; readers see it through currentUser.
     */
    private val _currentUser = MutableStateFlow<BmobUser?>(null)
    val currentUser: StateFlow<BmobUser?> = _currentUser.asStateFlow()

    companion object {
        @Volatile
        private var instance: BmobService? = null

        // Double-checked locking gives one instance per process, and applicationContext keeps the
        // singleton from holding on to an Activity.
        fun getInstance(context: Context): BmobService =
            instance ?: synchronized(this) {
                instance ?: BmobService(context.applicationContext).also { instance = it }
            }
    }

    // The account calls: a REST client of the account server, whose base URL is the setting
    // bmob.api.url (the tree holds no address). The signed-in user, with its session token, is
    // kept in prefs bmob_user, so it outlives a restart.
    private val baseUrl: String? get() = System.getProperty("bmob.api.url")
    private val prefs = context.getSharedPreferences("bmob_user", Context.MODE_PRIVATE)
    private val http = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()

    init {
        // Restores the last stored user at start-up; unreadable JSON yields null instead of a
        // crash.
        _currentUser.value = prefs.getString("user", null)?.let { runCatching { userFrom(JSONObject(it)) }.getOrNull() }
    }

    /**
     * The JVM name avoids a clash with the currentUser property's generated getter, which would
     * also be called getCurrentUser.
     */
    @JvmName("currentUserFlow")
    fun getCurrentUser(): StateFlow<BmobUser?> = currentUser

    suspend fun requestSmsCode(phone: String): BmobResult<Int> = call {
        // optInt gives 0 when the reply has no smsId.
        request("POST", "/requestSmsCode", JSONObject().put("mobilePhoneNumber", phone)).optInt("smsId")
    }

    suspend fun sendEmailCode(email: String): BmobResult<Unit> = call {
        request("POST", "/requestEmailCode", JSONObject().put("email", email))
        Unit
    }

    suspend fun verifySmsCode(phone: String, code: String): BmobResult<Unit> = call {
        request("POST", "/verifySmsCode/$code", JSONObject().put("mobilePhoneNumber", phone))
        Unit
    }

    suspend fun checkUserExists(phone: String): BmobResult<Boolean> = call {
        // A reply with no count reads as 0, so the result is false.
        request("GET", "/users", query = mapOf("mobilePhoneNumber" to phone)).optInt("count") > 0
    }

    suspend fun registerWithPhone(phone: String, password: String, smsCode: String): BmobResult<BmobUser> = call {
        // The reply is stored as the signed-in user, so its sessionToken is what later calls send.
        signedIn(request("POST", "/users", JSONObject().put("mobilePhoneNumber", phone).put("password", password).put("smsCode", smsCode)))
    }

    suspend fun loginWithPassword(account: String, password: String): BmobResult<BmobUser> = call {
        signedIn(request("GET", "/login", query = mapOf("username" to account, "password" to password)))
    }

    suspend fun loginWithSmsCode(phone: String, code: String): BmobResult<BmobUser> = call {
        signedIn(request("POST", "/usersByMobilePhone", JSONObject().put("mobilePhoneNumber", phone).put("smsCode", code)))
    }

    suspend fun loginWithEmailCode(email: String, code: String): BmobResult<BmobUser> = call {
        signedIn(request("POST", "/usersByEmailCode", JSONObject().put("email", email).put("code", code)))
    }

    suspend fun resetPasswordWithSms(phone: String, code: String, newPassword: String): BmobResult<Unit> = call {
        request("PUT", "/resetPasswordBySmsCode/$code", JSONObject().put("mobilePhoneNumber", phone).put("password", newPassword))
        Unit
    }

    suspend fun changePassword(oldPassword: String, newPassword: String): BmobResult<Unit> = call {
        val user = signedInUser()
        // signedInUser throws code 206 when no one is signed in; no code-206 case exists in
        // friendlyBmobError, so the caller sees its message text.
        request("PUT", "/updateUserPassword/${user.objectId}", JSONObject().put("oldPassword", oldPassword).put("newPassword", newPassword), user.sessionToken)
        Unit
    }

    /** Writes the given fields of the signed-in user, then reloads the user from the server. */
    suspend fun updateUser(data: Map<String, Any>): BmobResult<BmobUser> = call {
        val user = signedInUser()
        request("PUT", "/users/${user.objectId}", JSONObject(data), user.sessionToken)
        // The current token is put into the reloaded object so that the stored user still holds a
        // usable session.
        signedIn(request("GET", "/users/${user.objectId}", session = user.sessionToken).put("sessionToken", user.sessionToken))
    }

    suspend fun deleteAccount(): BmobResult<Unit> = call {
        val user = signedInUser()
        request("DELETE", "/users/${user.objectId}", session = user.sessionToken)
        // logout returns Unit, which becomes the block's result.
        logout()
    }

    fun logout() {
        // apply writes asynchronously, but the flow is cleared at once.
        prefs.edit().remove("user").apply()
        _currentUser.value = null
    }

    private fun signedInUser(): BmobUser =
        _currentUser.value?.takeIf { it.objectId != null && it.sessionToken != null } ?: throw BmobApiException(206, "请先登录")

    private fun signedIn(json: JSONObject): BmobUser {
        prefs.edit().putString("user", json.toString()).apply()
        return userFrom(json).also { _currentUser.value = it }
    }

    private fun userFrom(json: JSONObject): BmobUser {
        // Returns null for an absent key or a JSON null, rather than the empty string or "null"
        // that optString would give.
        fun text(key: String) = json.optString(key).takeIf { json.has(key) && !json.isNull(key) }
        return BmobUser(
            objectId = text("objectId"), username = text("username"), mobilePhoneNumber = text("mobilePhoneNumber"),
            email = text("email"), sessionToken = text("sessionToken"), createdAt = text("createdAt"),
            updatedAt = text("updatedAt"), nickname = text("nickname"), avatarUrl = text("avatarUrl"),
            isPro = json.optBoolean("isPro", false), proType = text("proType"), proExpireDate = text("proExpireDate"),
            proPurchaseDate = text("proPurchaseDate"), proSource = text("proSource")
        )
    }

    /** Errors of the server and of the network come back as BmobResult.Error with the message shown to the user. */
    private suspend fun <T> call(block: () -> T): BmobResult<T> = withContext(Dispatchers.IO) {
        // Only BmobApiException and IOException are caught; exceptions of any other type reach the
        // caller.
        try {
            BmobResult.Success(block())
        } catch (e: BmobApiException) {
            BmobResult.Error(e.code, friendlyBmobError(e.code, e.message))
        } catch (e: IOException) {
            // Network failures carry no server code, so -1 and the generic message are used.
            BmobResult.Error(-1, friendlyBmobError(-1, null))
        }
    }

    private fun request(method: String, path: String, body: JSONObject? = null, session: String? = null, query: Map<String, String> = emptyMap()): JSONObject {
        // The base URL is read from the system property on every call, and an unset property fails
        // as code 10007 before any network use.
        val base = baseUrl ?: throw BmobApiException(10007, "no account server set")
        // addQueryParameter encodes each key and value, so credentials in the query need no manual
        // escaping.
        val url = "$base$path".toHttpUrl().newBuilder().apply { query.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        val builder = Request.Builder().url(url)
            .method(method, body?.toString()?.toRequestBody("application/json; charset=utf-8".toMediaType()))
        if (session != null) builder.header("X-Bmob-Session-Token", session)
        http.newCall(builder.build()).execute().use { response ->
            val json = runCatching { JSONObject(response.body?.string().orEmpty()) }.getOrElse { JSONObject() }
            // The server's code field is preferred over the HTTP status. A missing error text
            // becomes an empty string, which friendlyBmobError replaces with the generic message.
            if (!response.isSuccessful) throw BmobApiException(json.optInt("code", response.code), json.optString("error"))
            return json
        }
    }
}
