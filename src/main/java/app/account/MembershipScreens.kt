/*
 * Draws a full-screen membership screen in Compose: a scrolling list of plan cards and feature
 * rows, with a fixed action area laid over its bottom edge. MembershipDialog reads the current
 * user from BmobService as Compose state, so the bottom area recomposes whenever that user
 * changes. A user whose proType equals the lifetime value gets a button that only dismisses;
 * everyone else gets the redeem button and a note. The selected plan lives in MembershipDialog and
 * is passed down to each PlanOption, which reports taps back through onClick; HighlightBanner
 * draws one feature row.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Cloud
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Insights
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material.icons.outlined.Stars
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.user.BmobService
import com.example.anpaandroid.data.user.MembershipType
import app.todo.ui.MembershipPlan
import app.todo.ui.MembershipPlanContent

// 会员弹窗
// 中间: 会员特权列表，LazyColumn 可滚动
// 底部: 固定的开通按钮

@Composable
fun MembershipDialog(
    onDismiss: () -> Unit,
    onActionClick: () -> Unit,
    onRedeemClick: () -> Unit
) {
    // The context is only used to look up the BmobService instance on the next line.
    val context = LocalContext.current
    // remember keeps the same service object across recompositions, so getInstance runs once while
    // the dialog stays in composition.
    val bmobService = remember { BmobService.getInstance(context) }
    // collectAsState turns the service's user stream into state, so a sign-in, sign-out or
    // membership change redraws the bottom buttons. The value can be null, and the checks below
    // use safe calls for that case.
    val user by bmobService.currentUser.collectAsState()

    // The selection starts on LIFETIME. Plain remember does not survive leaving composition, so
    // reopening the dialog resets it. Assigning through the delegate in a card's onClick triggers
    // recomposition, which moves the highlight.
    var selectedPlan by remember { mutableStateOf(MembershipPlan.LIFETIME) }
    val isPurchasing by remember { mutableStateOf(false) }

    // 会员功能列表
    val features = remember {
        // The list is built once per dialog instance. Every entry has isPro = true, so each of
        // these rows shows the star.
        listOf(
            ProFeature(
                icon = Icons.Outlined.AutoAwesome, iconColor = Color(0xFFAF52DE),
                title = "无限 AI 解析", description = "每日无限次智能解析", isPro = true
            ),
            ProFeature(
                icon = Icons.Outlined.Insights, iconColor = Color(0xFFFF9500),
                title = "AI 洞察分析", description = "深度分析你的效率数据", isPro = true
            ),
            ProFeature(
                icon = Icons.Outlined.Mic, iconColor = Color(0xFFFF2D55),
                title = "语音快速录入", description = "语音转文字创建待办", isPro = true
            ),
            ProFeature(
                icon = Icons.Outlined.Image, iconColor = Color(0xFFFF9500),
                title = "截图智能识别", description = "从截图提取任务信息", isPro = true
            ),
            ProFeature(
                icon = Icons.Outlined.Cloud, iconColor = Color(0xFF007AFF),
                title = "云端同步", description = "多设备数据实时同步", isPro = true
            ),
            ProFeature(
                icon = Icons.Outlined.NotificationsActive, iconColor = Color(0xFFFFCC00),
                title = "智能提醒", description = "基于习惯的智能提醒", isPro = true
            ),
        )
    }

    // 免费功能列表
    val freeFeatures = remember {
        // Every entry here has isPro = false, so no star is drawn. These rows are appended after
        // the pro rows when the list is shown.
        listOf(
            ProFeature(
                icon = Icons.Outlined.CheckCircle, iconColor = Color(0xFF8E8E93),
                title = "基础待办管理", description = "创建、编辑、完成待办", isPro = false
            ),
            ProFeature(
                icon = Icons.Outlined.CalendarMonth, iconColor = Color(0xFF8E8E93),
                title = "日程管理", description = "管理你的日程", isPro = false
            ),
            ProFeature(
                icon = Icons.Outlined.Stars, iconColor = Color(0xFF8E8E93),
                title = "每日 5 次 AI 解析", description = "基础 AI 功能体验", isPro = false
            )
        )
    }

    // The Box stacks its children, and the bottom button area is declared after the LazyColumn so
    // it draws on top. The LazyColumn's 240.dp bottom content padding lets the last feature rows
    // scroll up past that overlay instead of staying hidden under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF1A1A2E), Color(0xFF16213E), Color(0xFF0F0F23))
                )
            )
    ) {
        // === 中间: 可滚动列表（底部留出按钮区域）===
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 240.dp)
        ) {
            // The close button sits inside the list as its first item, so it scrolls away with the
            // content rather than staying pinned.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Closing only calls onDismiss. Any state kept here, such as the selected
                    // plan, is dropped only if the caller removes the dialog from composition.
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                }
            }
            // Cards follow the declaration order of MembershipPlan. A tap only changes selectedPlan,
            // which sets which card is highlighted.
            items(MembershipPlan.values()) { plan ->
                PlanOption(
                    planType = plan,
                    selected = selectedPlan == plan,
                    onClick = { selectedPlan = plan }
                )
                // The spacer is inside each plan item, so a 12.dp gap also follows the last card,
                // before the first feature row.
                Spacer(modifier = Modifier.height(12.dp))
            }
            // The two lists are joined in order, pro first and then free, which gives 6 + 3 = 9
            // rows. The join creates a new list each time this content block runs.
            items(features + freeFeatures) { feature ->
                HighlightBanner(
                    icon = feature.icon,
                    iconColor = feature.iconColor,
                    title = feature.title,
                    description = feature.description,
                    isPro = feature.isPro
                )
            }
        }

        // === 底部: 开通按钮 ===
        Box(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).navigationBarsPadding()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xFF0F0F23))))
                .padding(24.dp)
        ) {
            // The column centers its children, so the shorter agreement text below sits in the
            // middle under the full-width buttons.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val isActive = user?.isMembershipActive == true
                // This compares the stored proType with MembershipType.LIFETIME.value using ==, so
                // a null user simply yields a non-matching value.
                val isLifetime = user?.proType == MembershipType.LIFETIME.value

                // Lifetime members see a button that just closes the dialog. Any other user,
                // including members with an active non-lifetime plan, falls to the redeem branch.
                if (isLifetime) {
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.fillMaxWidth().height(54.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF34C759)
                        )
                    ) {
                        Text("已购买")
                    }
                } else {
                    // Tapping calls onRedeemClick with no arguments. What happens next, such as
                    // entering a code, is up to the caller.
                    Button(
                        onClick = { onRedeemClick() },
                        modifier = Modifier.fillMaxWidth().height(54.dp),
                        shape = RoundedCornerShape(14.dp),
                        enabled = !isPurchasing,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFFFFD700)
                        )
                    ) {
                        Text("开通会员")
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // The note is drawn at 50% of the theme's onSurface color, unlike the other
                    // texts here, which use fixed white tints.
                    Text(
                        "在应用内购买上线前，请通过官方渠道获取兑换码开通会员",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                // The agreement line is outside the if/else, so both branches show it beneath
                // their button.
                Text(
                    "支付即代表同意《会员服务协议》",
                    color = Color.White.copy(alpha = 0.4f),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Draws one feature row: a tinted icon tile on the left, the title and description in the middle,
 * and a gold star on the right only when isPro is true. Its 24.dp horizontal padding matches
 * PlanOption, so the feature rows line up with the plan cards above them.
 */
@Composable
fun HighlightBanner(
    icon: ImageVector,
    iconColor: Color,
    title: String,
    description: String,
    isPro: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 36.dp tile holds a 20.dp icon, leaving 8.dp on each side. The tile uses the icon's
        // own color at 15% alpha as its fill.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(iconColor.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = iconColor)
        }

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text all the width left after the tile and spacer, which pushes the
        // optional star to the row's right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = Color.White)
            Text(description, fontSize = 12.sp, color = Color.White.copy(alpha = 0.5f))
        }

        if (isPro) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFFFFD700)
            )
        }
    }
}

/**
 * Wraps MembershipPlanContent in a rounded card whose border and fill show whether it is selected.
 * A tap only calls onClick; the selection state itself is owned by the caller.
 */
@Composable
fun PlanOption(
    planType: MembershipPlan,
    selected: Boolean,
    onClick: () -> Unit
) {
    val bgColor = Color(0xFF2A2A2E)
    val accentColor = Color(0xFFFFD700)
    val strokeColor = Color.White.copy(alpha = 0.2f)

    // Selected cards get the accent color as a 2.dp border over a 10%-alpha accent fill.
    // Unselected cards get a 1.dp border in 20% white over the fixed dark background.
    val borderColor = if (selected) accentColor else strokeColor
    val bg = if (selected) accentColor.copy(alpha = 0.1f) else bgColor

    // The padding comes before the border in the modifier chain, so the border is inset 24.dp from
    // each side. The border uses the same 14.dp shape as the card so its outline follows the
    // card's corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 0.dp)
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(14.dp)
            )
            .clickable { onClick() },
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = bg)
    ) {
        // The inner content gets the same selected flag, so it can style itself to match the
        // card's highlight.
        MembershipPlanContent(
            plan = planType,
            selected = selected
        )
    }
}
