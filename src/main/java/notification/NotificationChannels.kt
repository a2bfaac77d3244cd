package notification

import android.content.Context
import com.example.anpaandroid.notification.EnhancedReminderReceiver
import summary.DailySummaryNotifier

/**
 * 启动时创建应用会发送通知的全部渠道：任务提醒、闹钟提醒（EnhancedReminderReceiver）与每日摘要。
 * The owners define the channels; this only creates them up front, so they exist (and show in
 * system settings) before the first notification.
 */
object NotificationChannels {
    fun create(context: Context) {
        EnhancedReminderReceiver.createNotificationChannels(context)
        DailySummaryNotifier.createChannel(context)
    }
}
