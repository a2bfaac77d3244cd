/*
 * Lists the membership plans in a dark dialog and points the user to redeem codes. Each
 * MembershipType entry becomes a bordered row with a star and its display name, and a centred note
 * follows the rows. Confirm calls onDismiss, as does tapping outside, while cancel calls
 * onSecondary, so the caller decides what cancel leads to. The gold used for the stars and the
 * confirm label is UpgradeGold, declared in UpgradeDialog.kt of this package.
 */
package app.todo.ui.upgrade

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.user.MembershipType

// 开通会员：列出会员方案。应用内购买尚未上线，这里不发起支付，也不改变会员状态；
// 只提示通过兑换码开通。

@Composable
fun PurchaseDialog(
    onDismiss: () -> Unit,
    onSecondary: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = Color(0xFF1A1A2E),
        title = {
            Text("开通会员", color = Color.White, fontWeight = FontWeight.Bold)
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Rows come from MembershipType.entries in declaration order, so a new enum
                // constant shows up here with no other change; only displayName is shown, with no
                // price or duration.
                MembershipType.entries.forEach { plan ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(14.dp))
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Decorative star: a null contentDescription keeps it out of accessibility
                        // reading.
                        Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(18.dp), tint = UpgradeGold)
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(plan.displayName, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                // Adds 4dp to the column's 8dp spacing to set the note apart from the last plan
                // row.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    "在应用内购买上线前，请通过官方渠道获取兑换码开通会员",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // The confirm label reads 确定, but the button only closes the dialog; no plan is
                // chosen or stored.
                Text("确定", color = UpgradeGold)
            }
        },
        dismissButton = {
            TextButton(onClick = onSecondary) {
                Text("取消", color = Color.White.copy(alpha = 0.6f))
            }
        }
    )
}
