/*
 * Three composable function objects format a date or time taken from Compose state with a given
 * formatter and pass the text to RowHelperText. Each one reads `.value` inside `invoke`, so a
 * change to the state recomposes the label. The end-time variant holds nullable, writable state:
 * it shows a placeholder while the value is unset and offers a clear icon while a value is set.
 */
package app.todo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

// Label showing the selected date.
private class DateTimeLabelLambda(
    private val timeFormatter: DateTimeFormatter,
    private val currentLocalDate: State<LocalDate>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The formatter must use only date fields, because formatting a LocalDate with a pattern
        // that contains time fields throws at runtime.
        RowHelperText(currentLocalDate.value.format(timeFormatter))
    }
}

// Label showing the selected time.
private class TimeLabelLambda(
    private val timeFormatter: DateTimeFormatter,
    private val currentLocalTime: State<LocalTime>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Here the formatter must use only time fields, because date fields are not supported by
        // LocalTime.
        RowHelperText(currentLocalTime.value.format(timeFormatter))
    }
}

// Label showing the optional end time, with a clear icon while one is set.
private class EndTimeLabelLambda(
    private val timeFormatter: DateTimeFormatter,
    private val currentLocalTime: MutableState<LocalTime?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The clear icon and its spacer appear only while an end time is set.
        if (currentLocalTime.value != null) {
            // Tapping sets the state to null, which recomposes the label without the icon and with
            // the placeholder. `remember` keeps the same click lambda across recompositions.
            Icon(
                Icons.Default.Clear, contentDescription = "清除结束时间",
                modifier = Modifier.size(18.dp).clickable(onClick = remember { { currentLocalTime.value = null } }),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The value is copied to a local because a state property cannot be smart-cast, so the
        // null check and the format call then see the same value.
        val endTime = currentLocalTime.value
        RowHelperText(endTime?.format(timeFormatter) ?: "未设置")
    }
}
