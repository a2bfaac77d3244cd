/*
 * Shows one small, dimmed hint line picked by two flags. It is an extension on
 * AnimatedVisibilityScope, so it can only be called inside an animated-visibility content block.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.AiHintContent(showGoalHint: Boolean, showAlarmHint: Boolean) {
    Text(
        text = when {
            // The goal hint wins when both flags are true. With neither flag set, an empty Text is
            // still laid out with its 8dp bottom padding.
            showGoalHint -> "输入一个目标，AI会帮你拆解为多个可执行的待办任务"
            showAlarmHint -> "创建的任务将使用闹钟强提醒，确保不会错过"
            else -> ""
        },
        modifier = Modifier.padding(bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        style = MaterialTheme.typography.bodySmall
    )
}
