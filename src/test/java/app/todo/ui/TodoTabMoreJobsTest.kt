package app.todo.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.todo.actions.HomeViewModel
import app.todo.actions.TodoMutationJob
import app.todo.actions.addSubTaskJob
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.settings.AppSettings
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.keystore.AndroidKeyStoreStandIn

/** More todo jobs of the todo tab: postpone, subtasks, search, the completed list, auto-postpone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TodoTabMoreJobsTest : TodoTabTest() {
    /**
     * start() installs it again, so this runs before every test, including the rare path before
     * any activity exists.
     */
    @Before
    fun device() = AndroidKeyStoreStandIn.install()

    private fun todo(title: String) = todos().single { it.title == title }
    /**
     * first() takes the flow's current list of subtasks.
     */
    private fun subTasks(todoId: Long) = runBlocking { db.subTaskDao().getSubTasksByTodoId(todoId).first() }

    @Test
    fun postponeAnOverdueTodoToTomorrowOrAPickedDate() {
        start()
        val due = LocalDate.now().minusDays(2)
        val tomorrow = LocalDate.now().plusDays(1)
        add(Todo(title = "交房租", dueDate = due, reminderDate = due.atTime(10, 0)), Todo(title = "还书", dueDate = due.minusDays(1)))

        // The chip label is month/day without padding, for example 3/8.
        Screen.tap("截止: ${due.monthValue}/${due.dayOfMonth}")
        Screen.tap("明天")
        // Its usual time (the reminder's 10:00) tomorrow; the reminder comes the default 15 minutes before.
        waitFor("moved to tomorrow, its reminder set") { todo("交房租").dueDate == tomorrow && alarms.size == 1 }
        // 10:00 minus the default 15 minutes gives 9:45.
        assertEquals(tomorrow.atTime(9, 45), todo("交房租").reminderDate)

        val other = due.minusDays(1)
        Screen.tap("截止: ${other.monthValue}/${other.dayOfMonth}")
        Screen.tap("选日期")
        Screen.tap("确定")
        waitFor("moved to today") { todo("还书").dueDate == LocalDate.now() }
    }

    @Test
    fun subtasksAreCompletedAndDeletedInTheEditor() {
        start()
        add(Todo(title = "装修"))
        val id = todo("装修").id
        // Subtasks go in through the view model's job, not the UI, before the editor is opened.
        runBlocking {
            viewModel.addSubTaskJob(id, "买油漆")
            viewModel.addSubTaskJob(id, "刷墙")
        }
        Screen.tap("装修")
        waitFor("editor lists the subtasks") { Screen.texts().containsAll(listOf("买油漆", "刷墙")) }

        // The first 完成 in the editor belongs to the first subtask, 买油漆, as the wait expects.
        Screen.tap("完成")
        waitFor("first subtask done") { subTasks(id).single { it.title == "买油漆" }.isCompleted }
        // The first delete button likewise removes 买油漆.
        Screen.tap("删除子任务")
        waitFor("first subtask deleted") { subTasks(id).map { it.title } == listOf("刷墙") && "买油漆" !in Screen.texts() }
    }

    @Test
    fun searchFindsByTitleOrNotesAndOpensTheTodo() {
        start()
        add(Todo(title = "买牛奶"), Todo(title = "写周报", notes = "周五前交"))
        Screen.tap("搜索")
        Screen.type("周五")
        // One match shows 写周报 twice, in the list and in the results, while 买牛奶 appears once, only
        // in the list.
        waitFor("one result") { Screen.texts().count { it == "写周报" } == 2 && Screen.texts().count { it == "买牛奶" } == 1 }
        Screen.tap("写周报")
        waitFor("editor open") { "编辑任务" in Screen.texts() }
    }

    @Test
    fun completedListRestoresOneAndClearsTheRest() {
        start()
        viewModel.setShowCompleted(true)
        add(Todo(title = "旧任务一", isCompleted = true), Todo(title = "旧任务二", isCompleted = true), Todo(title = "新任务"))

        Screen.tap("已完成 (2)")
        Screen.tap("旧任务一")
        Screen.tap("恢复")
        waitFor("restored") { !todo("旧任务一").isCompleted }
        Screen.tap("清空")
        Screen.tap("清空")
        waitFor("cleared") { todos().map { it.title }.sorted() == listOf("新任务", "旧任务一").sorted() }
        waitFor("empty list") { "暂无已完成任务" in Screen.texts() }
    }

    @Test
    fun overdueTodosMoveToTodayWhenTheAppStartsWithAutoPostponeOn() {
        start()
        val due = LocalDate.now().minusDays(3)
        add(Todo(title = "过期任务", dueDate = due), Todo(title = "未过期任务", dueDate = LocalDate.now().plusDays(3)))
        runBlocking { TodoMutationJob(2, viewModel, Todo(title = "已完成的过期任务", dueDate = due, isCompleted = true)).run() }
        // Set after the first view model already exists, so only the next one created sees it.
        AppSettings.getInstance(context).setAutoPostponeOverdue(true)
        // The next start of the app: a new view model.
        val store = ViewModelStore()
        try {
            ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application))[HomeViewModel::class.java]
            val today = LocalDate.now()
            waitFor("moved to today") { todo("过期任务").dueDate == today && "截止: ${today.monthValue}/${today.dayOfMonth}" in Screen.texts() }
            assertEquals(due, todo("已完成的过期任务").dueDate)
            assertEquals(LocalDate.now().plusDays(3), todo("未过期任务").dueDate)
        } finally {
            // Clears the extra view model even when a wait fails.
            store.clear()
        }
    }
}
