package app.todo.ui

import app.todo.actions.TodoMutationJob
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The todo jobs of the todo tab, from the running app against its real database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TodoTabJobsTest : TodoTabTest() {
    @Before
    fun launch() = start()

    @Test
    fun addSheetSavesTodoWithDateTimePriorityAndReminder_butNotWithoutTitle() {
        // A day of the month the date picker opens on: tomorrow, or yesterday on a month's last day.
        val day = LocalDate.now().let { if (it.plusDays(1).month == it.month) it.plusDays(1) else it.minusDays(1) }
        Screen.tap("手动创建")
        Screen.tap("保存任务")
        assertTrue(todos().isEmpty())
        assertTrue("保存任务" in Screen.texts())

        Screen.type("买牛奶")
        Screen.tap("高")
        Screen.tap("—")
        Screen.tap(day.dayOfMonth.toString())
        Screen.tap("确定")
        Screen.tap("—")
        Screen.tap("确定")
        // Typed into the subtask field, not yet added.
        Screen.type("添加子任务", "带购物袋")
        Screen.tap("保存任务")

        waitFor("saved") { todos().isNotEmpty() && "买牛奶" in Screen.texts() }
        val todo = todos().single()
        assertEquals("买牛奶", todo.title)
        assertEquals(2, todo.priority)
        assertEquals(day, todo.dueDate)
        // 09:00, reminded the default 15 minutes before; the subtask is a row of the editor's.
        assertEquals(LocalDateTime.of(day, LocalTime.of(8, 45)), todo.reminderDate)
        assertEquals(listOf("带购物袋"), runBlocking { db.subTaskDao().getSubTasksByTodoId(todo.id).first() }.map { it.title })
    }

    @Test
    fun completeUncompleteAndDeleteFromTheList() {
        add(Todo(title = "写周报", reminderDate = LocalDateTime.now().plusDays(1)))
        assertEquals(1, alarms.size)

        Screen.tap("完成")
        waitFor("completed, its reminder cancelled") { todos().single().isCompleted && alarms.isEmpty() }
        runBlocking { TodoMutationJob(1, viewModel, todos().single()).run() }
        waitFor("open again") { !todos().single().isCompleted && "完成" in Screen.texts() }

        Screen.tap("删除")
        waitFor("deleted") { todos().isEmpty() && "暂无待办" in Screen.texts() }
    }
}
