/*
 * Hosts the shared MembershipDialog in a window without the platform default width and declares
 * the gold this package uses. onSecondary is passed as its onActionClick and onUpgrade as its
 * onRedeemClick.
 */
package app.todo.ui.upgrade

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.account.MembershipDialog

// 升级弹窗（全屏）：会员弹窗的方案、特权与免费功能列表；底部的开通按钮进入开通会员

internal val UpgradeGold = Color(0xFFFFD700)

@Composable
fun UpgradeDialog(
    onDismiss: () -> Unit,
    onSecondary: () -> Unit,
    onUpgrade: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MembershipDialog(onDismiss = onDismiss, onActionClick = onSecondary, onRedeemClick = onUpgrade)
    }
}
