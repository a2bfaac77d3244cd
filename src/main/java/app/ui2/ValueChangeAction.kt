/*
 * Confirm handler that passes the state's current value to onConfirm, cast to LocalDate for kind 0
 * and to String for kinds 1 and 2.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class ValueChangeAction(
    val kind: Int,
    val onConfirm: (Any) -> Unit,
    val state: MutableState<Any>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Date picker confirm
            0 -> { onConfirm(state.value as LocalDate) }
            1 -> { onConfirm(state.value as String) }
            2 -> { onConfirm(state.value as String) }
            else -> {
                val name = state.value as String
                // For other kinds, blank names are ignored, and the state is cleared only after a
                // name is confirmed.
                if (name.isNotBlank()) {
                    onConfirm(name)
                    state.value = ""
                }
            }
        }
    }
}
