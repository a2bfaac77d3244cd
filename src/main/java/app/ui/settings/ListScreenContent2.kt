/*
 * Fills a lazy list in a fixed order: header, top spacer, then either an empty placeholder or one
 * row per settings item, then footer and bottom section. Shared states and slot lambdas are handed
 * through to the rows and sections.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

class ListScreenContent2(
    private val state: dc.e,
    private val items: List<SettingsItem>,
    private val listState: l0.z5_2,
    private val selectedState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val checkedState: MutableState<Boolean>,
    private val leadingSlot: (Any?) -> Unit,
    private val trailingSlot: (Any?) -> Unit,
    private val extraSlot: (Any?) -> Unit,
    private val bottomSlot: (Any?) -> Unit,
    private val onToggle: (String, Boolean) -> Unit,
    private val hasHeader: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        p1.item {
            SettingsHeader(leadingSlot, hasHeader)
        }
        p1.item {
            TopSpacer()
        }
        if (items.isEmpty()) {
            p1.item {
                EmptySlot()
            }
        } else {
            // Rows are keyed by item id, and Compose lazy lists reject two items with the same
            // key, so ids must be unique within items.
            p1.items(items, key = { it.id }) { item ->
                SettingsRow(
                    item,
                    trailingSlot,
                    extraSlot,
                    state,
                    onToggle,
                    selectedState,
                    expandedState,
                    checkedState,
                )
            }
        }
        // Footer and bottom section are appended after the rows or the empty placeholder,
        // whichever branch ran.
        p1.item {
            Footer()
        }
        p1.item {
            BottomSection(bottomSlot, state, listState)
        }
    }
}
