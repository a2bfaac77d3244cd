package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One chip per priority level; the selected level is kept in the given state. Levels 0, 1 and 2
 * are low, medium and high, and tapping a chip always sets its own level.
 */
@Composable
fun PrioritySelector(priority: MutableIntState) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((level, label, color) in listOf(
            Triple(0, "低", Color(0xFF34C759)),
            Triple(1, "中", Color(0xFFFF9500)),
            Triple(2, "高", Color(0xFFFF3B30))
        )) {
            DateChip(label, priority.intValue == level, color) { priority.intValue = level }
        }
    }
}
