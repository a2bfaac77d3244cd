/*
 * Shows the overlapping events in a scrollable dialog and lets the user pick one by tapping its
 * row. The tap calls onResolve with that Event, and the dialog does not close itself, so the
 * caller has to stop showing it. There is no confirm button, so tapping a row is the only way to
 * choose. Cancel or an outside tap calls onDismiss.
 */
package app.todo.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.model.Event
import java.time.format.DateTimeFormatter

/**
 * 新日程与已有日程时间重叠：列出重叠的日程，点选要保留的一个交给 onResolve。
 */
@Composable
fun ConflictCandidatesDialog(
    candidates: List<Event>,
    onResolve: (Event) -> Unit,
    onDismiss: () -> Unit
) {
    // The formatters are remembered so recomposition does not build new ones. M月d日 prints 3月5日
    // without leading zeros, and HH:mm prints 09:00 in 24-hour form.
    val dateFormatter = remember { DateTimeFormatter.ofPattern("M月d日") }
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("选择要保留的日程") },
        text = {
            LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                // The list is capped at 360dp high so a long list scrolls inside the dialog. Rows
                // are keyed by event id, and LazyColumn rejects two items with the same key, so
                // candidates must not repeat an id. An empty list shows only the title and the
                // cancel button. In each row, clip comes before clickable so the press ripple
                // keeps the rounded corners.
                items(candidates, key = { it.id }) { event ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onResolve(event) }
                            .padding(vertical = 10.dp, horizontal = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Outlined.Event,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = Color(0xFFFF9500)
                        )
                        Spacer(Modifier.width(10.dp))
                        // weight(1f) gives the title and time column the rest of the row after the
                        // icon, so maxLines with Ellipsis can cut off a long title.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                event.title,
                                fontWeight = FontWeight.Medium,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            // e.g. 3月5日 09:00–10:00 · 会议室; the end and the place only when set.
                            val time = buildString {
                                append(event.date.format(dateFormatter))
                                append(" ")
                                append(event.startTime.format(timeFormatter))
                                // A null endTime leaves only the start time, and a null or blank
                                // location adds no separator.
                                event.endTime?.let { append("–").append(it.format(timeFormatter)) }
                                event.location?.takeIf { it.isNotBlank() }?.let { append(" · ").append(it) }
                            }
                            Text(
                                time,
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    // A divider follows every row, the last one included.
                    HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.15f))
                }
            }
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        }
    )
}
