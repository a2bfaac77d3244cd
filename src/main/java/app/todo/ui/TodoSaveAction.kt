package app.todo.ui

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoPriority

import java.time.LocalDate
import java.time.LocalDateTime

class TodoSaveAction(
    val categoryCatalog: CategoryCatalog,
    val todo: Todo,
    val customCategory: CustomCategory,
    val onSave: (Todo) -> Unit,
    val useCustomCategory: MutableState<Boolean>,
    val title: MutableState<String>,
    val note: MutableState<String>,
    val dueDate: MutableState<LocalDate>,
    val priority: MutableState<TodoPriority>,
    val remindTime: MutableState<LocalDateTime?>,
    val tag: MutableState<String>,
    val repeatConfig: MutableState<RepeatConfig>,
    val reminderEnabled: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val baseTodo = if (useCustomCategory.value) {
            categoryCatalog.apply(todo, customCategory)
        } else {
            todo
        }

        // copy keeps every field not named here from baseTodo. A blank note such as "  " becomes
        // null. The priority is stored as its value property, and an empty JSON string for the
        // repeat configuration is stored as null.
        val updated = baseTodo.copy(
            title = title.value,
            note = note.value.ifBlank { null },
            dueDate = dueDate.value,
            priority = priority.value.value,
            remindTime = remindTime.value,
            tag = tag.value,
            repeatConfig = repeatConfig.value.toJsonString().ifBlank { null },
            reminderEnabled = reminderEnabled.value
        )

        onSave(updated)
    }
}
