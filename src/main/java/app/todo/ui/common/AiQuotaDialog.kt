/*
 * Shown when the free daily AI quota is used up. The title reads its number from
 * ProFeatureManager.FREE_DAILY_AI_LIMIT. Confirming calls onUseLocalParser. The cancel button and
 * any outside dismiss both call onDismiss, which leaves the next step to the caller.
 */
package app.todo.ui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.example.anpaandroid.data.user.ProFeatureManager

/**
 * 免费用户当日 AI 次数用完：可改用本地解析，或关闭后手动创建。
 */
@Composable
fun AiQuotaDialog(
    onUseLocalParser: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("每日 ${ProFeatureManager.FREE_DAILY_AI_LIMIT} 次 AI 解析") },
        text = { Text("今日 AI 次数已用完，可手动创建") },
        confirmButton = {
            TextButton(onClick = onUseLocalParser) {
                Text("使用本地解析")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        }
    )
}
