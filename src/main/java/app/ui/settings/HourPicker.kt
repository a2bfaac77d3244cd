package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The 24 hours of the day as a list of [HourSlotItem] rows; the current hour is checked and scrolled to. */
@Composable
fun HourPicker(
    currentHour: Int,
    onHourSelected: (Int) -> Unit
) {
    val row = remember(onHourSelected, currentHour) { HourSlotItem(onHourSelected, currentHour) }
    LazyColumn(
        modifier = Modifier.fillMaxWidth().heightIn(max = 360.dp),
        state = rememberLazyListState(initialFirstVisibleItemIndex = currentHour.coerceIn(0, 23))
    ) {
        items(24) { hour -> row(this, hour) }
    }
}
