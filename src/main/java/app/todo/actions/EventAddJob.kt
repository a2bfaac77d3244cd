package app.todo.actions

import app.alarm.ReminderManager

import com.example.anpaandroid.data.model.Event

/**
 * 新建日程：
 * 写入数据库并安排本地提醒；开启了日历同步时，再把刚写入的记录同步到系统日历。
 * Same steps as the event branch of saving a parsed task.
 */
internal suspend fun HomeViewModel.eventAddJob(event: Event) {
    val eventId = eventRepository.addEvent(event)
    val savedEvent = event.copy(id = eventId)
    ReminderManager.scheduleEventReminder(appContext(), savedEvent)
    if (calendarSyncEnabled.value) {
        // The row is read back by id so the sync sees what was stored.
        val insertedEvent = eventRepository.getEventById(eventId)
        if (insertedEvent != null) {
            calendarSyncManager.syncEventToCalendar(insertedEvent)
        }
    }
}
