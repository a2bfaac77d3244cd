package app.todo.ui.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui2.EventSheetContent
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.UnifiedEvent
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Detail of a tapped schedule event as a bottom sheet: the event's title, day, time range, place
 * and, for a system calendar event, its description and calendar ([EventSheetContent]). Both
 * buttons of the sheet close it; the first opens the event in the system calendar before.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnifiedEventDetailDialog(
    event: UnifiedEvent,
    systemEvent: SystemCalendarEvent?,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val dayFormatter = remember { DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE) }
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        EventSheetContent(
            event = event,
            timeFormatter = dayFormatter,
            rangeFormatter = timeFormatter,
            systemEvent = systemEvent,
            context = context,
            onAction = onDismiss,
        )
    }
}
