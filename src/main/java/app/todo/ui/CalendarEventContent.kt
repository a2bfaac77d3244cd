/*
 * Renders one system calendar event in one of three forms chosen by contentType: a deletion
 * prompt, the bare title, or a detail column of icon-labelled rows. The class is itself a
 * composable lambda, so a caller builds it with an event and a mode and passes the instance to any
 * @Composable () -> Unit slot.
 */
package app.todo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import app.ui.CategoryComposables

class CalendarEventContent(
    private val event: SystemCalendarEvent,
    private val contentType: Int,
) : @Composable () -> Unit {
    override @Composable fun invoke() {
        // Mode 0 asks the user to confirm deleting the titled event and warns that the change is
        // synced to the system calendar. Mode 1 shows only the title. Any other value, negatives
        // included, falls through to the detail view.
        when (contentType) {
            0 -> Text(text = "确定要删除「${event.title}」吗？该操作会同步到系统日历。")
            1 -> Text(text = event.title)
            else -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    val dateTimeFormatter = EventDateTimeFormatter
                    EventInfoRow(
                        label = CategoryComposables.timeIcon(),
                        value = "${event.startDateTime.format(dateTimeFormatter)} ~ ${event.endDateTime.format(dateTimeFormatter)}",
                    )
                    // The location and description rows appear only when their text is non-null
                    // and not blank, so an event whose location is " " shows just the time and
                    // calendar rows.
                    event.location.takeIf { it.isNullOrBlank().not() }?.let {
                        EventInfoRow(
                            label = CategoryComposables.locationIcon(),
                            value = it,
                        )
                    }
                    event.description.takeIf { it.isNullOrBlank().not() }?.let {
                        EventInfoRow(
                            label = CategoryComposables.descriptionIcon(),
                            value = it,
                        )
                    }
                    EventInfoRow(
                        label = CategoryComposables.calendarIcon(),
                        value = event.calendarName,
                    )
                }
            }
        }
    }
}
