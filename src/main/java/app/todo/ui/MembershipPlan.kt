package app.todo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.user.MembershipType

/**
 * 会员方案（会员弹窗的方案卡片，兑换码开通的方案），与会员类型一一对应。
 */
enum class MembershipPlan(val type: MembershipType) {
    MONTHLY(MembershipType.MONTHLY),
    QUARTERLY(MembershipType.QUARTERLY),
    YEARLY(MembershipType.YEARLY),
    LIFETIME(MembershipType.LIFETIME)
}

/**
 * 方案卡片内容：选中圆点 + 方案名。选中时圆点填金色并打勾。
 */
@Composable
fun MembershipPlanContent(plan: MembershipPlan, selected: Boolean) {
    val gold = Color(0xFFFFD700)
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(if (selected) gold else Color.Transparent)
                .border(2.dp, if (selected) gold else Color.White.copy(alpha = 0.3f), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            if (selected) {
                Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Black)
            }
        }
        Spacer(Modifier.width(16.dp))
        Text(
            text = plan.type.displayName,
            color = if (selected) gold else Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
