/*
 * Breaks a goal into several subtasks by sending it, with a fixed system prompt, to either the
 * deep-thinking or the fast model call, then parsing the JSON reply into an
 * AIMultiTaskParseResult. It runs on the IO dispatcher and returns the result paired with
 * reasoning text, which only the deep-thinking path can supply.
 */
package com.example.anpaandroid.data.ai

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发散模式 - 将目标拆解为多个子任务
 */
internal suspend fun AIService.divergentParse(
    goal: String,
    useDeepThinking: Boolean
): Pair<AIMultiTaskParseResult, String?> = withContext(Dispatchers.IO) {
    try {
        // A blank goal returns early, before any network call, with a null reasoning slot.
        if (goal.isBlank()) {
            return@withContext Pair(AIMultiTaskParseResult(false, errorMessage = "输入内容为空"), null)
        }
        val systemPrompt = buildDivergentPrompt()
        val userContent = "请帮我拆解这个目标：$goal"
        if (useDeepThinking) {
            val (responseContent, reasoningContent) = sendToDoubaoDeepThinking(userContent, systemPrompt)
            if (responseContent != null) {
                val result = parseMultiTaskFromJson(responseContent)
                Log.d("AIService", "发散模式-深度思考: 目标拆解完成，共 ${result.tasks.size} 个任务")
                return@withContext Pair(result, reasoningContent)
            }
            // The deep-thinking call can return reasoning even when the answer is null, so the
            // failure result still carries it.
            return@withContext Pair(AIMultiTaskParseResult(false, errorMessage = "AI 响应为空"), reasoningContent)
        } else {
            val responseContent = sendToDoubaoFast(userContent, systemPrompt)
            if (responseContent != null) {
                val result = parseMultiTaskFromJson(responseContent)
                Log.d("AIService", "发散模式: 目标拆解完成，共 ${result.tasks.size} 个任务")
                return@withContext Pair(result, null)
            }
            return@withContext Pair(AIMultiTaskParseResult(false, errorMessage = "AI 响应为空"), null)
        }
    } catch (e: Exception) {
        Log.e("AIService", "divergentParse error: ${e.message}", e)
        // Any exception from prompt building, the request or parsing becomes a failed result whose
        // error is the exception message.
        return@withContext Pair(AIMultiTaskParseResult(false, errorMessage = e.message), null)
    }
}
