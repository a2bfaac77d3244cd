/*
 * Renders the weekly completion rate in one of two layouts. Mode 0 draws a row with the percentage
 * and a line counting due and completed items. Any other mode puts that same row inside a
 * ReportSection with a title and icon, by building a new instance with mode 0 and invoking it. The
 * caller supplies the percentage already computed, and nothing here derives it from the counts.
 */
package app.todo.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PieChart
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AccentColor

internal class CompletionRateSection(
    private val value: Int,
    private val dueTodos: List<*>,
    private val completed: Int,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> Row(verticalAlignment = Alignment.Bottom) {
                val text = "$value%"
                // The color follows thresholds: 70 or above takes the first color, 40 to 69 the
                // second, and below 40 the third, so a value of 55 gets the middle one.
                Text(
                    text,
                    color = if (value >= 70) Color(0xFF4CAF50) else if (value >= 40) Color(0xFFFF9800) else Color(
                        0xFFEF4444
                    ),
                    fontSize = 34.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.width(12.dp))
                // Only the size of dueTodos is read, so its element type does not matter here.
                val summary = "本周到期 ${dueTodos.size} 项，完成 $completed 项"
                Text(
                    summary,
                    modifier = Modifier.padding(bottom = 6.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 14.sp
                )
            }

            else -> ReportSection("本周完成率", Icons.Outlined.PieChart, AccentColor) {
                // Reusing mode 0 keeps the framed row identical to the bare layout.
                CompletionRateSection(value, dueTodos, completed, 0)()
            }
        }
    }
}
