/*
 * Draws one option row, an icon beside a label, in one of four layouts chosen by variant. A
 * selected row always gets a bold label. In variants 0 and 2, selection also swaps a dimmed
 * onSurface tint for the given color.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun OptionRowContent(variant: Int, icon: ImageVector?, color: Color, selected: Boolean, lbl: String) {
    // Every variant except 2 force-unwraps icon, so a null icon throws there. Variant 2 accepts
    // null and then drops both the icon and its spacer.
    when (variant) {
        0 -> Row(Modifier.padding(horizontal = 12.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            // An unselected row dims the icon to 0.5 alpha and the label to 0.7 alpha of
            // onSurface, so the icon looks fainter than the text.
            val ic = if (selected) color else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
            Icon(icon!!, null, Modifier.size(16.dp), tint = ic)
            val tx = if (selected) color else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
            Text(lbl, color = tx, fontSize = 13.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
        1 -> Row(Modifier.padding(horizontal = 16.dp, vertical = 7.dp), verticalAlignment = Alignment.CenterVertically) {
            // Variant 1 always tints both icon and label with color, so only the font weight shows
            // selection.
            Icon(icon!!, null, Modifier.size(16.dp), tint = color)
            Spacer(Modifier.width(6.dp))
            Text(lbl, color = color, fontSize = 14.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
        2 -> Row(Modifier.padding(horizontal = 14.dp, vertical = 7.dp), verticalAlignment = Alignment.CenterVertically) {
            // One tint serves both icon and label here, with 0.75 alpha of onSurface when not
            // selected.
            val ic = if (selected) color else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f)
            if (icon != null) { Icon(icon, null, Modifier.size(14.dp), tint = ic); Spacer(Modifier.width(5.dp)) }
            Text(lbl, color = ic, fontSize = 14.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
        else -> Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Icon(icon!!, null, Modifier.size(20.dp), tint = color)
            Spacer(Modifier.width(8.dp))
            Text(lbl, color = color, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
    }
}
