package app.todo.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.repository.EventRepository
import com.example.anpaandroid.data.repository.TodoRepository
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.keystore.AndroidKeyStoreStandIn

/** More of the schedule tab's jobs on the running app: todos on their day, search, deleting a selection, the editor's save rule. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScheduleTabMoreJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var activity: MainActivity
    private val today = LocalDate.now()
    private val tomorrow = today.plusDays(1)

    private val events get() = EventRepository(AnpaDatabase.getDatabase(context).eventDao())
    private fun savedTitles() = runBlocking { events.getAllEvents().first() }.map { it.title }.sorted()

    private fun addEvent(title: String, start: LocalTime) = runBlocking {
        events.addEvent(Event(title = title, date = tomorrow, startTime = start, endTime = start.plusMinutes(30)))
    }

    private fun openSchedule() {
        AndroidKeyStoreStandIn.install()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.tap("日程")
    }

    /** Saved changes arrive from the app's own threads: waits up to five seconds. */
    private fun waitUntil(done: () -> Boolean): Boolean {
        repeat(50) {
            if (done()) return true
            Thread.sleep(100)
            Screen.settle()
        }
        return done()
    }

    /** The main window's semantics nodes, merged as a person meets them. */
    private fun nodes(): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun views(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        views(activity.window.decorView)
        val nodes = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes.add(node)
            node.children.forEach(::walk)
        }
        roots.forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return nodes
    }

    /**
     * The schedule bar's buttons are icons that carry no text or description: the first button of
     * the window that shows none is search (delete while events are selected).
     */
    private fun tapFirstIconButton() {
        val button = nodes().first { node ->
            node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                node.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    @Test
    fun datedTodoShowsOnItsDayInTheSchedule() {
        val todos = TodoRepository(AnpaDatabase.getDatabase(context).todoDao())
        runBlocking {
            todos.addTodo(Todo(title = "交材料", dueDate = today))
            todos.addTodo(Todo(title = "随手记"))
        }
        openSchedule()
        Screen.tap("DAY")
        Screen.waitFor("交材料")
        assertFalse("随手记" in Screen.texts())
        // Tapping it opens the todo in the todo editor.
        Screen.tap("交材料")
        Screen.waitFor("编辑任务")
    }

    @Test
    fun searchKeepsTheMatchingEventsAndDeleteSelectedRemovesThem() {
        addEvent("周会", LocalTime.of(10, 0))
        addEvent("周报", LocalTime.of(15, 0))
        addEvent("午饭", LocalTime.of(12, 0))
        openSchedule()
        Screen.waitFor("午饭")
        tapFirstIconButton()
        Screen.type("周")
        assertTrue(waitUntil { "午饭" !in Screen.texts() })
        assertTrue(Screen.texts().containsAll(listOf("周会", "周报")))
        // Both found events are selected and deleted; the other one stays.
        Screen.hold("周会")
        Screen.tap("周报")
        assertTrue("2" in Screen.texts())
        tapFirstIconButton()
        assertTrue(waitUntil { savedTitles() == listOf("午饭") })
        assertFalse("2" in Screen.texts())
    }

    @Test
    fun eventWithABlankTitleCannotBeSaved() {
        openSchedule()
        Screen.tap("创建")
        fun doneEnabled() = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "完成" } }
            .config.getOrNull(SemanticsProperties.Disabled) == null
        assertFalse(doneEnabled())
        Screen.type("  ")
        assertFalse(doneEnabled())
        Screen.type("复盘")
        assertTrue(doneEnabled())
    }
}
