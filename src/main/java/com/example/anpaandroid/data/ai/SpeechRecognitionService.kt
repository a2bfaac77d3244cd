/*
 * Captures microphone audio as 16 kHz mono PCM16 on a dedicated thread and groups it into chunks.
 * A bounded queue carries the chunks to a sender coroutine, which forwards them to a
 * StreamingAsrClient opened with a gateway ticket. startListening resets the per-session fields,
 * starts recording and then connects in the background. stopListening ends capture, queues an
 * empty chunk as the finish marker, and waits a bounded time for the final text, falling back to
 * the latest partial. Results are appended to a buffer that persists across sessions, and every
 * outcome is published through the state flow. A session counter lets late background work detect
 * that a newer session has started.
 */
package com.example.anpaandroid.data.ai

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.sqrt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 流式语音识别服务：录音时把音频分块流式发送给 ASR 服务，边传边识别。
 */
class SpeechRecognitionService(private val context: Context) {

    companion object {
        private const val TAG = "SpeechRecognition"
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        // 0.2 秒一包（16kHz * 2 bytes * 0.2 = 6400 bytes）
        private const val STREAM_CHUNK_BYTES = 6400
        /**
         * 3200 bytes is 0.1 s of audio, so two full reads make one 6400-byte chunk.
         */
        private const val AUDIO_READ_BYTES = 3200
        // 停止录音后等待最终结果的最长毫秒数
        private const val FINAL_WAIT_MS = 6_000L
        /**
         * Compared against the RMS of signed 16-bit samples, whose magnitude is at most 32768.
         */
        private const val VOICE_RMS_THRESHOLD = 800.0
        /**
         * Auto-stop needs at least 1.2 s of silence after detected voice, and at least 1.5 s since
         * recording began.
         */
        private const val AUTO_STOP_SILENCE_MS = 1_200L
        private const val AUTO_STOP_MIN_RECORD_MS = 1_500L
    }

    // 识别状态
    private val _state = MutableStateFlow<VoiceRecognitionState>(VoiceRecognitionState.Idle)
    val state: StateFlow<VoiceRecognitionState> = _state.asStateFlow()

    // 是否正在监听
    private val _isListening = MutableStateFlow(false)
    val isListening: StateFlow<Boolean> = _isListening.asStateFlow()

    // 录音器
    private var audioRecord: AudioRecord? = null
    private var recordingThread: Thread? = null
    @Volatile private var isRecording = false
    private var recordStartedAt: Long = 0L

    // 流式 ASR 状态
    private var streamClient: StreamingAsrClient? = null
    /**
     * Holds up to 300 chunks, about 60 s of audio. offer drops a chunk without error when the
     * queue is full.
     */
    private val streamQueue = LinkedBlockingQueue<ByteArray>(300)
    private var senderJob: Job? = null
    @Volatile private var streamConnected: Boolean = false
    @Volatile private var streamUnavailable: Boolean = false
    /**
     * Completed by onFinal or onFailure and awaited by stopListening. Listener callbacks read this
     * field at call time, so they reach whichever session's deferred is current.
     */
    private var finalDeferred: CompletableDeferred<String>? = null
    @Volatile private var currentPartial: String = ""
    /**
     * Incremented on every startListening. Background work captures the value and stops or
     * discards its result once it differs.
     */
    @Volatile private var sessionId: Int = 0
    @Volatile private var hasVoice: Boolean = false
    @Volatile private var lastVoiceAt: Long = 0L
    @Volatile private var autoStopTriggered: Boolean = false

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val isAvailable: Boolean get() = true

    fun hasPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun initialize() {
        Log.d(TAG, "SpeechRecognitionService initialized (streaming ASR)")
    }

    fun startListening(keepAccumulated: Boolean = false) {
        if (!hasPermission()) {
            _state.value = VoiceRecognitionState.Error("需要录音权限", -1)
            return
        }
        // A second call while already recording is ignored.
        if (isRecording) return

        // Runs before the counter changes, so the previous sender and client are torn down first.
        cleanupStreaming()
        sessionId += 1
        val capturedSession = sessionId
        if (!keepAccumulated) {
            accumulatedBuffer.setLength(0)
        }
        currentPartial = ""
        hasVoice = false
        lastVoiceAt = 0L
        autoStopTriggered = false
        streamConnected = false
        streamUnavailable = false
        streamQueue.clear()
        finalDeferred = CompletableDeferred()

        startRecording()
        // startRecording has already set an Error state on failure and left isRecording false.
        if (!isRecording) return

        _state.value = VoiceRecognitionState.Listening

        // 后台协程建立流式连接，不阻塞录音
        scope.launch {
            startStreaming(capturedSession)
        }
    }

    fun stopListening() {
        if (!isRecording) return
        stopRecording()
        _state.value = VoiceRecognitionState.Processing

        // These are snapshotted before launching, because cleanup or a new session may replace the
        // fields while the coroutine waits.
        val localClient = streamClient
        val wasConnected = streamConnected
        val stopSession = sessionId
        val localDeferred = finalDeferred
        // 把 finish 信号放进队列尾（空 chunk 让 sender 调用 finish）
        if (wasConnected && localClient != null) {
            // stopRecording has already joined the capture thread, so this marker lands behind
            // every flushed audio chunk.
            streamQueue.offer(ByteArray(0))
        }

        scope.launch {
            // Without a connection there is nothing to wait for, and the result comes only from
            // currentPartial.
            val finalText: String? = if (!wasConnected || localClient == null) {
                null
            } else {
                withTimeoutOrNull(FINAL_WAIT_MS) {
                    localDeferred?.await()
                }
            }
            // Skips both the result and the cleanup, so a newer session's stream is not torn down.
            if (stopSession != sessionId) return@launch
            // Example: a blank final with partial "hello" yields "hello"; a blank final and a
            // blank partial yield null.
            val resultText = finalText?.takeIf { it.isNotBlank() }
                ?: currentPartial.takeIf { it.isNotBlank() }

            if (!resultText.isNullOrBlank()) {
                // Example: accumulated "turn on" plus result "the light" gives "turn on the
                // light".
                if (accumulatedBuffer.isNotEmpty()) accumulatedBuffer.append(" ")
                accumulatedBuffer.append(resultText)
                Log.d(TAG, "ASR result: $accumulatedBuffer")
                _state.value = VoiceRecognitionState.Success(accumulatedBuffer.toString(), 0.95f)
            } else {
                // A failed or never-connected stream reports the service as unavailable; a
                // connected stream that returned nothing reports unrecognisable speech.
                if (streamUnavailable || !wasConnected) {
                    _state.value = VoiceRecognitionState.Error("语音识别服务暂时不可用，请稍后重试", -1)
                } else {
                    _state.value = VoiceRecognitionState.Error("无法识别语音内容", -1)
                }
            }
            cleanupStreaming()
        }
    }

    fun cancel() {
        stopRecording()
        cleanupStreaming()
        currentPartial = ""
        _state.value = VoiceRecognitionState.Idle
        accumulatedBuffer.setLength(0)
        Log.d(TAG, "Cancelled")
    }

    private fun startRecording() {
        // The recorder buffer is the larger of twice this minimum and 12800 bytes.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT)
        if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            _state.value = VoiceRecognitionState.Error("无法确定录音缓冲区大小", -1)
            return
        }

        try {
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                maxOf(bufferSize * 2, STREAM_CHUNK_BYTES * 2)
            )
        } catch (e: SecurityException) {
            _state.value = VoiceRecognitionState.Error("录音权限被拒绝", -1)
            return
        }

        if (audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
            _state.value = VoiceRecognitionState.Error("录音初始化失败", -1)
            audioRecord?.release()
            audioRecord = null
            return
        }

        // Set before starting the recorder and the thread, so the loop sees true on its first
        // check.
        isRecording = true
        recordStartedAt = System.currentTimeMillis()
        try {
            audioRecord?.startRecording()
        } catch (e: Exception) {
            _state.value = VoiceRecognitionState.Error("启动录音失败: ${e.message}", -1)
            audioRecord?.release()
            audioRecord = null
            isRecording = false
            return
        }
        _isListening.value = true
        Log.d(TAG, "Started recording")

        recordingThread = Thread {
            val readBuffer = ByteArray(AUDIO_READ_BYTES)
            val chunkBuffer = ByteArrayOutputStream()

            while (isRecording) {
                val bytesRead = audioRecord?.read(readBuffer, 0, readBuffer.size) ?: -1
                // Zero or negative reads, including -1 when the recorder is null, are skipped, and
                // the loop spins until isRecording turns false.
                if (bytesRead <= 0) continue

                chunkBuffer.write(readBuffer, 0, bytesRead)
                // Reads can be short, so a chunk is at least 6400 bytes but may exceed it by less
                // than one read.
                if (chunkBuffer.size() >= STREAM_CHUNK_BYTES) {
                    val chunk = chunkBuffer.toByteArray()
                    chunkBuffer.reset()
                    streamQueue.offer(chunk)
                    // Voice activity is measured only on full chunks; the trailing flush below is
                    // never measured.
                    updateVoiceActivity(chunk)
                }
            }

            if (chunkBuffer.size() > 0) {
                streamQueue.offer(chunkBuffer.toByteArray())
                chunkBuffer.reset()
            }
        }.apply {
            name = "AudioRecordThread"
            start()
        }
    }

    private suspend fun startStreaming(localSession: Int) {
        val ticketStart = System.currentTimeMillis()
        val ticket: AnpaiGatewayClient.AsrTicket? = try {
            AnpaiGatewayClient.asrTicket()
        } catch (e: Exception) {
            Log.w(TAG, "asr ticket error: ${e.message}")
            null
        }
        Log.d(TAG, "asr ticket took ${System.currentTimeMillis() - ticketStart}ms")
        if (ticket == null) {
            Log.w(TAG, "asr ticket unavailable")
            streamUnavailable = true
            return
        }
        // Recording may have stopped, or a new session begun, during the ticket request.
        if (!isRecording || localSession != sessionId) return

        val client = StreamingAsrClient(ticket, object : StreamingAsrClient.Listener {
            override fun onConnected() {
                streamConnected = true
                Log.d(TAG, "streaming asr connected")
            }

            override fun onPartial(text: String) {
                if (text.isBlank()) return
                Log.d(TAG, "partial len=${text.length}")
                currentPartial = text
                // Partials are published only while recording, so they cannot overwrite the
                // Processing state set by stopListening.
                if (isRecording) {
                    _state.value = VoiceRecognitionState.PartialResult(text)
                }
            }

            override fun onFinal(text: String) {
                if (text.isNotBlank()) currentPartial = text
                // Later complete calls have no effect, and after cleanup the field is null, so the
                // callback does nothing.
                finalDeferred?.complete(text)
            }

            override fun onFailure(message: String) {
                Log.w(TAG, "streaming asr failure: $message")
                streamConnected = false
                streamUnavailable = true
                // Completing with the current partial lets stopListening continue immediately
                // instead of waiting out FINAL_WAIT_MS.
                finalDeferred?.complete(currentPartial)
            }
        })

        // Rechecked because the session can change while the client is being constructed.
        if (!isRecording || localSession != sessionId) {
            client.close()
            return
        }
        streamClient = client
        client.connect()

        // 后台 sender 协程：相邻 chunk 至少间隔 200ms 发送；
        // 收到 finish 信号（空 chunk）时调用 finish 并结束
        senderJob = scope.launch {
            Log.d(TAG, "sender started")
            var lastSentAt = 0L
            while (isActive) {
                // Interruptible, so a cancelled sender stops waiting instead of taking the next
                // session's first chunk.
                val chunk = runInterruptible { streamQueue.take() }
                if (chunk.isEmpty()) {
                    client.finish()
                    break
                }
                // 等连接建立
                while (!streamConnected && isActive && isRecording) {
                    delay(30)
                }
                if (!streamConnected) break

                // Pacing at 200 ms matches each chunk's duration. Example: last send at t=1000 and
                // next chunk ready at t=1050 gives a 150 ms delay, so a backlog drains at
                // real-time speed.
                if (lastSentAt > 0) {
                    val desired = 200L
                    val already = System.currentTimeMillis() - lastSentAt
                    val wait = desired - already
                    if (wait > 0) delay(wait)
                }
                client.sendAudio(chunk)
                lastSentAt = System.currentTimeMillis()
            }
        }
    }

    private fun stopRecording() {
        isRecording = false
        try {
            // Waits up to 2 s so the thread can finish its last read and flush before the recorder
            // is released.
            recordingThread?.join(2000)
        } catch (e: InterruptedException) {
            // ignore
        }
        recordingThread = null
        try {
            audioRecord?.stop()
        } catch (_: Exception) {}
        try {
            audioRecord?.release()
        } catch (_: Exception) {}
        audioRecord = null
        _isListening.value = false
        Log.d(TAG, "Stopped recording")
    }

    /**
     * Computes RMS over little-endian PCM16 samples and triggers one auto-stop per session after
     * sustained silence that follows voice.
     */
    private fun updateVoiceActivity(chunk: ByteArray) {
        if (chunk.size < 2) return
        var sumSquares = 0.0
        var i = 0
        while (i + 1 < chunk.size) {
            // Little-endian PCM16
            val lo = chunk[i].toInt() and 0xFF
            val hi = chunk[i + 1].toInt()
            // Example: bytes 0x20, 0x03 give 0x0320 = 800; bytes 0x00, 0xFF give -256 after sign
            // extension through Short.
            val sample = ((hi shl 8) or lo).toShort().toDouble()
            sumSquares += sample * sample
            i += 2
        }
        // Divides by the sample count; the size check above guarantees it is at least 1.
        val rms = sqrt(sumSquares / (chunk.size / 2))
        val now = System.currentTimeMillis()

        if (rms >= VOICE_RMS_THRESHOLD) {
            hasVoice = true
            lastVoiceAt = now
            return
        }

        if (!hasVoice) return
        if (now - recordStartedAt < AUTO_STOP_MIN_RECORD_MS) return
        // Example: recording starts at t=0, last voice at t=1000, and a silent chunk arrives at
        // t=2300; 2300 ≥ 1500 and 1300 ≥ 1200, so stop is triggered.
        if (now - lastVoiceAt < AUTO_STOP_SILENCE_MS) return
        if (autoStopTriggered) return
        autoStopTriggered = true
        Log.d(TAG, "auto stop after silence")
        // Launched rather than called directly, because stopListening joins the recording thread,
        // and that thread is the one running this method.
        scope.launch {
            stopListening()
        }
    }

    /**
     * Cancelling the sender interrupts its blocking take, and clearing the queue removes stale
     * chunks and finish markers before the next session.
     */
    private fun cleanupStreaming() {
        senderJob?.cancel()
        senderJob = null
        streamClient?.close()
        streamClient = null
        streamConnected = false
        streamQueue.clear()
        finalDeferred = null
    }

    /**
     * Joins results from successive sessions with single spaces. Cleared by cancel, reset and
     * startListening without keepAccumulated.
     */
    private val accumulatedBuffer = StringBuilder()

    val accumulatedText: String get() = accumulatedBuffer.toString()

    fun reset() {
        stopRecording()
        cleanupStreaming()
        accumulatedBuffer.setLength(0)
        currentPartial = ""
        _state.value = VoiceRecognitionState.Idle
        _isListening.value = false
    }

    fun release() {
        cancel()
        // After the scope is cancelled, launches no longer run, so neither streaming nor result
        // delivery can happen again on this instance.
        scope.cancel()
        Log.d(TAG, "Released")
    }
}
