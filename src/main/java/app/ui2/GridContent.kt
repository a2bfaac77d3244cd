/*
 * Fills a lazy grid with one GridEntry per element of entries. Every entry gets the same selected
 * id, extras map, shared state and callback.
 */
package app.ui2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import app.ui.settings.ScreenLambdas

internal class GridContent(
    private val entries: List<Any?>,
    private val selected: Long,
    private val onEntries: (Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val extras: Map<Any?, Any?>,
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // Item keys come from ScreenLambdas(18), and a lazy grid needs these keys to be unique
        // across entries.
        gridScope.items(entries, key = ScreenLambdas(18)) { entry ->
            GridEntry(entry, selected, extras, state, onEntries)
        }
    }
}
