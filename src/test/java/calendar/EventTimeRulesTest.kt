package calendar

import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.UnifiedEvent
import components.eventSegmentForDate
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** An event whose end the editor lets fall before its start is saved as it is; the day timeline's rules for it. */
class EventTimeRulesTest {
    @Test
    fun eventEndingBeforeItsStartSitsAtItsStartWithNoLength() {
        val day = LocalDate.of(2026, 3, 2)
        val event = UnifiedEvent.fromEvent(Event(title = "复盘", date = day, startTime = LocalTime.of(10, 0), endTime = LocalTime.of(9, 0)))
        assertEquals(EventSpan(event, 600, 600), eventSegmentForDate(event, day))
        // Its negative length is drawn as none (the card then takes the shortest height, 15 minutes).
        assertEquals(0.dp, minutesToDp(-60))
    }
}
