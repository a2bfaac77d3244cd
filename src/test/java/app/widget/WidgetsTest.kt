package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.background.WidgetUpdater
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.example.anpaandroid.data.local.AnpaDatabase
import app.ui.home.WidgetDataManager
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoPriority
import java.time.LocalDate
import java.time.LocalTime
import com.example.anpaandroid.data.repository.TodoRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Its shadow holds the bound widget ids and the view last drawn for each id.
     */
    private val appWidgetManager = AppWidgetManager.getInstance(context)

    /**
     * Places a widget of the receiver on the home screen (binds an id to it) and has the app draw
     * its placed widgets. (Robolectric hands a launcher's APPWIDGET_UPDATE to every receiver with
     * the filter, whatever its component, so the app's own refresh draws them here.)
     */
    private fun place(receiver: Class<*>, id: Int): Int {
        // Setting the provider to the receiver's component ties the id to that widget class.
        shadowOf(appWidgetManager).addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(context, receiver) })
        // updateAll suspends, and runBlocking holds the test until it returns.
        runBlocking { WidgetUpdater.updateAll(context) }
        return id
    }

    /**
     * The app's process as it starts, with WorkManager (which draws Glance widgets) set up as
     * androidx.startup's WorkManagerInitializer does; Robolectric does not run that provider.
     */
    private fun startApp() {
        AndroidKeyStoreStandIn.install()
        // Both static instances are cleared because WorkManager.initialize throws if it is already
        // initialized, for example by an earlier test in the same process.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    /**
     * Collects TextView texts depth-first in child order. Null and other views contribute nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until the widget shows all of the texts. */
    private fun awaitTexts(id: Int, vararg wanted: String): List<String> {
        var shown = emptyList<String>()
        // Up to 200 rounds, each idling the main looper for 50 ms and then sleeping 50 ms, for
        // about 20 seconds in all.
        repeat(200) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            shown = texts(shadowOf(appWidgetManager).getViewFor(id))
            // Each wanted text only has to be contained in some shown text, in any order, so "1"
            // matches any text containing a 1.
            if (wanted.all { w -> shown.any { it.contains(w) } }) return shown
            Thread.sleep(50)
        }
        // The failure names the widget id and the last texts seen.
        throw AssertionError("widget $id shows $shown, not all of ${wanted.toList()}")
    }

    @Test
    fun placedWidgetsShowTheirEmptyStates() {
        startApp()
        // Each placement uses its own id, which awaitTexts then reads back.
        awaitTexts(place(PendingTodosWidgetReceiver::class.java, 11), "今日待办", "0 项", "今天可以慢一点")
        awaitTexts(place(ProgressWidgetReceiver::class.java, 12), "今日进度", "暂无任务")
        awaitTexts(place(TodayEventsWidgetReceiver::class.java, 13), "今日日程", "0 项", "把时间留给自己")
        awaitTexts(place(WeekWidgetReceiver::class.java, 14), "一周概览", "0 天有安排", "待办", "日程", "紧急")
        awaitTexts(place(QuickRecordWidgetReceiver::class.java, 15), "快速记录", "待办", "日程", "语音")
    }

    @Test
    fun placedWidgetsShowTheAppsTodosAndEvents() = runBlocking {
        startApp()
        val db = AnpaDatabase.getDatabase(context)
        val todos = TodoRepository(db.todoDao())
        // Due yesterday, so the widget marks it as overdue.
        todos.addTodo(Todo(title = "交房租", dueDate = LocalDate.now().minusDays(1)))
        todos.addTodo(Todo(title = "买牛奶", priority = TodoPriority.HIGH.value))
        todos.addTodo(Todo(title = "已完成的事", isCompleted = true))
        // Seconds and nanos are zeroed so that the time's string form is hours and minutes, as the
        // widget is expected to show it.
        val later = LocalTime.now().plusHours(2).withSecond(0).withNano(0)
        db.eventDao().insertEvent(Event(title = "组会", date = LocalDate.now(), startTime = later))

        awaitTexts(place(PendingTodosWidgetReceiver::class.java, 21), "2 项", "交房租", "已过期", "买牛奶")
        awaitTexts(place(ProgressWidgetReceiver::class.java, 22), "1", "/ 3", "还剩 2 项")
        awaitTexts(place(TodayEventsWidgetReceiver::class.java, 23), "1 项", "组会", later.toString())
        awaitTexts(place(WeekWidgetReceiver::class.java, 24), "天有安排")
        // Makes the runBlocking body return Unit, so that the test method is void as JUnit
        // requires.
        Unit
    }

    @Test
    fun placedWidgetsFollowChangesOfTheTodos() = runBlocking {
        startApp()
        val pendingList = place(PendingTodosWidgetReceiver::class.java, 31)
        val progress = place(ProgressWidgetReceiver::class.java, 32)
        awaitTexts(pendingList, "0 项", "今天可以慢一点")

        val todos = TodoRepository(AnpaDatabase.getDatabase(context).todoDao())
        val id = todos.addTodo(Todo(title = "买牛奶"))
        awaitTexts(pendingList, "1 项", "买牛奶")
        awaitTexts(progress, "0", "/ 1", "还剩 1 项")

        todos.updateTodo(todos.getTodoById(id)!!.copy(isCompleted = true))
        awaitTexts(pendingList, "0 项", "今天可以慢一点")
        awaitTexts(progress, "全部完成")
        Unit
    }

    @Test
    fun widgetDataRules() = runBlocking {
        startApp()
        val db = AnpaDatabase.getDatabase(context)
        val todos = TodoRepository(db.todoDao())
        todos.addTodo(Todo(title = "低1", priority = TodoPriority.LOW.value))
        todos.addTodo(Todo(title = "高", priority = TodoPriority.HIGH.value))
        todos.addTodo(Todo(title = "中"))
        todos.addTodo(Todo(title = "低2", priority = TodoPriority.LOW.value))
        todos.addTodo(Todo(title = "明天的", dueDate = LocalDate.now().plusDays(1)))
        todos.addTodo(Todo(title = "今天的", dueDate = LocalDate.now()))
        todos.addTodo(Todo(title = "过期的", dueDate = LocalDate.now().minusDays(2)))
        val now = LocalTime.now()
        db.eventDao().insertEvent(Event(title = "已过", date = LocalDate.now(), startTime = LocalTime.MIN, endTime = LocalTime.MIN.plusMinutes(1)))
        // coerceAtLeast keeps the start from wrapping past midnight. At 23:45, plus 30 minutes
        // gives 00:15, which is coerced back to 23:45.
        db.eventDao().insertEvent(Event(title = "稍后", date = LocalDate.now(), startTime = now.plusMinutes(30).coerceAtLeast(now)))

        // Overdue (earlier days first, then today's) before undated ones by priority; five at most;
        // later dates left out.
        val pending = WidgetDataManager.loadPendingTodos(context).map { it.title }
        assertEquals(listOf("过期的", "今天的", "高", "中"), pending.take(4))
        assertEquals(5, pending.size)
        assertEquals(7, WidgetDataManager.countPendingTodos(context))
        // The event that ended at 00:01 is omitted, and only the upcoming one is listed.
        assertEquals(listOf("稍后"), WidgetDataManager.loadTodayEvents(context).map { it.title })
    }
}
