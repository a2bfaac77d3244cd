/*
 * Adds one selectable grid cell per item to a lazy grid, each wrapping a TaskCountRow in a rounded
 * surface. Each item carries an id, a label, a color and an icon. Tapping a cell reports its id
 * through onSelect and then hides the picker by setting showPicker to false. A cell is styled as
 * selected only when its id equals selectedId.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal fun LazyGridScope.ItemRowContent(
    items: List<Pair<Triple<Long, String, Color>, ImageVector>>,
    selectedId: Long,
    onSelect: (Long) -> Unit,
    showPicker: MutableState<Boolean>,
    counts: Map<Long, Int>
) {
    items(items.size) { index ->
        val (info, icon) = items[index]
        val (id, label, color) = info
        val sel = selectedId == id
        // Keyed on onSelect and id, so the same click lambda is reused across recompositions until
        // one of them changes. showPicker is captured as a state holder, so the write still
        // reaches the current state.
        val onClick = remember(onSelect, id) {
            {
                onSelect(id)
                showPicker.value = false
            }
        }
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(14.dp),
            color = if (sel) color.copy(alpha = 0.15f) else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
            border = if (sel) BorderStroke(1.5.dp, color) else null
        ) {
            TaskCountRow(icon, color, sel, label, id, counts)
        }
    }
}
