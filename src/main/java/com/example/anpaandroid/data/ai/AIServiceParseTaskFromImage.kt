/*
 * Extracts tasks or schedule entries from an image by encoding it as a base64 data URL, sending it
 * with an optional user note to the vision model, and reusing the multi-task JSON parser. The
 * parsed fields are then copied into an image-specific result type.
 */
package com.example.anpaandroid.data.ai

import android.util.Base64
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从图片解析任务
 */
internal suspend fun AIService.parseTaskFromImage(imageBytes: ByteArray, additionalText: String): AIImageParseResult = withContext(Dispatchers.IO) {
    try {
        // The bytes are always labelled as JPEG, whatever their real format; NO_WRAP keeps the
        // base64 text free of line breaks.
        val base64Image = "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.NO_WRAP)
        // The user's note is added to the prompt only when it is not blank.
        val userContent = if (additionalText.isNotBlank()) {
            "请分析这张图片，结合用户说明「$additionalText」，提取其中的任务或日程信息。"
        } else {
            "请分析这张图片，提取其中的任务或日程信息。"
        }
        val responseContent = sendToDoubaoVision(userContent, base64Image, buildImageParsePrompt())
        if (responseContent != null) {
            val result = parseMultiTaskFromJson(responseContent)
            // Only success flag, tasks and error message are carried over from the multi-task
            // result.
            AIImageParseResult(
                parseSuccess = result.parseSuccess,
                tasks = result.tasks,
                errorMessage = result.errorMessage
            )
        } else {
            AIImageParseResult(parseSuccess = false, errorMessage = "AI 响应为空")
        }
    } catch (e: Exception) {
        Log.e("AIService", "parseTaskFromImage error: ${e.message}", e)
        AIImageParseResult(parseSuccess = false, errorMessage = e.message)
    }
}
