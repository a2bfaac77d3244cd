/*
 * Plain result holder whose defaults describe a failed, empty recognition.
 */
package com.example.anpaandroid.data.ai

data class VoiceRecognitionResult(
    val success: Boolean = false,
    val text: String = "",
    val confidence: Float = 0f,
    val errorMessage: String? = null
)
