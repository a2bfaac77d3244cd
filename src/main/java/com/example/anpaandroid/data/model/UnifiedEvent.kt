package com.example.anpaandroid.data.model

import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * 統一イベントモデル - 今やること、スケジュール表示などで使用
 * 固定イベントとCalendar(システム)のイベントを統一的に扱う
 */
data class UnifiedEvent(
    val key: String,              // ソース種別とIDから生成するキー
    val title: String,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val colorKey: String,         // "event", "system", "todo"
    val isAllDay: Boolean = false,
    val source: UnifiedEventSource,
    val sourceId: Long,
    val location: String? = null
) {
    // 日付を取得
    val date: LocalDate
        get() = startDateTime.toLocalDate()

    // 開始時刻を取得
    val startTime: LocalTime
        get() = startDateTime.toLocalTime()

    // 終了時刻を取得
    val endTime: LocalTime
        get() = endDateTime.toLocalTime()

    /**
     * イベントが指定した時刻範囲と重複しているかを判定
     * @param start 対象となる時間帯の開始
     * @param end 対象となる時間帯の終了
     */
    fun overlaps(start: LocalTime, end: LocalTime): Boolean {
        // Only clock times are compared, so the date is ignored; because the checks are strict, an
        // event 09:00–10:00 against a range 10:00–11:00 gives 10:00.isAfter(10:00) = false, so
        // touching ends do not count as an overlap.
        val eventStart = startTime
        val eventEnd = endTime

        // 判定: (eventStart < end) and (eventEnd > start)
        return eventStart.isBefore(end) && eventEnd.isAfter(start)
    }

    companion object {
        /**
         * Event から UnifiedEvent に変換
         */
        fun fromEvent(event: Event): UnifiedEvent {
            // An event with no end time is shown as one hour long, e.g. a 14:00 start ends at
            // 15:00.
            val endDt = event.endDateTime ?: event.startDateTime.plusHours(1)

            // The key joins id and date, and isAllDay is true only for a 00:00 start with a 23:59
            // end.
            return UnifiedEvent(
                key = "event-${event.id}-${event.date}",
                title = event.title,
                startDateTime = event.startDateTime,
                endDateTime = endDt,
                colorKey = "event",
                isAllDay = event.startTime == java.time.LocalTime.MIDNIGHT &&
                        event.endTime == java.time.LocalTime.of(23, 59),
                source = UnifiedEventSource.AppEvent,
                sourceId = event.id,
                location = event.location
            )
        }

        /**
         * SystemCalendarEvent から UnifiedEvent に変換
         */
        fun fromSystemCalendarEvent(event: SystemCalendarEvent): UnifiedEvent {
            return UnifiedEvent(
                key = "system-${event.id}",
                title = event.title,
                startDateTime = event.startDateTime,
                endDateTime = event.endDateTime,
                colorKey = "system",
                isAllDay = false,
                source = UnifiedEventSource.SystemCalendar,
                sourceId = event.id,
                location = event.location
            )
        }

        /**
         * Todo から UnifiedEvent に変換 (終日イベントとして扱う)
         */
        fun fromTodo(todo: Todo): UnifiedEvent? {
            // 期限日がないTodoは表示しない
            val date = todo.dueDate ?: return null
            val start = LocalDateTime.of(date, LocalTime.MIN)
            val end = start.plusDays(1).minusSeconds(1)

            return UnifiedEvent(
                key = "todo-${todo.id}",
                title = todo.title,
                startDateTime = start,
                endDateTime = end,
                colorKey = "todo",
                isAllDay = true,
                source = UnifiedEventSource.Todo,
                sourceId = todo.id,
                location = null
            )
        }

        /**
         * Event と SystemCalendarEvent をマージ (重複除外)
         * @param events アプリ内イベントリスト
         * @param systemEvents システムカレンダーイベントリスト
         * @param showSystem システムカレンダーを表示するか
         */
        fun merge(
            events: List<Event>,
            systemEvents: List<SystemCalendarEvent>,
            showSystem: Boolean
        ): List<UnifiedEvent> {
            // App events come first in their given order, system events are appended after them,
            // and nothing is sorted.
            val eventItems = events.map { fromEvent(it) }.toMutableList()

            // When showSystem is false, the result holds app events only.
            if (showSystem) {
                // 参照されているシステムIDを収集
                val referencedIds = events.mapNotNull { it.systemCalendarEventId }.toSet()

                // A system event is kept only if no app event holds its id in
                // systemCalendarEventId and its calendar name lacks "Anpa" (case-sensitive);
                // distinctBy keeps the first of any repeated id.
                val uniqueSystemEvents = systemEvents
                    .filter { it.id !in referencedIds }
                    .filter { !it.calendarName.contains("Anpa") } // 名前に"Anpa"を含むカレンダーを除外
                    .distinctBy { it.id }

                eventItems += uniqueSystemEvents.map { fromSystemCalendarEvent(it) }
            }

            return eventItems
        }
    }
}
