package app.todo.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.OutlinedField
import com.example.anpaandroid.data.model.CategoryCatalog
import kotlinx.coroutines.CoroutineScope
import l0.z5_2

class PageScaffoldContent(
    private val pageSize: Int,
    private val pageIndex: Int,
    private val columns: Int,
    private val spacing: Int,
    private val timestamp: Long,
    private val catalog: CategoryCatalog,
    private val keyword: String,
    private val items: List<Any>,
    private val groups: List<TodoListGroup>,
    private val labels: List<String>,
    private val history: List<Any>,
    private val pending: List<Any>,
    private val counts: Map<Int, Int>,
    private val selectedIds: Set<Long>,
    private val listState: z5_2,
    private val sortState: MutableState<Any>,
    private val filterState: MutableState<Any>,
    private val queryState: MutableState<Any>,
    private val pageState: MutableState<Any>,
    private val dateState: MutableState<Any>,
    private val repeatState: MutableState<Any>,
    private val colorState: MutableState<Any>,
    private val titleState: MutableState<Any>,
    private val noteState: MutableState<Any>,
    private val remindState: MutableState<Any>,
    private val priorityState: MutableState<Any>,
    private val onAddClick: () -> Unit,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onSelectClick: () -> Unit,
    private val onRefreshClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onItemClick: (Todo) -> Unit,
    private val onPageChange: (String) -> Unit,
    private val onGroupClick: (String) -> Unit,
    private val onLabelClick: (String?) -> Unit,
    private val onLongPress: (Todo) -> Unit,
    private val onSwipe: (Int) -> Unit,
    private val dialogContent: @Composable () -> Unit,
    private val sheetContent: @Composable () -> Unit,
    private val scope: CoroutineScope,
    private val isSelectionMode: Boolean,
    private val showEmpty: Boolean,
    private val loading: Boolean,
    private val hasMore: Boolean,
    private val expanded: Boolean,
    private val enabled: Boolean,
) : @Composable (PaddingValues) -> Unit {
    // The padding passed in here is applied only to the outer field. It is not one of the cache
    // keys, so a change in padding never rebuilds the list content.
    override @Composable fun invoke(paddingValues: PaddingValues) {
        // The list content is only rebuilt when one of the captured values changes.
        val content = remember(
            selectedIds,
            onItemClick,
            onAddClick,
            onEditClick,
            onDeleteClick,
            onSelectClick,
            isSelectionMode,
            onRefreshClick,
            onFilterClick,
            onSortClick,
            showEmpty,
            keyword,
            onSearchClick,
            onBackClick,
            items,
            loading,
            hasMore,
            expanded,
            catalog,
            timestamp,
            counts,
            onPageChange,
            pageSize,
            pageIndex,
            columns,
            spacing,
            groups,
            onGroupClick,
            labels,
            onLabelClick,
            onLongPress,
            onSwipe,
            dialogContent,
            scope,
            history,
            enabled,
            pending,
            sheetContent,
        ) {
            TodoListContent(
                pageSize,
                pageIndex,
                columns,
                spacing,
                timestamp,
                catalog,
                keyword,
                items,
                groups,
                labels,
                history,
                pending,
                counts,
                selectedIds,
                listState,
                sortState,
                filterState,
                queryState,
                pageState,
                dateState,
                repeatState,
                colorState,
                titleState,
                noteState,
                remindState,
                priorityState,
                onAddClick,
                onEditClick,
                onDeleteClick,
                onSelectClick,
                onRefreshClick,
                onFilterClick,
                onSortClick,
                onSearchClick,
                onBackClick,
                onItemClick,
                onPageChange,
                onGroupClick,
                onLabelClick,
                onLongPress,
                onSwipe,
                dialogContent,
                sheetContent,
                scope,
                showEmpty,
                loading,
                hasMore,
                expanded,
                isSelectionMode,
                enabled,
            )
        }
        // fillMaxSize followed by padding(paddingValues) makes the field take the whole body minus
        // the scaffold's insets. OutlinedField also receives 24.dp of bottom content padding.
        OutlinedField(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(bottom = 24.dp),
            content = content,
        )
    }
}
