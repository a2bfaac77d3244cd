package app.todo.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.todo.actions.HomeViewModel
import app.ui2.TodoAttachmentCard
import app.todo.actions.SubTaskMutationJob
import app.todo.actions.TodoMutationJob
import app.todo.actions.TodoReminderJob
import app.todo.actions.addSubTaskJob
import app.todo.actions.batchDeleteJob
import app.todo.actions.batchToggleJob
import app.todo.actions.deleteCompletedTodosJob
import app.ui2.CategoryFilterBar
import app.ui2.DatePickerDialog
import app.ui2.NoCategoryColor
import app.ui2.TaskEditSheet
import app.ui2.TimeSelectDialog
import app.ui2.components.CategoryPickerDialog
import app.ui2.computeEndTime
import app.ui2.createTitleResult
import app.ui2.defaultStartTime
import app.ui2.categoryColor
import app.ui2.categoryIcon
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.SortOrder
import com.example.anpaandroid.data.model.SubTask
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoFilter
import com.example.anpaandroid.data.model.TodoSortType
import com.example.anpaandroid.data.model.TodoViewType
import com.example.anpaandroid.data.settings.DefaultReminderTime
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 待办页：顶部标题与计数、菜单（已完成 / 排序 / 筛选 / 批量操作）、分类筛选栏和待办列表；
 * 编辑中的待办以 TodoEditContent 代替列表显示，分类面板以底部面板显示。
 *
 * Filtering (todoFilter, categoryFilter, showCompleted) and sorting (the view model's sort type
 * and sortOrder) are applied here on the full list passed in as todos.
 */
@Composable
fun TodoTabContent(
    viewModel: HomeViewModel,
    todos: List<Todo>,
    incompleteCount: Int,
    todayEventCount: Int,
    selectedDate: LocalDate,
    todoFilter: TodoFilter,
    sortOrder: SortOrder,
    categoryFilter: Long,
    showCompleted: Boolean,
    categoryCatalog: CategoryCatalog,
    selectionMode: Boolean,
    selectedTodos: List<Todo>,
    editingTodo: Todo?,
    showAddSheet: Boolean,
    showCategorySheet: Boolean,
    showSearchSheet: Boolean,
    compactLayout: Boolean,
    onSelectionChange: (Boolean, List<Todo>) -> Unit,
    onEditTodo: (Todo?) -> Unit,
    onShowAddSheet: (Boolean) -> Unit,
    onShowCategorySheet: (Boolean) -> Unit,
    onShowSearchSheet: (Boolean) -> Unit,
    onHideKeyboard: () -> Unit,
    onMessage: (String) -> Unit
) {
    val sortType by viewModel.sortType.collectAsState()
    val showCategoryBar by viewModel.showHomeCategoryBar.collectAsState()
    // The view type is read from the stored setting once, on first composition. Menu changes
    // update this state and the stored name together, but a change made to the stored value
    // elsewhere shows up only after this composable re-enters the composition.
    var viewType by remember { mutableStateOf(TodoViewType.fromName(viewModel.appSettings.todoViewType)) }

    // The editor replaces the list while a todo is being edited. key() gives each todo its own
    // editor state, since TodoEditContent remembers its fields without keys.
    if (editingTodo != null) {
        key(editingTodo.id) {
            TodoEditor(viewModel, editingTodo, categoryCatalog, onEditTodo, onMessage)
        }
        // This early return skips every remember below it. While the editor is shown, the trash
        // flag, the date-picker target and the sheets are out of the composition, and they start
        // fresh when the list comes back.
        return
    }

    // The completed list (trash): restore, delete one, or clear them all.
    var showTrash by remember { mutableStateOf(false) }
    // BackHandler exists only while the trash is shown, so back closes the trash instead of
    // leaving the tab.
    if (showTrash) {
        BackHandler { showTrash = false }
        TrashScreen(
            todos = todos.filter { it.isCompleted },
            onNavigateBack = { showTrash = false },
            onRestoreTodo = { todo -> viewModel.viewModelScope.launch { TodoMutationJob(1, viewModel, todo).run() } },
            onDeleteTodo = { todo -> viewModel.viewModelScope.launch { TodoMutationJob(0, viewModel, todo).run() } },
            onClearAll = { viewModel.viewModelScope.launch { viewModel.deleteCompletedTodosJob() } }
        )
        // While the trash is shown, the list, the date dialog and all three sheets are not
        // composed, so a sheet flag set from outside has no visible effect until the trash closes.
        return
    }

    // today is read on each recomposition. TODAY and UPCOMING therefore move past midnight only
    // when something triggers a recomposition.
    val today = LocalDate.now()
    val visible = todos
        .filter { showCompleted || !it.isCompleted }
        .filter { matchesFilter(it, todoFilter, today) }
        .filter { matchesCategory(it, categoryFilter, categoryCatalog) }
    val comparator = todoComparator(sortType, sortOrder)
    // Open todos come first and completed ones after them, each group in the chosen order.
    val pending = visible.filter { !it.isCompleted }.sortedWith(comparator)
    val completed = visible.filter { it.isCompleted }.sortedWith(comparator)
    val selectedIds = selectedTodos.map { it.id }.toSet()

    // Counts per category for the category bar's sheet, over every todo still open.
    val categoryCounts = remember(todos, categoryCatalog) {
        todos.filter { !it.isCompleted }
            .groupingBy { categoryCatalog.effective(it)?.id ?: 0L }
            .eachCount()
    }

    // Fire-and-forget. There is no message, and the row changes only when the view model emits the
    // updated list.
    fun toggle(todo: Todo) {
        viewModel.viewModelScope.launch { TodoMutationJob(1, viewModel, todo).run() }
    }

    // The message is sent inside the coroutine after run() returns, so it is not shown if the job
    // throws.
    fun delete(todo: Todo) {
        viewModel.viewModelScope.launch {
            TodoMutationJob(0, viewModel, todo).run()
            onMessage("待办已删除")
        }
    }

    // 改期：日期改到目标那天，提醒按设置提前，再重新安排提醒。
    fun postpone(todo: Todo, target: LocalDateTime, message: String) {
        // The target and message come from the row's postpone menu or the date dialog. The message
        // is sent only after the reminder job has run.
        viewModel.viewModelScope.launch {
            TodoReminderJob(viewModel, target, todo).run()
            onMessage(message)
        }
    }
    var pickDateFor by remember { mutableStateOf<Todo?>(null) }

    fun toggleSelected(todo: Todo) {
        val next = if (todo.id in selectedIds) {
            selectedTodos.filter { it.id != todo.id }
        } else {
            selectedTodos + todo
        }
        onSelectionChange(true, next)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The header and the category bar give way while the keyboard, voice input or the AI
        // sheet takes the space.
        if (!compactLayout) {
            // The selection bar replaces the normal header while selection mode is on. The
            // category bar below is still shown.
            if (selectionMode) {
                SelectionTopBar(
                    selectedCount = selectedTodos.size,
                    onSelectAll = { onSelectionChange(true, pending + completed) },
                    onComplete = {
                        val ids = selectedTodos.map { it.id }
                        viewModel.viewModelScope.launch { viewModel.batchToggleJob(ids) }
                        onSelectionChange(false, emptyList())
                    },
                    onDelete = {
                        val ids = selectedTodos.map { it.id }
                        viewModel.viewModelScope.launch {
                            // The delete message waits for the batch job to finish, but selection
                            // mode has already closed by then.
                            viewModel.batchDeleteJob(ids)
                            onMessage("待办已删除")
                        }
                        onSelectionChange(false, emptyList())
                    },
                    onClose = { onSelectionChange(false, emptyList()) }
                )
            } else {
                // onClearFilters sets the date filter back to ALL and the category to -1, which
                // means all. It leaves showCompleted, the sort and the view type as they are.
                TodoTopBar(
                    selectedDate = selectedDate,
                    incompleteCount = incompleteCount,
                    todayEventCount = todayEventCount,
                    showCompleted = showCompleted,
                    sortType = sortType,
                    sortOrder = sortOrder,
                    onShowCompletedChange = viewModel::setShowCompleted,
                    onSortTypeSelected = viewModel::setSortType,
                    onSortOrderSelected = viewModel::setSortOrder,
                    onFilterSelected = viewModel::setTodoFilter,
                    onClearFilters = {
                        viewModel.setTodoFilter(TodoFilter.ALL)
                        viewModel.setCategoryFilter(-1L)
                    },
                    onBatchAction = { onSelectionChange(true, emptyList()) },
                    viewType = viewType,
                    onViewTypeChange = {
                        viewType = it
                        viewModel.appSettings.setTodoViewType(it.name)
                    },
                    onShowCategorySheet = { onShowCategorySheet(true) },
                    onShowAddSheet = { onShowAddSheet(true) },
                    onShowSearchSheet = { onShowSearchSheet(true) }
                )
            }
            // The bar uses the same counts as the category sheet and writes the same category
            // filter through the view model.
            if (showCategoryBar) {
                CategoryFilterBar(
                    categories = categoryCatalog.categories,
                    selectedId = categoryFilter,
                    counts = categoryCounts,
                    onSelect = viewModel::setCategoryFilter
                )
            }
        }

        if (pending.isEmpty() && completed.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "暂无待办",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    fontSize = 14.sp
                )
            }
        } else {
            // One row of either list (a completed todo is never overdue, so it offers no postponing).
            val listRow: @Composable (Todo) -> Unit = { todo ->
                TodoRow(
                    todo = todo,
                    catalog = categoryCatalog,
                    selectionMode = selectionMode,
                    selected = todo.id in selectedIds,
                    onClick = {
                        onHideKeyboard()
                        if (selectionMode) toggleSelected(todo) else onEditTodo(todo)
                    },
                    onLongClick = { if (!selectionMode) onSelectionChange(true, listOf(todo)) },
                    onToggle = { toggle(todo) },
                    onDelete = { delete(todo) },
                    onPostpone = { target, message -> postpone(todo, target, message) },
                    onPickDate = { pickDateFor = todo }
                )
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                viewGroups(viewType, pending, categoryCatalog).forEach { (title, group) ->
                    if (title.isNotEmpty()) {
                        // An empty title means the LIST view, which has a single group and no
                        // header.
                        item(key = "group_$title") {
                            Text(
                                title,
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                    // Rows are placed in the order each group holds, so the comparator's order
                    // holds within every group.
                    items(group, key = { "pending_${it.id}" }) { todo -> listRow(todo) }
                }
                if (completed.isNotEmpty()) {
                    item(key = "completed_header") {
                        // The header opens the completed list.
                        Text(
                            "已完成 (${completed.size})",
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clickable { showTrash = true },
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    items(completed, key = { "completed_${it.id}" }) { todo -> listRow(todo) }
                }
            }
        }
    }

    pickDateFor?.let { todo ->
        // The picker starts at today: the todo's own date has passed.
        DatePickerDialog(
            date = null,
            onDismiss = { pickDateFor = null },
            onConfirm = { picked ->
                pickDateFor = null
                postpone(todo, LocalDateTime.of(picked, scheduledTimeOf(todo)), "已改期")
            }
        )
    }

    // The add sheet starts from the tab's selected date. Closing goes back through the caller's
    // flag, not a local one.
    if (showAddSheet) {
        TodoAddSheet(
            viewModel = viewModel,
            catalog = categoryCatalog,
            date = selectedDate,
            onDismiss = { onShowAddSheet(false) }
        )
    }

    if (showSearchSheet) {
        SearchSheet(
            todos = todos,
            catalog = categoryCatalog,
            onOpen = { todo ->
                onShowSearchSheet(false)
                onEditTodo(todo)
            },
            onToggle = { toggle(it) },
            onDelete = { delete(it) },
            onDismiss = { onShowSearchSheet(false) }
        )
    }

    // Choosing a category sets the view model's filter and closes the sheet in the same callback.
    if (showCategorySheet) {
        CategorySheet(
            categories = categoryCatalog.categories,
            selectedId = categoryFilter,
            counts = categoryCounts,
            onSelect = { id ->
                viewModel.setCategoryFilter(id)
                onShowCategorySheet(false)
            },
            onDismiss = { onShowCategorySheet(false) }
        )
    }
}

/**
 * 视图（菜单的"视图"项按列表、看板、日历、分类轮换）：列表不分组；看板按状态分待处理和紧急（高优先级，
 * 如周视图小组件所标）；日历按截止日期（标题如 DateHeader），无日期的在后；分类按分类的顺序，无分类在后。空组不显示。
 */
private fun viewGroups(viewType: TodoViewType, pending: List<Todo>, catalog: CategoryCatalog): List<Pair<String, List<Todo>>> {
    val groups = when (viewType) {
        TodoViewType.LIST -> listOf("" to pending)
        // Only priority 2 goes to 紧急. Priorities 0 and 1, and any other value, go to 待处理.
        TodoViewType.KANBAN -> listOf("待处理" to pending.filter { it.priority != 2 }, "紧急" to pending.filter { it.priority == 2 })
        // groupBy keeps the order in which keys are first seen, and sortedBy then orders the
        // groups by date, with null mapped to LocalDate.MAX so 无截止日 comes last. Example: due dates
        // 3 May, none and 1 May give the groups 1 May, 3 May, 无截止日.
        TodoViewType.CALENDAR -> pending.groupBy { it.dueDate }.entries.sortedBy { it.key ?: LocalDate.MAX }
            .map { (due, todos) -> (due?.let { dateHeaderLabel(it) } ?: "无截止日") to todos }
        // Groups are ordered by the category's index in the catalog list, and a null category
        // sorts last as Int.MAX_VALUE. A category that indexOf cannot find gets -1 and sorts
        // first.
        TodoViewType.CATEGORY -> pending.groupBy { catalog.effective(it) }.entries
            .sortedBy { it.key?.let { category -> catalog.categories.indexOf(category) } ?: Int.MAX_VALUE }
            .map { (category, todos) -> (category?.name ?: "无分类") to todos }
    }
    return groups.filter { it.second.isNotEmpty() }
}

/** The date headers' label, as TodoUiKt's DateHeader writes it: 今天, 昨天, else "M月d日 EEEE". */
private fun dateHeaderLabel(date: LocalDate): String {
    // Only today and yesterday get words. Every other day, tomorrow included, is formatted as
    // month, day and the full Chinese weekday name.
    val today = LocalDate.now()
    return when (date) {
        today -> "今天"
        today.minusDays(1) -> "昨天"
        else -> date.format(DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE))
    }
}

/** 过滤条件：过期看 isOverdue，今日/即将到期/无截止日看截止日期。 */
private fun matchesFilter(todo: Todo, filter: TodoFilter, today: LocalDate): Boolean {
    val due = todo.dueDate
    // Example for UPCOMING on the 10th: due dates from the 11th to the 17th match, both ends
    // included. The 10th matches only TODAY, and the 18th matches neither.
    return when (filter) {
        TodoFilter.ALL -> true
        TodoFilter.OVERDUE -> todo.isOverdue()
        TodoFilter.TODAY -> due == today
        // Due after today and within the coming week.
        TodoFilter.UPCOMING -> due != null && due.isAfter(today) && !due.isAfter(today.plusDays(7))
        TodoFilter.NO_DATE -> due == null
    }
}

/** -1 为全部，0 为无分类，其余为自定义分类 id（按实效分类比较）。 */
private fun matchesCategory(todo: Todo, categoryFilter: Long, catalog: CategoryCatalog): Boolean {
    return when (categoryFilter) {
        -1L -> true
        0L -> catalog.effective(todo) == null
        else -> catalog.effective(todo)?.id == categoryFilter
    }
}

/**
 * Ascending: oldest first, earliest due first, lowest priority first. Todos without a due date
 * stay at the end in both orders.
 */
private fun todoComparator(sortType: TodoSortType, sortOrder: SortOrder): Comparator<Todo> {
    // Any order other than DESCENDING counts as ascending.
    val descending = sortOrder == SortOrder.DESCENDING
    return when (sortType) {
        TodoSortType.CREATED_TIME -> {
            // createdAt is the only key, so equal creation times keep their incoming order,
            // because sortedWith is stable.
            val byCreated = compareBy<Todo> { it.createdAt }
            if (descending) byCreated.reversed() else byCreated
        }
        TodoSortType.DUE_DATE -> {
            val byDue = compareBy<Todo> { it.dueDate }
            compareBy<Todo> { it.dueDate == null }
                .then(if (descending) byDue.reversed() else byDue)
        }
        TodoSortType.PRIORITY -> {
            val byPriority = compareBy<Todo> { it.priority }
            if (descending) byPriority.reversed() else byPriority
        }
    }
}

/**
 * The normal header: title, date, counts, search, add and the overflow menu. Every choice is
 * reported through a callback, except the insights and stats screens, which this bar opens itself.
 */
@Composable
private fun TodoTopBar(
    selectedDate: LocalDate,
    incompleteCount: Int,
    todayEventCount: Int,
    showCompleted: Boolean,
    sortType: TodoSortType,
    sortOrder: SortOrder,
    onShowCompletedChange: (Boolean) -> Unit,
    onSortTypeSelected: (TodoSortType) -> Unit,
    onSortOrderSelected: (SortOrder) -> Unit,
    onFilterSelected: (TodoFilter) -> Unit,
    onClearFilters: () -> Unit,
    onBatchAction: () -> Unit,
    viewType: TodoViewType,
    onViewTypeChange: (TodoViewType) -> Unit,
    onShowCategorySheet: () -> Unit,
    onShowAddSheet: () -> Unit,
    onShowSearchSheet: () -> Unit
) {
    // menuExpanded controls the whole dropdown and sortExpanded the inline sort options inside it.
    // Dismissing the dropdown resets both, so the next time it opens the sort options start
    // collapsed.
    var menuExpanded by remember { mutableStateOf(false) }
    var sortExpanded by remember { mutableStateOf(false) }
    var showInsights by remember { mutableStateOf(false) }
    // The insights screen is composed from inside the header whenever the flag is set, and it
    // clears the flag through onBack.
    if (showInsights) InsightsScreen(onBack = { showInsights = false })
    var showStats by remember { mutableStateOf(false) }
    if (showStats) androidx.lifecycle.viewmodel.compose.viewModel<HomeViewModel>().let { vm ->
        app.ui.TodoStatsScreen(vm.allTodos.collectAsState().value, vm.eventsInRange.collectAsState().value, { showStats = false })
    }
    // Remembered, so the pattern is built once and not on every recomposition. It uses the same
    // pattern as dateHeaderLabel.
    val dateFormatter = remember { DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text("待办", fontSize = 34.sp, fontWeight = FontWeight.Bold)
            // The subtitle is the formatted selected date, two spaces, the open count, and today's
            // event count, all on one line.
            Text(
                text = selectedDate.format(dateFormatter) +
                    "  未完成 · $incompleteCount  今日日程 $todayEventCount 个",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 13.sp
            )
        }
        IconButton(onClick = onShowSearchSheet) {
            Icon(Icons.Default.Search, contentDescription = "搜索")
        }
        IconButton(onClick = onShowAddSheet) {
            Icon(Icons.Default.Add, contentDescription = "手动创建")
        }
        Box {
            IconButton(onClick = { menuExpanded = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = "菜单")
            }
            DropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = {
                    menuExpanded = false
                    sortExpanded = false
                }
            ) {
                // The menu follows the order of the todo filter menu: view, done items, sort, filters.
                // The view item moves on to the next view: list, board, calendar, category, list.
                DropdownMenuItem(
                    text = { Text("视图: ${viewType.displayName}") },
                    onClick = {
                        onViewTypeChange(TodoViewType.entries[(viewType.ordinal + 1) % TodoViewType.entries.size])
                        menuExpanded = false
                    }
                )
                HorizontalDivider()
                DropdownMenuItem(
                    text = { Text(if (showCompleted) "✓ 已完成" else "已完成") },
                    onClick = {
                        onShowCompletedChange(!showCompleted)
                        menuExpanded = false
                    }
                )
                HorizontalDivider()
                // This item only opens or closes the sort options and leaves the menu open.
                DropdownMenuItem(
                    text = { Text("排序: ${sortType.displayName}") },
                    onClick = { sortExpanded = !sortExpanded }
                )
                if (sortExpanded) {
                    // Choosing a sort type or order closes only the sort options. The menu stays
                    // open, so a type and an order can be picked one after the other.
                    TodoSortType.entries.forEach { type ->
                        DropdownMenuItem(
                            text = { Text(if (type == sortType) "✓ ${type.displayName}" else type.displayName) },
                            onClick = {
                                onSortTypeSelected(type)
                                sortExpanded = false
                            }
                        )
                    }
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
                    SortOrder.entries.forEach { order ->
                        DropdownMenuItem(
                            text = { Text(if (order == sortOrder) "✓ ${order.title}" else order.title) },
                            onClick = {
                                onSortOrderSelected(order)
                                sortExpanded = false
                            }
                        )
                    }
                }
                HorizontalDivider()
                // Each filter item replaces the date filter and closes the menu. The category
                // filter is left as it is.
                DropdownMenuItem(
                    text = { Text("串接过期") },
                    onClick = {
                        onFilterSelected(TodoFilter.OVERDUE)
                        menuExpanded = false
                    }
                )
                DropdownMenuItem(
                    text = { Text("只看今日") },
                    onClick = {
                        onFilterSelected(TodoFilter.TODAY)
                        menuExpanded = false
                    }
                )
                DropdownMenuItem(
                    text = { Text("即将到期") },
                    onClick = {
                        onFilterSelected(TodoFilter.UPCOMING)
                        menuExpanded = false
                    }
                )
                HorizontalDivider()
                // NO_DATE is one more value of the same date filter, so it replaces OVERDUE, TODAY
                // or UPCOMING rather than adding to them.
                DropdownMenuItem(
                    text = { Text("无截止日") },
                    onClick = {
                        onFilterSelected(TodoFilter.NO_DATE)
                        menuExpanded = false
                    }
                )
                HorizontalDivider()
                // Only offered while done items are hidden, as in the todo filter menu.
                if (!showCompleted) {
                    DropdownMenuItem(
                        text = { Text("清除筛选") },
                        onClick = {
                            onClearFilters()
                            menuExpanded = false
                        }
                    )
                }
                DropdownMenuItem(
                    text = { Text("选择分类") },
                    onClick = {
                        onShowCategorySheet()
                        menuExpanded = false
                    }
                )
                DropdownMenuItem(
                    text = { Text("批量操作") },
                    onClick = {
                        onBatchAction()
                        menuExpanded = false
                    }
                )
                DropdownMenuItem(
                    text = { Text("AI洞察") },
                    onClick = {
                        showInsights = true
                        menuExpanded = false
                    }
                )
                DropdownMenuItem(
                    text = { Text("数据统计") },
                    onClick = {
                        showStats = true
                        menuExpanded = false
                    }
                )
            }
        }
    }
}

/**
 * The header shown in selection mode. Close, complete and delete all leave selection mode through
 * the caller.
 */
@Composable
private fun SelectionTopBar(
    selectedCount: Int,
    onSelectAll: () -> Unit,
    onComplete: () -> Unit,
    onDelete: () -> Unit,
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp, top = 8.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClose) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        // weight(1f) lets the count text fill the space between close and the action buttons.
        Text("已选择 $selectedCount 项", modifier = Modifier.weight(1f))
        TextButton(onClick = onSelectAll) { Text("全选") }
        // Both actions need at least one selected todo.
        IconButton(onClick = onComplete, enabled = selectedCount > 0) {
            Icon(Icons.Default.Done, contentDescription = "标记完成")
        }
        IconButton(onClick = onDelete, enabled = selectedCount > 0) {
            Icon(Icons.Default.Delete, contentDescription = "删除")
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TodoRow(
    todo: Todo,
    catalog: CategoryCatalog,
    selectionMode: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onToggle: () -> Unit,
    onDelete: () -> Unit,
    onPostpone: (LocalDateTime, String) -> Unit = { _, _ -> },
    onPickDate: () -> Unit = {}
) {
    // The effective category is looked up once per composition and used only for the chip.
    val category = catalog.effective(todo)
    // Each card has its own menu flag, so opening one card's postpone menu leaves the others
    // closed.
    var postponeMenu by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier = Modifier.padding(start = 4.dp, end = 4.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In selection mode the box marks the selection; otherwise it completes the todo.
            if (selectionMode) {
                // In selection mode the checkbox calls onClick, the same path as tapping the card,
                // so both toggle the selection in the same way.
                Checkbox(checked = selected, onCheckedChange = { onClick() })
            } else {
                Checkbox(
                    checked = todo.isCompleted,
                    onCheckedChange = { onToggle() },
                    modifier = Modifier.semantics { contentDescription = if (todo.isCompleted) "取消完成" else "完成" }
                )
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = todo.title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = if (todo.isCompleted) {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    textDecoration = if (todo.isCompleted) TextDecoration.LineThrough else null,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The date shows as month/day without the year. An overdue date turns the
                    // error colour.
                    todo.dueDate?.let { due ->
                        // An overdue todo's date opens the postpone menu (not in selection mode).
                        Box {
                            Text(
                                text = "截止: ${due.monthValue}/${due.dayOfMonth}",
                                modifier = if (todo.isOverdue() && !selectionMode) {
                                    Modifier.clickable { postponeMenu = true }
                                } else Modifier,
                                fontSize = 12.sp,
                                color = if (todo.isOverdue()) {
                                    MaterialTheme.colorScheme.error
                                } else {
                                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                }
                            )
                            if (postponeMenu) {
                                // The menu sits in the date's Box, so it opens next to the date.
                                // ChoiceMenu closes it before the chosen action runs.
                                ChoiceMenu(
                                    choices = listOf(
                                        "今天稍后" to { TodoPostponeAction(todo, onPostpone)() },
                                        "明天" to { TodoTomorrowAction(todo, onPostpone)() },
                                        "选日期" to onPickDate
                                    ),
                                    onDismiss = { postponeMenu = false }
                                )
                            }
                        }
                    }
                    // Priority 0, 1 and 2 are low, medium and high, in the colours of the task card.
                    val priorityColor = when (todo.priority) {
                        0 -> Color(0xFF34C759)
                        2 -> Color(0xFFFF3B30)
                        else -> Color(0xFFFF8C00)
                    }
                    Surface(shape = RoundedCornerShape(4.dp), color = priorityColor.copy(alpha = 0.12f)) {
                        Text(
                            text = when (todo.priority) {
                                0 -> "低"
                                2 -> "高"
                                else -> "中"
                            },
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = priorityColor,
                            fontSize = 12.sp
                        )
                    }
                    if (category != null) {
                        val color = categoryColor(category)
                        Surface(shape = RoundedCornerShape(4.dp), color = color.copy(alpha = 0.12f)) {
                            Text(
                                text = category.name,
                                modifier = Modifier.padding(horizontal = 4.dp),
                                color = color,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
            // The delete button is hidden in selection mode, where deletion goes through the
            // selection bar.
            if (!selectionMode) {
                IconButton(onClick = onDelete) {
                    Icon(
                        Icons.Default.Delete,
                        contentDescription = "删除",
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                    )
                }
            }
        }
    }
}

/**
 * 已完成列表（TodoUiKt 的 TrashScreen）：按创建日期分组、新的在前；每条可恢复或删除，顶栏可全部清空（先确认）。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TrashScreen(
    todos: List<Todo>,
    onNavigateBack: () -> Unit,
    onRestoreTodo: (Todo) -> Unit,
    onDeleteTodo: (Todo) -> Unit,
    onClearAll: () -> Unit
) {
    // Plain remember, so an open confirm dialog is lost on rotation.
    var showClearDialog by remember { mutableStateOf(false) }
    // sortedByDescending comes before groupBy. Because groupBy keeps encounter order, both the
    // groups and the rows inside them come out newest first.
    val groupedByDate = todos.sortedByDescending { it.createdAt }.groupBy { it.createdAt.toLocalDate() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("已完成") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
                actions = {
                    if (todos.isNotEmpty() && !showClearDialog) {
                        // The clear button is hidden when the list is empty and while the confirm
                        // dialog is open.
                        TextButton(onClick = { showClearDialog = true }) { Text("清空", color = MaterialTheme.colorScheme.error) }
                    }
                }
            )
        }
    ) { padding ->
        if (todos.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize().padding(padding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("暂无已完成任务", fontSize = 16.sp, fontWeight = FontWeight.Medium)
                Text("完成的任务会显示在这里", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), fontSize = 13.sp)
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 24.dp)) {
                groupedByDate.forEach { (_, group) ->
                    items(group, key = { it.id }) { todo ->
                        TrashTodoItem(todo, onRestore = { onRestoreTodo(todo) }, onDelete = { onDeleteTodo(todo) })
                    }
                }
            }
        }
    }
    // Confirming closes the dialog first and then calls onClearAll. Dismissing or cancelling only
    // closes it.
    if (showClearDialog) {
        AlertDialog(
            onDismissRequest = { showClearDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showClearDialog = false
                    onClearAll()
                }) { Text("清空", color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { showClearDialog = false }) { Text("取消") } },
            text = { Text("删除后无法恢复") }
        )
    }
}

/** 已完成的一条：划掉的标题、创建时间，菜单里恢复或删除。 */
@Composable
private fun TrashTodoItem(todo: Todo, onRestore: () -> Unit, onDelete: () -> Unit) {
    // Tapping the row or the icon opens the same restore/delete menu.
    var menuExpanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().clickable { menuExpanded = true }.padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                todo.title,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 14.sp,
                textDecoration = TextDecoration.LineThrough,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Only the creation time of day is shown, because the day already decides which group
            // the row is in.
            Text(
                todo.createdAt.format(DateTimeFormatter.ofPattern("HH:mm")),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                fontSize = 12.sp
            )
        }
        IconButton(onClick = { menuExpanded = true }, modifier = Modifier.size(32.dp)) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
    }
    if (menuExpanded) {
        // ChoiceMenu closes the menu before running restore or delete.
        ChoiceMenu(choices = listOf("恢复" to onRestore, "删除" to onDelete), onDismiss = { menuExpanded = false })
    }
}

/** A short dropdown menu of choices, as the decompiled screens show it. It closes before the choice runs. */
@Composable
private fun ChoiceMenu(choices: List<Pair<String, () -> Unit>>, onDismiss: () -> Unit) {
    // expanded is fixed at true. The caller shows or hides the menu by composing it or not.
    DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
        choices.forEach { (label, action) ->
            DropdownMenuItem(
                text = { Text(label) },
                onClick = {
                    onDismiss()
                    action()
                }
            )
        }
    }
}

/** 搜索面板：按标题和备注查找全部待办（含已完成），点一条打开编辑。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchSheet(
    todos: List<Todo>,
    catalog: CategoryCatalog,
    onOpen: (Todo) -> Unit,
    onToggle: (Todo) -> Unit,
    onDelete: (Todo) -> Unit,
    onDismiss: () -> Unit
) {
    // Plain remember inside the sheet, so the query starts empty each time the sheet is opened.
    var query by remember { mutableStateOf("") }
    val results = if (query.isBlank()) emptyList() else todos.filter {
        it.title.contains(query.trim(), ignoreCase = true) || it.notes?.contains(query.trim(), ignoreCase = true) == true
    }
    // skipPartiallyExpanded opens the sheet fully at once, leaving room for the keyboard and the
    // results.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true
        )
        // A scrolling Column, not a lazy list, so every result is composed at once.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rows in the search sheet never enter selection mode, and a long press does nothing.
            // Toggling and deleting go through the tab's own toggle and delete.
            results.forEach { todo ->
                TodoRow(
                    todo = todo,
                    catalog = catalog,
                    selectionMode = false,
                    selected = false,
                    onClick = { onOpen(todo) },
                    onLongClick = {},
                    onToggle = { onToggle(todo) },
                    onDelete = { onDelete(todo) }
                )
            }
        }
    }
}

/** 分类面板：全部、各分类（含隐藏分类）和无分类，选中后设置首页分类筛选。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CategorySheet(
    categories: List<CustomCategory>,
    selectedId: Long,
    counts: Map<Long, Int>,
    onSelect: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(
            "选择分类",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        CategorySheetRow(
            icon = Icons.Outlined.Apps,
            color = MaterialTheme.colorScheme.primary,
            name = "全部",
            count = counts.values.sum(),
            selected = selectedId == -1L,
            onClick = { onSelect(-1L) }
        )
        for (category in categories) {
            CategorySheetRow(
                icon = categoryIcon(category.icon),
                color = categoryColor(category),
                name = category.name,
                count = counts[category.id] ?: 0,
                selected = selectedId == category.id,
                onClick = { onSelect(category.id) }
            )
        }
        CategorySheetRow(
            icon = Icons.Outlined.Folder,
            color = NoCategoryColor,
            name = "无分类",
            count = counts[0L] ?: 0,
            selected = selectedId == 0L,
            onClick = { onSelect(0L) }
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun CategorySheetRow(
    icon: ImageVector,
    color: Color,
    name: String,
    count: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = color)
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = if (selected) color else MaterialTheme.colorScheme.onSurface
        )
        // The count text reuses NoCategoryColor for every row.
        Text(text = count.toString(), color = NoCategoryColor)
    }
}

/**
 * The todo editor over the tab. Subtasks are the editor's labels: renaming one updates it, adding
 * one inserts it under this todo. The todo's attachments are in the attachment card (TodoAttachmentCard).
 */
@Composable
private fun TodoEditor(
    viewModel: HomeViewModel,
    todo: Todo,
    catalog: CategoryCatalog,
    onEditTodo: (Todo?) -> Unit,
    onMessage: (String) -> Unit
) {
    val subTasks by remember(todo.id) { viewModel.subTaskDao.getSubTasksByTodoId(todo.id) }
        .collectAsState(initial = emptyList())
    TodoEditContent(
        todo = todo,
        labels = subTasks.map { it.title },
        attachments = emptyList(),
        onNavigateBack = { onEditTodo(null) },
        onSave = { edited ->
            viewModel.viewModelScope.launch { TodoMutationJob(3, viewModel, edited).run() }
            onEditTodo(null)
        },
        onDelete = {
            viewModel.viewModelScope.launch {
                // The delete message is sent after the job finishes, but the editor closes at once
                // without waiting.
                TodoMutationJob(0, viewModel, todo).run()
                onMessage("待办已删除")
            }
            onEditTodo(null)
        },
        // The editor's 转为日程 action: the todo becomes an event and leaves the list.
        onDismiss = {
            viewModel.viewModelScope.launch { viewModel.convertTodoToEvent(todo) }
            onEditTodo(null)
        },
        onTitleChange = {},
        onDueDateChange = {},
        onPriorityChange = { oldTitle, newTitle ->
            // Labels are matched by title, as the editor does; the first subtask with it is renamed.
            subTasks.firstOrNull { it.title == oldTitle }?.let { subTask ->
                viewModel.viewModelScope.launch {
                    // The rename is launched per matching subtask. A title that matches no subtask
                    // writes nothing.
                    SubTaskMutationJob(1, viewModel, subTask.copy(title = newTitle)).run()
                }
            }
        },
        onCategoryChange = { title ->
            viewModel.viewModelScope.launch { viewModel.addSubTaskJob(todo.id, title) }
        },
        onTagChange = {},
        catalog = catalog,
        subTaskList = {
            SubTaskList(
                subTasks = subTasks,
                onRename = { viewModel.viewModelScope.launch { SubTaskMutationJob(1, viewModel, it).run() } },
                onToggle = { subTask, done ->
                    val completedAt = if (done) LocalDateTime.now() else null
                    viewModel.viewModelScope.launch {
                        // Checking a subtask stamps completedAt with the current time, and
                        // unchecking clears it, so the two fields always change together.
                        SubTaskMutationJob(1, viewModel, subTask.copy(isCompleted = done, completedAt = completedAt)).run()
                    }
                },
                onDelete = { viewModel.viewModelScope.launch { SubTaskMutationJob(0, viewModel, it).run() } },
                onAdd = { title -> viewModel.viewModelScope.launch { viewModel.addSubTaskJob(todo.id, title) } }
            )
        },
        attachmentCard = { TodoAttachmentCard(viewModel, todo.id) }
    )
}

/**
 * 子任务列表（见 DetailSectionLambda 的子任务部分）：勾选完成，点标题改名，删除，底部添加。
 */
@Composable
private fun SubTaskList(
    subTasks: List<SubTask>,
    onRename: (SubTask) -> Unit,
    onToggle: (SubTask, Boolean) -> Unit,
    onDelete: (SubTask) -> Unit,
    onAdd: (String) -> Unit
) {
    // Only one subtask can be edited at a time. Tapping another row moves the editor to that row
    // and throws away the unsaved text.
    var editing by remember { mutableStateOf<SubTask?>(null) }
    // A separate buffer, so close leaves the subtask's title unchanged and only the check button
    // sends the new text.
    var editText by remember { mutableStateOf("") }
    var newTitle by remember { mutableStateOf("") }
    Column(Modifier.padding(top = 8.dp)) {
        subTasks.forEachIndexed { index, task ->
            if (editing?.id == task.id) {
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(editText, { editText = it }, modifier = Modifier.weight(1f), singleLine = true)
                    // Confirming sends a copy with the edited title and leaves edit mode before
                    // the write finishes.
                    IconButton(onClick = {
                        onRename(task.copy(title = editText))
                        editing = null
                    }) { Icon(Icons.Default.Check, contentDescription = null) }
                    IconButton(onClick = { editing = null }) { Icon(Icons.Default.Close, contentDescription = null) }
                }
            } else {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Loads the current title into the buffer, so editing starts from the
                            // stored text.
                            editing = task
                            editText = task.title
                        }
                        .padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = task.isCompleted,
                        onCheckedChange = { onToggle(task, it) },
                        modifier = Modifier.semantics { contentDescription = if (task.isCompleted) "取消完成" else "完成" }
                    )
                    Text(
                        task.title,
                        modifier = Modifier.weight(1f),
                        color = if (task.isCompleted) {
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        },
                        fontSize = 14.sp,
                        textDecoration = if (task.isCompleted) TextDecoration.LineThrough else null
                    )
                    IconButton(onClick = { onDelete(task) }, modifier = Modifier.size(32.dp)) {
                        Icon(Icons.Default.Delete, contentDescription = "删除子任务")
                    }
                }
            }
            // Dividers go only between rows: three subtasks give two dividers and one subtask
            // gives none.
            if (index < subTasks.size - 1) {
                HorizontalDivider(Modifier.padding(start = 44.dp), color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                newTitle,
                { newTitle = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("添加子任务") },
                singleLine = true,
                shape = RoundedCornerShape(8.dp)
            )
            Spacer(Modifier.width(8.dp))
            // Disabled for blank text, so no blank subtask is added.
            IconButton(onClick = {
                onAdd(newTitle)
                newTitle = ""
            }, enabled = newTitle.isNotBlank()) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

/**
 * 手动创建面板：TaskEditSheet 的全部字段和选择器状态都放在这里，保存时交给 view model 按解析结果
 * 的方式存成待办或日程。 The sheet starts as a todo with no date, the default priority of a parse
 * result, no category and the default reminder from the settings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TodoAddSheet(
    viewModel: HomeViewModel,
    catalog: CategoryCatalog,
    date: LocalDate,
    onDismiss: () -> Unit
) {
    // An empty-title parse result supplies the starting defaults, priority among them. It is
    // remembered, so it stays the same object while the sheet is open.
    val parseResult = remember { createTitleResult("") }
    val isSchedule = remember { mutableStateOf(false) }
    val selectedTime = remember { mutableStateOf<LocalTime?>(null) }
    val selectedDate = remember { mutableStateOf<LocalDate?>(null) }
    val endTimeState = remember { mutableStateOf<LocalTime?>(null) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val titleText = remember { mutableStateOf("") }
    // The reminder is held as a display name and read from the settings once, when the sheet
    // opens. The reminder dialog below matches options by that name.
    val reminderState = remember { mutableStateOf(viewModel.appSettings.defaultReminderTime.value.displayName) }
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    val showEndTimePicker = remember { mutableStateOf(false) }
    val showReminderPicker = remember { mutableStateOf(false) }
    // Starts at the parse result's default priority, kept as an int state.
    val priorityValue = remember { mutableIntStateOf(parseResult.priority) }
    val showCategoryPicker = remember { mutableStateOf(false) }
    val categoryId = remember { mutableStateOf<Long?>(null) }
    val locationState = remember { mutableStateOf("") }
    val remarkState = remember { mutableStateOf("") }
    // A snapshot-state list, so adding or removing subtask titles in the form recomposes the
    // sheet.
    val subTaskList = remember { mutableStateListOf<String>() }
    val subTaskState = remember { mutableStateOf("") }
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    // Without a chosen category the form shows "无分类"; that entry is not in the catalog, so
    // saving it stores no category.
    val customCategory = catalog.byId(categoryId.value) ?: CustomCategory(name = "无分类")

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // Save is allowed only when the title is not blank. The result is cast to
        // AITaskParseResult and handed to the view model, and then the sheet closes.
        TaskEditSheet(
            canSave = titleText.value.isNotBlank(),
            categoryCatalog = catalog,
            customCategory = customCategory,
            onSave = { result ->
                viewModel.confirmModifiedResult(result as AITaskParseResult)
                onDismiss()
            },
            parseResult = parseResult,
            onDismiss = onDismiss,
            date = date,
            isSchedule = isSchedule,
            selectedTime = selectedTime,
            selectedDate = selectedDate,
            endTimeState = endTimeState,
            focusManager = focusManager,
            focusRequester = focusRequester,
            titleText = titleText,
            reminderState = reminderState,
            showDatePicker = showDatePicker,
            dateFormatter = timeFormatter,
            showTimePicker = showTimePicker,
            showEndTimePicker = showEndTimePicker,
            showReminderPicker = showReminderPicker,
            priorityValue = priorityValue,
            showCategoryPicker = showCategoryPicker,
            locationState = locationState,
            remarkState = remarkState,
            subTaskList = subTaskList,
            subTaskState = subTaskState
        )
    }

    // The picker starts at the chosen date, or at the tab's date if none has been chosen yet. Its
    // title depends on whether the form is a schedule.
    if (showDatePicker.value) {
        DatePickerDialog(
            date = selectedDate.value ?: date,
            onDismiss = { showDatePicker.value = false },
            onConfirm = { picked ->
                selectedDate.value = picked
                // A schedule with a date and no start time gets the next whole hour.
                if (isSchedule.value && selectedTime.value == null) selectedTime.value = defaultStartTime()
                showDatePicker.value = false
            },
            title = if (isSchedule.value) "选择日期" else "选择截止日期"
        )
    }

    if (showTimePicker.value) {
        TimeSelectDialog(
            title = if (isSchedule.value) "开始时间" else "提醒时间",
            initialTime = selectedTime.value ?: if (isSchedule.value) defaultStartTime() else LocalTime.of(9, 0),
            onDismiss = { showTimePicker.value = false },
            onConfirm = { picked ->
                if (isSchedule.value) {
                    // Keeps the schedule's duration, measured from the old start.
                    endTimeState.value = computeEndTime(selectedTime.value ?: picked, endTimeState.value, picked)
                }
                selectedTime.value = picked
                showTimePicker.value = false
            }
        )
    }

    if (showEndTimePicker.value) {
        // With no start time chosen, the same default start is used for both the initial end and
        // the check below.
        val start = selectedTime.value ?: defaultStartTime()
        // An end that is not after the start is replaced with computeEndTime's default. Example:
        // with a 10:00 start, both 09:30 and 10:00 are replaced, while 11:00 is kept.
        TimeSelectDialog(
            title = "结束时间",
            initialTime = endTimeState.value ?: computeEndTime(start, null, start),
            onDismiss = { showEndTimePicker.value = false },
            onConfirm = { picked ->
                endTimeState.value = if (picked.isAfter(start)) picked else computeEndTime(start, null, start)
                showEndTimePicker.value = false
            }
        )
    }

    // Choosing an option stores its display name and closes the dialog. 关闭 closes it without
    // changing anything.
    if (showReminderPicker.value) {
        AlertDialog(
            onDismissRequest = { showReminderPicker.value = false },
            confirmButton = {
                TextButton(onClick = { showReminderPicker.value = false }) { Text("关闭") }
            },
            title = { Text("提醒") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    DefaultReminderTime.entries.forEach { option ->
                        SelectableOptionRow(
                            text = option.displayName,
                            icon = Icons.Default.Notifications,
                            color = MaterialTheme.colorScheme.primary,
                            selected = option.displayName == reminderState.value,
                            onClick = {
                                reminderState.value = option.displayName
                                showReminderPicker.value = false
                            }
                        )
                    }
                }
            }
        )
    }

    // Choosing a category stores its id and closes the picker. The form's category is then looked
    // up again from the catalog by that id.
    if (showCategoryPicker.value) {
        CategoryPickerDialog(
            catalog,
            categoryId.value,
            { id ->
                categoryId.value = id
                showCategoryPicker.value = false
            },
            { showCategoryPicker.value = false }
        )
    }
}

/** The todo's usual time of day: its reminder's time, or 9:00 without a reminder. */
internal fun scheduledTimeOf(todo: Todo): LocalTime = todo.reminderDate?.toLocalTime() ?: LocalTime.of(9, 0)
