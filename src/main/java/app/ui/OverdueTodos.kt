package app.ui

import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalDateTime

// The getOverdueTodos of app/ui/TodoUiKt.kt, which stays out of the build (decompiled Compose
// output that cannot compile).
/**
 * Pending todos due today or earlier: those due before today first, then by priority (high
 * first), due date, reminder time (none last) and creation time.
 */
fun getOverdueTodos(todos: List<Todo>, now: LocalDateTime): List<Todo> {
    val today = now.toLocalDate()
    val overdue = todos.filter { todo ->
        val dueDate = todo.dueDate
        !todo.isCompleted && dueDate != null && dueDate <= today
    }
    return overdue.sortedWith(
        compareBy<Todo>(
            { it.dueDate?.isBefore(today) != true },
            { -it.priority },
            { it.dueDate ?: LocalDate.MAX },
            { it.reminderDate ?: LocalDateTime.MAX },
            { it.createdAt },
        )
    )
}
