package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.TodoListItem
import com.example.anpaandroid.data.model.Todo

class TodoListItemContent(
    private val todos: List<Todo>,
    private val onPrimaryAction: (Todo) -> Unit,
    private val onSecondaryAction: (Todo) -> Unit,
    private val switchId: Int
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val todo = todos[index]
        if (switchId == 0) {
            TodoListItem(
                todo = todo,
                onPrimaryAction = { onPrimaryAction(todo) },
                onSecondaryAction = { onSecondaryAction(todo) },
            )
        } else {
            app.ui.TodoItem(
                todo = todo,
                onPrimaryAction = { onPrimaryAction(todo) },
                onSecondaryAction = { onSecondaryAction(todo) },
            )
        }
    }
}
