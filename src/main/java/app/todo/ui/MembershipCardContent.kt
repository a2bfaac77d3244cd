/*
 * Draws a user's membership status in two forms: compact content for a membership button, and the
 * body of a membership card. Both read membershipDisplayName, proType and proExpireDate from the
 * user. Both treat a proType equal to MembershipType.LIFETIME.value as lifetime. Both parse the
 * stored expiry as an ISO local date-time into year, month and day, and show the raw string when
 * parsing fails. The button accepts a null user and keys only on proType, while the card needs a
 * user and also requires isMembershipActive.
 */
package app.todo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.todo.common.MembershipIcon
import app.todo.common.RegularUserIcon
import com.example.anpaandroid.data.user.BmobUser
import com.example.anpaandroid.data.user.MembershipType

@Composable
internal fun BmobUser?.MembershipButtonContent() {
    val user = this
    // A null user or a null display name both fall back to the default label.
    val statusText: String = user?.membershipDisplayName ?: "PRO 会员"
    androidx.compose.material3.Icon(
        imageVector = MembershipIcon,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Color.Black
    )
    Spacer(modifier = Modifier.width(8.dp))
    Column {
        androidx.compose.material3.Text(
            text = statusText,
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // Only proType chooses between the lifetime line and the expiry line here;
        // isMembershipActive is not read.
        if (user?.proType == MembershipType.LIFETIME.value) {
            androidx.compose.material3.Text(
                text = "永久有效",
                color = Color.Black.copy(alpha = 0.6f),
                fontSize = 11.sp
            )
        } else {
            // Without a stored expiry there is no second line, only the status text.
            val expiry = user?.proExpireDate
            if (expiry != null) {
                // Falls back to the raw value when it can't be parsed as a date-time.
                val expiryText = try {
                    // The ISO form needs a time part, so a date-only value throws and is shown
                    // raw; month and day print without zero padding, so monthValue 3 appears as 3.
                    val localDate = java.time.LocalDateTime.parse(expiry)
                    "${localDate.year}年${localDate.monthValue}月${localDate.dayOfMonth}日到期"
                } catch (e: Exception) {
                    expiry
                }
                androidx.compose.material3.Text(
                    text = expiryText,
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 11.sp
                )
            }
        }
    }
}

@Composable
internal fun BmobUser.MembershipCardBody() {
    val user = this
    // This one flag drives the icon, its tint and the status text.
    val hasMembership = user.isMembershipActive
    val statusIcon: ImageVector = if (hasMembership) MembershipIcon else RegularUserIcon
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material3.Icon(
            imageVector = statusIcon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (hasMembership) Color(0xFF34C759) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the text column take all width left after the icon and spacer.
        Column(modifier = Modifier.weight(1f)) {
            val statusText = if (hasMembership) {
                "当前会员：${user.membershipDisplayName}"
            } else {
                "当前状态：普通用户"
            }
            androidx.compose.material3.Text(
                text = statusText,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The expiry line appears only for active, non-lifetime members; an inactive user gets
            // just the status line even when proExpireDate is set.
            if (hasMembership && user.proType != MembershipType.LIFETIME.value) {
                val expiry = user.proExpireDate
                if (expiry != null) {
                    // Falls back to the raw value when it can't be parsed as a date-time.
                    val expiryText = try {
                        // This is the same parse as in the button content, but without the suffix,
                        // because the label prefix is added where the text is shown.
                        val ld = java.time.LocalDateTime.parse(expiry)
                        "${ld.year}年${ld.monthValue}月${ld.dayOfMonth}日"
                    } catch (e: Exception) {
                        expiry
                    }
                    androidx.compose.material3.Text(
                        text = "到期时间：$expiryText",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontSize = 12.sp
                    )
                }
            } else if (hasMembership && user.proType == MembershipType.LIFETIME.value) {
                // Active lifetime members get this fixed line instead of a date.
                androidx.compose.material3.Text(
                    text = "永不过期",
                    color = Color(0xFF34C759),
                    fontSize = 12.sp
                )
            }
        }
    }
}
