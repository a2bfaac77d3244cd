package app.tasks.parse

import app.shared.StoreWriteBlock
import app.todo.actions.HomeViewModel
import app.todo.actions.UiState
import com.example.anpaandroid.data.ai.AIParseService
import com.example.anpaandroid.data.model.Todo
import android.content.Context
import android.os.Bundle
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/**
 * The runtime types of owner, context and payload must match what mode expects, or the casts in
 * run throw ClassCastException.
 */
class ParseAndAddTaskCoroutine(
    private val mode: Int, 
    private val owner: Any, 
    private val context: Any, 
    private val step: Int, 
    private val payload: Any?
) {
    suspend fun run(receiver: CoroutineScope) {
        when (mode) {
            0 -> saveBundle(owner as ByteArrayParcel, receiver, context as Context, step, payload as Bundle)
            1 -> saveText(owner as ByteArrayParcel, receiver, context as Context, step, payload as String)
            else -> parseAndAdd(owner as HomeViewModel, payload as String)
        }
    }

    private suspend fun saveBundle(owner: ByteArrayParcel, receiver: CoroutineScope, context: Context, step: Int, payload: Bundle) {
        ByteArrayParcel.bindScope(owner, receiver, context)
        val store = owner.store()
        val e = context
        // Skipped while the store already holds a current entry
        if (store.current == null) {
            // The Bundle goes both into the block and into Debug; saveText passes null as the
            // block's payload.
            store.executor.execute(StoreWriteBlock(e, ParcelWrapper(step), store, payload, Debug(payload, null, 0), null))
        }
    }

    private suspend fun saveText(owner: ByteArrayParcel, receiver: CoroutineScope, context: Context, step: Int, payload: String) {
        ByteArrayParcel.bindScope(owner, receiver, context)
        val store = owner.store()
        val e = context
        // Unlike saveBundle, this queues the write even when store.current is set.
        store.executor.execute(StoreWriteBlock(e, ParcelWrapper(step), store, null, Debug(payload, null, 1), null))
    }

    private suspend fun parseAndAdd(viewModel: HomeViewModel, input: String) {
        val text = input
        val aiService = viewModel.aiService
        val deepThinking = viewModel.deepThinkingEnabled
        val pro = viewModel.proFeatureManager
        val uiState = viewModel._uiState
        // Returns without changing the UI state when a parse may not start.
        if (!HomeViewModel.canStartParse(viewModel)) return
        if (!pro.canUseAI()) {
            uiState.value = UiState(message = "AI_QUOTA_EXHAUSTED", isSuccess = false)
            return
        }
        // Quota is checked first, so a user failing both checks sees the quota message.
        if (deepThinking.value && !pro.isProUser()) {
            uiState.value = UiState(message = "PRO_FEATURE_DEEP_THINKING", isSuccess = false)
            return
        }
        uiState.value = UiState(isLoading = true, isDeepThinking = deepThinking.value)
        try {
            val multiResult = if (deepThinking.value) aiService.parseMultiTaskDeepThinking(text) else aiService.quickParseMultipleTasks(text)
            // Usage is recorded only after the AI call returns; a thrown exception skips it.
            pro.recordAIUsage()
            
            if (multiResult.parseSuccess && multiResult.tasks.isNotEmpty()) {
                if (viewModel.settingsManager.confirmBeforeCreate.value) {
                    // One task goes to pendingConfirmTask, several go to pendingConfirmTasks;
                    // nothing is created until confirmed.
                    if (multiResult.tasks.size == 1) viewModel.pendingConfirmTask.value = multiResult.tasks.first() else viewModel.pendingConfirmTasks.value = multiResult.tasks
                    uiState.value = UiState(isLoading = false, message = "请确认任务信息")
                    return
                }
                var created = 0
                for (result in multiResult.tasks) { if (viewModel.createTodoFromResult(result)) created++ }
                // Only results that createTodoFromResult accepts are counted: three tasks with two
                // accepted give "已创建 2 个事项", while a count of 0 or 1 shows the first task's title.
                val s = when {
                    created > 1 -> "已创建 $created 个事项"
                    else -> "已添加：${multiResult.tasks.firstOrNull()?.title ?: text}"
                }
                uiState.value = UiState(message = s, isSuccess = true, addedCount = created)
                return
            }
            
            // No usable AI result: add the raw text as a single todo
            val parsed = AIParseService().parse(text)
            val todo = Todo(title = input, date = parsed.date ?: LocalDate.now())
            viewModel.todoRepository.addTodo(todo)
            uiState.value = UiState(message = "已添加待办：$text", isSuccess = true, addedCount = 1)
        } catch (e: Exception) {
            uiState.value = UiState(message = "添加失败：${e.message}", isSuccess = false)
        }
    }
}
