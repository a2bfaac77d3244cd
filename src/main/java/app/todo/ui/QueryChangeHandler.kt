/*
 * Factories that return text-submission callbacks for HomeViewModel. Each callback records the
 * text in lastQuery and stores in pendingQueryAction a lambda that repeats the same submission, so
 * it can be run again later with that text. It then submits once right away.
 */
package app.todo.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.todo.actions.HomeViewModel
import app.todo.actions.UiState
import kotlinx.coroutines.launch

/**
 * Before submitting, the three Boolean flags are all reset to false, and the query is sent even
 * when blank.
 */
private fun QueryChangeHandler(
    viewModel: HomeViewModel,
    queryText: MutableState<Boolean>,
    quickAddError: MutableState<Boolean>,
    quickAddFocusRequester: MutableState<Boolean>,
    lastQuery: MutableState<String>,
    pendingQueryAction: MutableState<() -> Unit>,
): (String) -> Unit = { query ->
    queryText.value = false
    quickAddError.value = false
    quickAddFocusRequester.value = false
    lastQuery.value = query
    pendingQueryAction.value = { viewModel.submitInput(query) }
    viewModel.submitInput(query)
}

/**
 * Submits non-blank text unless a request is already running.
 */
private fun QuickAddHandler(
    viewModel: HomeViewModel,
    uiState: MutableState<UiState>,
    errorText: MutableState<String>,
    isSubmitting: MutableState<Boolean>,
    lastQuery: MutableState<String>,
    pendingQueryAction: MutableState<() -> Unit>,
): (String) -> Unit = { text ->
    if (!text.isBlank() && !uiState.value.isLoading) {
        // Reached only for non-blank text while uiState is not loading; otherwise nothing changes.
        // The previous error is cleared and isSubmitting is raised before submitting.
        errorText.value = ""
        isSubmitting.value = true
        lastQuery.value = text
        pendingQueryAction.value = { viewModel.submitInput(text) }
        viewModel.submitInput(text)
    }
}

private fun GoalChangeHandler(
    viewModel: HomeViewModel,
    queryText: MutableState<Boolean>,
    quickAddError: MutableState<Boolean>,
    quickAddFocusRequester: MutableState<Boolean>,
    lastQuery: MutableState<String>,
    pendingQueryAction: MutableState<() -> Unit>,
): (String) -> Unit = { goal ->
    queryText.value = false
    quickAddError.value = false
    quickAddFocusRequester.value = false
    lastQuery.value = goal
    pendingQueryAction.value = {
        if (!goal.isBlank()) {
            // submitGoal runs in a coroutine on viewModelScope, so the callback returns before it
            // finishes. A blank goal is still stored in lastQuery but never sent.
            viewModel.viewModelScope.launch { viewModel.submitGoal(goal) }
        }
    }
    if (!goal.isBlank()) {
        viewModel.viewModelScope.launch { viewModel.submitGoal(goal) }
    }
}
