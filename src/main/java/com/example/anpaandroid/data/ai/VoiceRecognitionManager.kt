/*
 * Wraps a SpeechRecognitionService built from the context, forwarding each lifecycle call and
 * exposing its state flows unchanged. A finished transcript then goes to AIService for multi-task
 * parsing. recognizeAndParse only parses after the shared state has reached Success.
 */
package com.example.anpaandroid.data.ai

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/**
 * aiService defaults to the shared AIService instance; passing another replaces the parser used by
 * recognizeAndParse.
 */
class VoiceRecognitionManager(
    context: Context,
    private val aiService: AIService = AIService.getInstance()
) {
    private val speechService = SpeechRecognitionService(context)

    /**
     * These are the service's own flows, so collectors see its updates with no copying.
     */
    val state: StateFlow<VoiceRecognitionState> = speechService.state
    val isListening: StateFlow<Boolean> = speechService.isListening

    fun initialize() {
        speechService.initialize()
    }

    fun hasPermission(): Boolean {
        return speechService.hasPermission()
    }

    fun isAvailable(): Boolean {
        return speechService.isAvailable
    }

    fun startListening(isOffline: Boolean = false) {
        speechService.startListening(isOffline)
    }

    fun stopListening() {
        speechService.stopListening()
    }

    fun cancel() {
        speechService.cancel()
    }

    fun reset() {
        speechService.reset()
    }

    fun release() {
        speechService.release()
    }

    /**
     * Reads the current state once without waiting, so Idle, Listening, Processing or
     * PartialResult return a failure rather than suspending until recognition ends.
     */
    suspend fun recognizeAndParse(): AIMultiTaskParseResult {
        val currentState = state.value

        return when (currentState) {
            is VoiceRecognitionState.Success -> {
                // Whitespace-only text such as "  " fails here without calling the parser.
                if (currentState.text.isNotBlank()) {
                    aiService.quickParseMultipleTasks(currentState.text)
                } else {
                    AIMultiTaskParseResult(false, errorMessage = "识别结果为空")
                }
            }
            is VoiceRecognitionState.Error -> {
                AIMultiTaskParseResult(false, errorMessage = currentState.message)
            }
            else -> {
                AIMultiTaskParseResult(false, errorMessage = "语音识别未完成")
            }
        }
    }
}
