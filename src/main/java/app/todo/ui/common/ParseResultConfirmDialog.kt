/*
 * Asks the user to confirm an AI-parsed draft before it is created. ParseResultConfirmDialog holds
 * one flag, editing. While it is false, ParseResultCard is shown inside a Dialog; the card's edit
 * button sets it true, which swaps the whole dialog for AiParsePreviewDialog. Confirming on the
 * card passes the unchanged draft to onConfirm, while the preview is handed the same onConfirm
 * directly. Closing the card calls onDismiss.
 */
package app.todo.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.todo.ui.components.AiParsePreviewDialog
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.CategoryCatalog
import java.time.format.DateTimeFormatter

/**
 * 创建前确认：AI 解析出的草稿先以卡片显示，可直接确认添加，或进入预览编辑后再确认。
 */
@Composable
fun ParseResultConfirmDialog(
    draft: AITaskParseResult,
    onConfirm: (AITaskParseResult) -> Unit,
    onDismiss: () -> Unit,
    catalog: CategoryCatalog
) {
    // Keyed on draft, so a new draft always starts on the card, even if the previous one was being
    // edited.
    var editing by remember(draft) { mutableStateOf(false) }
    if (editing) {
        // Cancelling the edit goes back to the card; the draft itself is unchanged.
        AiParsePreviewDialog(draft, onConfirm, { editing = false }, catalog)
        // Returning here keeps the card's Dialog from being drawn on top of the preview.
        return
    }
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface
        ) {
            // The card's confirm wraps onConfirm(draft), so this path always sends the draft
            // exactly as parsed.
            ParseResultCard(draft, onCancel = onDismiss, onEdit = { editing = true }, onConfirm = { onConfirm(draft) })
        }
    }
}

/**
 * AI 识别结果卡片内容
 */
@Composable
private fun ParseResultCard(
    result: AITaskParseResult,
    onCancel: () -> Unit,
    onEdit: () -> Unit,
    onConfirm: () -> Unit
) {
    // Lays out a header row with the kind label and the close icon, then the title, an optional
    // date line, and finally the edit and confirm buttons pushed to opposite ends by a weighted
    // spacer.
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = if (result.isEvent) "已识别为日程" else "已识别为待办",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.weight(1f))
            // Modifier order matters: size and the circle clip come first so the background and
            // the click area form a 24dp circle, and the padding after clickable shrinks only the
            // icon inside that circle.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "取消",
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable(onClick = onCancel)
                    .padding(5.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = result.title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            style = MaterialTheme.typography.bodyLarge
        )

        // An event shows its start–end range, e.g. 3月5日 09:00–10:00; a to-do only its time.
        val dateText = result.date?.let { date ->
            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
            // dateText is null when the draft has no date, and then the date line and its spacer
            // are skipped. Without a startTime, only the date is shown. For a to-do with a 09:00
            // start and a 10:00 end, the text is 3月5日 09:00, since endTime is read only for
            // events.
            var text = date.format(DateTimeFormatter.ofPattern("M月d日"))
            result.startTime?.let { text = text + " " + it.format(timeFormatter) }
            if (result.isEvent) {
                result.endTime?.let { text = text + "–" + it.format(timeFormatter) }
            }
            text
        }
        if (dateText != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = dateText,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
        // Both buttons are clickable Surfaces rather than Buttons. The edit label follows isEvent
        // the same way the header does.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Surface(
                onClick = onEdit,
                shape = CircleShape,
                color = Color.Transparent,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.4f))
            ) {
                Text(
                    text = if (result.isEvent) "编辑日程" else "编辑待办",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Surface(
                onClick = onConfirm,
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary
            ) {
                Text(
                    text = "确认添加",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}
