/*
 * Renders top bar action icons in two modes. When loading is true it shows a selection set with an
 * optional action button and a close button; otherwise it shows edit and search buttons and an
 * overflow menu whose open state lives in visible.
 */
package app.todo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.common.EditModeIcon

@Composable
fun TopBarContent(loading: Boolean, count: Int, onCreate: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit, editable: Boolean, visible: MutableState<Boolean>, showIcon: Boolean, showBadge: Boolean, onSave: () -> Unit, onCancel: () -> Unit) {
    if (loading) {
        // The selection action appears only when count is above zero, so a zero or negative count
        // leaves just the close button.
        if (count > 0) {
            IconButton(onCreate) { SelectionActionIcon() }
        }
        // onEdit backs both this close button and the search button in the other mode.
        IconButton(onEdit) { SelectionCloseIcon() }
    } else {
        IconButton(onDelete) { EditModeIcon(editable) }
        IconButton(onEdit) { TopBarSearchIcon() }
        Box {
            // remember keeps one lambda instance across recompositions; this lambda and the
            // dismiss lambda both write the shared visible state, which opens and closes the menu.
            IconButton(remember { { visible.value = true } }) {
                MoreMenuIcon(showIcon, showBadge)
            }
            DropdownMenu(visible.value, remember { { visible.value = false } }) {
                MoreMenuItems(onSave, onCancel, showIcon, showBadge)
            }
        }
    }
}
