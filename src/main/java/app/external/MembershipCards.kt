/*
 * Provides stateless Compose content blocks for a membership reward screen: a list of three tiers,
 * two button labels, a card with participation steps, and a call to action for claiming the
 * reward. Each block is a top-level val of a composable lambda type with a receiver. A caller can
 * pass one straight in as the content slot of a Column-scoped container such as Card, or of a
 * Row-scoped one such as Button. The participation card embeds the requirements block as the
 * content of its own inner Card.
 */
package app.external

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.membership.MembershipTierBadge

internal val MembershipTiersCard: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
    ) {
        // Each badge gets a cost string, a short period label and a full tier name.
        MembershipTierBadge("10赞", "月度", "月度会员")
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
        MembershipTierBadge("50赞", "年度", "年度会员")
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
        // Only the last tier passes the extra true flag. The dividers sit between badges, so the
        // last badge has none after it.
        MembershipTierBadge("100赞", "永久", "永久会员", true)
    }
}

/**
 * The RowScope receiver fits a Button's content slot. Only the label is drawn here, so the click
 * action belongs to the hosting button.
 */
internal val MembershipCopyAccountButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "复制账号",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

internal val MembershipOpenAppButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "打开小红书",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * The two-sentence layout (bold heading with emoji, dimmed body, inner card) matches
 * MembershipIncentiveCta, so the two cards read as a pair.
 */
internal val MembershipHowToParticipateCard: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(20.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "参与方式",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "💖",
                fontSize = 20.sp,
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = "在小红书分享笔记，内容和 Anpa APP 相关。",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
            fontSize = 14.sp,
            lineHeight = 22.sp,
        )
        Spacer(Modifier.height(12.dp))
        // MembershipCollaborationRequirementsCard is declared further down the file. That works
        // because the value is read when this lambda runs, which is after all top-level vals are
        // initialized.
        Card(
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            content = MembershipCollaborationRequirementsCard,
        )
    }
}

internal val MembershipCollaborationRequirementsCard: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(12.dp),
    ) {
        Text(
            text = "关注 @示例作者 账号，添加话题",
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.height(6.dp))
        // The fixed ARGB colour does not follow the theme, so the hashtag line keeps the same red
        // in light and dark schemes.
        Text(
            text = "#Anpa 、#AI 日程 ，并 @示例作者 。",
            color = Color(0xFFFF2442),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

internal val MembershipIncentiveCta: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "领取奖励",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "🎉",
                fontSize = 20.sp,
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = "小红书私信 @示例作者 账号，",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
            fontSize = 14.sp,
            lineHeight = 22.sp,
        )
        Spacer(Modifier.height(8.dp))
        // Unlike the dimmed line above, this one uses full onSurface and Medium weight, so the
        // claim instruction stands out.
        Text(
            text = "将笔记分享给我即可领取对应奖励！",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
        )
    }
}
