/*
 * Renders one parsed AI task as a review card. The checkbox adds or removes this card's index in
 * the caller's shared selection set. Tapping the type tag, or editing the title, writes a task
 * into the caller's onSelect state. A metadata row shows the optional date and start time, a
 * review hint, the priority, the category and the subtask count. The card keeps no state of its
 * own: selected is passed in apart from selection, so the caller must keep the two in agreement
 * for the checkbox and the title field's enabled flag to match the set.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.ai.AITaskParseResult
import icons.ArrowExpand01
import icons.Calendar01
import icons.Clock02
import icons.Note
import theme.AccentColor
import java.time.format.DateTimeFormatter

/**
 * 任务渲染
 * @param dateColor 日期、时间图标颜色
 * @param dateFormatter 日期格式化
 * @param timeColor 日期、时间文字颜色
 * @param timeFormatter 时间格式化
 */
@Composable
private fun TaskCard(
    task: AITaskParseResult,
    index: Int,
    selected: Boolean,
    selection: MutableState<Set<Int>>,
    onSelect: MutableState<AITaskParseResult?>,
    showHint: Boolean,
    dateColor: Color,
    dateFormatter: DateTimeFormatter,
    timeColor: Color,
    timeFormatter: DateTimeFormatter
) {
    // Toggling flips the index's membership: with {1, 3}, index 3 gives {1} and index 2 gives {1,
    // 2, 3}. A new Set is assigned each time, so the state write is seen and triggers
    // recomposition. The lambda is remembered against index only, so it keeps using the selection
    // instance it captured on first composition.
    val onToggle = remember(index) {
        { _: Boolean -> selection.value = selection.value.let { if (index in it) it - index else it + index } }
    }
    Card {
        Column(
            modifier = Modifier
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The header row holds the checkbox and the tappable type tag. Tapping the tag posts
            // the unchanged task to onSelect, leaving it to the caller to decide what to do.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 复选框
                Checkbox(checked = selected, onCheckedChange = onToggle)
                Spacer(modifier = Modifier.width(4.dp))
                // 类型标签，点击切换
                Surface(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .clickable(onClick = remember(task, index) { { onSelect.value = task } }),
                    shape = RoundedCornerShape(6.dp),
                    color = if (task.isEvent) Color(0xFFFF8C00).copy(alpha = 0.15f) else AccentColor.copy(alpha = 0.15f)
                ) {
                    // The same isEvent flag picks both this label and the tag background at 15%
                    // alpha, so the two always agree.
                    Text(text = if (task.isEvent) "日程" else "待办", fontSize = 12.sp)
                }
            }
            // The task is never edited in place. Each keystroke posts a copy carrying the new
            // title to onSelect, while the field still shows task.title, so the visible text
            // changes only when the caller passes back an updated task. The field is disabled
            // while the card is unselected.
            TextField(
                value = task.title,
                onValueChange = remember(task, index) {
                    { title: String ->
                        onSelect.value = task.copy(title = title ?: task.title)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = selected,
                textStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold),
                singleLine = true,
                shape = RoundedCornerShape(8.dp)
            )
            // 日期、时间、优先级、分类与子任务信息
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Date and start-time chips appear only when their values are non-null. The icons
                // use dateColor and the text uses timeColor, as the parameter docs describe.
                task.date?.let { date ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Calendar01,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = dateColor,
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        Text(
                            text = date.format(dateFormatter),
                            color = timeColor,
                            fontSize = 12.sp,
                        )
                    }
                }
                // The start time is formatted with timeFormatter, separately from the date, so
                // either one can be shown without the other.
                task.startTime?.let {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Clock02,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = dateColor,
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        Text(
                            text = it.format(timeFormatter),
                            color = timeColor,
                            fontSize = 12.sp,
                        )
                    }
                }
                // The hint icon appears only when showHint is true. Its content description is the
                // only accessibility label in this row, since the other icons pass null.
                if (showHint)
                    Icon(
                        imageVector = ArrowExpand01,
                        contentDescription = "建议核对",
                        modifier = Modifier.size(14.dp),
                        tint = Color(0xFFFF8C00),
                    )
                // Priorities 0, 1 and 2 map to three ARGB values. Any other value, such as -1 or
                // 5, falls back to the value used for 1, which is also the event tag's colour.
                val priorityHex = when (task.priority) {
                    0 -> 0xFF34C759
                    1 -> 0xFFFF8C00
                    2 -> 0xFFFF3B30
                    else -> 0xFFFF8C00
                }
                // The background is the same priority colour at 12% alpha, so the chip's text and
                // tint always match.
                Surface(shape = RoundedCornerShape(4.dp), color = Color(priorityHex).copy(alpha = 0.12f)) {
                    Text(
                        text = when (task.priority) {
                            0 -> "低"
                            1 -> "中"
                            2 -> "高"
                            else -> "中"
                        }, color = Color(priorityHex)
                    )
                }
                // The category chip is hidden only for the literal "none". An empty category
                // string still draws an empty chip.
                if (task.category != "none") {
                    val categoryHex = 0xFF5856D6
                    Surface(modifier = Modifier, shape = RoundedCornerShape(4.dp), color = Color(categoryHex).copy(alpha = 0.12f)) {
                        Text(text = task.category, color = Color(categoryHex))
                    }
                }
                // 子任务数量
                if (task.subTasks.isNotEmpty()) {
                    // The subtask count is shown as a plain number, for example three subtasks
                    // give "3". The chip is skipped entirely when the list is empty.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Note,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = task.subTasks.size.toString(),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
    }
}
