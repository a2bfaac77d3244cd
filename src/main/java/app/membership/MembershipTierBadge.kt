/*
 * Renders one reward-tier row in which the like count and the tier tag share one accent colour,
 * while the reward text keeps the theme's onSurface colour. A weighted spacer pushes the reward to
 * the right edge, so the row takes the full width it is given.
 */
package app.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 集赞档位：所需点赞数、档位标签、可领取的会员。[highlight] 的档位用醒目的红色标签。
 */
@Composable
fun MembershipTierBadge(likes: String, tier: String, reward: String, highlight: Boolean = false) {
    // The flag alone picks the accent; without it the theme's primary colour is used, so the count
    // and the tag then follow the theme.
    val accent = if (highlight) Color(0xFFFF2442) else MaterialTheme.colorScheme.primary
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(likes, color = accent, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(12.dp))
        // The tag is clipped before its background and padding are applied, so the faint accent
        // fill gets rounded corners and the padding sits inside the fill.
        Text(
            tier,
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(accent.copy(alpha = 0.12f))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = accent,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        // Weight 1 takes whatever width the three texts leave over, which keeps the reward flush
        // right.
        Spacer(Modifier.weight(1f))
        Text(reward, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}
