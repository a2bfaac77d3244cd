/*
 * Builds no-argument lambdas that resend a fixed query, or a fixed non-blank goal through a
 * viewModelScope coroutine, to HomeViewModel.
 */
package app.todo.ui

import androidx.lifecycle.viewModelScope
import app.todo.actions.HomeViewModel
import kotlinx.coroutines.launch

private fun QuerySubmitAction(
    viewModel: HomeViewModel,
    query: String,
): () -> Unit = { viewModel.submitInput(query) }

private fun GoalSubmitAction(
    viewModel: HomeViewModel,
    goal: String,
): () -> Unit = {
    if (!goal.isBlank()) {
        viewModel.viewModelScope.launch { viewModel.submitGoal(goal) }
    }
}
