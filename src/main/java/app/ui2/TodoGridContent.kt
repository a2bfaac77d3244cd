/*
 * Has two roles, chosen by kind. With kind 0 it receives a LazyGridScope and adds one grid item
 * showing ReminderListItemContent. With any other kind it receives a Boolean and reports items
 * with -1 added or removed.
 */
package app.ui2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.ui.settings.ReminderListItemContent

/**
 * kind=0: LazyVerticalGrid の内容を追加する。
 * それ以外: チェック状態に応じてリストに -1 を追加/削除して通知する。
 */
private class TodoGridContent(private val items: List<Int>, private val onFilterChanged: (List<Int>) -> Unit, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as LazyGridScope).item { ReminderListItemContent(items = items, onFilterChanged = onFilterChanged) }
            else -> {
                val checked = p1 as Boolean
                // Adding appends -1 even if it is already present, and removing drops only the
                // first -1, so [2] checked gives [2, -1].
                val filtered = if (checked) items + (-1) else items - (-1)
                onFilterChanged(filtered)
            }
        }
    }
}
