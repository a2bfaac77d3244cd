/*
 * Builds the lazy item list of the today view in a fixed order: header, empty state, today's
 * events with one now marker, system events, a divider, then groups per future date. Keys must be
 * unique within one LazyColumn, so each fixed key is added at most once and the other keys embed
 * an event id or a date. Nothing here sorts todayEvents or the date maps, so their order is used
 * as given. Each future date's events are sorted with EventComparator before display.
 */
package app.todo.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.example.anpaandroid.data.model.Event
import java.time.LocalDate
import java.time.LocalTime

/**
 * Lazy list content of the today view: today's events with a "now" indicator,
 * optional system events, and upcoming events grouped by date.
 */
class TodayListContent(
    val todayEvents: List<Event>, val systemEvents: List<Event>, val showSystem: Boolean, val futureEvents: Map<LocalDate, List<Event>>, val futureSystemEvents: Map<LocalDate, List<Event>>, val today: LocalDate, val currentTime: LocalTime, val showCompleted: Boolean, val expandedIds: Set<String>, val onEventClick: (Event) -> Unit, val onEventLongClick: (Event) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "header") { TodayHeader(today) }
        // The empty state depends on both lists being empty, not on showSystem.
        if (todayEvents.isEmpty() && systemEvents.isEmpty()) {
            scope.item(key = "today_empty") { TodayEmptyState() }
        }
        if (todayEvents.isNotEmpty()) {
            scope.item(key = "today_section_header") { TodaySectionHeader(systemEvents, showSystem) }
            // The now indicator goes before the first event that starts after the current time, or at the end
            val firstUpcoming = todayEvents.indexOfFirst { it.startTime > currentTime }
            // Take events at 09:00, 11:00 and 14:00. At 12:00, nowIndex is 2, so the marker comes
            // before the 14:00 event. At 15:00, no event is later, indexOfFirst returns -1 and
            // nowIndex becomes 3. An event starting exactly at the current time counts as past.
            val nowIndex = if (firstUpcoming == -1) todayEvents.size else firstUpcoming
            todayEvents.forEachIndexed { index, event ->
                if (index == nowIndex) {
                    scope.item(key = "now_indicator") { NowIndicator(currentTime) }
                }
                scope.item(key = "today_event_${event.id}") {
                    TodayEventItem(event, currentTime, index, todayEvents, showCompleted, expandedIds, onEventClick, onEventLongClick)
                }
            }
            // This is reached only when the loop never matched, so now_indicator is still added
            // just once.
            if (nowIndex == todayEvents.size) {
                scope.item(key = "now_indicator") { NowIndicator(currentTime) }
            }
        }
        if (showSystem && systemEvents.isNotEmpty()) {
            scope.item(key = "system_section_header") { SystemSectionHeader() }
            scope.items(systemEvents, key = EventKeySelector(0)) { event -> SystemEventItem(event, currentTime) }
        }
        if (futureEvents.isNotEmpty() || futureSystemEvents.isNotEmpty()) {
            scope.item(key = "future_divider") { FutureDivider() }
        }
        for ((date, events) in futureEvents) {
            scope.item(key = "future_header_$date") { FutureDateHeader(date, today) }
            val sorted = events.sortedWith(EventComparator(4))
            scope.items(sorted, key = EventKeySelector(1)) { event ->
                FutureEventItem(event, showCompleted, expandedIds, onEventClick, onEventLongClick)
            }
            // System events for a date that also has regular events follow that date's regular
            // ones under the same header.
            val sysEvents = futureSystemEvents[date]
            if (showSystem && sysEvents != null) {
                scope.items(sysEvents.sortedWith(EventComparator(5)), key = EventKeySelector(2)) { event -> FutureSystemEventItem(event) }
            }
        }
        if (showSystem) {
            // Dates found only here are appended after all regular future dates rather than merged
            // in by date.
            for ((date, events) in futureSystemEvents) {
                // A date already in futureEvents gets no second header. Its system events
                // appear under that date's header above.
                if (futureEvents.containsKey(date)) continue
                scope.item(key = "future_sys_header_$date") { FutureSystemDateHeader(date, today) }
                val sorted = events.sortedWith(EventComparator(5))
                scope.items(sorted, key = EventKeySelector(2)) { event -> FutureSystemEventItem(event) }
            }
        }
    }
}
