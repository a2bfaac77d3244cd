// Stand-in for the streaming speech recognizer behind the Anpai gateway's /asr/ticket (the ticket's
// ws_url) and, with it, for the person speaking. It is a WebSocket server on 127.0.0.1 that speaks
// the binary frames StreamingAsrClient sends and reads: a 4-byte header, a sequence number, a payload
// size and a gzip payload (the start request as JSON, then 16 kHz mono PCM16 audio, the last packet
// with a negative sequence); it answers each packet with a FULL_SERVER_RESPONSE (type 9) holding the
// running transcript as utterances, the last one flagged final, and refuses bad keys or audio formats
// with an error frame (type 15).
// In place of speech it hears a plain level code: each UTF-8 byte b of what is said is 20 ms of the
// PCM level (b + 8) * 100 (speech(text) makes that audio, for a host's microphone); a stretch of
// silence ends an utterance. Silence alone gives an empty transcript.
package standin.gateway

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONArray
import org.json.JSONObject

object AsrStandIn {
    const val RESOURCE_ID = "stand-in.asr.streaming"
    private const val SAMPLE_RATE = 16000
    private const val BLOCK_SAMPLES = SAMPLE_RATE / 50 // 20 ms for each byte said
    private const val LEVEL_STEP = 100
    private const val SILENCE_LEVEL = 400

    private var server: WebSocketServer? = null
    private val keys = ConcurrentHashMap.newKeySet<String>()

    /** What each connection has heard so far. */
    private class Session {
        var started = false
        val pcm = ByteArrayOutputStream()
        var endWindowMs = 800
    }

    /** A ticket for one client: the socket's URL, the resource id and a fresh key. */
    @Synchronized
    fun ticket(): JSONObject {
        val url = start()
        val key = UUID.randomUUID().toString().replace("-", "")
        keys.add(key)
        return JSONObject().put("ws_url", url).put("resource_id", RESOURCE_ID).put("api_key", key)
    }

    /** The audio of saying [text] in the stand-in's level code (PCM16, little-endian). */
    fun speech(text: String): ByteArray {
        val bytes = text.toByteArray(Charsets.UTF_8)
        val out = ByteBuffer.allocate(bytes.size * BLOCK_SAMPLES * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (b in bytes) repeat(BLOCK_SAMPLES) { out.putShort((((b.toInt() and 0xFF) + 8) * LEVEL_STEP).toShort()) }
        return out.array()
    }

    /** The utterances heard in [pcm]: each (text, followed by at least [endWindowMs] of silence). */
    fun hear(pcm: ByteArray, endWindowMs: Int): List<Pair<String, Boolean>> {
        val samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val utterances = ArrayList<Pair<String, Boolean>>()
        val current = ByteArrayOutputStream()
        var silentBlocks = 0
        val block = ShortArray(BLOCK_SAMPLES)
        while (samples.remaining() >= BLOCK_SAMPLES) {
            samples.get(block)
            val level = block.sumOf { it.toLong() } / BLOCK_SAMPLES
            if (level < SILENCE_LEVEL) {
                silentBlocks++
                if (current.size() > 0 && silentBlocks * 20 >= endWindowMs) {
                    utterances.add(current.toString(Charsets.UTF_8) to true)
                    current.reset()
                }
            } else {
                silentBlocks = 0
                current.write(((level + LEVEL_STEP / 2) / LEVEL_STEP - 8).toInt().coerceIn(0, 255))
            }
        }
        if (current.size() > 0) utterances.add(current.toString(Charsets.UTF_8) to false)
        return utterances
    }

    private fun start(): String {
        server?.let { return "ws://127.0.0.1:${it.port}/api/v3/sauc/bigmodel" }
        val started = CountDownLatch(1)
        val ws = object : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
            override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
                if (handshake.getFieldValue("x-api-key") !in keys || handshake.getFieldValue("X-Api-Resource-Id") != RESOURCE_ID) {
                    conn.send(errorFrame(45000001, "invalid api key or resource id"))
                    conn.close()
                    return
                }
                conn.setAttachment(Session())
            }

            override fun onMessage(conn: WebSocket, message: String) {
                conn.send(errorFrame(45000000, "binary frames only"))
            }

            override fun onMessage(conn: WebSocket, message: ByteBuffer) {
                val session = conn.getAttachment<Session>() ?: return
                val data = ByteArray(message.remaining()).also { message.get(it) }
                val type = (data[1].toInt() ushr 4) and 0x0F
                val flags = data[1].toInt() and 0x0F
                var offset = (data[0].toInt() and 0x0F) * 4
                val sequence = if (flags and 0x01 != 0) ByteBuffer.wrap(data, offset, 4).int.also { offset += 4 } else 0
                val size = ByteBuffer.wrap(data, offset, 4).int
                val payload = data.copyOfRange(offset + 4, offset + 4 + size)
                    .let { if (data[2].toInt() and 0x0F == 1) GZIPInputStream(ByteArrayInputStream(it)).readBytes() else it }
                when (type) {
                    1 -> {
                        val request = JSONObject(payload.toString(Charsets.UTF_8))
                        val audio = request.optJSONObject("audio") ?: JSONObject()
                        if (audio.optString("format") != "pcm" || audio.optInt("rate") != SAMPLE_RATE ||
                            audio.optInt("bits") != 16 || audio.optInt("channel") != 1) {
                            conn.send(errorFrame(45000002, "unsupported audio format"))
                            conn.close()
                            return
                        }
                        session.endWindowMs = request.optJSONObject("request")?.optInt("end_window_size", 800) ?: 800
                        session.started = true
                        conn.send(resultFrame(sequence, last = false, session))
                    }
                    2 -> {
                        if (!session.started) {
                            conn.send(errorFrame(45000003, "audio before the start request"))
                            conn.close()
                            return
                        }
                        session.pcm.write(payload)
                        val last = flags and 0x02 != 0
                        conn.send(resultFrame(sequence, last, session))
                        if (last) conn.close()
                    }
                    else -> conn.send(errorFrame(45000000, "unknown message type $type"))
                }
            }

            override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
            override fun onError(conn: WebSocket?, ex: Exception) {}
            override fun onStart() = started.countDown()
        }
        ws.isReuseAddr = true
        ws.isDaemon = true
        ws.start()
        started.await(10, TimeUnit.SECONDS)
        server = ws
        return "ws://127.0.0.1:${ws.port}/api/v3/sauc/bigmodel"
    }

    private fun resultFrame(sequence: Int, last: Boolean, session: Session): ByteArray {
        val heard = hear(session.pcm.toByteArray(), session.endWindowMs)
        val utterances = JSONArray()
        heard.forEach { (text, definite) -> utterances.put(JSONObject().put("text", text).put("definite", definite || last)) }
        val result = JSONObject().put("text", heard.joinToString("") { it.first }).put("utterances", utterances)
        val payload = gzip(JSONObject().put("result", result).toString().toByteArray(Charsets.UTF_8))
        return ByteBuffer.allocate(12 + payload.size)
            .put(0x11).put((0x90 or if (last) 0x03 else 0x01).toByte()).put(0x11).put(0)
            .putInt(sequence).putInt(payload.size).put(payload).array()
    }

    private fun errorFrame(code: Int, message: String): ByteArray {
        val text = message.toByteArray(Charsets.UTF_8)
        return ByteBuffer.allocate(12 + text.size).put(0x11).put(0xF0.toByte()).put(0x10).put(0)
            .putInt(code).putInt(text.size).put(text).array()
    }

    private fun gzip(data: ByteArray): ByteArray =
        ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(data) } }.toByteArray()
}
