package app.todo.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.CategoryComposables
import com.example.anpaandroid.data.model.Todo

import java.util.List

internal class TodoSectionContent(
    private val todos: List<Todo>,
    private val onToggle: Function1<Todo, Unit>,
    private val kind: Int
) : ((Any, Composer, Int) -> Unit) {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (kind) {
            0 -> TodoSectionList(todos, onToggle, null, p2, 0)
            1 -> {
                // An empty list shows a caption in place of rows, so the section is never left
                // blank.
                if (todos.isEmpty()) {
                    TodoAnalysisUi.CaptionText("今天还没有完成的任务", p2, 6)
                } else {
                    todos.forEach { todo ->
                        TodoAnalysisUi.TodoRow(
                            todo = todo,
                            accentColor = Color(
                                0xFF4CAF50
                            ),
                            onToggle = TodoActionLambda(onToggle, todo, 2),
                            composer = p2,
                            changed = 48
                        )
                    }
                }
            }
            // The title combines the list size with a prefix, for example size 3 with "今日已完成 · ".
            // The card content is kind 1 over this same list.
            2 -> TodoAnalysisUi.SectionCard(
                title = formatCountLabel(todos.size, "今日已完成 · "),
                icon = CategoryComposables.completedIcon(),
                accentColor = Color(
                    0xFF4CAF50
                ),
                content = TodoSectionContent(todos, onToggle, 1),
                composer = p2,
                changed = 3456
            )
            3 -> {
                // Kind 3 mirrors kind 1 but uses the orange accent, toggle mode 3 and its own
                // empty-list caption.
                if (todos.isEmpty()) {
                    TodoAnalysisUi.CaptionText("今日到期任务都已完成", p2, 6)
                } else {
                    todos.forEach { todo ->
                        TodoAnalysisUi.TodoRow(
                            todo = todo,
                            accentColor = Color(
                                0xFFFF9800
                            ),
                            onToggle = TodoActionLambda(onToggle, todo, 3),
                            composer = p2,
                            changed = 48
                        )
                    }
                }
            }
            // Kind 4 wraps kind 3 the same way kind 2 wraps kind 1.
            4 -> TodoAnalysisUi.SectionCard(
                title = formatCountLabel(todos.size, "未完成 · "),
                icon = Icons.Outlined.RadioButtonUnchecked,
                accentColor = Color(
                    0xFFFF9800
                ),
                content = TodoSectionContent(todos, onToggle, 3),
                composer = p2,
                changed = 3456
            )
            else -> TodoSectionList(todos, onToggle, null, p2, 0)
        }
    }
}
