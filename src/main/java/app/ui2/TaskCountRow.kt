/*
 * Draws one row with an icon, a single-line title and, unless the key is -1, a count looked up in
 * the counts map. Selection only switches the title to bold. The icon tint and the counts map come
 * from the caller, as in ItemRowContent, which passes the item color and the item id.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The expression body returns the Row call directly. Children are laid out left to right, centered
 * vertically, inside 8dp horizontal and 12dp vertical padding.
 */
@Composable
internal fun TaskCountRow(
    icon: ImageVector,
    iconTint: Color,
    selected: Boolean,
    title: String,
    key: Long,
    counts: Map<Long, Int>,
) = Row(
    modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Icon(icon, null, Modifier.size(22.dp), tint = iconTint)
    Spacer(Modifier.width(6.dp))
    // The title is limited to one line and ends with an ellipsis when it does not fit.
    Text(
        title,
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    // -1 marks an entry that shows no count
    if (key != -1L) {
        // A key that is missing from counts shows 0. For example, key 5 with counts {3 to 2}
        // displays "0", while key 3 displays "2".
        Text(
            (counts[key] ?: 0).toString(),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
            fontSize = 11.sp
        )
    }
}
