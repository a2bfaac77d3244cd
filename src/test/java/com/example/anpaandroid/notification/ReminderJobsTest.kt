package com.example.anpaandroid.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.VibratorManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.alarm.ReminderManager
import app.todo.actions.HomeViewModel
import app.ui.settings.ReminderToggleHandler
import com.example.anpaandroid.Device
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.ai.RecurrenceType
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.settings.AppSettings
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import standin.keystore.AndroidKeyStoreStandIn

/** Reminders as Android runs them: alarms set, fired, their notifications and buttons, reboot, summaries. */
@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db get() = AnpaDatabase.getDatabase(app)

    @After
    fun resetDevice() {
        Device.reset()
    }

    /** Creates a todo through the app's create path, reminded on time (准时) [minutes] ahead; returns its id. */
    private fun createTodo(title: String, minutes: Long, repeat: RecurrenceType = RecurrenceType.NONE): Long {
        // The key store is installed before every create, ahead of the view model's save.
        AndroidKeyStoreStandIn.install()
        // Truncated to the minute, then moved [minutes] ahead. With reminderOffset 0 the reminder
        // fires at that start time.
        val at = LocalDateTime.now().withSecond(0).withNano(0).plusMinutes(minutes)
        HomeViewModel(app).confirmModifiedResult(
            AITaskParseResult(parseSuccess = true, title = title, date = at.toLocalDate(), startTime = at.toLocalTime(), recurrenceType = repeat, reminderOffset = 0)
        )
        awaitValue(1) { runBlocking { db.todoDao().getAllTodosSync().count { it.title == title } } }
        return runBlocking { db.todoDao().getAllTodosSync().single { it.title == title }.id }
    }

    /** The app saves and reschedules on its own threads: waits up to five seconds for [expected]. */
    private fun <T> awaitValue(expected: T, read: () -> T) {
        // Up to 100 rounds, 50 ms apart. If the value never matches, the final assertEquals
        // reports the last value read.
        repeat(100) {
            Device.settle()
            if (read() == expected) return
            Thread.sleep(50)
        }
        assertEquals(expected, read())
    }

    @Test
    fun createdTodoGetsAnAlarmWhoseNotificationCompletesIt() {
        val id = createTodo("写周报", 3)
        // Only the part of the PendingIntent's action after its last dot is compared.
        assertEquals(listOf("TODO_REMINDER_ENHANCED"), Device.scheduledAlarms().map { it.operation.intentAction() })

        // Four minutes take the clock past the 3-minute reminder; passMinutes returns what fired,
        // here one alarm.
        assertEquals(1, Device.passMinutes(4).size)
        assertEquals(listOf("待办提醒: 写周报 [完成] [10分钟后]"), Device.notifications())

        Device.pressAction("完成")
        assertTrue(runBlocking { db.todoDao().getTodoById(id)!!.isCompleted })
        assertEquals(emptyList<String>(), Device.notifications())
        assertEquals(0, Device.scheduledAlarms().size)
    }

    @Test
    fun snoozeRingsAgainTenMinutesLater() {
        createTodo("打电话", 2)
        Device.passMinutes(3)
        Device.pressAction("10分钟后")
        assertEquals(emptyList<String>(), Device.notifications())
        // Snooze counts from the press. The remaining time must lie between 9 and 10 minutes,
        // which allows for time spent in the test.
        val next = Device.scheduledAlarms().single().triggerAtTime - System.currentTimeMillis()
        assertTrue("snoozed to ${next / 60000} min from now", next in 9 * 60_000L..10 * 60_000L)

        // Ten more minutes fire the snoozed alarm, which shows the same buttons again.
        assertEquals(1, Device.passMinutes(10).size)
        assertEquals(listOf("待办提醒: 打电话 [完成] [10分钟后]"), Device.notifications())
    }

    @Test
    fun alarmModeOpensTheAlarmScreenWhoseButtonCompletes() {
        AppSettings.getInstance(app).setAlarmModeEnabled(true)
        val id = createTodo("吃药", 2)
        Device.passMinutes(3)

        // In alarm mode the notification has another title and three buttons, and
        // AlarmAlertActivity opens with its own buttons.
        assertEquals(listOf("⏰ 任务提醒: 吃药 [关闭] [10分钟后] [完成]"), Device.notifications())
        assertEquals(listOf(AlarmAlertActivity::class.java), Device.openActivities().map { it.javaClass })
        assertTrue(Screen.texts().containsAll(listOf("吃药", "关闭闹钟", "10 分钟后再提醒", "标记完成")))

        Screen.tap("标记完成")
        Device.settle()
        assertEquals(emptyList<Any>(), Device.openActivities())
        assertEquals(emptyList<String>(), Device.notifications())
        assertTrue(runBlocking { db.todoDao().getTodoById(id)!!.isCompleted })
    }

    @Test
    fun aSecondAlarmShowsOnTheOpenAlarmScreen() {
        AppSettings.getInstance(app).setAlarmModeEnabled(true)
        createTodo("吃药", 2)
        createTodo("喝水", 4)
        Device.passMinutes(3)
        assertTrue(Screen.texts().toString(), "吃药" in Screen.texts())
        Device.passMinutes(5)
        // The second alarm opens no second activity; the one already open now shows 喝水.
        assertEquals(1, Device.openActivities().size)
        assertTrue(Screen.texts().toString(), "喝水" in Screen.texts())
    }

    @Test
    fun alarmButtonsActOnTheirOwnTodoBesideANormalReminder() {
        // An alarm-mode todo's 完成 (id + 5000) and a normal todo's (id + 1000) share a request code when the ids differ by 4000.
        val alarmTodo = runBlocking { db.todoDao().insertTodo(Todo(id = 1, title = "吃药")) }
        val normalTodo = runBlocking { db.todoDao().insertTodo(Todo(id = 4001, title = "写周报")) }
        // Each broadcast is the one the alarm would deliver; settle lets the receiver post its
        // notification.
        for ((id, alarm) in listOf(alarmTodo to true, normalTodo to false)) {
            app.sendBroadcast(Intent(app, EnhancedReminderReceiver::class.java).setAction("com.example.anpaandroid.TODO_REMINDER_ENHANCED")
                .putExtra("todo_id", id).putExtra("is_alarm_mode", alarm))
            Device.settle()
        }
        // The alarm-mode notification is found among the active ones by its id, 100001.
        val alarmNotification = app.getSystemService(NotificationManager::class.java)!!.activeNotifications.single { it.id == 100001 }
        alarmNotification.notification.actions.single { it.title == "完成" }.actionIntent.send()
        awaitValue(true) { runBlocking { db.todoDao().getTodoById(alarmTodo)!!.isCompleted } }
        assertFalse(runBlocking { db.todoDao().getTodoById(normalTodo)!!.isCompleted })
    }

    @Test
    fun repeatingTodoAndEventMoveToTheirNextTimeWhenFired() {
        createTodo("晨跑", 2, RecurrenceType.DAILY)
        // The event starts 12 minutes ahead and repeats weekly.
        val start = LocalDateTime.now().withSecond(0).withNano(0).plusMinutes(12)
        val eventId = runBlocking {
            db.eventDao().insertEvent(Event(title = "周会", date = start.toLocalDate(), startTime = start.toLocalTime(), repeatType = RepeatType.WEEKLY.value))
        }
        ReminderManager.scheduleEventReminder(app, runBlocking { db.eventDao().getEventById(eventId)!! })

        assertEquals(2, Device.passMinutes(3).size)
        assertEquals(setOf("待办提醒: 晨跑 [完成] [10分钟后]", "日程提醒: 周会"), Device.notifications().toSet())
        // Once fired, the event's date moves on by one week.
        awaitValue(start.toLocalDate().plusWeeks(1)) { runBlocking { db.eventDao().getEventById(eventId)!!.date } }
        awaitValue(listOf(1L, 7L)) {
            Device.scheduledAlarms().map { (it.triggerAtTime - System.currentTimeMillis() + 60_000) / 86_400_000 }
        }
    }

    @Test
    fun rebootRestoresThePendingReminders() {
        createTodo("交房租", 30)
        createTodo("已做完", 40)
        runBlocking { db.todoDao().updateCompletionStatus(db.todoDao().getAllTodosSync().single { it.title == "已做完" }.id, true) }

        Device.boot()
        assertEquals(listOf("交房租"), Device.scheduledAlarms().map { it.operation.savedTitle() })
    }

    @Test
    fun legacyAlarmReceiverRingsAndCompletes() {
        // The older receiver takes the id and title from extras. Its notification starts with ⏰
        // and the title, and the text after the colon is not fixed by the test.
        val id = runBlocking { db.todoDao().insertTodo(Todo(title = "旧闹钟")) }
        app.sendBroadcast(
            Intent(app, AlarmReminderReceiver::class.java).setAction("com.example.anpaandroid.ALARM_REMINDER")
                .putExtra("todo_id", id).putExtra("todo_title", "旧闹钟")
        )
        Device.settle()
        val shown = Device.notifications().single()
        assertTrue(shown, shown.startsWith("⏰ 旧闹钟: ") && shown.endsWith(" [关闭] [10分钟后] [完成]"))

        Device.pressAction("完成")
        // The receiver completes the todo on its own thread.
        assertTrue((1..50).any { runBlocking { db.todoDao().getTodoById(id)?.isCompleted == true } || run { Thread.sleep(100); false } })
    }

    @Test
    fun legacyAlarmSnoozedWithoutExactAlarmsStopsVibratingAndRingsAgain() {
        // Exact alarms are disallowed from here on, so the snooze below cannot rely on them.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val vibrator = shadowOf(app.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        val id = runBlocking { db.todoDao().insertTodo(Todo(title = "旧闹钟")) }
        app.sendBroadcast(
            Intent(app, AlarmReminderReceiver::class.java).setAction("com.example.anpaandroid.ALARM_REMINDER")
                .putExtra("todo_id", id).putExtra("todo_title", "旧闹钟")
        )
        Device.settle()
        // The alarm starts vibrating as soon as it rings.
        assertTrue(vibrator.isVibrating)

        // Snooze stops the vibration and still sets a new alarm for the same title.
        Device.pressAction("10分钟后")
        assertFalse(vibrator.isVibrating)
        assertEquals(listOf("旧闹钟"), Device.scheduledAlarms().map { it.operation.savedTitle() })
    }

    @Test
    fun morningSummarySwitchSchedulesTheWorkerThatCountsTheDay() {
        Device.start()
        runBlocking {
            db.todoDao().insertTodo(Todo(title = "今天要做", dueDate = java.time.LocalDate.now(), priority = 2))
            db.eventDao().insertEvent(Event(title = "今天的会", date = java.time.LocalDate.now(), startTime = java.time.LocalTime.NOON))
        }
        // The handler is called as if the switch were turned on. It enqueues the unique work
        // morning_summary_work and turns the setting on.
        ReminderToggleHandler(AppSettings.getInstance(app), app, mutableIntStateOf(8), 0).invoke(true)
        Device.settle()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("morning_summary_work").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
        assertTrue(AppSettings.getInstance(app).morningReminderEnabled.value)

        // A full day passes so the worker runs; waitFor settles up to 50 times until a
        // notification appears.
        Device.passMinutes(24 * 60)
        waitFor { Device.notifications().isNotEmpty() }
        assertEquals(listOf("早间任务提醒: 今日待办 1 项，其中高优先级 1 项；日程 1 个"), Device.notifications())
    }

    @Test
    fun reminderRules() {
        assertEquals(10007, ReminderManager.computeRequestCode(7, isEvent = false))
        assertEquals(50007, ReminderManager.computeRequestCode(7, isEvent = true))
        // The next repeat counts from the time given (the moment it is worked out).
        val from = LocalDateTime.of(2026, 12, 18, 9, 30)
        // The reminder was an hour ago, so it has passed.
        val daily = Todo(id = 7, title = "x", reminderDate = LocalDateTime.now().minusHours(1), repeatType = RepeatType.DAILY.value)
        assertEquals(from.plusDays(1), daily.calculateNextReminderTime(from))
        // 2026-12-18 is a Friday, so the next weekday repeat skips the weekend to Monday the 21st,
        // still at 09:30.
        assertEquals(LocalDateTime.of(2026, 12, 21, 9, 30), daily.copy(repeatType = RepeatType.WEEKDAYS.value).calculateNextReminderTime(from))

        // A passed reminder moves on to its next repeat; a passed one-off is not set.
        assertTrue(ReminderManager.scheduleTodoReminder(app, daily, false))
        // The passed daily reminder is set one day from now, within 0.01 day (about 14 minutes).
        // One day after the missed time would give about 0.96 instead.
        val inDays = (Device.scheduledAlarms().single().triggerAtTime - System.currentTimeMillis()) / 60_000.0 / 60 / 24
        assertEquals(1.0, inDays, 0.01)
        // A one-off whose time has passed is not set and returns false, leaving the single daily
        // alarm.
        assertFalse(ReminderManager.scheduleTodoReminder(app, daily.copy(id = 8, repeatType = RepeatType.NONE.value), false))
        assertEquals(1, Device.scheduledAlarms().size)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Settles at most 50 times and never fails by itself; the assertion after it decides.
        repeat(50) { if (condition()) return; Device.settle() }
    }

    /**
     * Keeps the text after the last dot of the action saved in the PendingIntent.
     */
    private fun android.app.PendingIntent?.intentAction() = org.robolectric.Shadows.shadowOf(this).savedIntent.action!!.substringAfterLast('.')
    private fun android.app.PendingIntent?.savedTitle() = org.robolectric.Shadows.shadowOf(this).savedIntent.getStringExtra("todo_title")
}
