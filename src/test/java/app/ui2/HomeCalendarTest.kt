package app.ui2

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.todo.actions.HomeViewModel
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import java.time.LocalDate
import java.time.ZoneId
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

/** The home calendar choice on the sync page, against the stand-in calendar provider. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeCalendarTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        CalendarHost.install()
        AndroidKeyStoreStandIn.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    @After
    fun stop() = CalendarHost.uninstall()

    /** Another calendar app's calendar with one event tomorrow at ten. */
    private fun calendar(name: String, event: String): Long {
        val asAdapter = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, "me@$name")
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
        val id = ContentUris.parseId(app.contentResolver.insert(asAdapter, ContentValues().apply {
            put(Calendars.NAME, name)
            put(Calendars.CALENDAR_DISPLAY_NAME, name)
            put(Calendars.CALENDAR_COLOR, 0xFF00AA00.toInt())
        })!!)
        val start = LocalDate.now().plusDays(1).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        app.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
            put(Events.CALENDAR_ID, id)
            put(Events.TITLE, event)
            put(Events.DTSTART, start)
            put(Events.DTEND, start + 3_600_000)
            put(Events.EVENT_TIMEZONE, ZoneId.systemDefault().id)
        })
        return id
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(50) {
            Screen.settle()
            if (condition()) return
            Thread.sleep(100)
        }
        assertTrue("timed out: $what; screen: ${Screen.texts()}", condition())
    }

    private fun openTheChoice() {
        Screen.tap("设置")
        Screen.tap("系统日历同步")
        waitFor("calendars loaded") { "选择系统日历" in Screen.texts() }
        Screen.tap("选择系统日历")
        waitFor("choice open") { Screen.texts().count { it == "Family" } >= 4 }
    }

    @Test
    fun theCalendarChosenOnTheSyncPageShowsItsEventsOnTheScheduleUntilUnticked() {
        val family = calendar("Family", "Birthday party")
        calendar("Work", "Team meeting")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        Screen.settle()

        // The second Family box is the choice's, over the sync page's own list.
        openTheChoice()
        Screen.tap("Family", 2)
        assertEquals(family, viewModel.appSettings.homeSystemCalendarId.value)
        assertEquals("Family", viewModel.homeCalendarName.value)
        Screen.tap("取消")
        Screen.tap("日程")
        waitFor("Family's event on the schedule") { "Birthday party" in Screen.texts() }
        assertFalse("Team meeting" in Screen.texts())

        // Unticking the chosen calendar clears the choice and its events.
        openTheChoice()
        Screen.tap("Family", 2)
        assertEquals(-1L, viewModel.appSettings.homeSystemCalendarId.value)
        assertEquals(emptyList<Any>(), viewModel.systemCalendarEvents.value)
        Screen.tap("取消")
        Screen.tap("设置")
    }
}
