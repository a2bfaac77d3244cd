/*
 * Builds a short weekly summary prompt from due, completed and stagnant task data and asks the
 * fast model for a one-sentence focus suggestion for next week, returning null on failure or an
 * empty reply.
 */
package com.example.anpaandroid.data.ai

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders one due task as a prompt line; for example, ("Report", true) becomes "- Report（高优先级）",
 * and false gives 普通.
 */
internal fun formatDueTask(task: Pair<String, Boolean>): String {
    val (title, hasPriority) = task
    return "- $title（${if (hasPriority) "高优先级" else "普通"}）"
}

internal suspend fun AIService.generateWeeklyFocus(
    nextWeekDue: List<Pair<String, Boolean>>,
    dueCount: Int,
    completedCount: Int,
    stagnantTitles: List<String>
): String? = withContext(Dispatchers.IO) {
    try {
        // At most five due tasks and five stagnant titles enter the prompt, while dueCount and
        // completedCount are used as passed in.
        val taskList = nextWeekDue.take(5).joinToString("\n", transform = ::formatDueTask)
        val stagnantStr = if (stagnantTitles.isEmpty()) "无" else stagnantTitles.take(5).joinToString("、")
        val prompt = """
本周到期任务 $dueCount 个，完成 $completedCount 个。
滞留未完成：${stagnantStr}
下周到期任务：
${if (taskList.isEmpty()) "无" else taskList}
            """.trimIndent()
        val systemPrompt = "你是极简待办应用里的效率助手。根据用户的周报数据，输出一句话的下周焦点建议（40字以内），语气平静、具体可执行。只输出这一句话，不要列表、不要 markdown、不要引号。"
        val result = sendToDoubaoFast(prompt, systemPrompt)
        // Keeps only the first line of the trimmed reply, so a multi-line answer is cut to one
        // sentence; a null or blank reply yields null.
        result?.trim()?.lines()?.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        Log.e("AIService", "generateWeeklyFocus error: ${e.message}", e)
        null
    }
}
