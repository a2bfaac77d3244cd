/*
 * Draws an animated bar chart inside a card, and invoke dispatches on kind. Both charts size each
 * bar as count divided by maxValue and animate toward that fraction over one second. The target is
 * zero when animate is false or maxValue is not positive, so bars then sit at their minimum
 * height. Items arrive as an untyped list and are cast one bar at a time, so an element of the
 * wrong type throws during composition.
 */
package app.todo.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.HourBarColor
import theme.WeekBarColor

// Card content: kind 0 draws completions per hour, any other kind draws (label, count) pairs.
class ChartCardContent(
    private val maxValue: Int,
    private val kind: Int,
    private val items: List<Any>,
    private val animate: Boolean
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        if (kind == 0) {
            HourChart(items)
        } else {
            BarChart(items)
        }
    }

    @Composable
    private fun HourChart(hours: List<Any>) {
        Column(Modifier.padding(16.dp)) {
            Text("完成时段分布", fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(16.dp))

            Row(
                Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                // The number of bars follows the list length, independently of the five fixed axis
                // labels drawn below.
                hours.forEachIndexed { index, value ->
                    val count = (value as Number).toInt()
                    // Example: count 3 with maxValue 12 gives 0.25, so the bar grows to 16dp of
                    // its 64dp full height.
                    val animatedHeight by animateFloatAsState(
                        targetValue = if (animate && maxValue > 0) count.toFloat() / maxValue else 0f,
                        animationSpec = tween(1000),
                        label = "hour_$index"
                    )

                    Box(
                        Modifier
                            .width(8.dp)
                            .height(maxOf((animatedHeight * 64).dp, 2.dp))
                            .clip(RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp))
                            .background(
                                if (count > 0) HourBarColor
                                else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
                            )
                    )
                }
            }

            Spacer(Modifier.height(4.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // SpaceBetween pins the first and last labels to the edges and spaces the other
                // three evenly between them, so they do not line up exactly with individual bars.
                listOf("0", "6", "12", "18", "23").forEach { hour ->
                    Text(
                        hour,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontSize = 10.sp
                    )
                }
            }
        }
    }

    @Composable
    private fun BarChart(pairs: List<Any>) {
        Column(Modifier.padding(16.dp)) {
            Text("本周完成趋势", fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(16.dp))

            Row(
                Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                pairs.forEach { item ->
                    val pair = item as Pair<*, *>
                    val label = pair.first as String
                    val count = (pair.second as Number).toInt()
                    // Scaled the same way as the hour chart but over 80dp, so count 5 with
                    // maxValue 10 reaches 40dp.
                    val animatedHeight by animateFloatAsState(
                        targetValue = if (animate && maxValue > 0) count.toFloat() / maxValue else 0f,
                        animationSpec = tween(1000),
                        label = "bar_$label"
                    )

                    // Stacks each bar above its label, so the label sits under the bar it names.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(
                            Modifier
                                .width(24.dp)
                                .height(maxOf((animatedHeight * 80).dp, 4.dp))
                                .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                                .background(WeekBarColor)
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            label,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            fontSize = 11.sp
                        )
                    }
                }
            }
        }
    }
}
