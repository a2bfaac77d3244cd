/*
 * A function object applies one back-press step per call by reading Compose state holders in a
 * fixed priority order. The `when` acts only on the first branch whose condition holds, so
 * repeated presses peel open layers off one at a time. A branch usually clears a single holder;
 * the two panel branches also empty their paired list. Because the order decides which layer
 * closes first, moving a branch changes what the user sees close.
 */
package app.todo.ui

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo

// Back handler: closes the topmost open panel or selection, else returns to the home screen, else finishes the activity.
private class BackPressHandler(
    private val activity: Activity?,
    private val selectedTodo: MutableState<Todo?>,
    private val rowVisibilityState: MutableState<Boolean>,
    private val confirmSwipeMode: State<Boolean>,
    private val swipeRecognitionService: HomeViewModel,
    private val rowExpansionState: MutableState<Boolean>,
    private val selectedEvent: MutableState<Event?>,
    private val isStickiedState: MutableState<Boolean>,
    private val exportDialogVisible: MutableState<Boolean>,
    private val filterVisible: MutableState<Boolean>,
    private val sortVisible: MutableState<Boolean>,
    private val exportPanelVisible: MutableState<Boolean>,
    private val savePrefsAction: MutableState<List<Any?>>,
    private val importExportPanelState: MutableState<Boolean>,
    private val savePrefsAction2: MutableState<List<Any?>>,
    private val activeScreen: MutableState<Screen>
) : () -> Unit {
    override fun invoke() {
        when {
            // Expansion is checked before visibility, so an expanded row first collapses and only
            // the next press hides it.
            rowExpansionState.value -> rowExpansionState.value = false
            rowVisibilityState.value -> {
                // The speech recognition service is cancelled only when confirmSwipeMode is true;
                // otherwise the row is simply hidden.
                if (confirmSwipeMode.value) swipeRecognitionService.speechRecognitionService.cancel()
                rowVisibilityState.value = false
            }
            selectedTodo.value != null -> selectedTodo.value = null
            selectedEvent.value != null -> selectedEvent.value = null
            isStickiedState.value -> isStickiedState.value = false
            exportDialogVisible.value -> exportDialogVisible.value = false
            filterVisible.value -> filterVisible.value = false
            sortVisible.value -> sortVisible.value = false
            // Closing this panel also resets savePrefsAction to an empty list in the same step;
            // the next branch does the same for savePrefsAction2.
            exportPanelVisible.value -> { exportPanelVisible.value = false; savePrefsAction.value = emptyList() }
            importExportPanelState.value -> { importExportPanelState.value = false; savePrefsAction2.value = emptyList() }
            // Any screen other than HOME jumps straight back to HOME. Only on HOME, with every
            // flag cleared, does the press finish the activity, and it does nothing when the
            // activity is null.
            activeScreen.value != Screen.HOME ->
                activeScreen.value = Screen.HOME
            else -> activity?.finish()
        }
    }
}
