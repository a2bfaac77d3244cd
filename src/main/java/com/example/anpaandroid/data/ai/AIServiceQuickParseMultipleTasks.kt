/*
 * Parses text into multiple tasks in fast mode, trying the gateway client first and falling back
 * to the direct fast model call when the gateway returns null; both replies go through the same
 * JSON parser.
 */
package com.example.anpaandroid.data.ai

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 快速模式解析
 */
internal suspend fun AIService.quickParseMultipleTasks(text: String, memory: String? = null): AIMultiTaskParseResult = withContext(Dispatchers.IO) {
    try {
        // The optional memory string is passed only to the gateway; the fallback call at the next
        // step never receives it.
        val gatewayResponse = AnpaiGatewayClient.plan(text, "fast", memory)
        if (gatewayResponse != null) {
            Log.d("AIService", "gateway plan ok model=${gatewayResponse.model} fallback=${gatewayResponse.fallbackUsed} ${gatewayResponse.elapsedMs}ms")
            return@withContext parseMultiTaskFromJson(gatewayResponse.content)
        }
        val responseContent = sendToDoubaoFast(text, buildMultiTaskPrompt())
        if (responseContent != null) {
            parseMultiTaskFromJson(responseContent)
        } else {
            AIMultiTaskParseResult(
                parseSuccess = false,
                errorMessage = "AI 响应为空"
            )
        }
    } catch (e: Exception) {
        // Any exception becomes an unsuccessful result carrying the exception message.
        Log.e("AIService", "quickParseMultipleTasks error: ${e.message}", e)
        AIMultiTaskParseResult(
            parseSuccess = false,
            errorMessage = e.message
        )
    }
}
