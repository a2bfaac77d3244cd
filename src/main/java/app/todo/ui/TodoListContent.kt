package app.todo.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.TodoViewType
import kotlinx.coroutines.CoroutineScope
import l0.z5_2
import java.time.LocalDate

/**
 * As a plain function of LazyListScope, it can be passed where a LazyListScope.() -> Unit block is
 * expected, because Kotlin treats a receiver function type and the matching plain one as
 * interchangeable.
 */
class TodoListContent(
    val totalCount: Int,
    val doneCount: Int,
    val overdueCount: Int,
    val pendingCount: Int,
    val accentColor: Long,
    val categories: CategoryCatalog,
    val title: String,
    val calendarEvents: List<SystemCalendarEvent>,
    val todos: List<Event>,
    val pendingTodos: List<Event>,
    val completedTodos: List<Event>,
    val extraItems: List<Any?>,
    val categoryColors: Map<Any?, Any?>,
    val selectedIds: Set<Long>,
    val listState: z5_2,
    val queryState: MutableState<Any?>,
    val sortState: MutableState<Any?>,
    val filterState: MutableState<Any?>,
    val expandState: MutableState<Any?>,
    val selectionState: MutableState<Any?>,
    val dateFilterState: MutableState<Any?>,
    val calendarTabState: MutableState<Any?>,
    val calendarSelectedState: MutableState<Any?>,
    val pendingTodosState: MutableState<Any?>,
    val pendingExpandState: MutableState<Any?>,
    val pendingScrollState: MutableState<Any?>,
    val onSearchClick: () -> Unit,
    val onFilterClick: () -> Unit,
    val onRefresh: () -> Unit,
    val onSettingsClick: () -> Unit,
    val onDismiss: () -> Unit,
    val onCreate: () -> Unit,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val onShare: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val onCategoryClick: (Any?) -> Unit,
    val onOpenItem: (Any?) -> Unit,
    val onToggleItem: (Any?) -> Unit,
    val onDeleteItem: (Any?) -> Unit,
    val onEditItem: (Any?) -> Unit,
    val itemContent: (Any?, Any?) -> Unit,
    val listContent: (Any?, Any?) -> Unit,
    val coroutineScope: CoroutineScope,
    val showCalendar: Boolean,
    val showEmptyPlaceholder: Boolean,
    val showSummary: Boolean,
    val summaryDismissed: Boolean,
    val isSelectionMode: Boolean,
    val showDetails: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.item {
            HomeHeaderSection(
                selectedIds,
                onSelect,
                onSearchClick,
                onFilterClick,
                onRefresh,
                onSettingsClick,
                isSelectionMode,
                onDismiss,
                onCreate,
                onEdit,
                showCalendar,
                title,
                onDelete,
                onShare,
                queryState,
                sortState,
                filterState,
                expandState,
                selectionState,
                dateFilterState
            )
        }
        // showCalendar chooses between two mutually exclusive blocks after the header: the
        // calendar items, or the summary, stats and section items.
        if (showCalendar) {
            lazyScope.item {
                CalendarEventsContent(title, calendarEvents, onShare)
            }

            // The order of the checks matters when there are no events: showEmptyPlaceholder true
            // gives the loading item, and false gives the empty item.
            if (showEmptyPlaceholder && calendarEvents.isEmpty()) {
                lazyScope.item { CalendarLoadingPlaceholder() }
            } else if (calendarEvents.isEmpty()) {
                lazyScope.item { CalendarEmptyPlaceholder() }
            } else {
                // Split events into those starting today and all others
                val todayEvents = ArrayList<SystemCalendarEvent>()
                // today is read once per invoke, so both passes compare against the same date even
                // if midnight passes between them.
                val today = LocalDate.now()
                for (event in calendarEvents) {
                    if (event.startDateTime.toLocalDate() == today) todayEvents.add(event)
                }
                // This pass takes the complement of the first, so each event lands in exactly one
                // group; events dated before today also fall into this group.
                val futureEvents = ArrayList<SystemCalendarEvent>()
                for (event in calendarEvents) {
                    if (event.startDateTime.toLocalDate() != today) futureEvents.add(event)
                }
                if (!todayEvents.isEmpty()) {
                    lazyScope.item { TodayEventsHeader() }
                    lazyScope.items(todayEvents, key = { event -> "today_${event.id}" }) { event ->
                        CalendarEventItem(event, calendarTabState, calendarSelectedState)
                    }
                }
                if (!futureEvents.isEmpty()) {
                    lazyScope.item { UpcomingEventsHeader() }
                    lazyScope.items(futureEvents, key = { event -> "upcoming_${event.id}" }) { event ->
                        CalendarEventItem(event, calendarTabState, calendarSelectedState)
                    }
                }
            }
        } else {
            // The summary card appears only when showSummary is true and summaryDismissed is
            // false; the stats and section items below are added either way.
            if (showSummary && !summaryDismissed) {
                lazyScope.item {
                    CategorySummaryCard(categories, accentColor, categoryColors, onCategoryClick)
                }
            }
            lazyScope.item {
                TodoStatsCard(totalCount, doneCount, overdueCount, pendingCount)
            }
            lazyScope.item {
                ScreenSectionContent(onRefresh)
            }
        }

        val viewType = selectionState.value as TodoViewType
        when (viewType.ordinal) {
            0 -> {
                lazyScope.item {
                    TodoSectionContent(todos, onOpenItem)
                }
                if (todos.isEmpty()) {
                    lazyScope.item { TodoEmptyPlaceholder() }
                    return
                }
                if (!pendingTodos.isEmpty()) {
                    lazyScope.item {
                        PendingTodosHeader(pendingTodos)
                    }
                    lazyScope.items(pendingTodos, key = { todo -> "pending_${todo.id}" }) { todo ->
                        PendingTodoItem(
                            todo,
                            onToggleItem,
                            onDeleteItem,
                            onOpenItem,
                            isSelectionMode,
                            selectedIds,
                            onEditItem,
                            itemContent,
                            coroutineScope,
                            pendingTodosState,
                            pendingExpandState,
                            pendingScrollState,
                            listState
                        )
                    }
                }
                if (!completedTodos.isEmpty()) {
                    lazyScope.item {
                        CompletedTodosHeader(completedTodos)
                    }
                    lazyScope.items(completedTodos, key = { todo -> "completed_${todo.id}" }) { todo ->
                        CompletedTodoItem(
                            todo,
                            onToggleItem,
                            onDeleteItem,
                            onOpenItem,
                            isSelectionMode,
                            selectedIds,
                            onEditItem,
                            pendingTodosState
                        )
                    }
                }
            }

            1 -> {
                lazyScope.item {
                    TodoTimelineView(todos, onToggleItem, onOpenItem)
                }
            }

            2 -> {
                lazyScope.item {
                    TodoBoardView(todos, onToggleItem, onOpenItem, showDetails)
                }
            }

            3 -> {
                lazyScope.item {
                    TodoCategoryView(extraItems, categories, onToggleItem, onOpenItem, listContent)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
