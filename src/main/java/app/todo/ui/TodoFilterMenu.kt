package app.todo.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.model.SortOrder
import com.example.anpaandroid.data.model.TodoSortType
import com.example.anpaandroid.data.model.TodoViewType

@Composable
private fun TodoFilterMenu(
    title: String,
    onClearFilters: () -> Unit,
    onSortTypeSelected: (TodoSortType) -> Unit,
    onSortOrderSelected: (SortOrder) -> Unit,
    onShowDone: () -> Unit,
    onShowPending: () -> Unit,
    onSortExpandedChange: (Boolean) -> Unit,
    onShowOverdue: () -> Unit,
    onShowToday: () -> Unit,
    onShowUpcoming: () -> Unit,
    onShowNoDate: () -> Unit,
    onApplyFilters: () -> Unit,
    onViewTypeChange: (TodoViewType) -> Unit,
    viewType: TodoViewType,
    showDone: Boolean,
    sortType: TodoSortType,
    sortOrder: SortOrder,
    isSortExpanded: Boolean,
) {
    // The label names the view it switches to, not the current one. In COMPACT it offers the
    // comfortable view and a tap reports COMFORTABLE; any other view type reports COMPACT.
    DropdownMenuItem(
        text = {
            Text(
                text = if (viewType == TodoViewType.COMPACT) "切换到舒适视图" else "切换到简洁视图"
            )
        },
        onClick = {
            onViewTypeChange(
                if (viewType == TodoViewType.COMPACT) {
                    TodoViewType.COMFORTABLE
                } else {
                    TodoViewType.COMPACT
                }
            )
        }
    )
    HorizontalDivider()

    // A check before the title marks that done items are shown, and a tap asks for the opposite
    // state.
    DropdownMenuItem(
        text = { Text(if (showDone) "✓ $title" else title) },
        onClick = {
            if (showDone) {
                onShowPending()
            } else {
                onShowDone()
            }
        }
    )
    HorizontalDivider()

    // Toggles the inline list of sort types and orders below.
    DropdownMenuItem(
        text = { Text(sortType.title) },
        onClick = { onSortExpandedChange(!isSortExpanded) }
    )

    // Each sort type and each sort order is listed from its enum's entries, with a check on the
    // current one. Choosing either reports it and collapses the list.
    if (isSortExpanded) {
        TodoSortType.entries.forEach { type ->
            DropdownMenuItem(
                text = { Text(if (type == sortType) "✓ ${type.title}" else type.title) },
                onClick = {
                    onSortTypeSelected(type)
                    onSortExpandedChange(false)
                }
            )
        }
        // An inset divider separates the type group from the order group.
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        SortOrder.entries.forEach { order ->
            DropdownMenuItem(
                text = { Text(if (order == sortOrder) "✓ ${order.title}" else order.title) },
                onClick = {
                    onSortOrderSelected(order)
                    onSortExpandedChange(false)
                }
            )
        }
    }

    HorizontalDivider()

    DropdownMenuItem(
        text = { Text("串接过期") },
        onClick = onShowOverdue
    )
    DropdownMenuItem(
        text = { Text("只看今日") },
        onClick = onShowToday
    )
    DropdownMenuItem(
        text = { Text("即将到期") },
        onClick = onShowUpcoming
    )

    HorizontalDivider()

    DropdownMenuItem(
        text = { Text("无截止日") },
        onClick = onShowNoDate
    )
    HorizontalDivider()

    if (!showDone) {
        // Shown only while done items are hidden. Clearing calls onClearFilters before
        // onApplyFilters, so the cleared filters are what gets applied.
        DropdownMenuItem(
            text = { Text("清除筛选") },
            onClick = {
                onClearFilters()
                onApplyFilters()
            }
        )
    }
}
