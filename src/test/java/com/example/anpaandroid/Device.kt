package com.example.anpaandroid

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/**
 * The system's part of reminders, as Android plays it, for the start command and the tests:
 * time passing (alarms that come due fire their PendingIntents), a reboot (alarms and
 * notifications are dropped, then BOOT_COMPLETED), the notifications shown and their buttons, and
 * the activities those start (a full-screen intent opens at once, as on a locked phone). Also the
 * launcher's home-screen widgets, toasts, the permission dialog and a restart of the app's process.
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
    private val widgets = LinkedHashMap<String, Int>()
    private var toastsSeen = 0

    /** A fresh device for the next test. */
    fun reset() {
        passed = Duration.ZERO
        launchedFullScreen.clear()
        opened.clear()
        widgets.clear()
        toastsSeen = 0
    }

    /** The alarms set, in trigger order. */
    fun scheduledAlarms(): List<ShadowAlarmManager.ScheduledAlarm> = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }

    /** Lets time pass until [minutes] after the app's now: the alarms due by then fire in order; returns what fired. */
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

    /** The app's own background work (WorkManager's; not the libraries'), with its state and next run. */
    fun work(): List<WorkInfo> = WorkManager.getInstance(app)
        .getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.entries.toTypedArray())).get()
        .filter { info -> info.tags.any { '.' in it && !it.startsWith("androidx.") } }

    /**
     * The work that has run since [before] was read (once what is running has finished, five
     * seconds at most): a one-time one has finished, a periodic one is due again later.
     */
    fun workRun(before: List<WorkInfo>): List<String> {
        for (i in 0 until 50) {
            if (work().none { it.state == WorkInfo.State.RUNNING }) break
            Thread.sleep(100)
            settle()
        }
        return work().filter { info ->
            val last = before.firstOrNull { it.id == info.id }
            if (info.periodicityInfo != null) last != null && last.nextScheduleTimeMillis != info.nextScheduleTimeMillis
            else info.state.isFinished && last?.state?.isFinished != true
        }.map { info -> info.tags.first { '.' in it && !it.startsWith("androidx.") }.substringAfterLast('.') }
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

    /** Opens the app's own activities that were started (other than the one the host launched), and closes the finished ones. */
    fun startActivities() {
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

    /**
     * The device's network, as a connected phone's Wi-Fi: with internet, validated (the system
     * reached the internet through it; WorkManager's CONNECTED wants it), not metered, not roaming.
     */
    fun online() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = shadowOf(manager.getNetworkCapabilities(manager.activeNetwork))
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING
        ).forEach(capabilities::addCapability)
    }

    /** The toast shown since the last look (the newest, where several were), as the person reads it. */
    fun toast(): String? = ShadowToast.shownToastCount().takeIf { it > toastsSeen }?.let {
        toastsSeen = it
        ShadowToast.getTextOfLatestToast()
    }

    /**
     * The system's permission dialog: it answers each runtime permission request whose permissions
     * [answers] takes, as the person would: allow, or deny where -Dstart.deny names the permission
     * (`CAMERA,RECORD_AUDIO`, or `all`; the calendar's also with -Dstandin.calendar.permission=deny).
     * The result reaches the activity after the request returns, as on a device.
     */
    fun answerPermissions(answers: (String) -> Boolean = { true }) {
        ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
            override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
                if (permissions.isEmpty() || !permissions.all(answers)) return false
                val deny = System.getProperty("start.deny").orEmpty().split(',').map { it.trim() }
                val calendar = System.getProperty("standin.calendar.permission") == "deny"
                val results = IntArray(permissions.size) { i ->
                    val name = permissions[i]
                    if ("all" in deny || name.substringAfterLast('.') in deny || (calendar && "CALENDAR" in name)) {
                        PackageManager.PERMISSION_DENIED
                    } else {
                        shadowOf(activity.application).grantPermissions(name)
                        PackageManager.PERMISSION_GRANTED
                    }
                }
                Handler(Looper.getMainLooper()).post { activity.onRequestPermissionsResult(requestCode, permissions, results) }
                return true
            }

            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
        })
    }

    /**
     * The launcher's part of a home-screen widget. The first time, the person drags the widget
     * labelled [name] onto the home screen: an id is bound to its receiver, which the system sends
     * APPWIDGET_UPDATE with that id. Returns the texts the widget shows once it has drawn (the app
     * draws on its own threads, and redraws when its data changes).
     */
    fun widget(name: String): List<String> {
        val manager = AppWidgetManager.getInstance(app)
        val receivers = app.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), 0
        ).associate { it.loadLabel(app.packageManager).toString() to it.activityInfo.name }
        val id = widgets.getOrPut(name) {
            val receiver = receivers[name] ?: return listOf("no widget \"$name\"; the app's widgets: " + receivers.keys.joinToString(" "))
            val id = widgets.size + 1
            shadowOf(manager).addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) })
            // As the system runs a receiver: a new instance, to that receiver alone (Robolectric's
            // sendBroadcast hands it to every receiver with the filter), with a result for its goAsync.
            (Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver).run {
                setPendingResult(
                    ShadowBroadcastPendingResult::class.java.getDeclaredMethod(
                        "create", Int::class.java, String::class.java, Bundle::class.java, Boolean::class.java
                    ).apply { isAccessible = true }.invoke(null, 0, null, null, false) as BroadcastReceiver.PendingResult
                )
                onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClassName(app, receiver)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
            }
            id
        }
        // Shown once the texts have stayed the same for a second (ten seconds at most).
        var shown = emptyList<String>()
        var same = 0
        repeat(100) {
            Screen.frame()
            val now = texts(shadowOf(manager).getViewFor(id))
            same = if (now == shown) same + 1 else 0
            shown = now
            if (shown.isNotEmpty() && same >= 10) return shown
            Thread.sleep(100)
        }
        return shown
    }

    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The app's process ends, its open activities with it, and starts again on the same files
     * (database, settings, the signed-in user): Application.onCreate runs as at a process start.
     */
    fun restart() {
        opened.filter { !it.get().isDestroyed }.forEach { it.get().finish(); it.pause().stop().destroy() }
        opened.clear()
        app.onCreate()
        settle()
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
