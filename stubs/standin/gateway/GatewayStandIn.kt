// Stand-in for the Anpai AI gateway (AnpaiGatewayClient's BASE_URL, https://api.gateway.example/v1/anpai)
// and the language model behind it. It serves, on 127.0.0.1, what the client calls:
//   POST /session/exchange-device {device_id, bundle_id, platform} -> {access_token, expires_in}
//   POST /chat {messages, ...}  -> {content}   (Bearer token required, else 401)
//   POST /plan {text, mode, timezone, memory?} -> {content, model, fallbackUsed, elapsedMs}
//   POST /oss/credentials {} -> {accessKeyId, accessKeySecret, securityToken, bucket, prefix, expiration}
//   POST /asr/ticket {} -> {ws_url, resource_id, api_key}   (the streaming recognizer: AsrStandIn)
// In place of a model it reads the user's text with simple rules (TextPlanner): each clause of the
// text becomes one item, date and time words are turned into the absolute "yyyy年MM月dd日 HH:mm"
// form the app's prompts ask for, a time range makes an event. Insight prompts are answered from
// the numbers in the prompt, a weekly-focus prompt with one sentence from its tasks; a goal-splitting prompt gets the goal's steps; a picture (JPEG data URL,
// checked to decode) gets the items of the user's note on it. A host (StartApp, tests) calls startIfAsked() before the app runs.
package standin.gateway

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.time.Instant
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject
import standin.startLoopbackServer

object GatewayStandIn {
    const val URL_PROPERTY = "anpai.gateway.url"
    private const val TOKEN_LIFETIME_SEC = 3600L

    private var server: HttpServer? = null
    private val tokens = ConcurrentHashMap<String, Long>()

    /**
     * Paths served so far, in order (what a host may check). One list for the whole JVM: the server
     * may run in another test sandbox's copy of this class.
     */
    @Suppress("UNCHECKED_CAST")
    val calls: MutableList<String> = System.getProperties()
        .computeIfAbsent("anpai.gateway.calls") { java.util.Collections.synchronizedList(ArrayList<String>()) } as MutableList<String>

    /**
     * Starts the stand-in and points the app at it, unless anpai.gateway.url already names a gateway.
     * Returns the base URL in use.
     */
    @JvmStatic
    @Synchronized
    fun startIfAsked(): String {
        server?.let { return url(it) }
        System.getProperty(URL_PROPERTY)?.let { return it }
        val http = startLoopbackServer("gateway-stand-in", "/v1/anpai/") { exchange -> handle(exchange) }
        server = http
        return url(http).also { System.setProperty(URL_PROPERTY, it) }
    }

    /** Makes every issued token invalid, as a gateway restart would (the client then exchanges again). */
    fun revokeTokens() = tokens.clear()

    private fun url(http: HttpServer) = "http://127.0.0.1:${http.address.port}/v1/anpai"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/v1/anpai")
        calls.add(path)
        val (code, reply) = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val json = if (body.isBlank()) JSONObject() else JSONObject(body)
            when {
                exchange.requestMethod != "POST" -> 405 to error("METHOD_NOT_ALLOWED")
                path == "/session/exchange-device" -> exchangeDevice(json)
                !authorized(exchange) -> 401 to error("TOKEN_INVALID")
                path == "/chat" -> 200 to chat(json)
                path == "/plan" -> 200 to plan(json)
                path == "/oss/credentials" -> 200 to ossCredentials()
                path == "/asr/ticket" -> 200 to AsrStandIn.ticket()
                else -> 404 to error("NOT_FOUND")
            }
        } catch (e: Exception) {
            400 to error("BAD_REQUEST").put("error", e.message.orEmpty())
        }
        val bytes = reply.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun error(code: String) = JSONObject().put("code", code)

    private fun exchangeDevice(json: JSONObject): Pair<Int, JSONObject> {
        val deviceId = json.optString("device_id")
        if (deviceId.length < 8 || json.optString("platform").isBlank()) return 400 to error("DEVICE_INVALID")
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = System.currentTimeMillis() + TOKEN_LIFETIME_SEC * 1000
        return 200 to JSONObject().put("access_token", token).put("expires_in", TOKEN_LIFETIME_SEC)
    }

    private fun authorized(exchange: HttpExchange): Boolean {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim() ?: return false
        val expiresAt = tokens[token] ?: return false
        return System.currentTimeMillis() < expiresAt
    }

    private fun chat(json: JSONObject): JSONObject {
        val messages = json.optJSONArray("messages") ?: JSONArray()
        var system = ""
        var user = ""
        val images = ArrayList<String>()
        for (i in 0 until messages.length()) {
            val message = messages.optJSONObject(i) ?: continue
            val content = when (val c = message.opt("content")) {
                is JSONArray -> (0 until c.length()).mapNotNull { c.optJSONObject(it) }
                    .filter { it.optString("type") == "text" }.joinToString("\n") { it.optString("text") }
                else -> c?.toString().orEmpty()
            }
            if (message.optString("role") == "system") system = content else user = content
            (message.opt("content") as? JSONArray)?.let { parts ->
                (0 until parts.length()).mapNotNull { parts.optJSONObject(it)?.optJSONObject("image_url")?.optString("url") }.forEach(images::add)
            }
        }
        val content: Any = when {
            images.isNotEmpty() -> vision(user, images)
            system.contains("coreInsight") -> TextPlanner.insights(user)
            system.contains("下周焦点建议") -> TextPlanner.weeklyFocus(user)
            system.contains("目标拆解") -> TextPlanner.divergent(user.substringAfter("拆解这个目标："), ZoneId.systemDefault())
            else -> TextPlanner.plan(user, ZoneId.systemDefault())
        }
        return JSONObject().put("content", content.toString())
    }

    /**
     * A vision request: each image must be a JPEG data URL that decodes (else the request fails, as a
     * model's API would). The stand-in reads no text from pictures: the items come from the user's
     * note on the picture (「…」 in the request), none without one.
     */
    private fun vision(user: String, images: List<String>): JSONObject {
        for (url in images) {
            require(url.startsWith("data:image/jpeg;base64,")) { "image_url must be a JPEG data URL" }
            val bytes = java.util.Base64.getDecoder().decode(url.substringAfter(","))
            requireNotNull(javax.imageio.ImageIO.read(java.io.ByteArrayInputStream(bytes))) { "image does not decode" }
        }
        val note = Regex("「(.*)」").find(user)?.groupValues?.get(1).orEmpty()
        return TextPlanner.plan(note, ZoneId.systemDefault())
    }

    private fun plan(json: JSONObject): JSONObject {
        val started = System.currentTimeMillis()
        val zone = runCatching { ZoneId.of(json.optString("timezone")) }.getOrDefault(ZoneId.systemDefault())
        val content = TextPlanner.plan(json.optString("text"), zone, json.optString("memory"))
        return JSONObject().put("content", content.toString()).put("model", "stand-in-rules")
            .put("fallbackUsed", false).put("elapsedMs", System.currentTimeMillis() - started)
    }

    private fun ossCredentials(): JSONObject = JSONObject()
        .put("accessKeyId", "STS." + UUID.randomUUID().toString().take(12))
        .put("accessKeySecret", UUID.randomUUID().toString())
        .put("securityToken", UUID.randomUUID().toString())
        .put("bucket", "anpai-stand-in")
        .put("prefix", "uploads/" + UUID.randomUUID().toString().take(8) + "/")
        .put("expiration", Instant.now().plusSeconds(900).toString())
        .also { standin.oss.ObjectStoreStandIn.grant(it.getString("accessKeyId"), it.getString("accessKeySecret"), it.getString("securityToken")) }
}
