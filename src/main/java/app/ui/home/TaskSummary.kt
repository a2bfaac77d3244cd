/*
 * Lays out a task summary column: a title row, a 58dp square box holding the status badge, then a
 * centered status line, with 4dp spacers between them. The badge gets the accent color, completion
 * flag, font size and total, while the status line picks its text and color from total, allDone
 * and pending. It must run inside a Glance column, since compose is a ColumnScope extension.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import theme.WidgetColors.pending as PendingStatusColor

class TaskSummary(
    private val total: Int,
    private val allDone: Boolean,
    private val pending: Int,
    private val accentColor: Color,
    private val fontSize: Int,
) {
    @Composable
    fun ColumnScope.compose() {
        Row(verticalAlignment = Alignment.CenterVertically, content = TodayProgressTitle)
        Spacer(modifier = GlanceModifier.height(4.dp))

        Box(
            modifier = GlanceModifier.size(58.dp),
            contentAlignment = Alignment.Center
        ) {
            StatusBadgeContent(accentColor, allDone, fontSize, total)
        }
        Spacer(modifier = GlanceModifier.height(4.dp))

        Text(
            text = when {
                // Empty is checked first, so with zero tasks the empty text wins even if allDone
                // is true; with total 3 and pending 1 the third branch is taken.
                total == 0 -> "\u6682\u65e0\u4efb\u52a1"
                allDone -> "\u5168\u90e8\u5b8c\u6210\uFF01"
                pending == 1 -> "\u8fd8\u5269 1 \u9879"
                else -> "\u8fd8\u5269 $pending \u9879"
            },
            style = TextStyle(
                color = ColorProvider(if (allDone) Color(0xFF34C759) else PendingStatusColor),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
