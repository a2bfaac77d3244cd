package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.FreeBreakfast
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the schedule timeline: system calendar rows and the free-time message. */
object ScheduleIcons {
    fun calendar(): ImageVector = Icons.Filled.DateRange

    fun freeTime(): ImageVector = Icons.Filled.FreeBreakfast
}
