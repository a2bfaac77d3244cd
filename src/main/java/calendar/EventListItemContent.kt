/*
 * Renders one row of a lazy list. The owner passes the shared items list, a captured value and a
 * kind. invoke takes the item at index and casts both it and captured to the types that kind
 * expects. Kinds 0 to 2 delegate to other row composables, while any other kind builds a clickable
 * calendar row here. If kind and the actual item type do not match, the item cast fails with
 * ClassCastException.
 */
package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.calendar.CalendarInfo
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.UnifiedEvent
import components.CalendarItemRow
import app.todo.ui.ScheduleComponents
import schedule.SystemEventRow
import java.time.LocalTime

/**
 * 遅延リストの各アイテムの描画。kind で描画内容を切り替える。
 *
 *   0: UnifiedEvent のイベント行
 *   1: 表示切替付きのカレンダー行
 *   2: システムカレンダーのイベント行
 *   それ以外: 色見本・名前・アカウント名を並べたカレンダー行
 */
class EventListItemContent(
    val items: List<Any>,
    val captured: Any,
    val kind: Int,
) {

    /**
     * Because of erasure, the casts of captured to function types are unchecked. A function whose
     * parameter type does not match fails only when it is called on click, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val onClick = captured as Function1<UnifiedEvent, Unit>
                // An index outside items throws before anything is drawn.
                val event = items[index] as UnifiedEvent
                EventBlock(event, { onClick(event) })
            }
            1 -> { // captured は表示中のカレンダー ID の集合
                val showCalendarEditSheet = captured as MutableState<Set<Long>>
                val info = items[index] as CalendarInfo
                CalendarItemRow(
                    info,
                    showCalendarEditSheet.value.contains(info.id),
                    {
                        // The toggle builds a new set with the id added or removed and assigns it
                        // to the state, so composables reading the set see the changed value.
                        showCalendarEditSheet.value =
                            if (info.id in showCalendarEditSheet.value) showCalendarEditSheet.value - info.id
                            else showCalendarEditSheet.value + info.id
                    },
                )
            }
            2 -> { // captured は基準の時刻
                val event = items[index] as SystemCalendarEvent
                SystemEventRow(event, captured as LocalTime)
            }
            else -> {
                // This handler is called with the row's CalendarInfo when the whole row is
                // clicked.
                val onClick = captured as Function1<CalendarInfo, Unit>
                val info = items[index] as CalendarInfo
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick(info) }
                        .padding(horizontal = 4.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 14dp swatch with 4dp rounded corners, filled with the calendar's color.
                    Box(
                        modifier = Modifier
                            .size(14.dp)
                            .background(
                                // 色が 0 のときは既定の青
                                Color(info.color.takeIf { it != 0 } ?: 0xFF007AFF.toInt()),
                                RoundedCornerShape(4.dp),
                            )
                    )
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the text column all the width left after the swatch and
                    // spacer, which keeps the optional icon at the end of the row.
                    Column(Modifier.weight(1f)) {
                        Text(info.name, style = MaterialTheme.typography.bodyLarge)
                        // The account line is skipped when the name is empty or whitespace-only,
                        // so such rows show only the calendar name.
                        if (info.accountName.isNotBlank()) {
                            Text(
                                info.accountName,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                            )
                        }
                    }
                    // Only the entry whose id is -1 gets the trailing icon, tinted with the
                    // theme's primary color.
                    if (info.id == -1L) {
                        Icon(ScheduleComponents.ICON_PLACEHOLDER, null, tint = MaterialTheme.colorScheme.primary)
                    }
                }
            }
        }
    }
}
