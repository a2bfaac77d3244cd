/*
 * Posts the morning and evening summary notifications from counts the caller supplies. showSummary
 * ensures the channel exists, builds the text for the chosen time of day, and posts under a fixed
 * id per summary. Its tap intent launches the app when a launcher intent exists. createChannel can
 * be called any number of times and does nothing below Android O, where channels do not exist.
 */
package summary

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.chenxi.anpaandroidreal.R

/**
 * 每日摘要通知：早间提醒今日待办，晚间回顾今日完成情况。
 * MorningSummaryWorker / EveningSummaryWorker 统计好数字后调用 showSummary。
 */
object DailySummaryNotifier {

    const val CHANNEL_ID = "daily_summary"

    // Fixed ids, one per summary, so a new summary replaces the previous one of the same kind.
    private const val MORNING_NOTIFICATION_ID = 1_000_001
    private const val EVENING_NOTIFICATION_ID = 1_000_002

    /**
     * Creating a channel whose id already exists does not reset its importance, so the user's
     * settings for daily_summary survive repeated calls.
     */
    fun createChannel(context: Context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "每日提醒",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "每天定时推送的任务汇总通知"
            }
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        }
    }

    /**
     * Morning: [taskCount] open todos due today or earlier (or undated), [eventCount] events today,
     * [highPriorityCount] of those todos with high priority.
     * Evening: [taskCount] completed todos, [eventCount] events today; [highPriorityCount] is unused.
     */
    fun showSummary(
        context: Context,
        isMorning: Boolean,
        taskCount: Int,
        eventCount: Int,
        highPriorityCount: Int
    ) {
        // Created again here so a worker can post even when startup channel creation has not run
        // in this process.
        createChannel(context)

        val title: String
        val text: String
        if (isMorning) {
            title = "早间任务提醒"
            text = buildString {
                append("今日待办 $taskCount 项")
                if (highPriorityCount > 0) append("，其中高优先级 $highPriorityCount 项")
                append("；日程 $eventCount 个")
            }
        } else {
            title = "晚间任务提醒"
            text = "已完成 $taskCount 项任务；今日日程 $eventCount 个"
        }

        val notificationId = if (isMorning) MORNING_NOTIFICATION_ID else EVENING_NOTIFICATION_ID
        // Null when the package has no launcher activity; the notification is then posted without
        // a tap action.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
        // The request code is the notification id, so the morning and evening PendingIntents stay
        // separate.
        val contentIntent = launchIntent?.let {
            PendingIntent.getActivity(
                context,
                notificationId,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()

        context.getSystemService(NotificationManager::class.java)!!.notify(notificationId, notification)
        android.util.Log.d("DailySummaryNotifier", "已发送${title}: $text")
    }
}
