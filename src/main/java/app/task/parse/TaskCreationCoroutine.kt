/*
 * Saves AI-parsed task candidates through HomeViewModel and reports the count through uiState.
 * parseDivergent first checks AI consent and pro status, then calls divergentParse and records
 * usage. It then saves each returned task the same way saveAll does.
 */
package app.task.parse

import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.ai.divergentParse
import app.todo.actions.HomeViewModel
import app.todo.actions.HomeViewModel.UiState

/**
 * 逐一保存候选事项，并提示创建数量
 */
internal suspend fun HomeViewModel.saveAll(list: List<AITaskParseResult>) {
    var ok = 0
    // Counts only saves that return true, so an empty list still reports 0 with isSuccess.
    list.forEach { if (saveParsedTask(it)) ok++ }
    uiState.value = UiState(message = "已创建 $ok 个事项", isSuccess = true, multipleTasksCreated = ok)
    pendingEventDraft.value = null
}

internal suspend fun HomeViewModel.parseDivergent(input: String) {
    if (!requireAiConsent()) return
    if (!proFeatureManager.isProUser()) {
        uiState.value = UiState(message = "PRO_FEATURE_DIVERGENT", isSuccess = false)
        return
    }
    uiState.value = UiState(isLoading = true, isProcessing = isImageProcessing.value)
    try {
        val (multi, _) = aiService.divergentParse(input, isImageProcessing.value)
        // Usage is recorded before the success check, so empty or failed results are counted too.
        proFeatureManager.recordAIUsage()
        if (!multi.parseSuccess || multi.tasks.isEmpty()) {
            uiState.value = UiState(message = multi.errorMessage ?: "目标拆解失败，请尝试更具体的描述", isSuccess = false)
            return
        }
        var ok = 0
        multi.tasks.forEach { if (saveParsedTask(it)) ok++ }
        uiState.value = UiState(message = "已将目标拆解为 $ok 个待办", isSuccess = true, multipleTasksCreated = ok)
    } catch (e: Exception) {
        // A null exception message is joined into the text as the word null.
        uiState.value = UiState(message = "拆解失败：" + e.message, isSuccess = false)
    }
}
