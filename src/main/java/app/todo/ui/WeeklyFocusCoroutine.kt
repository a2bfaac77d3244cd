package app.todo.ui

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.ai.AIService
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoPriority

// Asks the AI service for the weekly focus text; shows the fallback when there is no result or the call fails.
private suspend fun kotlinx.coroutines.CoroutineScope.weeklyFocusCoroutine(
    totalTodos: Int,
    scheduleEvents: List<Event>,
    completedTodos: List<Todo>,
    overdueTodos: List<Todo>,
    weeklyFocus: MutableState<String?>,
    weeklyFocusFallback: MutableState<Boolean>,
    isLoadingWeeklyFocus: MutableState<Boolean>
) {
    try {
        // Overdue items are sent as title paired with whether their priority is at least the HIGH
        // value; completed items send titles only.
        val result = AIService.getInstance().generateWeeklyFocus(
            totalTodos,
            scheduleEvents.size,
            completedTodos.map { it.title },
            overdueTodos.map { it.title to (it.priority >= TodoPriority.HIGH.value) }
        )
        // A null result only raises the fallback flag and leaves any earlier weeklyFocus text in
        // place.
        if (result != null) {
            weeklyFocus.value = result
        } else {
            weeklyFocusFallback.value = true
        }
    } catch (e: Exception) {
        weeklyFocusFallback.value = true
    } finally {
        // Loading is cleared on success, null result and exception alike.
        isLoadingWeeklyFocus.value = false
    }
}
