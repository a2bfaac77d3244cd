package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Forwards the picked id and name to [payload], then hides the dialog
 * whose visibility is held in [payload2].
 */
class DispatchLambda(
    private val payload: (Long, String) -> Unit,
    private val payload2: MutableState<Boolean>,
) : (Long, String) -> Unit {

    override fun invoke(dateMs: Long, name: String) {
        // The callback runs before the dialog is hidden, so if it throws, the dialog stays
        // visible.
        payload.invoke(dateMs, name)
        payload2.value = false
    }
}
