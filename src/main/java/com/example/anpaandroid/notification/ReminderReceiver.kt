package com.example.anpaandroid.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.chenxi.anpaandroidreal.R
import com.example.anpaandroid.MainActivity

/**
 * 旧体系提醒接收器：处理旧版本安排的 TODO_REMINDER（请求码 todoId）与 EVENT_REMINDER（请求码
 * eventId + 100000）闹钟，只发一条普通提醒通知。新的提醒由 EnhancedReminderReceiver 处理，
 * ReminderManager 仍会取消这里的旧闹钟。
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("ReminderReceiver", "收到旧体系提醒: ${intent.action}")

        when (intent.action) {
            "com.example.anpaandroid.TODO_REMINDER" -> {
                val todoId = intent.getLongExtra("todo_id", -1L)
                // -1 is the missing-extra default; without a real id nothing is posted.
                if (todoId == -1L) return
                val todoTitle = intent.getStringExtra("todo_title") ?: "待办提醒"
                // CLEAR_TOP clears any activities above an existing MainActivity rather than
                // stacking a new one on top.
                val open = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // Same notification id as the enhanced normal reminder, so completing or snoozing
                // the todo also clears this one.
                show(context, todoId.toInt(), "\u5f85\u529e\u63d0\u9192", todoTitle, open)
            }

            "com.example.anpaandroid.EVENT_REMINDER" -> {
                val eventId = intent.getLongExtra("event_id", -1L)
                if (eventId == -1L) return
                val eventTitle = intent.getStringExtra("event_title") ?: "日程提醒"
                val open = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("event_id", eventId)
                }
                show(context, (50000 + eventId).toInt(), "\u65e5\u7a0b\u63d0\u9192", eventTitle, open)
            }
        }
    }

    private fun show(context: Context, notificationId: Int, title: String, text: String, open: Intent) {
        EnhancedReminderReceiver.createNotificationChannels(context)

        // The notification id doubles as request code, so each reminder keeps its own
        // PendingIntent; UPDATE_CURRENT refreshes the extras of a matching one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            open,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, "enhanced_reminder")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Posting again with the same id replaces the earlier notification for that item.
        context.getSystemService(NotificationManager::class.java)!!.notify(notificationId, notification)
    }
}
