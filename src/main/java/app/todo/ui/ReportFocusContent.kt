/*
 * Renders the next-week focus card. ReportFocusContent puts the body inside a ReportSection with a
 * target icon and the accent colour, and ReportFocusBody draws the section's contents. The body
 * reads three MutableState holders that the caller owns: the loading flag, the generated summary
 * and the AI-unavailable flag. Because these are read during composition, any change the caller
 * makes recomposes the card. The body shows either a spinner or the summary text with a button
 * that requests a new suggestion.
 */
package app.todo.ui

import androidx.compose.animation.core.*
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.GpsFixed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AccentColor as Primary
import com.example.anpaandroid.data.model.Todo

class ReportFocusContent(
    val todos: List<Todo>,
    val aiEnabled: Boolean,
    val onItemAction: (Boolean) -> Unit,
    val onAiClick: () -> Unit,
    val loadingState: MutableState<Boolean>,
    val summaryState: MutableState<String?>,
    val aiUnavailableState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The scope parameter is not used. Each recomposition builds a fresh ReportFocusBody from
        // the same fields, so the states are shared rather than copied.
        ReportSection("下周焦点", Icons.Outlined.GpsFixed, Primary) {
            // The section lambda's receiver is passed as the ColumnScope that
            // ReportFocusBody.invoke expects.
            ReportFocusBody(todos, aiEnabled, onItemAction, onAiClick, loadingState, summaryState, aiUnavailableState)(this)
        }
    }
}

class ReportFocusBody(
    val todos: List<Todo>,
    val aiEnabled: Boolean,
    val onItemAction: (Boolean) -> Unit,
    val onAiClick: () -> Unit,
    val loadingState: MutableState<Boolean>,
    val summaryState: MutableState<String?>,
    val aiUnavailableState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // While loading, only the spinner row is shown. The summary and button are hidden, so no
        // second request can be started from this card until the caller clears the flag.
        if (loadingState.value) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = Primary,
                    strokeWidth = 2.dp
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "正在生成焦点建议...",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 14.sp
                )
            }
        } else {
            // Without a generated summary, fall back to one built from the upcoming todos.
            val summary = summaryState.value ?: run {
                val first = todos.firstOrNull()
                if (first == null) {
                    "下周暂无到期任务，可从容安排新计划"
                } else {
                    "下周有 " + todos.size + " 项任务到期，建议优先处理「" + first.title + "」"
                }
            }
            Text(
                summary,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            // This note does not depend on whether the summary is null, so it can appear beneath
            // either an AI summary or the local fallback.
            if (aiUnavailableState.value) {
                Text(
                    "AI 暂不可用，已使用本地建议",
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(8.dp))
            Button(
                onClick = {
                    if (aiEnabled) onAiClick() else onItemAction(true)
                },
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Primary),
                contentPadding = PaddingValues(16.dp, 6.dp, 16.dp, 6.dp)
            ) {
                // The label depends only on whether a generated summary exists. After a fallback
                // caused by AI being unavailable, it still reads "生成建议".
                Text(if (summaryState.value == null) "生成建议" else "重新生成")
            }
        }
    }
}
