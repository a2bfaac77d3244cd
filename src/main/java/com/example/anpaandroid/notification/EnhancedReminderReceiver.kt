package com.example.anpaandroid.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log

import androidx.core.app.NotificationCompat

import app.alarm.AlarmRingtoneController
import app.alarm.completeTodo
import app.alarm.ReminderManager
import app.alarm.RepeatReminderJob
import app.alarm.rescheduleEvent
import app.alarm.restoreReminders
import app.alarm.SnoozeReminderJob

import com.chenxi.anpaandroidreal.R
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.data.model.RepeatType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Enhanced reminder broadcast receiver with sound, vibration, and actions
 */
class EnhancedReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("EnhancedReminderReceiver", "收到提醒广播: ${intent.action}")

        // goAsync lets the broadcast outlive onReceive until finish is called. Every branch below
        // must call finish exactly once, either directly or through the job it hands pendingResult
        // to. This includes the early returns on a missing id and the fallback for unknown
        // actions.
        val pendingResult = goAsync()

        when (intent.action) {
            "com.example.anpaandroid.TODO_REMINDER_ENHANCED" -> {
                val todoId = intent.getLongExtra("todo_id", -1L)
                val todoTitle = intent.getStringExtra("todo_title") ?: "待办提醒"
                // An absent repeat_type counts as non-repeating. That decides, after the
                // notification is posted, whether a RepeatReminderJob runs.
                val repeatType = intent.getStringExtra("repeat_type") ?: RepeatType.NONE.value
                val isAlarmMode = intent.getBooleanExtra("is_alarm_mode", false)

                if (todoId == -1L) {
                    Log.w("EnhancedReminderReceiver", "无效的待办ID")
                    pendingResult.finish()
                    return
                }

                // Channels are created before posting because on API 26 and above a notification
                // on a channel that does not exist is not shown.
                createNotificationChannels(context)

                if (isAlarmMode) {
                    val notificationManager = context.getSystemService(NotificationManager::class.java)!!

                    // This is the alert screen's launch intent. It is used both as the tap target
                    // and as the full-screen intent, so the system may open it directly over the
                    // lock screen.
                    val full = Intent(context, com.example.anpaandroid.notification.AlarmAlertActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NO_USER_ACTION
                        putExtra("todo_id", todoId)
                        putExtra("todo_title", todoTitle)
                        putExtra("is_alarm_mode", true)
                    }
                    val fullPending = PendingIntent.getActivity(
                        context,
                        todoId.toInt() + 6000,
                        full,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    val dismissIntent = Intent(context, EnhancedReminderReceiver::class.java).apply {
                        action = "com.example.anpaandroid.DISMISS_REMINDER"
                        putExtra("todo_id", todoId)
                    }
                    val dismissPending = PendingIntent.getBroadcast(
                        context,
                        todoId.toInt() + 3000,
                        dismissIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // is_alarm_mode is set here, and the SNOOZE branch passes it on to
                    // SnoozeReminderJob. Plain-mode snooze intents omit it, so they read false.
                    val snoozeIntent = Intent(context, EnhancedReminderReceiver::class.java).apply {
                        action = "com.example.anpaandroid.SNOOZE_REMINDER"
                        putExtra("todo_id", todoId)
                        putExtra("todo_title", todoTitle)
                        putExtra("is_alarm_mode", true)
                    }
                    val snoozePending = PendingIntent.getBroadcast(
                        context,
                        todoId.toInt() + 4000,
                        snoozeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // Unlike the plain-mode complete intent, this one carries no data URI. It is
                    // told apart only by its action plus request code id + 5000.
                    val completeIntent = Intent(context, EnhancedReminderReceiver::class.java).apply {
                        action = "com.example.anpaandroid.COMPLETE_TODO"
                        putExtra("todo_id", todoId)
                    }
                    val completePending = PendingIntent.getBroadcast(
                        context,
                        todoId.toInt() + 5000,
                        completeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    val alarmBuilder = NotificationCompat.Builder(context, "alarm_reminder")
                        .setSmallIcon(R.drawable.ic_alarm)
                        .setContentTitle("\u23f0 任务提醒")
                        .setContentText(todoTitle)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(NotificationCompat.CATEGORY_ALARM)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setContentIntent(fullPending)
                        .setFullScreenIntent(fullPending, true)
                        .addAction(R.drawable.ic_close, "\u5173\u95ed", dismissPending)
                        .addAction(R.drawable.ic_snooze, "10\u5206\u949f\u540e", snoozePending)
                        .addAction(R.drawable.ic_check, "\u5b8c\u6210", completePending)
                    notificationManager.notify(todoId.toInt() + 100000, alarmBuilder.build())

                    // The ringtone started here is stopped by AlarmRingtoneController.stop() in
                    // the complete, dismiss and snooze branches.
                    AlarmRingtoneController.startAlarm(context)
                } else {
                    val notificationManager = context.getSystemService(NotificationManager::class.java)!!

                    val intent = Intent(context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // The todo's own data keeps these two apart from an alarm-mode todo's buttons
                    // whose request code and action are the same (id + 5000 and + 4000).
                    val completeIntent = Intent(context, EnhancedReminderReceiver::class.java).apply {
                        action = "com.example.anpaandroid.COMPLETE_TODO"
                        data = Uri.fromParts("todo", todoId.toString(), null)
                        putExtra("todo_id", todoId)
                    }
                    val completePending = PendingIntent.getBroadcast(
                        context,
                        todoId.toInt() + 1000,
                        completeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    val snoozeIntent = Intent(context, EnhancedReminderReceiver::class.java).apply {
                        action = "com.example.anpaandroid.SNOOZE_REMINDER"
                        data = Uri.fromParts("todo", todoId.toString(), null)
                        putExtra("todo_id", todoId)
                        putExtra("todo_title", todoTitle)
                    }
                    val snoozePending = PendingIntent.getBroadcast(
                        context,
                        todoId.toInt() + 2000,
                        snoozeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // This form is auto-cancelled, so tapping it removes it. It plays no alarm
                    // ringtone, only whatever the enhanced_reminder channel provides.
                    val normalBuilder = NotificationCompat.Builder(context, "enhanced_reminder")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle("\u5f85\u529e\u63d0\u9192")
                        .setContentText(todoTitle)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory("reminder")
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .addAction(R.drawable.ic_check, "\u5b8c\u6210", completePending)
                        .addAction(R.drawable.ic_snooze, "10\u5206\u949f\u540e", snoozePending)
                    notificationManager.notify(todoId.toInt(), normalBuilder.build())
                }

                if (repeatType != RepeatType.NONE.value) {
                    CoroutineScope(Dispatchers.IO).launch {
                        RepeatReminderJob(context, todoId, pendingResult).run()
                    }
                } else {
                    pendingResult.finish()
                }
            }

            "com.example.anpaandroid.EVENT_REMINDER_ENHANCED" -> {
                val eventId = intent.getLongExtra("event_id", -1L)
                val eventTitle = intent.getStringExtra("event_title") ?: "日程提醒"

                if (eventId == -1L) {
                    Log.w("EnhancedReminderReceiver", "无效的日程ID")
                    pendingResult.finish()
                    return
                }

                createNotificationChannels(context)

                val notificationManager = context.getSystemService(NotificationManager::class.java)!!

                // event_id travels as an extra to MainActivity. Because the request code below is
                // per event, these extras are not overwritten by another event's notification.
                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("event_id", eventId)
                }
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    (50000 + eventId).toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val notification = NotificationCompat.Builder(context, "enhanced_reminder")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("\u65e5\u7a0b\u63d0\u9192")
                    .setContentText(eventTitle)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory("event")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build()

                // Event notifications use 50000 + eventId as their id; event 3 becomes 50003. The
                // same value serves as the PendingIntent request code above.
                notificationManager.notify((50000 + eventId).toInt(), notification)

                // rescheduleEvent owns pendingResult from here and must finish it.
                CoroutineScope(Dispatchers.IO).launch {
                    rescheduleEvent(context, eventId, pendingResult)
                }
            }

            "com.example.anpaandroid.COMPLETE_TODO" -> {
                val todoId = intent.getLongExtra("todo_id", -1L)

                if (todoId == -1L) {
                    pendingResult.finish()
                    return
                }

                // Both notification ids are cancelled because this broadcast can come from either
                // form. When from_alert_ui is set, the alert screen is not relaunched to close
                // itself.
                AlarmRingtoneController.stop()
                val notificationManager = context.getSystemService(NotificationManager::class.java)!!
                notificationManager.cancel(todoId.toInt())
                notificationManager.cancel(todoId.toInt() + 100000)
                if (!intent.getBooleanExtra("from_alert_ui", false)) {
                    closeAlarmActivity(context, todoId)
                }

                ReminderManager.cancelTodoReminders(context, todoId)

                CoroutineScope(Dispatchers.IO).launch {
                    // completeTodo finishes pendingResult.
                    completeTodo(context, todoId, pendingResult)
                }
            }

            "com.example.anpaandroid.DISMISS_REMINDER" -> {
                val todoIdDismiss = intent.getLongExtra("todo_id", -1L)
                if (todoIdDismiss != -1L) {
                    AlarmRingtoneController.stop()
                    val notificationManager = context.getSystemService(NotificationManager::class.java)!!
                    notificationManager.cancel(todoIdDismiss.toInt())
                    notificationManager.cancel(todoIdDismiss.toInt() + 100000)
                    if (!intent.getBooleanExtra("from_alert_ui", false)) {
                        closeAlarmActivity(context, todoIdDismiss)
                    }
                    Log.d("EnhancedReminderReceiver", "已关闭提醒: todoId=$todoIdDismiss")
                }
                pendingResult.finish()
            }

            "com.example.anpaandroid.SNOOZE_REMINDER" -> {
                val todoId = intent.getLongExtra("todo_id", -1L)
                // An absent title becomes an empty string, and an absent mode flag becomes plain
                // mode. Both are passed unchanged to SnoozeReminderJob.
                val todoTitle = intent.getStringExtra("todo_title") ?: ""
                val isAlarmMode = intent.getBooleanExtra("is_alarm_mode", false)

                if (todoId == -1L) {
                    pendingResult.finish()
                    return
                }

                // The teardown matches the complete branch: sound stopped, both ids cancelled, and
                // the alert screen closed unless the broadcast came from it.
                AlarmRingtoneController.stop()
                val notificationManager = context.getSystemService(NotificationManager::class.java)!!
                notificationManager.cancel(todoId.toInt())
                notificationManager.cancel(todoId.toInt() + 100000)
                if (!intent.getBooleanExtra("from_alert_ui", false)) {
                    closeAlarmActivity(context, todoId)
                }

                CoroutineScope(Dispatchers.IO).launch {
                    // SnoozeReminderJob receives pendingResult and is responsible for finishing
                    // it.
                    SnoozeReminderJob(context, todoId, isAlarmMode, todoTitle, pendingResult).run()
                }
            }

            // On boot, reminders are restored on the IO dispatcher. finish is called only after
            // restoreReminders returns, so the broadcast stays alive for the whole restore.
            Intent.ACTION_BOOT_COMPLETED -> {
                Log.d("EnhancedReminderReceiver", "系统启动完成，恢复所有提醒")
                CoroutineScope(Dispatchers.IO).launch {
                    restoreReminders(context)
                    pendingResult.finish()
                }
            }

            else -> pendingResult.finish()
        }
    }

    companion object {
        /**
         * Asks an open AlarmAlertActivity to close itself by sending it finish_alert. With
         * CLEAR_TOP and SINGLE_TOP, a running instance at the top receives the intent through
         * onNewIntent rather than a new one being created. NEW_TASK is needed because a receiver
         * context has no task. Any exception from startActivity is logged and swallowed, so the
         * calling branch still goes on to cancel and finish.
         */
        fun closeAlarmActivity(context: Context, todoId: Long) {
            try {
                val closeIntent = Intent(
                    context,
                    com.example.anpaandroid.notification.AlarmAlertActivity::class.java
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("todo_id", todoId)
                    putExtra("finish_alert", true)
                }
                context.startActivity(closeIntent)
            } catch (e: Exception) {
                Log.w("EnhancedReminderReceiver", "关闭闹钟页失败: ${e.message}")
            }
        }

        /**
         * This is called before every post. On API 26 and above, creating a channel whose id
         * already exists does not reset the user's importance, sound or vibration settings. Below
         * API 26 nothing is created, and the builders' channel ids are ignored.
         */
        fun createNotificationChannels(context: Context) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(NotificationManager::class.java)!!

                val reminderChannel = NotificationChannel(
                    "enhanced_reminder",
                    "任务提醒",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "待办任务的提醒通知"
                    enableVibration(true)
                    enableLights(true)
                }

                // Create alarm channel with the default alarm sound
                val alarmChannel = NotificationChannel(
                    "alarm_reminder",
                    "闹钟提醒",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "紧急任务的闹钟式提醒"
                    enableVibration(true)
                    enableLights(true)
                    setBypassDnd(true)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    // USAGE_ALARM plays the channel sound as an alarm, so it follows the alarm
                    // volume rather than the notification volume.
                    setSound(
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                }

                notificationManager.createNotificationChannels(listOf(reminderChannel, alarmChannel))
            }
        }
    }
}
