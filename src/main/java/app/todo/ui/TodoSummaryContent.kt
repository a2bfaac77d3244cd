package app.todo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NoteAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import theme.AppColors as ContentColors

// Card content: status badge, title, time range and an optional note line.
private class TodoSummaryContent(
    private val isInProgress: Boolean,
    private val isUpcoming: Boolean,
    private val title: String,
    private val startTime: LocalTime?,
    private val itemNote: String?,
    private val endTime: LocalTime
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp)) {
            // Only the first true flag shows. When both flags are true, only the in-progress badge
            // appears, and when neither is true, no status line is drawn.
            when {
                isInProgress -> {
                    Row(
                        modifier = Modifier.padding(bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This is a 6dp dot clipped to a circle and filled with the in-progress
                        // colour, and it sits beside the label.
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(ContentColors.inProgress)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text("正在进行", color = ContentColors.inProgress, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                }
                isUpcoming -> {
                    Text("即将开始", modifier = Modifier.padding(bottom = 4.dp), color = ContentColors.upcoming, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
            // Long titles are cut at two lines and end with an ellipsis.
            Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // The time row is drawn only when startTime is non-null; endTime is always non-null
            // and is used only inside this block.
            startTime?.let { st ->
                Spacer(modifier = Modifier.height(4.dp))
                // Both ends use the 24-hour HH:mm pattern joined by a spaced dash. For example, a
                // start of 14:05 and an end of 15:30 give "14:05 – 15:30". New formatter objects
                // are built on each recomposition.
                val timeRange = st.format(DateTimeFormatter.ofPattern("HH:mm")).plus(" \u2013 ").plus(endTime.format(DateTimeFormatter.ofPattern("HH:mm")))
                Text(text = timeRange, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), fontSize = 13.sp)
            }
            // A null note, an empty note and a note of only whitespace all skip this row.
            itemNote?.takeIf { it.isNotBlank() }?.let { note ->
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon has no content description, so accessibility services treat it as
                    // decorative. Its 0.4 alpha is slightly fainter than the 0.5 used for the note
                    // text.
                    Icon(Icons.Default.NoteAdd, null, Modifier.size(14.dp), tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
                    Spacer(modifier = Modifier.width(4.dp))
                    // The note is limited to one line with an ellipsis, unlike the two lines
                    // allowed for the title.
                    Text(note, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
