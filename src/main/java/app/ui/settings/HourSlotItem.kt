/*
 * Draws one row of an hour picker inside a lazy list: the hour appears as a zero-padded "HH:00"
 * label, tapping anywhere on the row passes that hour to onHourSelected, and a check mark appears
 * only on the row whose hour equals selectedHour. The class keeps no state of its own, so a
 * changed selection shows only when the caller builds a new instance with the new selectedHour.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AccentColor

/** List row for picking an hour of the day; marks the selected hour. */
class HourSlotItem(
    val onHourSelected: (Int) -> Unit,
    val selectedHour: Int,
) {
    /**
     * Called once per list item; scope is accepted but not used, and hour is taken as given with
     * no range check.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, hour: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable { onHourSelected(hour) }
                .padding(horizontal = 4.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                String.format("%02d:00", hour),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
            )
            if (hour == selectedHour) {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AccentColor,
                )
            }
        }
        // The divider goes below every row except hour 23, so a list of 0 to 23 ends without a
        // trailing line.
        if (hour < 23) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    }
}
