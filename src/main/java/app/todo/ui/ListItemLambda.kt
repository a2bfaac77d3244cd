/*
 * Holds one of two composable shapes, chosen by which constructor ran. Text mode wraps a
 * SectionCardContent in a SectionCard, and list mode renders an ItemList with bottom padding. The
 * private mode field records the choice, and invoke casts data and onClick back to the types that
 * constructor accepted.
 */
package app.todo.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ListItemLambda private constructor(
    private val mode: Int,
    private val data: Any?,
    private val onClick: Function<Unit>,
    private val checked: Boolean,
    private val onAction: (Any?) -> Unit
) {
    constructor(
        text: String,
        onClick: () -> Unit,
        checked: Boolean,
        onAction: (Any?) -> Unit
    ) : this(0, text, onClick, checked, onAction)

    constructor(
        items: List<*>,
        onAction: (Any?) -> Unit,
        onClick: (Any?) -> Unit,
        checked: Boolean
    ) : this(1, items, onClick, checked, onAction)

    /**
     * These casts hold only because each public constructor pairs its mode with matching argument
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> SectionCard {
                SectionCardContent(data as String, onClick as () -> Unit, checked, onAction)()
            }

            else -> ItemList(
                data as List<*>,
                onAction,
                onClick as (Any?) -> Unit,
                checked,
                Modifier.padding(bottom = 16.dp)
            )
        }
    }
}
