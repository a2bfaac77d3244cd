/*
 * Draws a rounded, raised bar with one icon button for each ScheduleMode entry, in declaration
 * order. It keeps no state of its own: the tapped entry goes out through onModeChange, and the
 * highlight moves only when the caller passes the new mode back in. The private icon extension
 * gives each mode its picture.
 */
package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarViewDay
import androidx.compose.material.icons.filled.CalendarViewMonth
import androidx.compose.material.icons.filled.CalendarViewWeek
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import calendar.ScheduleMode

/** Floating bar that switches the schedule between the timeline and the calendar views. */
@Composable
fun ScheduleModeBar(
    mode: ScheduleMode,
    onModeChange: (ScheduleMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
        shadowElevation = 6.dp,
    ) {
        Row(modifier = Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Iterating entries gives any new ScheduleMode constant a button at once. The when in
            // icon() has no else branch, so it must gain a matching branch before the file
            // compiles.
            ScheduleMode.entries.forEach { item ->
                val selected = item == mode
                IconButton(
                    onClick = { onModeChange(item) },
                    modifier = Modifier.clip(RoundedCornerShape(20.dp)),
                ) {
                    // The enum name is the content description, which is the text a tap by label
                    // finds; CalendarSyncTest taps "DAY" this way. Only the tint marks the
                    // selected mode: primary for the selected one, onSurface at half alpha for the
                    // rest.
                    Icon(
                        imageVector = item.icon(),
                        contentDescription = item.name,
                        modifier = Modifier.size(22.dp),
                        tint = if (selected) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    )
                }
            }
        }
    }
}

private fun ScheduleMode.icon(): ImageVector = when (this) {
    ScheduleMode.TIMELINE -> Icons.Filled.Timeline
    ScheduleMode.DAY -> Icons.Filled.CalendarViewDay
    ScheduleMode.WEEK -> Icons.Filled.CalendarViewWeek
    ScheduleMode.MONTH -> Icons.Filled.CalendarViewMonth
    ScheduleMode.YEAR -> Icons.Filled.ViewModule
}
