package app.todo.ui

import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import app.todo.actions.HomeViewModel
import app.todo.actions.TodoMutationJob
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.keystore.AndroidKeyStoreStandIn

/** The todo jobs of the todo tab, from the running app against its real database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TodoTabJobsTest {
    private lateinit var viewModel: HomeViewModel
    private lateinit var activity: MainActivity
    // The app's own context, the one its view model schedules with (in a whole-suite run
    // ApplicationProvider may hand back another one).
    private val context: Context get() = viewModel.appContext()
    private val dao get() = AnpaDatabase.getDatabase(context).todoDao()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        Screen.settle()
    }

    private fun todos(): List<Todo> = runBlocking { dao.getAllTodos().first() }

    /**
     * Compose lays out on the draw pass that its invalidation asks for, which Robolectric's window
     * does not run by itself: a list that changes without a tap is laid out here.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle() {
        Screen.settle()
        fun layout(view: View) {
            if (view is ViewRootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) layout(view.getChildAt(i))
        }
        layout(activity.window.decorView)
        Screen.settle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(50) {
            if (condition()) return
            Thread.sleep(50)
            settle()
        }
        throw AssertionError("timed out: $what; todos ${todos()}; screen ${Screen.texts()}")
    }

    private fun add(vararg todos: Todo) = runBlocking {
        todos.forEach { TodoMutationJob(2, viewModel, it).run() }
        waitFor("list shows ${todos.map { it.title }}") { Screen.texts().containsAll(todos.map { it.title }) }
    }

    @Test
    fun addSheetSavesTodoWithDateTimePriorityAndReminder_butNotWithoutTitle() {
        val day = LocalDate.now().plusDays(1)
        assumeTrue(day.month == LocalDate.now().month)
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
        Screen.tap("保存任务")

        waitFor("saved") { todos().isNotEmpty() && "买牛奶" in Screen.texts() }
        val todo = todos().single()
        assertEquals("买牛奶", todo.title)
        assertEquals(2, todo.priority)
        assertEquals(day, todo.dueDate)
        assertEquals(LocalDateTime.of(day, LocalTime.of(9, 0)), todo.reminderDate)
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
