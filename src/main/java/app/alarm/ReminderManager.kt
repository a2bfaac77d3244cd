package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.notification.AlarmReminderReceiver
import com.example.anpaandroid.notification.EnhancedReminderReceiver
import com.example.anpaandroid.notification.ReminderReceiver
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 增强版提醒管理器 - 负责管理待办事项与日程的提醒调度
 */
object ReminderManager {

    private const val TAG = "EnhancedReminderManager"

    /**
     * 取消日程提醒
     */
    fun cancelEventReminders(context: Context, eventId: Long) {
        // The Long is widened before adding, so for ids in Int range this equals
        // computeRequestCode(eventId, true); event 7 gives 50007 here and 100007 in the legacy
        // cancel below.
        val enhancedRequestCode = (50000L + eventId).toInt()
        cancelAlarm(
            context = context,
            requestCode = enhancedRequestCode,
            intent = createIntent(context, EnhancedReminderReceiver::class.java, "com.example.anpaandroid.EVENT_REMINDER_ENHANCED"),
            description = "日程提醒"
        )

        // 兼容旧体系，避免遗留提醒无法被取消
        cancelAlarm(
            context = context,
            requestCode = (eventId + 100000).toInt(),
            intent = createIntent(context, ReminderReceiver::class.java, "com.example.anpaandroid.EVENT_REMINDER"),
            description = "旧体系日程提醒"
        )
    }

    /**
     * 取消旧体系待办提醒
     */
    fun cancelLegacyTodoReminders(context: Context, todoId: Long) {
        cancelAlarm(
            context = context,
            requestCode = todoId.toInt(),
            intent = createIntent(context, ReminderReceiver::class.java, "com.example.anpaandroid.TODO_REMINDER"),
            description = "旧体系提醒"
        )

        cancelAlarm(
            context = context,
            requestCode = (todoId + 200000).toInt(),
            intent = createIntent(context, AlarmReminderReceiver::class.java, "com.example.anpaandroid.ALARM_REMINDER"),
            description = "旧体系闹钟"
        )
    }

    /**
     * 取消指定意图的提醒
     */
    fun cancelAlarm(context: Context, requestCode: Int, intent: Intent, description: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches, so
        // cancelling an alarm that was never set does nothing.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )

        pendingIntent?.let {
            // Removes the scheduled alarm, then cancels the PendingIntent itself so a later
            // FLAG_NO_CREATE lookup no longer finds it.
            alarmManager.cancel(it)
            it.cancel()
            Log.d(TAG, "已取消$description: requestCode=$requestCode")
        }
    }

    /**
     * 创建指定接收器与动作的意图
     */
    fun createIntent(context: Context, receiverClass: Class<*>, action: String): Intent {
        // Carries no extras, which is enough for cancelling because PendingIntent matching ignores
        // extras.
        return Intent(context, receiverClass).setAction(action)
    }

    fun computeRequestCode(id: Long, isEvent: Boolean): Int {
        return if (isEvent) 50000 + id.toInt() else 10000 + id.toInt()
    }

    /**
     * 取消待办事项提醒
     */
    fun cancelTodoReminders(context: Context, todoId: Long) {
        val enhancedRequestCode = computeRequestCode(todoId, isEvent = false)
        cancelAlarm(
            context = context,
            requestCode = enhancedRequestCode,
            intent = createIntent(context, EnhancedReminderReceiver::class.java, "com.example.anpaandroid.TODO_REMINDER_ENHANCED"),
            description = "提醒"
        )

        // 兼容旧体系
        cancelLegacyTodoReminders(context, todoId)
    }

    /**
     * 创建待办提醒意图
     */
    fun createTodoIntent(context: Context, todo: Todo, isAlarmMode: Boolean): Intent {
        // Action and request code must match cancelTodoReminders for cancellation to find this
        // alarm; the extras are what the receiver reads when it fires.
        return Intent(context, EnhancedReminderReceiver::class.java).apply {
            action = "com.example.anpaandroid.TODO_REMINDER_ENHANCED"
            putExtra("todo_id", todo.id)
            putExtra("todo_title", todo.title)
            putExtra("repeat_type", todo.repeatType)
            putExtra("is_alarm_mode", isAlarmMode)
        }
    }

    /**
     * 安排重复待办的下次提醒
     */
    fun scheduleNextRepeat(context: Context, todo: Todo) {
        if (!todo.isRepeating()) return

        // Computed from the current moment, not from the old reminder date; a null result means no
        // further occurrence, so nothing is scheduled.
        val nextTime = todo.calculateNextReminderTime(LocalDateTime.now())
        nextTime?.let { nextReminderTime ->
            val nextTodo = todo.copy(
                reminderDate = nextReminderTime
            )

            // The copy keeps the same id, so it reuses request code 10000+id; FLAG_UPDATE_CURRENT
            // replaces the extras and the earlier alarm for that PendingIntent is replaced.
            scheduleTodoReminder(context, nextTodo, todo.isAlarmEnabled)
            // 在后台处理原待办与下次提醒时间
            CoroutineScope(Dispatchers.IO).launch {
                // Launched in a new unowned IO scope, so this method returns before the update
                // finishes and nothing awaits it.
                UpdateReminderTimesAction(context, todo, nextReminderTime).run()
            }
        }
    }

    /**
     * 安排待办事项提醒
     */
    fun scheduleTodoReminder(context: Context, todo: Todo, isAlarmMode: Boolean): Boolean {
        // 检查提醒时间
        val reminderDate = todo.reminderDate ?: return false
        if (reminderDate.isBefore(LocalDateTime.now())) {
            // 如果提醒时间已过，检查是否重复
            if (todo.isRepeating()) {
                val nextReminderDate = todo.calculateNextReminderTime(LocalDateTime.now())
                if (nextReminderDate != null) {
                    // 创建临时待办对象用于调度
                    val tempTodo = todo.copy(reminderDate = nextReminderDate)
                    return scheduleTodoAlarm(context, tempTodo, isAlarmMode || todo.isAlarmEnabled)
                }
            }
            Log.d(TAG, "提醒时间已过: ${todo.id}")
            return false
        }

        return scheduleTodoAlarm(context, todo, isAlarmMode || todo.isAlarmEnabled)
    }

    /**
     * 实际安排待办事项提醒的方法
     */
    fun scheduleTodoAlarm(context: Context, todo: Todo, isAlarmMode: Boolean): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // On Android 12 and later without exact-alarm permission, set() may deliver late, and this
        // path returns without cancelling legacy alarms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            Log.w(TAG, "没有精确闹钟权限")
            val intent = createTodoIntent(context, todo, isAlarmMode)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                computeRequestCode(todo.id, isEvent = false),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // reminderDate must be non-null; scheduleTodoReminder ensures it, but a direct caller
            // passing null gets an exception outside the try.
            val triggerTime = todo.reminderDate!!.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            return try {
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )
                Log.d(TAG, "已设置非精确提醒: ${todo.title}")
                true
            } catch (e: Exception) {
                Log.e(TAG, "设置非精确提醒失败: ${e.message}", e)
                false
            }
        }

        return scheduleExactAlarm(context, todo, isAlarmMode, alarmManager)
    }

    /**
     * 使用精确闹钟安排提醒
     */
    private fun scheduleExactAlarm(
        context: Context,
        todo: Todo,
        isAlarmMode: Boolean,
        alarmManager: AlarmManager
    ): Boolean {
        val intent = createTodoIntent(context, todo, isAlarmMode)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            computeRequestCode(todo.id, isEvent = false),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        cancelLegacyTodoReminders(context, todo.id)
        // Converted with the current system zone; the resulting epoch millis do not follow later
        // zone changes.
        val triggerTime = todo.reminderDate!!.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

        return try {
            // setAlarmClock makes the alarm user-visible, and its info opens the app's launch
            // activity through request code 0; if no launch intent exists, the !! throws inside
            // the try and false is returned.
            if (isAlarmMode) {
                // 使用增强版闹钟模式
                val showIntent = PendingIntent.getActivity(
                    context, 0,
                    context.packageManager.getLaunchIntentForPackage(context.packageName)!!,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                alarmManager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(triggerTime, showIntent),
                    pendingIntent
                )
                Log.d(TAG, "已设置闹钟模式提醒: ${todo.title}, 时间: ${todo.reminderDate}")
            } else {
                // 使用增强版普通模式
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )
                Log.d(TAG, "已设置精确提醒: ${todo.title}, 时间: ${todo.reminderDate}")
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "设置提醒失败: ${e.message}", e)
            false
        }
    }

    /**
     * 安排日程提醒
     */
    fun scheduleEventReminder(context: Context, event: Event): Boolean {
        // A zero or negative offset means the event has no reminder.
        if (event.reminderOffset <= 0) return false

        // A start of 10:00 with offset 15 gives 09:45; if that moment has passed, nothing is
        // scheduled.
        val rawTriggerTime = event.startDateTime.minusMinutes(event.reminderOffset.toLong())
        if (rawTriggerTime.isBefore(LocalDateTime.now())) {
            Log.d(TAG, "日程提醒时间已过: ${event.id}")
            return false
        }

        // Removes both the enhanced and the legacy alarm for this event before the new one is
        // created.
        cancelEventReminders(context, event.id)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = createIntent(context, EnhancedReminderReceiver::class.java, "com.example.anpaandroid.EVENT_REMINDER_ENHANCED").apply {
            putExtra("event_id", event.id)
            putExtra("event_title", event.title)
        }

        val requestCode = computeRequestCode(event.id, isEvent = true)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val triggerTime = rawTriggerTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
                Log.d(TAG, "已设置非精确日程提醒: ${event.title}, 时间: $rawTriggerTime")
                true
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
                Log.d(TAG, "已设置日程提醒: ${event.title}, 时间: $rawTriggerTime")
                true
            }
        } catch (e: Exception) {
            Log.e(TAG, "设置日程提醒失败: ${e.message}", e)
            false
        }
    }
}
