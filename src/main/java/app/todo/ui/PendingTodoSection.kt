package app.todo.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Redo
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.model.Todo

internal class PendingTodoSection(
    private val todo: ArrayList<Todo>,
    private val value: (Todo) -> Unit,
    private val arg: Int
) {
    @Composable
    operator fun invoke() {
        when (arg) {
            0 -> {
                Text(
                    "本周到期但未完成的任务",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 12.sp
                )
                // An empty list shows the placeholder and no rows.
                if (todo.isEmpty()) {
                    EmptyPlaceholder("没有滞留任务，保持得很好")
                } else {
                    // Each row's click lambda is remembered with value and the item as keys. The
                    // same lambda is reused across recompositions while both stay unchanged.
                    todo.forEach { todoItem ->
                        TodoRow(
                            todoItem,
                            Color(0xFFFF9800),
                            remember(value, todoItem) { { value(todoItem) } }
                        )
                    }
                }
            }

            else -> ReportSection("滞留项 · ${todo.size}", Icons.Outlined.Redo, Color(0xFFFF9800)) {
                PendingTodoSection(todo, value, 0)()
            }
        }
    }
}
