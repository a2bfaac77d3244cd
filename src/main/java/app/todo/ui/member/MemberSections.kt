/*
 * Builds the redeem page's content blocks. MemberInfoCard frames the user's membership summary in
 * a tinted card, and the two section functions pass their row lists to one private MemberSection
 * layout. Rows are pairs of a text and an optional description, so ProBenefits and the local tips
 * share the same check-mark rendering and spacing.
 */
package app.todo.ui.member

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.todo.ui.MembershipCardBody
import app.todo.ui.common.ProBenefits
import com.example.anpaandroid.data.user.BmobUser

// 兑换会员码页面的三块内容：当前会员卡片、会员权益、兑换说明

@Composable
fun MemberInfoCard(user: BmobUser) {
    // The card only adds the shape and a half-transparent surfaceVariant fill; everything inside
    // comes from the MembershipCardBody extension called on user.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
    ) {
        user.MembershipCardBody()
    }
}

@Composable
fun MemberBenefitsSection() {
    MemberSection("会员权益", ProBenefits)
}

/**
 * Every description is null, so each tip renders as its text alone; a non-null second value would
 * add a smaller, dimmer text after it in the same row.
 */
private val redeemTips = listOf(
    "兑换码格式为 ANPA-XXXX-XXXX-XXXX" to null,
    "兑换前请先登录账号，会员权益绑定到当前账号" to null,
    "每个兑换码仅能使用一次" to null,
)

@Composable
fun RedeemTipsSection() {
    MemberSection("兑换说明", redeemTips)
}

@Composable
private fun MemberSection(title: String, rows: List<Pair<String, String?>>) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(title, color = MaterialTheme.colorScheme.onBackground, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        // Rows follow list order; an empty list leaves only the title.
        rows.forEach { (text, desc) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The check mark has no contentDescription, so accessibility services read only
                // the row text.
                Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFF34C759))
                Spacer(Modifier.width(8.dp))
                Text(text, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
                if (desc != null) {
                    Spacer(Modifier.width(8.dp))
                    Text(desc, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), fontSize = 12.sp)
                }
            }
        }
    }
}
