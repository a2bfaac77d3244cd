/*
 * Parses text into multiple tasks in thinking mode, first through the gateway client and, if that
 * returns null, through the direct deep-thinking model call. The result is parsed from JSON, and
 * all failures come back as an unsuccessful result rather than an exception.
 */
package com.example.anpaandroid.data.ai

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 深度思考模式解析
 */
internal suspend fun AIService.parseMultiTaskDeepThinking(text: String): AIMultiTaskParseResult = withContext(Dispatchers.IO) {
    try {
        // A non-null gateway response short-circuits the fallback, and its result gets no thinking
        // text attached.
        val gatewayResponse = AnpaiGatewayClient.plan(text, "thinking")
        if (gatewayResponse != null) {
            Log.d("AIService", "gateway thinking plan ok model=${gatewayResponse.model} fallback=${gatewayResponse.fallbackUsed} ${gatewayResponse.elapsedMs}ms")
            return@withContext parseMultiTaskFromJson(gatewayResponse.content)
        }
        val (responseContent, reasoningContent) = sendToDoubaoDeepThinking(text, buildMultiTaskPrompt())
        if (responseContent != null) {
            val result = parseMultiTaskFromJson(responseContent)
            // The parsed result is copied with the model's reasoning, replacing whatever thinking
            // the parser set.
            result.copy(thinking = reasoningContent)
        } else {
            AIMultiTaskParseResult(
                parseSuccess = false,
                thinking = reasoningContent,
                errorMessage = "AI 响应为空"
            )
        }
    } catch (e: Exception) {
        Log.e("AIService", "parseMultiTaskDeepThinking error: ${e.message}", e)
        // Exceptions from either path produce a failure without reasoning, even if some was
        // received.
        AIMultiTaskParseResult(parseSuccess = false, errorMessage = e.message)
    }
}
