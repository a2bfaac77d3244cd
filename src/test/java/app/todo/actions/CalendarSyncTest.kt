/*
 * Runs calendar sync against CalendarHost, which setUp installs and each test removes afterwards,
 * so calendars and events written through the ContentResolver are what the app reads. The helpers
 * create other accounts' calendars and events the way a sync adapter would, and list every
 * instance in the provider to check what the app wrote. The first two tests go through
 * MainActivity and the screen; the others call HomeViewModel and CalendarSyncManager directly.
 * Permissions are granted through the shadow application, except in the first test, where they are
 * asked for through the schedule banner.
 */
package app.todo.actions

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.calendar.CalendarSyncManager
import com.example.anpaandroid.data.model.Event
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.calendar.CalendarHost
import standin.keystore.AndroidKeyStoreStandIn

/** System calendar sync, from the app's start, against the stand-in calendar provider. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CalendarSyncTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Computed once when the test instance is built, and shared by the helpers and assertions.
     */
    private val tomorrow = LocalDate.now().plusDays(1)

    @Before
    fun start() {
        CalendarHost.install()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() {
        // Removing the host after each test keeps one test's calendars and events out of the next.
        CalendarHost.uninstall()
    }

    private fun launch(): HomeViewModel {
        // The MAIN/LAUNCHER intent starts the activity as from the home screen. The view model
        // comes from the activity's own ViewModelProvider, so the test holds the same instance the
        // screen uses.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        Screen.settle()
        return ViewModelProvider(activity)[HomeViewModel::class.java]
    }

    /** Lets the app's background work (Dispatchers.IO) finish and the screen follow. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 50 rounds of settle and 100 ms sleeps, about five seconds. The final assert checks
        // once more and lists the screen texts if it fails.
        repeat(50) {
            Screen.settle()
            if (condition()) return
            Thread.sleep(100)
        }
        assertTrue("timed out; screen: ${Screen.texts()}", condition())
    }

    /**
     * Provider times are epoch milliseconds. The system zone is used both here and as
     * EVENT_TIMEZONE, so the app reads back the same local times the test wrote.
     */
    private fun millis(at: LocalDateTime) = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** A calendar of another account with events, as another calendar app would keep it. */
    private fun otherCalendar(name: String, vararg titles: Pair<String, Int>, day: LocalDate = tomorrow): Long {
        // Inserting a calendar is done as a sync adapter: the URI carries CALLER_IS_SYNCADAPTER
        // plus an account name and a local account type, the name built from the calendar's name.
        val asAdapter = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, "me@$name")
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
        // parseId reads the new row's id from the returned URI. A null insert fails at the !!
        // operator.
        val id = ContentUris.parseId(context.contentResolver.insert(asAdapter, ContentValues().apply {
            put(Calendars.NAME, name)
            put(Calendars.CALENDAR_DISPLAY_NAME, name)
            put(Calendars.CALENDAR_COLOR, 0xFF00AA00.toInt())
        })!!)
        // Each pair is a title and an hour on day. systemEvent makes every event one hour long.
        titles.forEach { (title, hour) -> systemEvent(id, title, day.atTime(hour, 0)) }
        return id
    }

    private fun systemEvent(calendarId: Long, title: String, start: LocalDateTime): Long =
        ContentUris.parseId(context.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId)
            put(Events.TITLE, title)
            put(Events.DTSTART, millis(start))
            put(Events.DTEND, millis(start.plusHours(1)))
            put(Events.EVENT_TIMEZONE, ZoneId.systemDefault().id)
        })!!)

    /** (calendar name, title) of every event in the provider. */
    private fun providerEvents(): List<Pair<String, String>> {
        // An Instances query needs a begin and an end time appended to the URI. 0 to
        // Long.MAX_VALUE covers every instance.
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
            ContentUris.appendId(it, 0)
            ContentUris.appendId(it, Long.MAX_VALUE)
        }.build()
        // Columns are read by position: 0 is the calendar display name and 1 the title. use closes
        // the cursor.
        return context.contentResolver.query(uri, arrayOf("calendar_displayName", "title"), null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
        }
    }

    @Test
    fun grantFromTheSchedulePickACalendarOnTheSyncPageAndSeeItsEventsOnTheSchedule() {
        // Later today, so they are on today's schedule (run before 22:00).
        otherCalendar("Work", "Team meeting" to 22, "Dentist" to 23, day = LocalDate.now())
        otherCalendar("Family", "Birthday" to 22, day = LocalDate.now())
        val viewModel = launch()
        // The schedule's banner asks for the permission; the host answers as the system dialog does.
        Screen.tap("日程")
        // The schedule shows the permission banner first; the second wait shows that the grant
        // made it go away.
        waitFor { "授权日历访问" in Screen.texts() }
        Screen.tap("授权日历访问")
        waitFor { "授权日历访问" !in Screen.texts() }
        assertTrue(viewModel.calendarPermissionGranted.value)

        // 设置 → 系统日历同步: pick Work, 保存并同步.
        Screen.tap("设置")
        waitFor { "系统日历同步" in Screen.texts() }
        Screen.tap("系统日历同步")
        waitFor { "Work" in Screen.texts() }
        Screen.tap("Work")
        Screen.tap("保存并同步")
        // Only Work's two events are imported. Nothing is exported, since the app has no events of
        // its own yet.
        waitFor { "导出 0 个事件，导入 2 个事件" in Screen.texts() }
        assertTrue(viewModel.appSettings.syncCalendar.value && viewModel.calendarSyncEnabled.value)
        // Saving and syncing also makes the app's own calendar, which then appears among the
        // available calendars.
        assertTrue(runBlocking { viewModel.calendarSyncManager.getAvailableCalendars() }.any { it.name == "Anpa" })

        // Work's two events are on the schedule; Family's is not.
        Screen.tap("关闭")
        Screen.tap("日程")
        waitFor { Screen.texts().containsAll(listOf("Team meeting", "Dentist")) }
        assertFalse("Birthday" in Screen.texts())
        Screen.tap("设置")
    }

    @Test
    fun theHomeCalendarChosenOnTheSyncPageShowsItsEventsOnTheScheduleUntilUnticked() {
        val family = otherCalendar("Family", "Birthday party" to 10)
        otherCalendar("Work", "Team meeting" to 10)
        // Permissions are granted up front, so no banner stands in the way of the sync page.
        shadowOf(context as Application).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        val viewModel = launch()
        // 设置 → 系统日历同步 → 选择系统日历: the choice's Family box, over the sync page's own list.
        fun openTheChoice() {
            Screen.tap("设置")
            Screen.tap("系统日历同步")
            waitFor { "选择系统日历" in Screen.texts() }
            Screen.tap("选择系统日历")
            // Waits until "Family" is shown at least four times, which this test takes as the sign
            // that the choice's list is open over the sync page's list.
            waitFor { Screen.texts().count { it == "Family" } >= 4 }
        }
        openTheChoice()
        Screen.tap("Family")
        // Ticking Family stores its provider id as the home calendar and its display name as
        // homeCalendarName.
        assertEquals(family, viewModel.appSettings.homeSystemCalendarId.value)
        assertEquals("Family", viewModel.homeCalendarName.value)
        Screen.tap("取消")
        Screen.tap("日程")
        waitFor { "Birthday party" in Screen.texts() }
        assertFalse("Team meeting" in Screen.texts())

        // An app event whose id is that system event's own shows nothing of the system event.
        val birthday = viewModel.systemCalendarEvents.value.single()
        // The event is set today at 23:00 so the DAY view lists it. Screen.layout() inside the
        // wait lays the screen out again on every round until the title appears.
        runBlocking { viewModel.eventRepository.addEvent(Event(id = birthday.id, title = "复诊", date = LocalDate.now(), startTime = LocalTime.of(23, 0))) }
        Screen.tap("DAY")
        waitFor { Screen.layout(); "复诊" in Screen.texts() }
        Screen.tap("复诊")
        waitFor { "转为待办" in Screen.texts() }
        assertFalse(Screen.texts().toString(), "来自系统日历：Family" in Screen.texts())
        Screen.back()

        // Unticking the chosen calendar clears the choice and its events.
        openTheChoice()
        Screen.tap("Family")
        // -1L is what the setting holds when no home calendar is chosen.
        assertEquals(-1L, viewModel.appSettings.homeSystemCalendarId.value)
        assertEquals(emptyList<Any>(), viewModel.systemCalendarEvents.value)
        Screen.tap("取消")
        Screen.tap("设置")
    }

    @Test
    fun withSyncOnAppEventsGoToTheAnpaCalendarAndLeaveItWhenDeleted() {
        // Built directly, with no activity, so only the view model and the provider take part.
        val viewModel = HomeViewModel(context as Application)
        shadowOf(viewModel.getApplication<android.app.Application>()).grantPermissions(
            android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR
        )
        viewModel.appSettings.setSyncCalendar(true)
        // The refresh comes after the setting and the grant, so calendarSyncEnabled reflects both
        // before the event is added.
        viewModel.refreshCalendarSyncState()
        runBlocking { viewModel.eventAddJob(Event(title = "Lunch with Ann", date = tomorrow, startTime = LocalTime.NOON)) }
        // With sync on, eventAddJob also writes the event into the app's own calendar. That
        // calendar is the only entry in the provider.
        assertEquals(listOf("Anpa" to "Lunch with Ann"), providerEvents())

        val stored = runBlocking { viewModel.eventRepository.getAllEvents().first() }.single()
        // The stored event keeps the id of its provider copy, and eventDeleteJob uses it to remove
        // that copy.
        assertTrue(stored.systemCalendarEventId != null)
        runBlocking { viewModel.eventDeleteJob(stored) }
        assertEquals(emptyList<Pair<String, String>>(), providerEvents())
    }

    @Test
    fun withoutThePermissionSyncReportsItAndTouchesNothing() {
        val viewModel = HomeViewModel(context as Application)
        viewModel.appSettings.setSyncCalendar(true)
        viewModel.refreshCalendarSyncState()
        // With the setting on but no calendar permission granted, sync stays disabled.
        assertFalse(viewModel.calendarSyncEnabled.value)
        // Running FullSyncJob directly shows that the failure lands in lastSyncResult, while the
        // provider stays empty.
        runBlocking { FullSyncJob(0, viewModel, emptyList<Long>()).run() }
        assertEquals("无法初始化日历同步，请检查权限", viewModel.lastSyncResult.value!!.message)
        assertEquals(emptyList<Pair<String, String>>(), providerEvents())
    }

    @Test
    fun syncRulesSkipTheAnpaCalendarLinkSimilarEventsAndExportOnlyFutureEvents() {
        val viewModel = HomeViewModel(context as Application)
        shadowOf(viewModel.getApplication<android.app.Application>()).grantPermissions(
            android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR
        )
        // A separate manager over the view model's repository. initialize must succeed now that
        // the permissions are granted.
        val manager = CalendarSyncManager(context, viewModel.eventRepository)
        val repository = viewModel.eventRepository
        runBlocking {
            assertTrue(manager.initialize())
            // Writes an event straight into the app's own calendar, as an earlier export would
            // have, so the import can be checked to skip that calendar.
            systemEvent(manager.ensureAnpaCalendarId()!!, "Written by the app", tomorrow.atTime(8, 0))
            val work = otherCalendar("Work", "Standup" to 10)
            // A local event with the same title and time as Work's Standup, so the import can
            // match the two.
            repository.addEvent(Event(title = "Standup", date = tomorrow, startTime = LocalTime.of(10, 0), endTime = LocalTime.of(11, 0)))

            // Anpa's own event is not imported; the local Standup is linked to Work's, not doubled.
            assertEquals(0, manager.importEventsFromCalendar(calendarIds = null))
            val standup = repository.getAllEvents().first().single()
            assertEquals(work, manager.fetchEventsByCalendar(work).single { it.id == standup.systemCalendarEventId }.calendarId)

            // Only future events are written; Standup, linked to Work, stays where it is.
            repository.addEvent(Event(title = "Yesterday", date = LocalDate.now().minusDays(1), startTime = LocalTime.NOON))
            repository.addEvent(Event(title = "Review", date = tomorrow, startTime = LocalTime.of(16, 0)))
            // The count and the provider contents together show that the past event is not written
            // and that Standup is not copied into the app's calendar.
            assertEquals(2, manager.syncAllEventsToCalendar())
            assertEquals(
                setOf("Anpa" to "Written by the app", "Anpa" to "Review", "Work" to "Standup"),
                providerEvents().toSet()
            )
        }
    }
}
