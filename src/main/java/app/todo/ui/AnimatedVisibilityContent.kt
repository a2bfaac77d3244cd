/*
 * Wraps the InputBar call in a class whose invoke takes an AnimatedVisibilityScope, so it can
 * serve as animated-visibility content while passing the stored label, flags and six action
 * callbacks through unchanged.
 */
package app.todo.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedVisibilityContent(
    val label: String,
    val actionHandler: (Any?) -> Unit,
    val expanded: Boolean,
    val enabled: Boolean,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit,
    val onThirdAction: () -> Unit,
    val onFourthAction: () -> Unit,
    val onFifthAction: () -> Unit,
    val onSixthAction: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The scope argument is not used, and the last argument is always null.
        InputBar(label, actionHandler, expanded, enabled, onFirstAction, onSecondAction, onThirdAction,
            onFourthAction, onFifthAction, onSixthAction, null)
    }
}
