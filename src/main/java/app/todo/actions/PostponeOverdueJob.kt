package app.todo.actions

import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first

/**
 * 自动顺延：把过期未完成的待办移到今天（设置“自动顺延过期任务”打开时，每次打开应用执行）。
 * A reminder keeps its time of day and moves to today with the todo.
 */
internal suspend fun HomeViewModel.postponeOverdueTodosJob() {
    val today = LocalDate.now()
    todoRepository.getAllTodos().first().filter { it.isOverdue() }.forEach { todo ->
        val reminder = todo.reminderDate?.let { LocalDateTime.of(today, it.toLocalTime()) }
        TodoMutationJob(3, this, todo.copy(dueDate = today, reminderDate = reminder)).run()
    }
}
