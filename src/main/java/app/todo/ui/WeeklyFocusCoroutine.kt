package app.todo.ui

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.ai.AIService
import com.example.anpaandroid.data.ai.generateWeeklyFocus
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoPriority

// Asks the AI service for the weekly focus text; shows the fallback when there is no result or the call fails.
internal suspend fun kotlinx.coroutines.CoroutineScope.weeklyFocusCoroutine(
    dueCount: Int,
    doneTodos: List<*>,
    stagnantTodos: List<Todo>,
    nextWeekDueTodos: List<Todo>,
    weeklyFocus: MutableState<String?>,
    weeklyFocusFallback: MutableState<Boolean>,
    isLoadingWeeklyFocus: MutableState<Boolean>
) {
    try {
        // In the order of AIService.generateWeeklyFocus(nextWeekDue, dueCount, completedCount,
        // stagnantTitles): the nextWeekDueTodos list is sent as title paired with whether its
        // priority is at least the HIGH value; the stagnantTodos list sends titles only.
        val result = AIService.getInstance().generateWeeklyFocus(
            nextWeekDueTodos.map { it.title to (it.priority >= TodoPriority.HIGH.value) },
            dueCount,
            doneTodos.size,
            stagnantTodos.map { it.title }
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
