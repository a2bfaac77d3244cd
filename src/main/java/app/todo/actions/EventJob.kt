/*
 * Deletes and updates events while keeping the database, local reminders and the system calendar
 * in step. Calendar work happens only while sync is enabled.
 */
package app.todo.actions

import app.alarm.ReminderManager

import com.example.anpaandroid.data.model.Event

/**
 * 删除日程：
 * 1. 开启了日历同步且有系统日历事件时，先从系统日历删除
 * 2. 再删除数据库记录并取消本地提醒
 */
internal suspend fun HomeViewModel.eventDeleteJob(event: Event) {
    if (calendarSyncEnabled.value && event.systemCalendarEventId != null) {
        calendarSyncManager.deleteEventFromCalendar(event)
    }
    eventRepository.deleteEvent(event)
    ReminderManager.cancelEventReminders(appContext(), event.id)
}

/**
 * 更新日程：
 * 先写入数据库，再处理本地提醒和系统日历同步。
 */
internal suspend fun HomeViewModel.eventUpdateJob(event: Event) {
    eventRepository.updateEvent(event)
    // An offset of zero or less means no reminder, so any existing ones are cancelled.
    if (event.reminderOffset > 0) {
        ReminderManager.scheduleEventReminder(appContext(), event)
    } else {
        ReminderManager.cancelEventReminders(appContext(), event.id)
    }
    // Calendar sync runs after the database write.
    if (calendarSyncEnabled.value) {
        calendarSyncManager.syncEventToCalendar(event)
    }
}
