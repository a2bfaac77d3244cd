/*
 * Renders a done-over-total count as two stacked Glance texts: the done number in bold 16sp in the
 * given color, then a smaller "/ total" line beneath it.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.layout.ColumnScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

class CountLabel(
    private val done: Int,
    private val total: Int,
    private val color: Color,
) {
    @Composable
    fun ColumnScope.compose() {
        Text(done.toString(),
            style = TextStyle(color = ColorProvider(color), fontSize = 16.sp, fontWeight = FontWeight.Bold))
        // The total always uses a fixed grey, so only the done figure carries the passed color.
        Text("/ $total",
            style = TextStyle(color = ColorProvider(Color(0xFF8E8E93)), fontSize = 9.sp))
    }
}
