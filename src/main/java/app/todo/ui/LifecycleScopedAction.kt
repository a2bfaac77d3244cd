package app.todo.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.todo.actions.HomeViewModel

/**
 * Suspends until the owner is destroyed. Each event overwrites rollback, so only the latest
 * message is kept.
 */
suspend fun lifecycleScopedAction(
    owner: LifecycleOwner,
    viewModel: HomeViewModel,
    rollback: MutableState<Int>
) {
    // Collects only while the owner's lifecycle is active; returns at once if it is already destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.snackbarEvents.collect { message -> rollback.value = message }
    }
}
