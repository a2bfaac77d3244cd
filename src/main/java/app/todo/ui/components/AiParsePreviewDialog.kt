package app.todo.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Repeat
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.RepeatType
import java.time.format.DateTimeFormatter

/**
 * AI 解析结果预览：显示解析出的各字段，可改标题、切换待办/日程，确认后交给 onConfirm。
 */
@Composable
fun AiParsePreviewDialog(
    result: AITaskParseResult,
    onConfirm: (AITaskParseResult) -> Unit,
    onCancel: () -> Unit,
    catalog: CategoryCatalog
) {
    // Edits start again from the given result whenever a different one is shown.
    var draft by remember(result) { mutableStateOf(result) }
    // Prefers the parsed custom category while the catalog still holds it, then the default for
    // the parsed legacy category.
    val category = catalog.byId(draft.customCategoryId) ?: catalog.defaultFor(draft.category)
    // The date shows month and day only, without a year, and times use the 24-hour clock.
    val dateFormatter = remember { DateTimeFormatter.ofPattern("M月d日") }
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    // A guessed time or a low-confidence answer marks the date and time rows for checking.
    val uncertain = draft.confidence != "high" || !draft.timeExplicit
    val accent = MaterialTheme.colorScheme.primary
    // A fixed colour that does not come from the theme. It is used both for the event icon and for
    // the check warning and highlighted values.
    val eventColor = Color(0xFFFF9500)

    // Tapping outside the dialog discards edits exactly as the cancel button does.
    AlertDialog(
        onDismissRequest = onCancel,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Icon and tint follow draft.isEvent, so they switch as soon as the toggle below
                // is pressed.
                Icon(
                    imageVector = if (draft.isEvent) Icons.Outlined.CalendarToday else Icons.Outlined.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (draft.isEvent) eventColor else accent
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = if (draft.isEvent) "已识别为日程" else "已识别为待办",
                    style = MaterialTheme.typography.titleMedium
                )
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The title is the only free-text edit here; every other field is display only.
                OutlinedTextField(
                    value = draft.title,
                    onValueChange = { draft = draft.copy(title = it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("标题") },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp)
                )
                if (uncertain) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Outlined.Warning,
                            contentDescription = "建议核对",
                            modifier = Modifier.size(14.dp),
                            tint = eventColor
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = "AI 不确定，请核对",
                            color = eventColor,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                // Only the date and start-time rows receive the highlight; the end-time row never
                // does.
                val checkColor = if (uncertain) eventColor else null
                PreviewFieldRow(
                    Icons.Outlined.CalendarToday,
                    if (draft.isEvent) "日期" else "截止日期",
                    draft.date?.format(dateFormatter) ?: "未设置",
                    checkColor
                )
                PreviewFieldRow(
                    Icons.Outlined.Schedule,
                    if (draft.isEvent) "开始时间" else "提醒时间",
                    draft.startTime?.format(timeFormatter) ?: "未设置",
                    checkColor
                )
                if (draft.isEvent) {
                    PreviewFieldRow(Icons.Outlined.Timer, "结束时间", draft.endTime?.format(timeFormatter) ?: "未设置")
                }
                // 0 maps to low and 2 to high. Any other value, including 1 or an out-of-range
                // number, shows as medium.
                PreviewFieldRow(
                    Icons.Outlined.Flag,
                    "优先级",
                    when (draft.priority) {
                        0 -> "低"
                        2 -> "高"
                        else -> "中"
                    }
                )
                // The recurrence is turned back into a RepeatType through its value to get the
                // display name.
                PreviewFieldRow(
                    Icons.Outlined.Repeat,
                    "重复",
                    RepeatType.fromValue(draft.recurrenceType.value).displayName
                )
                // The category row is hidden for events, yet confirming still writes the resolved
                // category id into an event's result.
                if (!draft.isEvent) {
                    PreviewFieldRow(Icons.Outlined.Category, "分类", category?.name ?: "无分类")
                }
                // Location and notes rows appear only when they hold non-blank text.
                draft.location?.takeIf { it.isNotBlank() }?.let {
                    PreviewFieldRow(Icons.Outlined.LocationOn, "地点", it)
                }
                draft.notes?.takeIf { it.isNotBlank() }?.let {
                    PreviewFieldRow(Icons.Outlined.Edit, "备注", it)
                }
                // Subtasks are listed as bullet lines only; they cannot be edited or removed here.
                if (draft.subTasks.isNotEmpty()) {
                    Text(
                        "子任务",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.labelMedium
                    )
                    draft.subTasks.forEach { subTask ->
                        Text("• $subTask", style = MaterialTheme.typography.bodyMedium)
                    }
                }
                // Switching to an event keeps an existing end time, otherwise it is start plus one
                // hour; with no start time the end stays empty.
                TextButton(
                    onClick = {
                        draft = if (draft.isEvent) {
                            draft.copy(isEvent = false)
                        } else {
                            // For example, a start of 09:30 with no end becomes an event ending at
                            // 10:30, while an existing end time of 11:00 is kept as it is.
                            draft.copy(isEvent = true, endTime = draft.endTime ?: draft.startTime?.plusHours(1L))
                        }
                    }
                ) {
                    // The label names the kind the draft would switch to, not the current one.
                    Text(if (draft.isEvent) "改为待办" else "改为日程")
                }
            }
        },
        confirmButton = {
            // The saved title is trimmed, and blank titles cannot be confirmed.
            TextButton(
                onClick = { onConfirm(draft.copy(title = draft.title.trim(), customCategoryId = category?.id)) },
                enabled = draft.title.isNotBlank()
            ) {
                // customCategoryId is replaced by the resolved category's id. A parsed id that the
                // catalog no longer holds becomes the default category's id, or null when there is
                // no default.
                Text("确认添加")
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                // Cancel gives no result back; the draft is simply dropped.
                Text("取消")
            }
        }
    )
}

/**
 * 一行字段：图标、名称和取值；checkColor 不为空时取值用它标出需要核对。
 */
@Composable
private fun PreviewFieldRow(icon: ImageVector, label: String, value: String, checkColor: Color? = null) {
    // The label has a fixed 72dp width so that the values of all rows line up in one column.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.width(8.dp))
        Text(
            label,
            modifier = Modifier.width(72.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp
        )
        // A non-null checkColor both colours the value and raises it to medium weight; otherwise
        // the value is drawn in the normal surface colour and weight.
        Text(
            value,
            modifier = Modifier.padding(start = 4.dp),
            color = checkColor ?: MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = if (checkColor != null) FontWeight.Medium else FontWeight.Normal
        )
    }
}
