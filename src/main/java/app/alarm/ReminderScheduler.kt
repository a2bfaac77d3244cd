/*
 * Schedules two daily WorkManager jobs, a morning and an evening summary, each at a whole hour
 * chosen by the caller. Both methods get the first-run delay from delayUntil, then enqueue a
 * one-day periodic request under a fixed unique name with the REPLACE policy, so a later call
 * swaps in the new hour. Both requests carry the daily_summary tag.
 */
package app.alarm

import android.content.Context

/**
 * 提醒调度器
 * 使用 WorkManager 调度每日的定时任务
 */
object ReminderScheduler {

    const val BASE_ID = 0

    // 默认的早晚摘要时间
    private val DEFAULT_MORNING_TIME = java.time.LocalTime.of(8, 0)
    private val DEFAULT_EVENING_TIME = java.time.LocalTime.of(21, 0)

    /**
     * 计算从当前时间到目标时刻的延迟
     */
    fun delayUntil(time: java.time.LocalTime): java.time.Duration {
        val now = java.time.LocalDateTime.now()
        val today = java.time.LocalDate.now()
        val targetDateTime = java.time.LocalDateTime.of(today, time)
        
        // Example: at 22:30 with time 21:00, today's 21:00 is already past, so the target moves to
        // tomorrow and the delay is 22h30m; at 07:15 with 08:00 it is 45 minutes; a target equal
        // to now gives zero.
        return if (targetDateTime.isBefore(now)) {
            // 如果今天已经过了，设置为明天
            java.time.Duration.between(now, targetDateTime.plusDays(1))
        } else {
            java.time.Duration.between(now, targetDateTime)
        }
    }

    /**
     * 调度 Evening Summary 定时任务
     */
    fun scheduleEveningSummary(context: Context, hour: Int) {
        // LocalTime.of throws DateTimeException for an hour outside 0..23 before anything is
        // enqueued, and the minutes are always zero.
        val time = java.time.LocalTime.of(hour, 0)
        val workManager = androidx.work.WorkManager.getInstance(context)

        // 计算首次执行前的延迟
        val initialDelay = delayUntil(time)

        // 设置约束：电池充足
        val constraints = androidx.work.Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .build()

        // 24小时循环请求
        val request = androidx.work.PeriodicWorkRequestBuilder<com.example.anpaandroid.notification.EveningSummaryWorker>(
            1, java.util.concurrent.TimeUnit.DAYS
        )
            .setConstraints(constraints)
            .setInitialDelay(initialDelay.toMinutes(), java.util.concurrent.TimeUnit.MINUTES)
            .addTag("daily_summary")
            .build()

        // REPLACE cancels any work already enqueued as evening_summary_work, so only one evening
        // schedule exists; the initial delay, cut to whole minutes, places the first run, later
        // runs follow daily, and a low battery can postpone a run.
        workManager.enqueueUniquePeriodicWork(
            "evening_summary_work",
            androidx.work.ExistingPeriodicWorkPolicy.REPLACE,
            request
        )

        android.util.Log.d("ReminderScheduler", "Scheduled evening summary at $time, initial delay: ${initialDelay.toMinutes()} minutes")
    }

    /**
     * 调度 Morning Summary 定时任务
     */
    fun scheduleMorningSummary(context: Context, hour: Int) {
        val time = java.time.LocalTime.of(hour, 0)
        val workManager = androidx.work.WorkManager.getInstance(context)

        // 计算首次执行前的延迟
        val initialDelay = delayUntil(time)

        // 设置约束：电池充足
        val constraints = androidx.work.Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .build()

        // 24小时循环请求
        val request = androidx.work.PeriodicWorkRequestBuilder<com.example.anpaandroid.notification.MorningSummaryWorker>(
            1, java.util.concurrent.TimeUnit.DAYS
        )
            .setConstraints(constraints)
            .setInitialDelay(initialDelay.toMinutes(), java.util.concurrent.TimeUnit.MINUTES)
            .addTag("daily_summary")
            .build()

        // The unique name differs from the evening one, so the two schedules replace each other
        // independently.
        workManager.enqueueUniquePeriodicWork(
            "morning_summary_work",
            androidx.work.ExistingPeriodicWorkPolicy.REPLACE,
            request
        )

        android.util.Log.d("ReminderScheduler", "Scheduled morning summary at $time, initial delay: ${initialDelay.toMinutes()} minutes")
    }
}
