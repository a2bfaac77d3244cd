package app.todo.ui

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.todo.actions.HomeViewModel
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
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.keystore.AndroidKeyStoreStandIn

/** The schedule tab's jobs, done on the running app as a person would, against its database. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScheduleTabTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var activity: MainActivity
    private val today = LocalDate.now()
    private val dayTitle = DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE)

    @Before
    @After
    fun resetSingletons() {
        AnpaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
            (it.get(null) as AnpaDatabase?)?.close()
            it.set(null, null)
        }
        AppSettings::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private val events get() = EventRepository(AnpaDatabase.getDatabase(context).eventDao())
    private val todos get() = TodoRepository(AnpaDatabase.getDatabase(context).todoDao())
    private fun savedEvents() = runBlocking { events.getAllEvents().first() }

    private fun openSchedule() {
        AndroidKeyStoreStandIn.install()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.tap("日程")
    }

    /** The day timeline lays out its hours and events when the window is drawn: draw it. */
    private fun draw() {
        Screen.screenshot(activity, "schedule-test")
        Screen.settle()
    }

    /** Room reports a change on its own thread: gives it a few seconds to reach the drawn screen. */
    private fun textsOnceShowing(text: String): List<String> {
        repeat(50) {
            if (text in Screen.texts()) return Screen.texts()
            Thread.sleep(100)
            draw()
        }
        return Screen.texts()
    }

    /** The view model writes on its own: gives [check] a few seconds to come true. */
    private fun eventually(check: () -> Boolean): Boolean {
        repeat(50) {
            if (check()) return true
            Thread.sleep(100)
            Screen.settle()
        }
        return check()
    }

    private fun addEvent(title: String, date: LocalDate = today, start: LocalTime = LocalTime.of(23, 0), repeat: RepeatType = RepeatType.NONE) =
        runBlocking { events.addEvent(Event(title = title, date = date, startTime = start, endTime = start.plusMinutes(30), repeatType = repeat.value)) }

    @Test
    fun eachModeShowsItsPeriodAndTodayBringsItBack() {
        openSchedule()
        Screen.tap("WEEK")
        val monday = today.with(DayOfWeek.MONDAY)
        val sunday = monday.plusDays(6)
        assertTrue("${monday.monthValue}月${monday.dayOfMonth}日 – ${sunday.monthValue}月${sunday.dayOfMonth}日" in Screen.texts())
        Screen.tap("YEAR")
        assertTrue("${today.year}年" in Screen.texts())
        Screen.tap("MONTH")
        assertTrue("${today.year}年${today.monthValue}月" in Screen.texts())
        // A day of the month opens that day; "今天" comes back to today.
        val other = if (today.dayOfMonth == 1) today.withDayOfMonth(2) else today.withDayOfMonth(1)
        Screen.tap(other.dayOfMonth.toString())
        assertTrue(other.format(dayTitle) in Screen.texts())
        Screen.tap("今天")
        draw()
        val texts = Screen.texts()
        assertTrue(texts.toString(), today.format(dayTitle) in texts && "00:00" in texts && "23:00" in texts)
    }

    @Test
    fun lunarDatesShowInTheMonthWhenTheSettingIsOn() {
        AppSettings.getInstance(context).setShowLunarCalendar(true)
        openSchedule()
        Screen.tap("MONTH")
        val texts = Screen.texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("初") })
    }

    @Test
    fun eventCreatedInTheEditorIsSavedAndShownInTheMonth() {
        openSchedule()
        Screen.tap("创建")
        Screen.type("牙医")
        Screen.tap("重复")
        Screen.tap("每周")
        Screen.tap("完成")
        assertTrue(eventually { savedEvents().size == 1 })
        val saved = savedEvents().single()
        assertEquals(listOf("牙医", today, RepeatType.WEEKLY.value, 15), listOf(saved.title, saved.date, saved.repeatType, saved.reminderOffset))
        Screen.tap("MONTH")
        assertTrue("牙医" in Screen.texts())
    }

    @Test
    fun eventEditedOrDeletedFromTheTimelineChangesTheDatabase() {
        val tomorrow = today.plusDays(1)
        val id = addEvent("周会", date = tomorrow, start = LocalTime.of(10, 0))
        addEvent("午饭")
        openSchedule()
        Screen.tap("周会")
        Screen.type("周例会")
        Screen.tap("提醒")
        Screen.tap("1小时前")
        Screen.tap("完成")
        assertTrue(eventually { runBlocking { events.getEventById(id) }?.title == "周例会" })
        val edited = runBlocking { events.getEventById(id) }!!
        assertEquals("周例会" to 60, edited.title to edited.reminderOffset)
        // Its reminder is set for an hour before the start.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val at = tomorrow.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertTrue(alarms.any { it.triggerAtTime == at })
        Screen.tap("午饭")
        Screen.tap("删除日程")
        Screen.tap("确定")
        assertTrue(eventually { savedEvents().map { it.title } == listOf("周例会") })
    }

    @Test
    fun repeatingEventShowsOnEachOccurrenceOfTheMonth() {
        val start = YearMonth.from(today).atDay(1)
        addEvent("瑜伽", date = start, repeat = RepeatType.WEEKLY)
        openSchedule()
        Screen.tap("MONTH")
        val weeks = generateSequence(start) { it.plusWeeks(1) }.takeWhile { YearMonth.from(it) == YearMonth.from(today) }.count()
        assertEquals(weeks, Screen.texts().count { it == "瑜伽" })
    }

    @Test
    fun eventDetailTakesANoteAndConvertsTheEventToATodo() {
        addEvent("复诊")
        openSchedule()
        Screen.tap("DAY")
        draw()
        Screen.tap("复诊")
        assertTrue(Screen.texts().containsAll(listOf(today.format(dayTitle), "23:00 – 23:30", "转为待办", "删除日程")))
        Screen.tap("添加备注")
        Screen.type("带上病历")
        Screen.tap("确定")
        assertTrue(eventually { savedEvents().single().notes == "带上病历" })
        Screen.tap("转为待办")
        Screen.tap("确定")
        assertTrue(eventually { savedEvents().isEmpty() })
        val todo = runBlocking { todos.getAllTodos().first() }.single()
        assertEquals("复诊" to today, todo.title to todo.dueDate)
    }

    @Test
    fun todoConvertedToAnEventShowsInTheSchedule() {
        openSchedule()
        val todoId = runBlocking { todos.addTodo(Todo(title = "交房租", dueDate = today.plusDays(1))) }
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        val event = runBlocking { viewModel.convertTodoToEvent(todos.getTodoById(todoId)!!) }!!
        assertEquals(today.plusDays(1) to LocalTime.of(9, 0), event.date to event.startTime)
        assertEquals(null, runBlocking { todos.getTodoById(todoId) })
        val texts = textsOnceShowing("交房租")
        assertTrue(texts.toString(), "交房租" in texts)
    }
}
