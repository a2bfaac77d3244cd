package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import com.example.anpaandroid.data.settings.DefaultReminderTime
import theme.AccentColor

/**
 * The default reminder choices, one row per [DefaultReminderTime] with its display name; the
 * current one is checked (ReminderListItemContent case 0 draws the same row).
 */
@Composable
fun ReminderOptions(
    currentTime: DefaultReminderTime,
    onTimeSelected: (DefaultReminderTime) -> Unit
) {
    val times = DefaultReminderTime.entries
    LazyColumn {
        itemsIndexed(times) { index, time ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onTimeSelected(time) }
                    .padding(horizontal = 4.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    time.displayName,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp
                )
                if (time == currentTime) {
                    Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(20.dp), tint = AccentColor)
                }
            }
            if (index < times.size - 1) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
}
