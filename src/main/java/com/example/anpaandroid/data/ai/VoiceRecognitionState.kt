/*
 * Sealed set of recognition phases that the manager reads; only Success and Error end a
 * recognition as far as recognizeAndParse is concerned.
 */
package com.example.anpaandroid.data.ai

sealed class VoiceRecognitionState {
    object Idle : VoiceRecognitionState()
    object Listening : VoiceRecognitionState()
    object Processing : VoiceRecognitionState()
    /**
     * Interim text, which recognizeAndParse never parses.
     */
    data class PartialResult(val text: String) : VoiceRecognitionState()
    data class Success(val text: String, val confidence: Float) : VoiceRecognitionState()
    data class Error(val message: String, val errorCode: Int) : VoiceRecognitionState()
}
