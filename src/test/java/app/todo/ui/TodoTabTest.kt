package app.todo.ui

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.todo.actions.HomeViewModel
import app.todo.actions.TodoMutationJob
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Todo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.keystore.AndroidKeyStoreStandIn

/** The running app's todo tab, as the todo job tests start it, add to it and wait for its list. */
abstract class TodoTabTest {
    protected lateinit var activity: MainActivity
    protected lateinit var viewModel: HomeViewModel
    // The app's own context, the one its view model schedules with (in a whole-suite run
    // ApplicationProvider may hand back another one).
    protected val context: Context get() = viewModel.appContext()
    protected val db get() = AnpaDatabase.getDatabase(context)
    protected val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    protected fun start() {
        AndroidKeyStoreStandIn.install()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        Screen.settle()
    }

    protected fun todos(): List<Todo> = runBlocking { db.todoDao().getAllTodos().first() }

    /**
     * Compose lays out on the draw pass that its invalidation asks for, which Robolectric's window
     * does not run by itself: a list that changes without a tap is laid out here.
     */
    protected fun settle() {
        Screen.settle()
        Screen.layout()
    }

    protected fun waitFor(what: String, condition: () -> Boolean) {
        repeat(50) {
            if (condition()) return
            Thread.sleep(50)
            settle()
        }
        throw AssertionError("timed out: $what; todos ${todos()}; screen ${Screen.texts()}")
    }

    protected fun add(vararg todos: Todo) = runBlocking {
        todos.forEach { TodoMutationJob(2, viewModel, it).run() }
        waitFor("list shows ${todos.map { it.title }}") { Screen.texts().containsAll(todos.map { it.title }) }
    }
}
