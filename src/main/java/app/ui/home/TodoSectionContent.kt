/*
 * Renders two home-screen blocks. The first is a to-do section with a header count and either an
 * empty-state message or the to-do list. The second is a completion heatmap card that lays daily
 * counts out as columns of seven cells, followed by a shaded legend. The heatmap scales each
 * nonzero cell's opacity against a maximum supplied by the caller.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import theme.AccentColor

@Composable
fun TodoSectionContent(itemCount: Int, items: List<Todo>) {
    // The header's count comes from itemCount rather than items.size, and the two are independent
    // parameters.
    WidgetHeader("今日待办", "$itemCount 项")
    GlanceSpacer(modifier = GlanceModifier.height(8.dp))
    // An empty list centers the empty-state message in all available space. Otherwise the items
    // stack in a full-width column.
    if (items.isEmpty()) {
        GlanceBox(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = GlanceAlignment.Center
        ) {
            EmptyTodoMessage()
        }
    } else {
        GlanceColumn(modifier = GlanceModifier.fillMaxWidth()) {
            TodoItems(items)
        }
    }
}

/**
 * days is read in order, and each run of seven becomes one column filled top to bottom. If its
 * size is not a multiple of 7, the last column is shorter. maxCount is the divisor for cell
 * opacity.
 */
@Composable
fun HeatmapCardContent(maxCount: Int, days: List<Pair<LocalDate, Int>>) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "12 周完成热力图",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(16.dp))
        // 每 7 天为一列
        val weeks = days.chunked(7)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            for (week in weeks) {
                Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    for ((date, count) in week) {
                        // intensity is only used for nonzero counts. The alpha maps it linearly
                        // into 0.25..1.0. For example, with maxCount 8, a count of 2 gives
                        // 0.25*0.75+0.25 = 0.4375, and a count of 8 gives 1.0. This keeps even the
                        // smallest nonzero count visibly tinted.
                        val intensity = count.toFloat() / maxCount
                        val color = if (count == 0) {
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f)
                        } else {
                            AccentColor.copy(alpha = intensity * 0.75f + 0.25f)
                        }
                        Box(
                            modifier = Modifier
                                .size(14.dp)
                                .clip(RoundedCornerShape(3.dp))
                                .background(color)
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "少",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                fontSize = 10.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The legend shows four fixed sample swatches, not values from days. The 0.06 swatch
            // reuses the empty-cell style. The other three are the accent color at alpha 0.35, 0.6
            // and 1.0, placed between the low and high labels.
            for (level in listOf(0.06f, 0.35f, 0.6f, 1.0f)) {
                val color = if (level <= 0.06f) {
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f)
                } else {
                    AccentColor.copy(alpha = level)
                }
                Box(
                    modifier = Modifier
                        .padding(horizontal = 1.dp)
                        .size(10.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(color)
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                "多",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                fontSize = 10.sp
            )
        }
    }
}
