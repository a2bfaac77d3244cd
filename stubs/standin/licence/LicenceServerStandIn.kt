// Stand-in for the membership licence server that RedeemCodeService asks to redeem a code (the tree
// holds no address for it; the app reads the setting anpa.redeem.url). It serves, on 127.0.0.1:
//   POST /redeem {code, userId, sessionToken} -> {success, message[, membershipType]}
// A code is redeemed only if it is in the table of issued, unused codes. This stand-in issues no
// codes, so it refuses every request: without a signed-in user ("请先登录"), or as an unknown code.
// It never grants a membership. A host (StartApp, tests) calls startIfAsked() before the app runs.
package standin.licence

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import standin.startLoopbackServer

object LicenceServerStandIn {
    const val URL_PROPERTY = "anpa.redeem.url"

    private var server: HttpServer? = null

    // Issued, unused codes and the membership each grants. None are issued here.
    private val issuedCodes: Map<String, String> = emptyMap()

    /** Codes asked for so far, in order (what a host may check). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /**
     * Starts the stand-in and points the app at it, unless anpa.redeem.url already names a server.
     * Returns the base URL in use.
     */
    @JvmStatic
    @Synchronized
    fun startIfAsked(): String {
        server?.let { return url(it) }
        System.getProperty(URL_PROPERTY)?.let { return it }
        val http = startLoopbackServer("licence-stand-in", "/redeem") { exchange -> handle(exchange) }
        server = http
        return url(http).also { System.setProperty(URL_PROPERTY, it) }
    }

    private fun url(http: HttpServer) = "http://127.0.0.1:${http.address.port}"

    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val json = if (body.isBlank()) JSONObject() else JSONObject(body)
            val code = json.optString("code")
            requests.add(code)
            when {
                exchange.requestMethod != "POST" -> 405 to refusal("请求方式不支持")
                json.optString("userId").isBlank() || json.optString("sessionToken").isBlank() ->
                    401 to refusal("请先登录后再兑换")
                code !in issuedCodes -> 404 to refusal("兑换码无效或已被使用")
                else -> 200 to JSONObject().put("success", true).put("message", "兑换成功")
                    .put("membershipType", issuedCodes.getValue(code))
            }
        } catch (e: Exception) {
            400 to refusal("请求格式错误")
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun refusal(message: String) = JSONObject().put("success", false).put("message", message)
}
