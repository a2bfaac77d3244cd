/*
 * Draws a floating banner at the top of the screen for an AI parse status. It slides and fades in
 * from above when status turns non-null, and slides out again when status returns to null. The
 * shown state keeps the last non-null status so the exit animation still draws real content. Each
 * status picks its look through loading, message and canRetry: a spinner on a neutral surface
 * while loading, otherwise a warning icon on the error container, plus optional retry and close
 * buttons.
 */
package app.todo.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.todo.actions.HomeViewModel

/**
 * 顶部 AI 状态条：解析中显示进度，出错时显示原因，可重试或关闭。status 为 null 时不显示。
 */
@Composable
fun AiStatusBanner(
    status: HomeViewModel.AiStatus?,
    onDismiss: () -> Unit,
    onRetry: () -> Unit
) {
    // The last status is kept so the banner still has its content while it animates out.
    var shown by remember { mutableStateOf(status) }
    // Only non-null values are copied, so when status becomes null, shown still holds the last one
    // until the banner has slid away.
    if (status != null) shown = status
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        AnimatedVisibility(
            visible = status != null,
            enter = fadeIn() + slideInVertically { -it },
            exit = fadeOut() + slideOutVertically { -it }
        ) {
            // shown can only be null when the very first status was null, and then nothing is
            // visible anyway; the guard just gives a non-null value to the code below.
            val current = shown ?: return@AnimatedVisibility
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = if (current.loading) {
                    MaterialTheme.colorScheme.surfaceVariant
                } else {
                    MaterialTheme.colorScheme.errorContainer
                },
                shadowElevation = 4.dp
            ) {
                Row(
                    modifier = Modifier.padding(start = 14.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (current.loading) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    } else {
                        Icon(
                            Icons.Outlined.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MaterialTheme.colorScheme.onErrorContainer
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                    // With no message, the text falls back to a default while loading and to an
                    // empty string on error. weight with fill = false lets a long message shrink
                    // and wrap so the buttons to its right stay on screen, without stretching
                    // short text to the full width.
                    Text(
                        text = current.message ?: if (current.loading) "正在处理您的输入..." else "",
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .padding(vertical = 10.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The retry button depends only on canRetry, so it also appears during loading
                    // if a status sets both.
                    if (current.canRetry) {
                        TextButton(onClick = onRetry) {
                            Text("重试")
                        }
                    }
                    // While loading the banner cannot be closed; it goes away when the parse ends.
                    if (!current.loading) {
                        IconButton(onClick = onDismiss) {
                            Icon(Icons.Default.Close, contentDescription = "关闭")
                        }
                    }
                }
            }
        }
    }
}
