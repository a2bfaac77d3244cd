/*
 * Composable pieces for a detail screen, each drawing one part and sharing state with the caller
 * only through the MutableState holders passed in. Clicks and menu picks write to these holders:
 * the flags showNoteEditor, showConvertDialog, showDeleteDialog and expanded, and the index
 * selectedOption. The caller reads those values to open editors or dialogs or to act on a choice.
 * The note, analysis flag, insight and message holders flow the other way and are only read here.
 * Each function is an extension on a layout or animation scope, so it can only be called inside
 * that scope.
 */
package app.todo.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.todo.common.AiInsightIcon
import app.todo.common.ConvertToTodoIcon
import app.todo.common.DeleteIcon
import app.todo.common.MessageBanner
import app.todo.common.TrailingIcon
import theme.AccentColor
import com.example.anpaandroid.data.ai.AIInsightResult

@Composable
internal fun ColumnScope.DetailGroupFirst(
    showNoteEditor: MutableState<Boolean>,
    note: MutableState<String>,
) {
    // The whole row is one click target, and all it does is raise showNoteEditor; opening the
    // editor is left to whoever observes that flag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { showNoteEditor.value = true })
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val description = note.value
        // An empty or whitespace-only note shows the placeholder label instead, so a note of "  "
        // reads as if no note were set.
        val text = if (description.isBlank()) "添加备注" else description
        // This uses the same blank test as the text choice, so the placeholder is drawn at half
        // alpha while a real note gets full onSurface colour.
        val color = if (note.value.isNotBlank()) {
            MaterialTheme.colorScheme.onSurface
        } else {
            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = color,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Icon(
            imageVector = TrailingIcon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
        )
    }
}

@Composable
internal fun ColumnScope.DetailGroupSecond(
    showConvertDialog: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
) {
    // Like the delete row below, this row only sets its flag; any confirmation and the conversion
    // itself happen in the caller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { showConvertDialog.value = true })
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ConvertToTodoIcon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = AccentColor
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = "转为待办",
            color = AccentColor,
            fontSize = 15.sp
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { showDeleteDialog.value = true })
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = DeleteIcon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFFFF3B30)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = "删除日程",
            color = Color(0xFFFF3B30),
            fontSize = 15.sp
        )
    }
}

@Composable
internal fun RowScope.DetailAiButton(
    isAnalyzing: MutableState<Boolean>,
    insight: MutableState<AIInsightResult?>,
) {
    // While isAnalyzing is true, the spinner and progress label win regardless of insight, so a
    // finished insight stays hidden until the flag is cleared.
    if (isAnalyzing.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "AI 正在分析...",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    } else {
        Icon(
            imageVector = AiInsightIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The label depends only on whether insight holds a result: null gives the first-run
        // label, and any result gives the re-analyse label.
        val text = if (insight.value == null) "生成 AI 洞察" else "重新分析"
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
internal fun AnimatedVisibilityScope.DetailMessage(
    message: MutableState<String?>,
    flag: MutableState<Boolean>,
) {
    // A null message becomes an empty string before reaching MessageBanner, and flag is passed
    // through unchanged as its second argument.
    MessageBanner(message.value ?: "", flag.value, Modifier.padding(top = 8.dp))
}

@Composable
internal fun ColumnScope.DetailDropdown(
    expanded: MutableState<Boolean>,
    selectedOption: MutableState<Int>,
) {
    // Each item writes a fixed index, 0 here, 1 for delete and 2 for edit, so the caller must read
    // selectedOption with the same mapping; every item also clears expanded to close the menu.
    DropdownMenuItem(
        text = { Text(text = "转为待办") },
        onClick = {
            selectedOption.value = 0
            expanded.value = false
        }
    )
    DropdownMenuItem(
        text = { Text(text = "删除日程") },
        onClick = {
            selectedOption.value = 1
            expanded.value = false
        }
    )
    DropdownMenuItem(
        text = { Text(text = "编辑") },
        onClick = {
            selectedOption.value = 2
            expanded.value = false
        }
    )
}
