/*
 * Fills a list scope with an optional all-day section followed by one timeline entry for the date.
 * The all-day header and its items are added only when allDayEvents is non-empty. The timeline
 * entry is always added under the key timeline_<date>, and it receives the timed events, the
 * compact flag, the click callback and the picker state.
 */
package calendar

import com.example.anpaandroid.data.model.UnifiedEvent
import java.time.LocalDate
import o0.u0_2

class TimelineContent(
    val allDayEvents: List<UnifiedEvent>,
    val date: LocalDate,
    val onEventClick: ob.c_2,
    val timedEvents: List<UnifiedEvent>,
    val compact: Boolean,
    val pickerState: u0_2
) : ob.c_2 {
    override fun invoke(p0: Any?): Any {
        val timelineScope = p0 as u.g_2
        if (allDayEvents.isNotEmpty()) {
            u.g_2.D(timelineScope, "allday_header", AllDayHeader.content, 2)
            val keyFactory = b7.p0_2(8)
            val size = allDayEvents.size
            val key = m0.p0_2(23, keyFactory, allDayEvents)
            val contentType = b7.a0_2(1, allDayEvents)
            val itemContent = AllDayEventItem(allDayEvents, onEventClick, 0)
            timelineScope.E(size, key, contentType, w0.a_2(itemContent, -632812321, true))
        }
        val timelineItem = TimelineItem(date, timedEvents, compact, onEventClick, pickerState, 0)
        u.g_2.D(timelineScope, "timeline_$date", w0.a_2(timelineItem, 180210638, true), 2)
        return bb.p_2.a
    }
}
