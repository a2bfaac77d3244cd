/*
 * Streams PCM audio to a speech-recognition WebSocket and reports the growing transcript through
 * Listener. connect opens the socket; onOpen sends a gzipped JSON start request, and from then on
 * sendAudio wraps each chunk with buildFrame (4-byte header, sequence, length, payload). finish
 * sends a closing empty frame. Binary replies pass through parseServerFrame into handleResult,
 * which rebuilds confirmed and partial text and, on the final flag, calls onFinal and then close.
 * All frames share one sequence counter, and close stops later sends and failure reports.
 */
package com.example.anpaandroid.data.ai

import android.util.Log

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.json.JSONObject

class StreamingAsrClient(
    private val ticket: AnpaiGatewayClient.AsrTicket,
    private val listener: Listener,
) {
    /**
     * Callbacks run on OkHttp's WebSocket threads, not the main thread.
     */
    interface Listener {
        fun onConnected()
        /** Running transcript = confirmed utterances + latest partial hypothesis. */
        fun onPartial(text: String)
        fun onFinal(text: String)
        fun onFailure(message: String)
    }

    /**
     * Starts at 1 because the start request hardcodes sequence 1, so the first audio frame gets 2
     * and finish negates the next value.
     */
    private val sequence = AtomicInteger(1)
    private var webSocket: WebSocket? = null
    /**
     * Set only by close; once true, sendAudio and finish do nothing and socket failures are no
     * longer reported.
     */
    private var closed = false
    /**
     * Written in onOpen on OkHttp's thread and read by sendAudio on the caller's thread, so audio
     * sent before the socket opens is dropped, not queued.
     */
    @Volatile private var connected = false

    // Confirmed utterances so far (definite == true) + the current unconfirmed tail.
    private var confirmedText = ""
    private var partialText = ""
    /**
     * Identical transcripts are not re-sent to onPartial.
     */
    private var lastDispatched = ""
    /**
     * Set just before onFinal so a failure during teardown is not also reported through onFailure.
     */
    private var finalDelivered = false
    private var audioFramesSent = 0
    /**
     * Used only to limit debug logging to the first five frames and first eight results.
     */
    private var framesReceived = 0
    private var resultLogs = 0

    /**
     * Returns before the socket opens; the request-id and connect-id headers carry the same random
     * UUID.
     */
    fun connect() {
        val connectId = UUID.randomUUID().toString()
        val request = Request.Builder()
            .url(ticket.wsUrl)
            .addHeader("x-api-key", ticket.apiKey)
            .addHeader("X-Api-Resource-Id", ticket.resourceId)
            .addHeader("X-Api-Request-Id", connectId)
            .addHeader("X-Api-Connect-Id", connectId)
            .build()

        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                android.util.Log.d("StreamingAsr", "connected")
                connected = true
                // Sent before onConnected so the sequence-1 start request goes out ahead of any
                // audio the caller sends after that callback.
                sendStartRequest(webSocket)
                listener.onConnected()
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                parseServerFrame(bytes.toByteArray())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                android.util.Log.w("StreamingAsr", "unexpected text frame: ${text.take(120)}")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                android.util.Log.w("StreamingAsr", "ws failure: ${t.message} http=${response?.code}")
                // Failures after close or after the final result are suppressed; otherwise the
                // throwable's message, or a fixed fallback string, is reported.
                if (!closed && !finalDelivered) {
                    listener.onFailure(t.message ?: "语音连接失败")
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                android.util.Log.d("StreamingAsr", "closed code=$code reason=$reason")
            }
        })
    }

    fun sendAudio(pcm: ByteArray) {
        if (!connected || closed || pcm.isEmpty()) return
        val ws = webSocket ?: return
        val seq = sequence.incrementAndGet()
        // Logs the 1st frame and every 25th after it.
        if (++audioFramesSent == 1 || audioFramesSent % 25 == 0) {
            android.util.Log.d("StreamingAsr", "audio send frames=$audioFramesSent seq=$seq bytes=${pcm.size}")
        }
        // Message type 2, flags 1 (sequence present); a chunk with sequence 2 gets header bytes
        // 0x11 0x21 0x11 0x00.
        ws.send(ByteString.of(*buildFrame(
            messageType = 2,
            flags = 1,
            payload = gzip(pcm),
            sequence = seq,
        )))
    }

    /** Sends the last, empty audio packet with a negative sequence number. */
    fun finish() {
        if (closed) return
        val ws = webSocket ?: return
        // A socket that never opened has nothing to finish, so it is simply closed.
        if (!connected) {
            close()
            return
        }
        // Flags 3 add the last-packet bit; after audio sequences 2 to 10 this sends -11, written
        // by intToBytes as 0xFFFFFFF5.
        val lastSeq = -sequence.incrementAndGet()
        ws.send(ByteString.of(*buildFrame(
            messageType = 2,
            flags = 3,
            payload = gzip(ByteArray(0)),
            sequence = lastSeq,
        )))
    }

    /**
     * Repeat calls are harmless because webSocket is already null; 1000 is the normal-closure
     * code.
     */
    fun close() {
        closed = true
        connected = false
        webSocket?.close(1000, "bye")
        webSocket = null
    }

    private fun sendStartRequest(ws: WebSocket) {
        val requestJson = JSONObject()
            .put("user", JSONObject().put("uid", UUID.randomUUID().toString()))
            .put("audio", JSONObject()
                .put("format", "pcm")
                .put("codec", "raw")
                .put("rate", SAMPLE_RATE)
                .put("bits", BITS)
                .put("channel", CHANNELS))
            .put("request", JSONObject()
                .put("model_name", "bigmodel")
                .put("enable_itn", true)
                .put("enable_punc", true)
                .put("enable_ddc", true)
                .put("show_utterances", true)
                .put("result_type", "full")
                // Pause length (ms) that counts as a sentence end.
                .put("end_window_size", 800))
            .toString()
        ws.send(ByteString.of(*buildFrame(
            messageType = 1,
            flags = 1,
            payload = gzip(requestJson.toByteArray(Charsets.UTF_8)),
            sequence = 1,
        )))
    }

    /**
     * Only full server responses with JSON payloads reach handleResult; error frames go to
     * handleServerError, and anything else or malformed is dropped.
     */
    private fun parseServerFrame(data: ByteArray) {
        if (data.size < 8) return
        // The low nibble of byte 0 counts 4-byte words, so 0x11 gives a 4-byte header.
        val headerSize = (data[0].toInt() and 0x0F) * 4
        val messageType = (data[1].toInt() ushr 4) and 0x0F
        val flags = data[1].toInt() and 0x0F
        val serialization = (data[2].toInt() ushr 4) and 0x0F
        val compression = data[2].toInt() and 0x0F
        framesReceived += 1
        if (framesReceived <= 5) {
            android.util.Log.d("StreamingAsr", "frame#$framesReceived type=$messageType flags=$flags size=${data.size}")
        }
        if (headerSize > data.size) return

        if (messageType == 0x0F) { // SERVER_ERROR_RESPONSE
            handleServerError(data, headerSize)
            return
        }

        var offset = headerSize
        // Bit 0 means a 4-byte sequence follows the header and is skipped; bit 1 marks the last
        // response and becomes isFinal.
        val hasSequence = (flags and 0x01) != 0
        if (hasSequence) offset += 4

        if (messageType != 0x09) return // not a FULL_SERVER_RESPONSE
        if (offset + 4 > data.size) return
        val payloadSize = readInt(data, offset)
        offset += 4
        // readInt returns -1 when out of range, so this also rejects a truncated length; a 20-byte
        // frame with offset 12 accepts payloadSize up to 8.
        if (payloadSize < 0 || offset + payloadSize > data.size) return

        var payload = data.copyOfRange(offset, offset + payloadSize)
        // Only compression 1 is gunzipped; other values pass through unchanged, and a failed
        // decode drops the whole frame.
        if (compression == 0x01) {
            payload = runCatching {
                GZIPInputStream(ByteArrayInputStream(payload)).use { it.readBytes() }
            }.getOrElse {
                android.util.Log.w("StreamingAsr", "gzip decode failed: ${it.message}")
                return
            }
        }
        // A non-JSON payload is dropped even when final, so onFinal is not called for it.
        if (serialization != 0x01) return
        handleResult(payload, (flags and 0x02) != 0)
    }

    /**
     * The error body is a 4-byte code, a 4-byte length and a UTF-8 message, read straight after
     * the header with no sequence skipped; a length that overruns the frame gives "unknown".
     */
    private fun handleServerError(data: ByteArray, offset: Int) {
        if (offset + 8 > data.size) return
        val code = readInt(data, offset)
        val messageSize = readInt(data, offset + 4)
        val message = if (messageSize > 0 && offset + 8 + messageSize <= data.size) {
            String(data, offset + 8, messageSize, Charsets.UTF_8)
        } else "unknown"
        android.util.Log.w("StreamingAsr", "server error code=$code message=${message.take(200)}")
        if (!closed && !finalDelivered) {
            listener.onFailure("语音识别失败($code)")
        }
    }

    /**
     * Each response replaces confirmedText and partialText rather than appending to them.
     */
    private fun handleResult(payload: ByteArray, isFinal: Boolean) {
        val root = runCatching { JSONObject(payload.toString(Charsets.UTF_8)) }.getOrNull() ?: return
        val result = root.optJSONObject("result") ?: return
        val aggregate = result.optString("text")
        val utterances = result.optJSONArray("utterances")
        // Definite utterances are joined in order; of the rest, the last non-blank one is the
        // partial, so [A definite, B, C] gives confirmed A, partial C, running AC.
        if (utterances != null && utterances.length() > 0) {
            val confirmed = StringBuilder()
            var partial = ""
            for (i in 0 until utterances.length()) {
                val utterance = utterances.optJSONObject(i) ?: continue
                val text = utterance.optString("text")
                if (text.isBlank()) continue
                if (utterance.optBoolean("definite", false)) {
                    confirmed.append(text)
                } else {
                    partial = text
                }
            }
            confirmedText = confirmed.toString()
            partialText = partial
        } else if (aggregate.isNotBlank() && !isFinal) {
            confirmedText = aggregate
            partialText = ""
        }

        val running = confirmedText + partialText
        if (resultLogs < 8 && (utterances != null || aggregate.isNotBlank())) {
            resultLogs += 1
            android.util.Log.d("StreamingAsr", "result#$resultLogs utterances=${utterances?.length() ?: 0} confirmed=${confirmedText.length} partial=${partialText.length} auth=${aggregate.length} final=$isFinal")
        }
        if (running.isNotBlank() && running != lastDispatched) {
            lastDispatched = running
            listener.onPartial(running)
        }
        if (isFinal) {
            // Prefers the server's aggregate text, then the running transcript, so onFinal can
            // receive an empty string.
            val final = aggregate.ifBlank { if (running.isNotBlank()) running else "" }
            finalDelivered = true
            listener.onFinal(final)
            close()
        }
    }

    private fun buildFrame(
        messageType: Int,
        flags: Int,
        payload: ByteArray,
        sequence: Int,
    ): ByteArray {
        // Every outgoing frame declares JSON serialization and gzip, including audio frames whose
        // payload is gzipped PCM.
        val header = byteArrayOf(
            ((PROTOCOL_VERSION shl 4) or HEADER_WORDS).toByte(),
            ((messageType shl 4) or flags).toByte(),
            ((SERIALIZATION_JSON shl 4) or COMPRESS_GZIP).toByte(),
            0x00,
        )
        // Sequence and length are big-endian, and the buffer capacity matches the frame size
        // exactly.
        val frame = ByteArrayOutputStream(header.size + 8 + payload.size)
        frame.write(header)
        frame.write(intToBytes(sequence))
        frame.write(intToBytes(payload.size))
        frame.write(payload)
        return frame.toByteArray()
    }

    private fun gzip(data: ByteArray): ByteArray {
        val output = ByteArrayOutputStream()
        GZIPOutputStream(output).use { it.write(data) }
        return output.toByteArray()
    }

    private fun intToBytes(value: Int): ByteArray = byteArrayOf(
        ((value ushr 24) and 0xFF).toByte(),
        ((value ushr 16) and 0xFF).toByte(),
        ((value ushr 8) and 0xFF).toByte(),
        (value and 0xFF).toByte(),
    )

    /**
     * Masks each byte with 0xFF to stop sign extension; FF FF FF F5 reads back as -11.
     */
    private fun readInt(data: ByteArray, offset: Int): Int {
        if (offset + 4 > data.size) return -1
        return ((data[offset].toInt() and 0xFF) shl 24) or
            ((data[offset + 1].toInt() and 0xFF) shl 16) or
            ((data[offset + 2].toInt() and 0xFF) shl 8) or
            (data[offset + 3].toInt() and 0xFF)
    }

    companion object {
        private const val TAG = "StreamingAsr"
        private const val PROTOCOL_VERSION = 0x01
        private const val HEADER_WORDS = 0x01
        private const val SERIALIZATION_JSON = 0x01
        private const val COMPRESS_GZIP = 0x01
        private const val SAMPLE_RATE = 16000
        private const val CHANNELS = 1
        private const val BITS = 16

        /**
         * Shared by all instances; a read timeout of 0 disables read timeouts for the long-lived
         * socket, and 15-second pings keep it alive.
         */
        private val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .pingInterval(15, TimeUnit.SECONDS)
            .build()
    }
}
