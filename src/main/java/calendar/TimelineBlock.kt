package calendar

import androidx.compose.ui.unit.Dp
import com.example.anpaandroid.data.model.UnifiedEvent

/** Height of one hour in the day timeline; the same scale as [minutesToDp]. */
val HourHeight: Dp = hourHeight

/** The part of an event that falls on one day, in minutes from that day's midnight (0..1440). */
data class EventSpan(
    val event: UnifiedEvent,
    val startMinute: Int,
    val endMinute: Int,
)

/** An event span placed in a column of a cluster of overlapping spans. */
data class TimelineBlock(
    val event: UnifiedEvent,
    val startMinute: Int,
    val endMinute: Int,
    val column: Int,
    val columnCount: Int,
)
