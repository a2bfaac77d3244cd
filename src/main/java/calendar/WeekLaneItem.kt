/*
 * Record pairing an event with a start minute, an end minute and a lane index.
 */
package calendar

import com.example.anpaandroid.data.model.UnifiedEvent

data class WeekLaneItem(
    val event: UnifiedEvent,
    val startMinute: Int,
    val endMinute: Int,
    val lane: Int
)
