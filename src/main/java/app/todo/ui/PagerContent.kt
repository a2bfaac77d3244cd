/*
 * Chooses the composable for one pager page by its index. Pages 0 to 3 are static sections gated
 * by enabled. Page 4 is an input dialog bound to the three shared states, and any other index
 * renders nothing.
 */
package app.todo.ui

import app.ui.settings.SettingsAction
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import app.ui.ComposeHelpers

class PagerContent(
    private val enabled: Boolean,
    private val onSelect: () -> Unit,
    private val source: CoroutineScope,
    private val titleState: MutableState<String>,
    private val toggleState: MutableState<Boolean>,
    private val subtitleState: MutableState<String>
) {
    @Composable
    operator fun invoke(pager: PagerScope, page: Int) {
        val title by titleState
        val subtitle by subtitleState
        val toggle by toggleState
        when (page) {
            0 -> ComposeHelpers.brandHeader(enabled)
            1 -> ComposeHelpers.taskDemoSection(enabled)
            2 -> ComposeHelpers.reminderFeaturesSection(enabled)
            3 -> ComposeHelpers.syncSection(enabled)
            4 -> ComposeHelpers.inputDialog(
                enabled = enabled,
                input = title,
                onInputChange = remember { { value: String -> titleState.value = value } },
                submitted = toggle,
                error = subtitle,
                onConfirm = remember(onSelect, source) {
                    SettingsAction(onSelect, source, subtitleState, toggleState, 11)
                },
                onDismiss = onSelect
            )
        }
    }
}
