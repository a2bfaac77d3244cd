/*
 * Draws one day's timeline inside a BoxWithConstraints. invoke first lays out 48 half-hour grid
 * rows with hour labels, then places each timed event as a card. A card's vertical position and
 * height come from its block's start and end minutes, and its horizontal slot comes from
 * layoutEvents. layoutEvents groups events whose times overlap into clusters and gives each event
 * a column inside its cluster, which invoke turns into an x offset and a width. The layout is
 * cached with remember, and the optional time label is drawn last so it sits above the cards.
 */
package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.model.UnifiedEvent
import components.eventSegmentForDate
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import theme.LabelColor
import theme.TimeLabelFontSize
import theme.TimeLabelFontWeight
import theme.TimeLabelWidth

/**
 * 日タイムラインの BoxWithConstraints の中身。
 * 30 分ごとのグリッド行、重なるイベントを横に並べたカード、
 * showHourGrid が true のときは gridMinutes の位置にラベルを描く。
 */
class DayTimelineContent(
    val events: List<UnifiedEvent>,
    val date: LocalDate,
    val showHourGrid: Boolean,
    val gridMinutes: Int,
    val onEventClick: (UnifiedEvent) -> Unit,
) {
    /**
     * The scope is read only for maxWidth. Every child is emitted into the enclosing box, so later
     * children draw over earlier ones.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Width for event columns leaves out the label column, because the cards are later padded
        // past it by TimeLabelWidth.
        val maxWidth = scope.maxWidth - TimeLabelWidth
        Column(Modifier.fillMaxSize()) {
            // Row i covers minutes i*30 to i*30+30, and even rows start an hour. For example, i =
            // 26 shows "13:00", while i = 27 is the 13:30 row and has no label.
            for (i in 0 until 48) {
                val showTime = i % 2 == 0
                val slotHeight = HourHeight / 2
                Row(
                    Modifier.fillMaxWidth(1f).height(slotHeight)
                ) {
                    // On hour rows the label box is lifted 6dp above the row's top edge, which is
                    // where the grid line is drawn.
                    Box(
                        Modifier
                            .width(TimeLabelWidth)
                            .height(slotHeight)
                            .offset(y = if (showTime) (-6).dp else 0.dp),
                        contentAlignment = Alignment.TopEnd,
                    ) {
                        if (showTime) {
                            Text(
                                text = LocalTime.of(i / 2, 0).format(DateTimeFormatter.ofPattern("HH:mm")),
                                color = LabelColor(),
                                fontSize = TimeLabelFontSize,
                                fontWeight = TimeLabelFontWeight,
                            )
                        }
                    }

                    // A 1dp line at the top of each row: stronger on hour rows (alpha 0.18) than
                    // on half-hour rows (alpha 0.1).
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(1.dp)
                            .background(
                                if (showTime) LabelColor().copy(alpha = 0.18f)
                                else LabelColor().copy(alpha = 0.1f)
                            ),
                    )
                }
            }
        }

        // The layout is recomputed only when events or date change, not on every recomposition.
        val blocks = remember(events, date) { layoutEvents(events, date) }
        blocks.forEach { block ->
            val columnCount = block.columnCount.coerceAtLeast(1)
            // Gaps of 4dp sit between columns. With maxWidth 300dp and 3 columns, colWidth = (300
            // - 8) / 3 ≈ 97.3dp, and column 2 starts at (4 + 97.3) * 2 ≈ 202.7dp, so it ends
            // exactly at 300dp.
            val colWidth = if (columnCount > 1)
                (maxWidth - 4.dp * (columnCount - 1)) / columnCount
            else maxWidth
            val x = (4.dp + colWidth) * block.column

            // Padding moves the card past the label column, and the y offset places its top at the
            // event's start minute.
            Box(Modifier.padding(start = TimeLabelWidth).offset(x = x, y = minutesToDp(block.startMinute))) {
                EventCard(
                    block.event,
                    // 短い予定も 15 分ぶんの高さを確保する
                    minutesToDp((block.endMinute - block.startMinute).coerceAtLeast(15)),
                    colWidth,
                    { onEventClick(block.event) },
                )
            }
        }

        if (showHourGrid) {
            // This is placed after the cards, so it overlays them. Its y is derived from
            // gridMinutes in the same way card tops are derived from startMinute.
            Box(Modifier.padding(start = TimeLabelWidth).offset(y = minutesToDp(gridMinutes))) {
                CurrentTimeLabel()
            }
        }
    }
}

/**
 * Blocks come out cluster by cluster in sorted order. All-day events, repeated keys and events
 * that eventSegmentForDate maps to null produce no block.
 */
private fun layoutEvents(events: List<UnifiedEvent>, date: LocalDate): List<TimelineBlock> {
    // Events are sorted by earlier start first. For equal starts the longer event comes first, so
    // it takes the lower column.
    val spans = events.asSequence()
        .filter { !it.isAllDay }
        .distinctBy { it.key }
        .mapNotNull { eventSegmentForDate(it, date) }
        .sortedWith(compareBy<EventSpan>({ it.startMinute }, { -it.endMinute }))
        .toList()
    if (spans.isEmpty()) return emptyList()

    val blocks = ArrayList<TimelineBlock>()
    var start = 0
    while (start < spans.size) {
        // 時間が重なるイベントを一つのまとまりにする
        var clusterEnd = spans[start].endMinute
        var end = start + 1
        // A cluster grows while the next start is before the running maximum end, and touching
        // events start a new cluster. For example, with A 540–600, B 570–660 and C 630–690, C
        // joins because 630 < 660, even though it does not overlap A.
        while (end < spans.size && spans[end].startMinute < clusterEnd) {
            clusterEnd = maxOf(clusterEnd, spans[end].endMinute)
            end++
        }
        val cluster = spans.subList(start, end)

        // 開始時点で空いている最初の列に割り当てる
        val columnEnds = ArrayList<Int>()
        val columns = ArrayList<Int>()
        for (span in cluster) {
            // First fit: a column is reused once the span starts at or after that column's last
            // end. In the example, A gets column 0, and B gets column 1 because 570 < 600. C
            // reuses column 0 because 630 >= 600, so columnCount is 2.
            var column = columnEnds.indexOfFirst { span.startMinute >= it }
            if (column < 0) {
                column = columnEnds.size
                columnEnds.add(span.endMinute)
            } else {
                columnEnds[column] = span.endMinute
            }
            columns.add(column)
        }
        val columnCount = columnEnds.size.coerceAtLeast(1)
        // Every block in a cluster shares that cluster's column count. All its columns therefore
        // get equal width in invoke, while separate clusters can differ.
        cluster.forEachIndexed { index, span ->
            blocks.add(TimelineBlock(span.event, span.startMinute, span.endMinute, columns[index], columnCount))
        }
        start = end
    }
    return blocks
}
