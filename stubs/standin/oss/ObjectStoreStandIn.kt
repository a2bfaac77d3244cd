// Stand-in for the Aliyun OSS object store that OSSUploadService uploads to (its ENDPOINT,
// https://{bucket}.oss-cn-shanghai.aliyuncs.com/). On 127.0.0.1 it takes, path-style,
//   PUT /{bucket}/{key}   with Date, Content-Type, Content-MD5, x-oss-security-token and
//                         Authorization: OSS {accessKeyId}:{HMAC-SHA1 signature}
// and checks what a real store checks: the key id and security token are ones the gateway issued
// (the gateway stand-in grants them here), the body matches Content-MD5, and the signature of
// "PUT\n{md5}\n{type}\n{date}\nx-oss-security-token:{token}\n/{bucket}/{key}" made with that key's
// secret matches (the gateway stand-in tells it the keys it issues: POST /_host/grant). Then it keeps the file (GET /{bucket}/{key} returns it); otherwise 403.
// A host (StartApp, tests) calls startIfAsked() before the app runs; -Daliyun.oss.url points the app at it.
package standin.oss

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import standin.startLoopbackServer

object ObjectStoreStandIn {
    const val URL_PROPERTY = "aliyun.oss.url"

    private var server: HttpServer? = null
    private val grants = ConcurrentHashMap<String, Pair<String, String>>()

    /** Stored files by "/{bucket}/{key}". */
    val objects = ConcurrentHashMap<String, ByteArray>()

    /**
     * The gateway issued this key id with its secret and security token. It is told to the running
     * store (POST /_host/grant), which may have been started by another class loader of the JVM.
     */
    fun grant(accessKeyId: String, secret: String, securityToken: String) {
        val url = System.getProperty(URL_PROPERTY) ?: return
        val connection = java.net.URL("$url/_host/grant").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("$accessKeyId\n$secret\n$securityToken".toByteArray()) }
        connection.responseCode
        connection.disconnect()
    }

    @JvmStatic
    @Synchronized
    fun startIfAsked(): String {
        server?.let { return url(it) }
        System.getProperty(URL_PROPERTY)?.let { return it }
        val http = startLoopbackServer("oss-stand-in", "/") { exchange -> handle(exchange) }
        server = http
        return url(http).also { System.setProperty(URL_PROPERTY, it) }
    }

    private fun url(http: HttpServer) = "http://127.0.0.1:${http.address.port}"

    private fun handle(exchange: HttpExchange) {
        val resource = exchange.requestURI.path
        val body = exchange.requestBody.readBytes()
        val status = if (resource == "/_host/grant") {
            val (id, secret, token) = body.toString(Charsets.UTF_8).split('\n')
            grants[id] = secret to token
            200
        } else when (exchange.requestMethod) {
            "PUT" -> if (signed(exchange, resource, body)) 200.also { objects[resource] = body } else 403
            "GET" -> objects[resource]?.let { bytes ->
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
                return
            } ?: 404
            else -> 405
        }
        exchange.sendResponseHeaders(status, -1)
        exchange.close()
    }

    private fun signed(exchange: HttpExchange, resource: String, body: ByteArray): Boolean {
        val headers = exchange.requestHeaders
        val authorization = headers.getFirst("Authorization")?.removePrefix("OSS ") ?: return false
        val (secret, token) = grants[authorization.substringBefore(':')] ?: return false
        val md5 = headers.getFirst("Content-MD5") ?: return false
        if (md5 != Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body))) return false
        if (headers.getFirst("x-oss-security-token") != token) return false
        val toSign = "PUT\n$md5\n${headers.getFirst("Content-Type").orEmpty()}\n${headers.getFirst("Date").orEmpty()}\n" +
            "x-oss-security-token:$token\n$resource"
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA1")) }
        return authorization.substringAfter(':') == Base64.getEncoder().encodeToString(mac.doFinal(toSign.toByteArray()))
    }
}
