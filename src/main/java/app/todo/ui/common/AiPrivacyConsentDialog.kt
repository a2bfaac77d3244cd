package app.todo.ui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * 首次使用云端 AI 前的隐私说明：同意后继续解析，暂不使用则改用本地解析。
 */
@Composable
fun AiPrivacyConsentDialog(
    onAgree: () -> Unit,
    onDecline: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDecline,
        title = { Text("AI 功能隐私说明") },
        // app.ui.home.aiPrivacyNotice (not yet in the build) holds the full notice with its policy link.
        text = { Text("AI 解析会把您输入的文字发送到 AI 服务，仅用于创建任务和日程，不会收集您的个人身份信息。") },
        confirmButton = {
            TextButton(onClick = onAgree) {
                Text("同意并继续")
            }
        },
        dismissButton = {
            TextButton(onClick = onDecline) {
                Text("暂不使用")
            }
        }
    )
}
