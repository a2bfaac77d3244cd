package app.todo.ui

import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Moves the todo to its usual time today, or five minutes from now if that time has already passed.
 */
fun TodoPostponeAction(
    todo: Todo,
    onScheduled: (LocalDateTime, String) -> Unit,
): () -> Unit = {
    val now = LocalDateTime.now()
    var target = LocalDateTime.of(now.toLocalDate(), scheduledTimeOf(todo))
    if (!target.isAfter(now)) {
        // A time equal to now counts as passed. For example, with a usual time of 09:00 and now
        // 10:30, the target becomes 10:35.
        target = now.plusMinutes(5L)
    }
    onScheduled(target, "已改期到今天稍后")
}

fun TodoTomorrowAction(
    todo: Todo,
    onScheduled: (LocalDateTime, String) -> Unit,
): () -> Unit = {
    val target = LocalDateTime.of(LocalDate.now().plusDays(1L), scheduledTimeOf(todo))
    onScheduled(target, "已延后到明天")
}
