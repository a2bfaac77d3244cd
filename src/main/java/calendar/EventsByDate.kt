/*
 * Pairs an event list with the per-date map that MonthGrid reads through eventsByDate.value.
 */
package calendar

import com.example.anpaandroid.data.model.UnifiedEvent

class EventsByDate(val events: List<UnifiedEvent>) {
    val eventsByDate: bb.m_2 = r8.f_2.s(c.d_2(this, 3))
}
