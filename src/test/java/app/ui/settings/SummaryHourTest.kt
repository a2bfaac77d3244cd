/*
 * Checks that choosing an hour for the morning reminder reschedules the unique work named
 * morning_summary_work, so that its initial delay matches ReminderScheduler.delayUntil for that
 * hour. Device.start must run before the activity is built so that WorkManager is initialized, and
 * Device.reset after each test clears Device's recorded time and activities.
 */
package app.ui.settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.alarm.ReminderScheduler
import com.example.anpaandroid.Device
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.keystore.AndroidKeyStoreStandIn

/** The daily summary follows the hour a person picks on the tasks-and-reminders page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp-xxhdpi")
class SummaryHourTest {
    /**
     * The application WorkManager is looked up with.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun resetDevice() {
        Device.reset()
    }

    @Test
    fun pickingTheMorningHourMovesTheScheduledSummary() {
        Device.start()
        AndroidKeyStoreStandIn.install()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.settle()
        Screen.tap("设置")
        Screen.tap("任务与提醒")
        // The reminder is switched on before its time row is opened.
        Screen.tap("早间任务提醒")
        Screen.tap("早间提醒时间")
        // An hour the picker shows (it opens at 08:00), hours away from now.
        val hour = if (LocalTime.now().hour in 9..10) 12 else 10
        Screen.tap(String.format("%02d:00", hour))
        // Lets the rescheduling that the pick triggers finish before WorkManager is queried.
        Device.settle()

        // single() fails if the unique name holds no work or more than one entry.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("morning_summary_work").get().single()
        val expected = ReminderScheduler.delayUntil(LocalTime.of(hour, 0)).toMinutes()
        // A one-minute tolerance allows for delayUntil being computed a moment after the app
        // scheduled the work, with both values truncated to whole minutes.
        assertEquals(expected.toDouble(), TimeUnit.MILLISECONDS.toMinutes(work.initialDelayMillis).toDouble(), 1.0)
    }
}
