/*
 * Builds one status panel for a lazy list item, with kind choosing the label and the accent color.
 * The count shown is the list's current size, and both callbacks go straight to DayEventsPanel.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppColors
import app.ui.DayEventsPanel
import com.example.anpaandroid.data.model.Todo

/**
 * ステータス別セクションの item ラムダ。
 * 待处理(kind=0) / 紧急(kind=1) / 已完成(それ以外) のパネルを生成する。
 */
private class TodoStatusSection(
    private val items: ArrayList<Todo>,
    private val onSelect: (Todo) -> Unit,
    private val onAction: (Todo) -> Unit,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any kind other than 0 or 1 falls through to the completed panel.
        when (kind) {
            0 -> DayEventsPanel("待处理", items.size, Color(0xFF9E9E9E), items, onSelect, onAction)
            1 -> DayEventsPanel("紧急", items.size, AppColors.Urgent, items, onSelect, onAction)
            else -> DayEventsPanel("已完成", items.size, Color(0xFF4CAF50), items, onSelect, onAction)
        }
    }
}
