package com.example.anpaandroid

import android.app.Activity
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSystemClock

/**
 * The system's part of reminders, as Android plays it, for the start command and the tests:
 * time passing (alarms that come due fire their PendingIntents), a reboot (alarms and
 * notifications are dropped, then BOOT_COMPLETED), the notifications shown and their buttons, and
 * the activities those start (a full-screen intent opens at once, as on a locked phone).
 */
object Device {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)!!

    /**
     * The app reads the machine's clock, which the host cannot move: `time N` means N minutes
     * after the app's now. Alarms due by then fire, and WorkManager's clock reads that time.
     */
    private var passed = Duration.ZERO
    private val launchedFullScreen = HashSet<Int>()
    private val opened = ArrayList<ActivityController<out Activity>>()

    /** A fresh device for the next test. */
    fun reset() {
        passed = Duration.ZERO
        launchedFullScreen.clear()
        opened.clear()
    }

    /** The alarms set, in trigger order. */
    fun scheduledAlarms(): List<ShadowAlarmManager.ScheduledAlarm> = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }

    /** Lets [minutes] pass: the alarms due by then fire in order; returns what fired. */
    fun passMinutes(minutes: Long): List<String> {
        passed = Duration.ofMinutes(minutes)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes))
        val until = Instant.now().plus(passed).toEpochMilli()
        val fired = ArrayList<String>()
        while (true) {
            val alarm = scheduledAlarms().firstOrNull { it.triggerAtTime <= until } ?: break
            fired += describe(alarm)
            alarms.fireAlarm(alarm)
            settle()
        }
        settle()
        return fired
    }

    /** A reboot: alarms and notifications are gone; then BOOT_COMPLETED reaches the receivers. */
    fun boot() {
        scheduledAlarms().forEach { alarm -> alarm.operation?.let { app.getSystemService(AlarmManager::class.java)!!.cancel(it) } }
        notificationManager.cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        settle()
        scheduledAlarms().forEach { println("  alarm ${describe(it)}") }
    }

    /** The notifications shown: title, text and buttons. */
    fun notifications(): List<String> = notificationManager.activeNotifications.map { shown ->
        val n = shown.notification
        val extras = n.extras
        "${extras.getCharSequence("android.title")}: ${extras.getCharSequence("android.text")}" +
            n.actions.orEmpty().joinToString("") { " [${it.title}]" }
    }

    /** Presses the button [title] of the newest notification that has one. */
    fun pressAction(title: String) {
        val action = notificationManager.activeNotifications.sortedByDescending { it.postTime }
            .flatMap { it.notification.actions.orEmpty().toList() }
            .firstOrNull { it.title.toString() == title } ?: error("no notification button \"$title\"")
        action.actionIntent.send()
        settle()
    }

    /** The activities started and still open (for example the alarm screen). */
    fun openActivities(): List<Activity> = opened.map { it.get() }.filter { !it.isFinishing && !it.isDestroyed }

    /** Runs what is due on the main thread and lets the receivers' background work finish. */
    fun settle() {
        repeat(3) {
            repeat(10) {
                Screen.frame()
                Thread.sleep(20)
            }
            openFullScreenIntents()
            startActivities()
        }
        Screen.frame()
    }

    /**
     * The device as the app's process starts on it: a charged battery (WorkManager's constraints
     * read it), and WorkManager set up as androidx.startup's WorkManagerInitializer does, which
     * Robolectric does not run; its clock is this device's.
     */
    fun start() {
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(app, Configuration.Builder().setClock { Instant.now().plus(passed).toEpochMilli() }.build())
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        )
    }

    private fun openFullScreenIntents() {
        for (shown in notificationManager.activeNotifications) {
            val intent = shown.notification.fullScreenIntent ?: continue
            if (launchedFullScreen.add(shown.id)) {
                // Android shows a full-screen intent at once when the phone is locked.
                shadowOf(app.getSystemService(KeyguardManager::class.java)!!).setKeyguardLocked(true)
                intent.send()
            }
        }
        launchedFullScreen.retainAll(notificationManager.activeNotifications.map { it.id }.toSet())
    }

    /** Opens the app's own activities that were started (other than the one the host launched). */
    private fun startActivities() {
        val shadowApp = shadowOf(app)
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            val name = intent.component?.className ?: continue
            if (name == MainActivity::class.java.name) continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            val running = opened.firstOrNull { it.get().javaClass == type && !it.get().isFinishing && !it.get().isDestroyed }
            if (running != null && intent.flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                running.newIntent(intent)
            } else if (!intent.getBooleanExtra("finish_alert", false)) {
                opened += Robolectric.buildActivity(type, intent).setup()
            }
            opened.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        }
        opened.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    private fun describe(alarm: ShadowAlarmManager.ScheduledAlarm): String {
        val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.triggerAtTime), ZoneId.systemDefault())
        val intent = shadowOf(alarm.operation).savedIntent
        val what = intent.getStringExtra("todo_title") ?: intent.getStringExtra("event_title") ?: ""
        return "${time.toLocalDate()} ${time.toLocalTime().withNano(0)} ${intent.action?.substringAfterLast('.')} $what"
    }

    /** The device's network: connected, with internet. */
    fun online() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager.getNetworkCapabilities(manager.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The system file picker's part: it hands back [name], a file in the app's cache (or a path on
     * this machine). The app's own work on it runs on real threads, so real time is given.
     */
    fun pickFile(activity: Activity, name: String) {
        val request = shadowOf(activity).nextStartedActivityForResult
        val file = if (name.startsWith("/")) java.io.File(name) else java.io.File(activity.cacheDir, name)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        repeat(20) {
            Thread.sleep(50)
            Screen.settle()
        }
    }
}
