// Stand-in for the account server that BmobService talks to (a sign-in service over REST, whose
// address the tree does not hold). It serves, on 127.0.0.1, what the client calls:
//   POST /1/requestSmsCode {mobilePhoneNumber}         -> {smsId}   (one new code per request)
//   POST /1/verifySmsCode/{code} {mobilePhoneNumber}   -> {msg}
//   POST /1/requestEmailCode {email}                   -> {msg}
//   GET  /1/users?mobilePhoneNumber=P                  -> {count}
//   POST /1/users {mobilePhoneNumber, password, smsCode}          -> the new user with its sessionToken
//   GET  /1/login?username=A&password=P                -> the user with a sessionToken (A: phone, email or username)
//   POST /1/usersByMobilePhone {mobilePhoneNumber, smsCode}       -> the user with a sessionToken
//   POST /1/usersByEmailCode {email, code}             -> the user with a sessionToken
//   PUT  /1/resetPasswordBySmsCode/{code} {mobilePhoneNumber, password}
//   PUT  /1/updateUserPassword/{objectId} {oldPassword, newPassword}  (X-Bmob-Session-Token)
//   GET|PUT|DELETE /1/users/{objectId}                 (X-Bmob-Session-Token)
// Errors are {code, error} with the codes the app knows (101 wrong account or password, 202/209
// phone taken, 203 email taken, 205 no such user, 207 wrong or expired code, 10010 code asked for
// again within a minute). Users, password hashes, sessions and codes are kept in memory. A code is
// six random digits, lives ten minutes, is used up by the call it serves, and is printed at the
// console and readable through [lastCode] (GET /1/_host/code?target=…; POST /1/_host/time?passMs=…
// moves its clock, for expiry). Membership fields are never written: every user stays
// unpaid. A host (StartApp, tests) calls startIfAsked() before the app runs.
package standin.account

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import org.json.JSONObject
import standin.startLoopbackServer

object AccountServerStandIn {
    const val URL_PROPERTY = "bmob.api.url"
    private const val CODE_LIFETIME_MS = 10 * 60_000L
    private const val CODE_INTERVAL_MS = 60_000L
    private val MEMBERSHIP_FIELDS = setOf("isPro", "proType", "proExpireDate", "proPurchaseDate", "proSource")
    private val WRITABLE_FIELDS = setOf("nickname", "avatarUrl", "email", "username")

    private class User(val objectId: String, var json: JSONObject, var passwordHash: String)
    private class Code(val code: String, val issuedAt: Long)

    private var server: HttpServer? = null
    private val random = SecureRandom()
    private val users = mutableListOf<User>()
    private val sessions = mutableMapOf<String, String>()
    private val codes = mutableMapOf<String, Code>()

    /** Milliseconds added to the stand-in's clock (a host lets time pass for code expiry). */
    @Volatile
    private var clockOffsetMs = 0L

    @JvmStatic
    @Synchronized
    fun startIfAsked(): String {
        server?.let { return url(it) }
        System.getProperty(URL_PROPERTY)?.let { return it }
        val http = startLoopbackServer("account-stand-in", "/1/") { exchange -> handle(exchange) }
        server = http
        return url(http).also { System.setProperty(URL_PROPERTY, it) }
    }

    /**
     * The code last issued to this phone number or email and not yet used, as a person reads it.
     * Hosts ask the running server (GET /1/_host/code), which may have been started by another
     * class loader of the same JVM (Robolectric sandboxes).
     */
    fun lastCode(target: String): String? =
        host("code?target=" + java.net.URLEncoder.encode(target, "UTF-8")).optString("code").ifEmpty { null }

    /** Lets [ms] pass on the server's clock (POST /1/_host/time?passMs=…); a negative value goes back. */
    fun passTime(ms: Long) {
        host("time?passMs=$ms", "POST")
    }

    private fun host(path: String, method: String = "GET"): JSONObject {
        val connection = java.net.URL(startIfAsked() + "/_host/" + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.use { JSONObject(it.readBytes().toString(Charsets.UTF_8)) }
    }

    private fun url(http: HttpServer) = "http://127.0.0.1:${http.address.port}/1"

    private fun now() = System.currentTimeMillis() + clockOffsetMs

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/1")
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val (status, reply) = try {
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JSONObject() else JSONObject(text)
            val session = exchange.requestHeaders.getFirst("X-Bmob-Session-Token")
            synchronized(this) { route(exchange.requestMethod, path, query, body, session) }
        } catch (e: Exception) {
            400 to error(107, "bad request: ${e.message}")
        }
        val bytes = reply.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: JSONObject, session: String?): Pair<Int, JSONObject> {
        val segments = path.trim('/').split('/')
        return when {
            path == "/_host/code" -> 200 to JSONObject().put("code", codes[query["target"]]?.code ?: "")
            path == "/_host/time" -> {
                clockOffsetMs += query["passMs"]!!.toLong()
                ok()
            }
            method == "POST" && path == "/requestSmsCode" -> issueCode(body.optString("mobilePhoneNumber"), phone = true)
            method == "POST" && path == "/requestEmailCode" -> issueCode(body.optString("email"), phone = false)
            method == "POST" && segments[0] == "verifySmsCode" && segments.size == 2 ->
                if (codeMatches(body.optString("mobilePhoneNumber"), segments[1])) ok() else wrongCode()
            method == "GET" && path == "/users" ->
                200 to JSONObject().put("count", users.count { it.json.optString("mobilePhoneNumber") == query["mobilePhoneNumber"] })
            method == "POST" && path == "/users" -> register(body)
            method == "GET" && path == "/login" -> {
                val account = query["username"].orEmpty()
                val user = users.firstOrNull { u -> listOf("username", "mobilePhoneNumber", "email").any { u.json.optString(it) == account } }
                if (user == null || user.passwordHash != hash(user.objectId, query["password"].orEmpty())) {
                    400 to error(101, "username or password incorrect.")
                } else signIn(user)
            }
            method == "POST" && path == "/usersByMobilePhone" -> codeSignIn("mobilePhoneNumber", body.optString("mobilePhoneNumber"), body.optString("smsCode"))
            method == "POST" && path == "/usersByEmailCode" -> codeSignIn("email", body.optString("email"), body.optString("code"))
            method == "PUT" && segments[0] == "resetPasswordBySmsCode" && segments.size == 2 -> {
                val phone = body.optString("mobilePhoneNumber")
                val user = users.firstOrNull { it.json.optString("mobilePhoneNumber") == phone }
                when {
                    !useCode(phone, segments[1]) -> wrongCode()
                    user == null -> 400 to error(205, "no user found with mobilePhoneNumber.")
                    else -> {
                        user.passwordHash = hash(user.objectId, body.getString("password"))
                        sessions.values.removeAll { it == user.objectId }
                        ok()
                    }
                }
            }
            segments[0] == "updateUserPassword" && segments.size == 2 && method == "PUT" -> {
                val user = authorized(segments[1], session) ?: return 400 to error(206, "User cannot be altered without sessionToken Error.")
                if (user.passwordHash != hash(user.objectId, body.optString("oldPassword"))) {
                    400 to error(210, "old password incorrect.")
                } else {
                    user.passwordHash = hash(user.objectId, body.getString("newPassword"))
                    ok()
                }
            }
            segments[0] == "users" && segments.size == 2 -> {
                val user = authorized(segments[1], session) ?: return 400 to error(206, "User cannot be altered without sessionToken Error.")
                when (method) {
                    "GET" -> 200 to JSONObject(user.json.toString())
                    "PUT" -> update(user, body)
                    "DELETE" -> {
                        users.remove(user)
                        sessions.values.removeAll { it == user.objectId }
                        ok()
                    }
                    else -> 404 to error(404, "not found")
                }
            }
            else -> 404 to error(404, "not found")
        }
    }

    private fun issueCode(target: String, phone: Boolean): Pair<Int, JSONObject> {
        val valid = if (phone) Regex("1\\d{10}").matches(target) else Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(target)
        if (!valid) return 400 to error(301, if (phone) "mobilePhoneNumber Must be valid." else "email Must be valid.")
        codes[target]?.let { if (now() - it.issuedAt < CODE_INTERVAL_MS) return 400 to error(10010, "too many requests.") }
        val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
        codes[target] = Code(code, now())
        println("[account stand-in] code for $target: $code")
        return 200 to JSONObject().put("smsId", random.nextInt(Int.MAX_VALUE))
    }

    private fun codeMatches(target: String, code: String): Boolean {
        val issued = codes[target] ?: return false
        return issued.code == code && now() - issued.issuedAt <= CODE_LIFETIME_MS
    }

    private fun useCode(target: String, code: String): Boolean =
        codeMatches(target, code).also { if (it) codes.remove(target) }

    private fun register(body: JSONObject): Pair<Int, JSONObject> {
        val phone = body.optString("mobilePhoneNumber")
        if (users.any { it.json.optString("mobilePhoneNumber") == phone }) return 400 to error(209, "mobilePhoneNumber already taken.")
        if (!useCode(phone, body.optString("smsCode"))) return wrongCode()
        val password = body.optString("password")
        if (password.isEmpty()) return 400 to error(304, "password is empty.")
        val id = UUID.randomUUID().toString().replace("-", "").take(10)
        val createdAt = stamp()
        val json = JSONObject().put("objectId", id).put("username", phone).put("mobilePhoneNumber", phone)
            .put("createdAt", createdAt).put("updatedAt", createdAt).put("isPro", false)
        val user = User(id, json, hash(id, password))
        users.add(user)
        return signIn(user)
    }

    private fun codeSignIn(field: String, target: String, code: String): Pair<Int, JSONObject> {
        if (!useCode(target, code)) return wrongCode()
        val user = users.firstOrNull { it.json.optString(field) == target } ?: return 400 to error(205, "no user found.")
        return signIn(user)
    }

    private fun update(user: User, body: JSONObject): Pair<Int, JSONObject> {
        val keys = body.keys().asSequence().toList()
        if (keys.any { it in MEMBERSHIP_FIELDS }) return 400 to error(105, "membership fields are not writable.")
        keys.firstOrNull { it !in WRITABLE_FIELDS }?.let { return 400 to error(105, "field $it is not writable.") }
        val email = body.optString("email")
        if (email.isNotEmpty() && users.any { it !== user && it.json.optString("email") == email }) {
            return 400 to error(203, "email already taken.")
        }
        keys.forEach { user.json.put(it, body.get(it)) }
        val updatedAt = stamp()
        user.json.put("updatedAt", updatedAt)
        return 200 to JSONObject().put("updatedAt", updatedAt)
    }

    private fun authorized(objectId: String, session: String?): User? =
        users.firstOrNull { it.objectId == objectId }?.takeIf { session != null && sessions[session] == it.objectId }

    private fun signIn(user: User): Pair<Int, JSONObject> {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = user.objectId
        return 200 to JSONObject(user.json.toString()).put("sessionToken", token)
    }

    private fun hash(salt: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest("$salt:$password".toByteArray()).joinToString("") { "%02x".format(it) }

    private fun stamp(): String =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Shanghai")).format(Instant.ofEpochMilli(now()))

    private fun ok() = 200 to JSONObject().put("msg", "ok")
    private fun wrongCode() = 400 to error(207, "code error.")
    private fun error(code: Int, message: String) = JSONObject().put("code", code).put("error", message)
}
