package app.todo.ui

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.ai.AIInsightResult
import com.example.anpaandroid.data.ai.AIService
import com.example.anpaandroid.data.ai.UserDataSummary
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads AI insights for the given summary. An empty result or a failure is
 * reported through the message state; the loading flag is always cleared.
 */
class InsightsLoader(
    val summary: UserDataSummary, val onFinished: () -> Unit, val insightsState: MutableState<AIInsightResult?>, val messageState: MutableState<String?>, val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = AIService.getInstance().generateInsights(summary)
            // A blank coreInsight counts as empty. In that case insightsState keeps whatever it
            // held before.
            if (!result.coreInsight.isBlank()) {
                insightsState.value = result
            } else {
                messageState.value = "AI 分析返回为空，使用本地洞察"
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception lands here; coroutine cancellation is rethrown above. If
            // e.message is null, the text ends in "null".
            messageState.value = "AI 分析失败: " + e.message
        } finally {
            // This runs on success, on an empty result and on failure, so the loading flag is
            // cleared before onFinished is called.
            loadingState.value = false
            onFinished()
        }
    }
}
