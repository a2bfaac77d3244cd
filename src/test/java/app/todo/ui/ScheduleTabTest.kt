package app.todo.ui

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.todo.actions.HomeViewModel
import com.example.anpaandroid.Device
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.repository.EventRepository
import com.example.anpaandroid.data.repository.TodoRepository
import com.example.anpaandroid.data.settings.AppSettings
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.keystore.AndroidKeyStoreStandIn

/** The schedule tab's jobs, done on the running app as a person would, against its database. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScheduleTabTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var activity: MainActivity
    private val today = LocalDate.now()
    /**
     * A Chinese-locale day header, e.g. 2026-03-10 formats as 3月10日 星期二.
     */
    private val dayTitle = DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE)

    private val events get() = EventRepository(AnpaDatabase.getDatabase(context).eventDao())
    private val todos get() = TodoRepository(AnpaDatabase.getDatabase(context).todoDao())
    private fun savedEvents() = runBlocking { events.getAllEvents().first() }

    private fun openSchedule() {
        // The keystore class is installed before the activity is built.
        AndroidKeyStoreStandIn.install()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.tap("日程")
    }

    /** Room reports a change on its own thread, and the day timeline is laid out when the window is drawn. */
    private fun textsOnceShowing(text: String): List<String> {
        // Returns as soon as the text appears; after 50 misses it returns the latest texts anyway,
        // so the caller's assertion can print them.
        repeat(50) {
            if (text in Screen.texts()) return Screen.texts()
            Thread.sleep(100)
            Screen.screenshot(activity, "schedule-test")
            Screen.settle()
        }
        return Screen.texts()
    }

    /** The app finishes a saved change on its own threads and then on the main thread: waits up to five seconds. */
    private fun waitUntil(done: () -> Boolean): Boolean {
        // The last try's result is returned, so the caller's assertTrue reports a timeout as a
        // failure.
        repeat(50) {
            if (done()) return true
            Thread.sleep(100)
            Screen.settle()
        }
        return done()
    }

    /**
     * Defaults to today at 23:00 for 30 minutes, not repeating, with a reminderOffset of 0. The
     * result is used as the new event's id.
     */
    private fun addEvent(title: String, date: LocalDate = today, start: LocalTime = LocalTime.of(23, 0), repeat: RepeatType = RepeatType.NONE, reminder: Int = 0) =
        runBlocking {
            events.addEvent(Event(title = title, date = date, startTime = start, endTime = start.plusMinutes(30), repeatType = repeat.value, reminderOffset = reminder))
        }

    @Test
    fun eachViewShowsItsPeriodWithLunarDatesAndTodayBringsItBack() {
        AppSettings.getInstance(context).setShowLunarCalendar(true)
        openSchedule()
        Screen.tap("WEEK")
        // with(MONDAY) gives the Monday of today's ISO week, e.g. Sunday 2026-03-15 gives
        // 2026-03-09, so the header runs 3月9日 – 3月15日.
        val monday = today.with(DayOfWeek.MONDAY)
        val sunday = monday.plusDays(6)
        assertTrue("${monday.monthValue}月${monday.dayOfMonth}日 – ${sunday.monthValue}月${sunday.dayOfMonth}日" in Screen.texts())
        Screen.tap("YEAR")
        assertTrue("${today.year}年" in Screen.texts())
        Screen.tap("MONTH")
        val month = Screen.texts()
        assertTrue(month.toString(), "${today.year}年${today.monthValue}月" in month && month.any { it.startsWith("初") })
        // A day of the month opens that day; "今天" comes back to today's timeline of hours.
        val other = if (today.dayOfMonth == 1) today.withDayOfMonth(2) else today.withDayOfMonth(1)
        // The tapped day is the 1st, or the 2nd when today is the 1st, so it always differs from
        // today.
        Screen.tap(other.dayOfMonth.toString())
        assertTrue(other.format(dayTitle) in Screen.texts())
        Screen.tap("今天")
        // 23:00 is a late hour label, so waiting for it shows the full day timeline has been laid
        // out.
        val texts = textsOnceShowing("23:00")
        assertTrue(texts.toString(), today.format(dayTitle) in texts && "00:00" in texts)
    }

    @Test
    fun eventIsCreatedEditedAndDeletedInTheEditorWithItsReminder() {
        val tomorrow = today.plusDays(1)
        // Tomorrow at 10:00 with a 15-minute reminder puts the alarm at 9:45, the time reminderAt
        // converts to epoch millis in the system zone.
        val id = addEvent("周会", date = tomorrow, start = LocalTime.of(10, 0), reminder = 15)
        openSchedule()
        Screen.tap("创建")
        Screen.type("牙医")
        Screen.tap("完成")
        // The event created in the editor with no date chosen is saved on today; it is singled out
        // by an id different from 周会's.
        assertEquals("牙医" to today, savedEvents().single { it.id != id }.let { it.title to it.date })
        // Edited: saved, and reminded 15 minutes before it starts.
        Screen.tap("周会")
        Screen.type("周例会")
        Screen.tap("完成")
        val reminderAt = LocalDateTime.of(tomorrow, LocalTime.of(9, 45)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertTrue(waitUntil { runBlocking { events.getEventById(id) }?.title == "周例会" })
        assertTrue(Device.scheduledAlarms().map { it.triggerAtTime }.toString(), waitUntil { Device.scheduledAlarms().any { it.triggerAtTime == reminderAt } })
        // Deleted: gone, and so is its reminder.
        Screen.tap("周例会")
        Screen.tap("删除日程")
        Screen.tap("确定")
        // The alarm at 9:45 must disappear with the event.
        assertTrue(waitUntil { Device.scheduledAlarms().none { it.triggerAtTime == reminderAt } })
        assertEquals(listOf("牙医"), savedEvents().map { it.title })
    }

    @Test
    fun repeatingEventShowsOnEachOccurrenceOfTheMonth() {
        val start = YearMonth.from(today).atDay(1)
        addEvent("瑜伽", date = start, repeat = RepeatType.WEEKLY)
        openSchedule()
        Screen.tap("MONTH")
        textsOnceShowing("瑜伽")
        // Counts the weekly dates from the 1st that stay in this month, e.g. 1, 8, 15, 22 and 29
        // give 5 in a 31-day month.
        val weeks = generateSequence(start) { it.plusWeeks(1) }.takeWhile { YearMonth.from(it) == YearMonth.from(today) }.count()
        assertEquals(weeks, Screen.texts().count { it == "瑜伽" })
    }

    @Test
    fun eventDetailTakesANoteAndConvertsTheEventToATodo() {
        val id = addEvent("复诊")
        openSchedule()
        Screen.tap("DAY")
        textsOnceShowing("复诊")
        Screen.tap("复诊")
        // The default event runs 23:00 – 23:30, and its detail sheet offers conversion and
        // deletion.
        assertTrue(textsOnceShowing("23:00 – 23:30").containsAll(listOf(today.format(dayTitle), "转为待办", "删除日程")))
        Screen.tap("添加备注")
        Screen.type("带病历")
        Screen.tap("确定")
        assertTrue(waitUntil { runBlocking { events.getEventById(id) }?.notes == "带病历" })
        Screen.tap("转为待办")
        Screen.tap("确定")
        assertTrue(waitUntil { savedEvents().isEmpty() })
        val todo = runBlocking { todos.getAllTodos().first() }.single()
        // The note added in the same sheet goes with it.
        assertEquals(Triple("复诊", today, "带病历"), Triple(todo.title, todo.dueDate, todo.notes))
    }

    @Test
    fun longPressSelectsEventsAndBackEndsTheSelection() {
        addEvent("周会", date = today.plusDays(1))
        addEvent("午饭", date = today.plusDays(1), start = LocalTime.of(12, 0))
        openSchedule()
        // Holding starts the selection and the tap adds a second event; the 2 shown is the
        // selected count.
        Screen.hold("周会")
        Screen.tap("午饭")
        assertTrue(Screen.texts().toString(), "2" in Screen.texts())
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        assertTrue("2" !in Screen.texts())
        // Once the selection has ended, a tap opens the event's detail instead of selecting it.
        Screen.tap("午饭")
        assertTrue("删除日程" in Screen.texts())
    }

    @Test
    fun todoConvertsToAnEventShownInTheScheduleAndBack() {
        openSchedule()
        val todoId = runBlocking { todos.addTodo(Todo(title = "交房租", dueDate = today.plusDays(1))) }
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        val event = runBlocking { viewModel.convertTodoToEvent(todos.getTodoById(todoId)!!) }!!
        assertEquals(today.plusDays(1) to LocalTime.of(9, 0), event.date to event.startTime)
        assertEquals(null, runBlocking { todos.getTodoById(todoId) })
        assertTrue("交房租" in textsOnceShowing("交房租"))
        val todo = runBlocking { viewModel.convertEventToTodo(event) }!!
        assertEquals("交房租" to today.plusDays(1), todo.title to todo.dueDate)
        assertTrue(savedEvents().isEmpty())
        // Reminded late in the evening, it ends on its own day.
        val late = runBlocking { viewModel.convertTodoToEvent(Todo(title = "守岁", reminderDate = today.plusDays(1).atTime(23, 30))) }!!
        // Starting from a 23:30 reminder, the event ends at 23:59 on the same day.
        assertEquals(LocalTime.of(23, 30) to LocalTime.of(23, 59), late.startTime to late.endTime)
    }

    /**
     * The schedule bar's buttons are icons that carry no text or description: the first button of
     * the window that shows none is search (delete while events are selected).
     */
    private fun tapFirstIconButton() {
        // Takes the first merged node that is a button with neither text nor content description;
        // first() throws if there is none.
        val button = Screen.nodes(merged = true).first { node ->
            node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                node.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }
        // The click action is invoked directly through semantics; the !! throws if the node has no
        // OnClick action.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    @Test
    fun datedTodoShowsOnItsDayInTheSchedule() {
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
        addEvent("周会", date = today.plusDays(1), start = LocalTime.of(10, 0))
        addEvent("周报", date = today.plusDays(1), start = LocalTime.of(15, 0))
        addEvent("午饭", date = today.plusDays(1), start = LocalTime.of(12, 0))
        openSchedule()
        Screen.waitFor("午饭")
        tapFirstIconButton()
        Screen.type("周")
        // Typing 周 filters out 午饭, which does not contain it.
        assertTrue(waitUntil { "午饭" !in Screen.texts() })
        assertTrue(Screen.texts().containsAll(listOf("周会", "周报")))
        // Both found events are selected and deleted; the other one stays.
        Screen.hold("周会")
        Screen.tap("周报")
        assertTrue("2" in Screen.texts())
        // With events selected, the same icon button deletes them.
        tapFirstIconButton()
        assertTrue(waitUntil { savedEvents().map { it.title } == listOf("午饭") })
        assertFalse("2" in Screen.texts())
    }

    @Test
    fun endPickedBeforeTheStartBecomesAnHourAfterIt() {
        openSchedule()
        Screen.tap("创建")
        Screen.type("复盘")
        Screen.tap("开始")
        Screen.tap("9 hours")
        // The dial's hours are tapped through their semantics labels, here 9 for the start; the
        // end is then set to 4, which lies before it.
        Screen.tap("确定")
        Screen.tap("结束")
        Screen.tap("4 hours")
        Screen.tap("确定")
        Screen.tap("完成")
        assertTrue(waitUntil { savedEvents().isNotEmpty() })
        // The dial's hours, tapped through their semantics, give a morning start and an end before it.
        val event = savedEvents().single()
        // An end before the start is replaced by one hour after the start.
        assertEquals(event.startTime.plusHours(1), event.endTime)
    }

    @Test
    fun eventWithABlankTitleCannotBeSaved() {
        openSchedule()
        Screen.tap("创建")
        // 完成 counts as enabled when the node whose text contains it has no Disabled property.
        fun doneEnabled() = Screen.nodes(merged = true).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "完成" } }
            .config.getOrNull(SemanticsProperties.Disabled) == null
        assertFalse(doneEnabled())
        Screen.type("  ")
        // A title of spaces alone keeps 完成 disabled.
        assertFalse(doneEnabled())
        Screen.type("复盘")
        assertTrue(doneEnabled())
    }
}
