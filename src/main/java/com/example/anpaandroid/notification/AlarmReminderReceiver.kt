package com.example.anpaandroid.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationCompat
import com.chenxi.anpaandroidreal.R
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.data.model.Todo
import app.alarm.MarkTodoDoneAction
import app.alarm.ReminderManager
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.example.anpaandroid.data.model.RepeatType

/**
 * 闹钟提醒广播接收器
 * 处理闹钟触发和用户操作
 */
class AlarmReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        android.util.Log.d("AlarmReminderReceiver", "收到闹钟提醒: action=${intent.action}")
        // goAsync lets the complete branch keep the broadcast open past onReceive. Every other
        // path calls pendingResult.finish itself, while complete passes pendingResult on to
        // MarkTodoDoneAction.
        val pendingResult = goAsync()

        when (intent.action) {
            "com.example.anpaandroid.ALARM_REMINDER" -> {
                val todoId = intent.getLongExtra("todo_id", -1)
                val todoTitle = intent.getStringExtra("todo_title") ?: "待办提醒"
                val repeatTypeOrdinal = intent.getIntExtra("repeat_type", 0)
                // An ordinal outside the enum's range, such as 99, falls back to RepeatType.NONE
                // instead of throwing.
                val repeatType = RepeatType.entries.getOrElse(repeatTypeOrdinal) { RepeatType.NONE }

                if (todoId == -1L) {
                    android.util.Log.e("AlarmReminderReceiver", "无效的 todoId")
                    pendingResult.finish()
                    return
                }

                // 创建通知渠道（闹钟优先级最高）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "alarm_reminder",
                        "闹钟提醒",
                        NotificationManager.IMPORTANCE_HIGH,
                    ).apply {
                        description = "重要任务的闹钟提醒，即使静音也会响铃"
                        enableVibration(true)
                        // The times alternate between off and on in milliseconds, starting with no
                        // delay: three 500 ms buzzes separated by 200 ms pauses.
                        vibrationPattern = longArrayOf(0, 500, 200, 500, 200, 500)
                        setBypassDnd(true)
                        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        setSound(
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build(),
                        )
                    }
                    val notificationManager =
                        context.getSystemService(NotificationManager::class.java)!!
                    notificationManager.createNotificationChannel(channel)
                }

                try {
                    // If the device has no default alarm sound, getRingtone can return null, and
                    // the safe calls then make play and stop do nothing. The handler stops the
                    // ringtone on the main thread after 30000 ms.
                    val ringtone = RingtoneManager.getRingtone(
                        context,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                    )
                    ringtone?.play()
                    Handler(context.mainLooper).postDelayed({
                        try {
                            ringtone?.stop()
                        } catch (e: Exception) {
                            android.util.Log.e("AlarmReminderReceiver", "停止铃声失败: ${e.message}", e)
                        }
                    }, 30000L)
                } catch (e: Exception) {
                    android.util.Log.e("AlarmReminderReceiver", "播放铃声失败: ${e.message}", e)
                }

                try {
                    // Repeat index 0 makes the waveform loop from its start until a cancel call,
                    // which stopVibration issues. The pattern is no delay, then four 500 ms buzzes
                    // with 200 ms gaps.
                    val vibrationPattern = longArrayOf(0, 500, 200, 500, 200, 500, 200, 500)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vibratorManager = context.getSystemService(VibratorManager::class.java)!!
                        vibratorManager.defaultVibrator.vibrate(
                            VibrationEffect.createWaveform(vibrationPattern, 0),
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        val vibrator = context.getSystemService(
                            Context.VIBRATOR_SERVICE,
                        ) as Vibrator
                        // API 26 to 30 use VibrationEffect through Vibrator; below that, the
                        // raw-pattern overload takes the same repeat index.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(
                                VibrationEffect.createWaveform(vibrationPattern, 0),
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            vibrator.vibrate(vibrationPattern, 0)
                        }
                    }
                } catch (e: Exception) {
                    android.util.Log.e("AlarmReminderReceiver", "震动失败: ${e.message}", e)
                }

                // 创建 Intent
                val resultIntent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                val pendingIntent = PendingIntent.getActivity(
                    context, todoId.toInt(), resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // 创建Dismiss Action
                val dismissIntent = ReminderManager.createIntent(
                    context,
                    AlarmReminderReceiver::class.java,
                    "com.example.anpaandroid.DISMISS_ALARM",
                ).apply {
                    putExtra("todo_id", todoId)
                }
                val dismissPendingIntent = PendingIntent.getBroadcast(
                    context, (1000 + todoId).toInt(), dismissIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // 创建Snooze Action（延后10分钟）
                val snoozeIntent = ReminderManager.createIntent(
                    context,
                    AlarmReminderReceiver::class.java,
                    "com.example.anpaandroid.SNOOZE_ALARM",
                ).apply {
                    putExtra("todo_id", todoId)
                    // Snooze carries the title so that the rescheduled reminder can show it again.
                    putExtra("todo_title", todoTitle)
                }
                val snoozePendingIntent = PendingIntent.getBroadcast(
                    context, (2000 + todoId).toInt(), snoozeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // 创建 Complete Action
                val completeIntent = ReminderManager.createIntent(
                    context,
                    AlarmReminderReceiver::class.java,
                    "com.example.anpaandroid.COMPLETE_ALARM",
                ).apply {
                    putExtra("todo_id", todoId)
                }
                val completePendingIntent = PendingIntent.getBroadcast(
                    context, (3000 + todoId).toInt(), completeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val repeatHint = if (repeatType != RepeatType.NONE) {
                    " · ${repeatType.displayName}"
                } else {
                    ""
                }
                // PRIORITY_HIGH serves devices below API 26, where channel importance does not
                // apply. setAutoCancel(false) keeps the notification after a tap, and the action
                // branches below cancel it by id.
                @Suppress("DEPRECATION")
                val notification = NotificationCompat.Builder(context, "alarm_reminder")
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setContentTitle("⏰ $todoTitle")
                    .setContentText("是时候处理这件事了$repeatHint")
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_ALARM)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .addAction(R.drawable.ic_launcher_foreground, "关闭", dismissPendingIntent)
                    .addAction(R.drawable.ic_launcher_foreground, "10分钟后", snoozePendingIntent)
                    .addAction(R.drawable.ic_launcher_foreground, "完成", completePendingIntent)
                    .build()

                val notificationManager = context.getSystemService(NotificationManager::class.java)!!
                // 使用 todoId + 300000 作为闹钟通知的 ID
                notificationManager.notify((300000 + todoId).toInt(), notification)

                android.util.Log.d("AlarmReminderReceiver", "闹钟提醒已触发: $todoTitle")
                pendingResult.finish()
            }

            "com.example.anpaandroid.DISMISS_ALARM" -> {
                // 用户关闭闹钟
                val todoId = intent.getLongExtra("todo_id", -1)
                if (todoId != -1L) {
                    val notificationManager =
                        context.getSystemService(NotificationManager::class.java)!!
                    notificationManager.cancel((300000 + todoId).toInt())
                    stopVibration(context)
                    android.util.Log.d("AlarmReminderReceiver", "闹钟已关闭: todoId=$todoId")
                }
                pendingResult.finish()
            }

            "com.example.anpaandroid.SNOOZE_ALARM" -> {
                // 用户稍后提醒，延后10分钟
                val todoId = intent.getLongExtra("todo_id", -1)
                val todoTitle = intent.getStringExtra("todo_title") ?: "待办提醒"
                if (todoId != -1L) {
                    val notificationManager =
                        context.getSystemService(NotificationManager::class.java)!!
                    notificationManager.cancel((300000 + todoId).toInt())
                    
                    stopVibration(context)
                    // 延后10分钟重新提醒
                    val newReminderTime = LocalDateTime.now().plusMinutes(10)
                    val todo = Todo(
                        id = todoId,
                        title = todoTitle,
                    )
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // On API 31+ without exact-alarm permission, a warning is logged and an
                    // inexact alarm is scheduled instead.
                    val canScheduleExact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                        alarmManager.canScheduleExactAlarms()
                    if (!canScheduleExact) {
                        android.util.Log.w("AlarmReminderService", "没有精确闹钟权限，请用户授权")
                    }
                    run {
                        val alarmIntent = ReminderManager.createIntent(
                            context,
                            AlarmReminderReceiver::class.java,
                            "com.example.anpaandroid.ALARM_REMINDER",
                        ).apply {
                            putExtra("todo_id", todo.id)
                            putExtra("todo_title", todo.title)
                            // 稍后提醒不重复
                            putExtra("repeat_type", 0)
                        }
                        val alarmPendingIntent = PendingIntent.getBroadcast(
                            context, (200000 + todo.id).toInt(), alarmIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        val triggerAtMillis =
                            newReminderTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        try {
                            val showIntent = Intent(context, MainActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                            // This is only the alarm clock's show intent, which the system opens
                            // from its upcoming-alarm indicator.
                            val showPendingIntent = PendingIntent.getActivity(
                                context, (400000 + todo.id).toInt(), showIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            // setAlarmClock fires exactly and is treated as a user-visible alarm;
                            // setAndAllowWhileIdle may fire later but still runs during Doze.
                            if (canScheduleExact) {
                                alarmManager.setAlarmClock(
                                    AlarmManager.AlarmClockInfo(triggerAtMillis, showPendingIntent),
                                    alarmPendingIntent,
                                )
                            } else {
                                alarmManager.setAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    triggerAtMillis,
                                    alarmPendingIntent,
                                )
                            }
                            android.util.Log.d(
                                "AlarmReminderService",
                                "已设置闹钟: ${todo.title}, 时间: $newReminderTime, 重复: 不重复",
                            )
                        } catch (e: Exception) {
                            // Scheduling errors, such as a SecurityException from AlarmManager,
                            // are only logged, and the branch still finishes the broadcast
                            // afterwards.
                            android.util.Log.e("AlarmReminderService", "设置闹钟失败: ${e.message}", e)
                        }
                    }
                    android.util.Log.d("AlarmReminderReceiver", "闹钟已稍后提醒: todoId=$todoId, 新时间=$newReminderTime")
                }
                pendingResult.finish()
            }

            "com.example.anpaandroid.COMPLETE_ALARM" -> {
                // 标记待办为完成
                val todoId = intent.getLongExtra("todo_id", -1)
                if (todoId == -1L) {
                    pendingResult.finish()
                    return
                }

                val notificationManager =
                    context.getSystemService(NotificationManager::class.java)!!
                notificationManager.cancel((300000 + todoId).toInt())

                stopVibration(context)

                // 在后台协程中标记待办为完成
                CoroutineScope(Dispatchers.IO).launch {
                    MarkTodoDoneAction(context, todoId, pendingResult).run()
                }
            }

            else -> pendingResult.finish()
        }
    }

    /**
     * Cancels whatever the default vibrator is doing, including the looping waveform started by
     * ALARM_REMINDER. A missing service is skipped through the safe calls, and any exception is
     * logged.
     */
    private fun stopVibration(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                context.getSystemService(VibratorManager::class.java)?.defaultVibrator?.cancel()
            } else {
                @Suppress("DEPRECATION")
                (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.cancel()
            }
        } catch (e: Exception) {
            android.util.Log.e("AlarmReminderReceiver", "停止震动失败: ${e.message}", e)
        }
    }
}
