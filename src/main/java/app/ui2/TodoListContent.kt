package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.screens.timeOf
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TodoListContent private constructor(private val switchId: Int) {
    private var todos: List<Todo>? = null
    private var categoryMap: Map<String?, CategoryStyle>? = null
    private var catalog: CategoryCatalog? = null
    private var onEdit: ((Todo) -> Unit)? = null
    private var onDelete: ((Todo) -> Unit)? = null
    private var todo: Todo? = null
    private var showPicker: MutableState<Boolean>? = null
    private var selectedTodo: MutableState<Todo?>? = null
    private var scope: CoroutineScope? = null
    private var snackbarHost: SnackbarHostState? = null
    private var onTimeSet: ((Todo, LocalDateTime) -> Unit)? = null

    constructor(
        todos: List<Todo>,
        categoryMap: Map<String?, CategoryStyle>,
        catalog: CategoryCatalog,
        onEdit: (Todo) -> Unit,
        onDelete: (Todo) -> Unit,
        onTimeSet: (Todo, LocalDateTime) -> Unit
    ) : this(0) {
        this.todos = todos
        this.categoryMap = categoryMap
        this.catalog = catalog
        this.onEdit = onEdit
        this.onDelete = onDelete
        this.onTimeSet = onTimeSet
    }

    constructor(
        onTimeSet: (Todo, LocalDateTime) -> Unit,
        todo: Todo,
        scope: CoroutineScope,
        snackbarHost: SnackbarHostState,
        showPicker: MutableState<Boolean>,
        selectedTodo: MutableState<Todo?>
    ) : this(1) {
        this.onTimeSet = onTimeSet
        this.todo = todo
        this.scope = scope
        this.snackbarHost = snackbarHost
        this.showPicker = showPicker
        this.selectedTodo = selectedTodo
    }

    operator fun invoke(item: Any) {
        if (switchId == 0) {
            val listScope = item as LazyListScope
            val todos = todos!!
            val categoryMap = categoryMap!!
            val catalog = catalog!!
            val onEdit = onEdit!!
            val onDelete = onDelete!!
            val onTimeSet = onTimeSet!!
            listScope.items(todos, key = { it.id }) { todo ->
                TodoCard(
                    todo = todo,
                    categoryMap = categoryMap,
                    catalog = catalog,
                    onEdit = onEdit,
                    onDelete = onDelete,
                    onTimeSet = onTimeSet
                )
            }
            listScope.item(key = "none") {
                NoneItemCard(
                    categoryMap = categoryMap,
                    catalog = catalog,
                    onEdit = onEdit,
                    onDelete = onDelete,
                    onTimeSet = onTimeSet
                )
            }
        } else {
            val date = item as LocalDate
            val todo = todo!!
            val snackbarHost = snackbarHost!!
            val time = LocalDateTime.of(date, timeOf(todo))
            onTimeSet!!(todo, time)
            // Dismissal runs in a coroutine on scope, so it may finish after the picker state
            // below has already been reset.
            scope!!.launch { snackbarHost.currentSnackbarData?.dismiss() }
            showPicker!!.value = false
            selectedTodo!!.value = null
        }
    }
}
