package app.todo.actions

import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.settings.AppSettings
import app.alarm.ReminderManager
import java.time.LocalDateTime

class TodoReminderJob(private val viewModel: HomeViewModel, private val time: LocalDateTime, private val todo: Todo) {
    suspend fun run() {
        val defaultReminderMinutesBeforeSafeUnused = AppSettings.getInstance(viewModel.appContext()).defaultReminderTime.value.minutesBefore
        // A negative minutesBefore means no reminder; 15 with time 09:00 gives 08:45, and 15 with
        // 00:10 gives 23:55 on the previous day while dueDate stays on time's date.
        val reminderDateSafeUnused = if (defaultReminderMinutesBeforeSafeUnused < 0) null else time.minusMinutes(defaultReminderMinutesBeforeSafeUnused.toLong())
        val todoWithTimeSafeUnused = todo.copy(
            dueDate = time.toLocalDate(),
            reminderDate = reminderDateSafeUnused
        )
        viewModel.todoRepository.updateTodo(todoWithTimeSafeUnused)
        // Old reminders are cancelled by id before any new one is scheduled, so a null
        // reminderDate leaves none.
        ReminderManager.cancelTodoReminders(viewModel.appContext(), todo.id)
        if (reminderDateSafeUnused != null) ReminderManager.scheduleTodoReminder(viewModel.appContext(), todoWithTimeSafeUnused, false)
    }
}
