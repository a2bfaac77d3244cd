/*
 * Shows three equal-width stat cards in one row of a lazy list: the pending count, the schedule
 * count and the completion rate. The row is built only from the three constructor values.
 */
package app.todo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors as ThemeColors
import app.ui.CategoryComposables

class StatsItem(
    private val pendingCount: Int,
    private val scheduleCount: Int,
    private val completionRate: Double,
) : @Composable (LazyItemScope) -> Unit {
    override @Composable fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each card gets weight 1, so the three cards split the row width equally after the
            // two 12.dp gaps.
            InfoCard(
                title = "待处理",
                value = pendingCount.toString(),
                icon = CategoryComposables.pendingIcon(),
                color = ThemeColors.pending,
                modifier = Modifier.weight(1.0f),
            )
            InfoCard(
                title = "日程",
                value = scheduleCount.toString(),
                icon = CategoryComposables.scheduleIcon(),
                color = ThemeColors.schedule,
                modifier = Modifier.weight(1.0f),
            )
            InfoCard(
                title = "完成率",
                value = "${completionRate.toInt()}%",
                icon = CategoryComposables.completionIcon(),
                color = Color(0xFF4CAF50),
                modifier = Modifier.weight(1.0f),
            )
        }
    }
}
