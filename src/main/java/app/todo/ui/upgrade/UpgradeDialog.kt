package app.todo.ui.upgrade

import androidx.compose.foundation.background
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

// 升级弹窗（全屏）
// 中间: 会员特权与免费功能列表，LazyColumn 可滚动
// 底部: 固定的升级按钮 + 暂时不需要

internal val UpgradeGold = Color(0xFFFFD700)

private val UpgradeBackground = Brush.verticalGradient(
    listOf(Color(0xFF1A1A2E), Color(0xFF16213E), Color(0xFF0F0F23))
)

private class UpgradeFeature(
    val icon: ImageVector,
    val iconTint: Color,
    val title: String,
    val desc: String,
    val isPro: Boolean
)

// 会员功能列表在前，免费功能列表在后
private val upgradeFeatures = listOf(
    UpgradeFeature(Icons.Outlined.AutoAwesome, Color(0xFFAF52DE), "无限 AI 解析", "每日无限次智能解析", true),
    UpgradeFeature(Icons.Outlined.Insights, Color(0xFFFF9500), "AI 洞察分析", "深度分析你的效率数据", true),
    UpgradeFeature(Icons.Outlined.Mic, Color(0xFFFF2D55), "语音快速录入", "语音转文字创建待办", true),
    UpgradeFeature(Icons.Outlined.Image, Color(0xFFFF9500), "截图智能识别", "从截图提取任务信息", true),
    UpgradeFeature(Icons.Outlined.Cloud, Color(0xFF007AFF), "云端同步", "多设备数据实时同步", true),
    UpgradeFeature(Icons.Outlined.NotificationsActive, Color(0xFFFFCC00), "智能提醒", "基于习惯的智能提醒", true),
    UpgradeFeature(Icons.Outlined.CheckCircle, Color(0xFF8E8E93), "基础待办管理", "创建、编辑、完成待办", false),
    UpgradeFeature(Icons.Outlined.CalendarMonth, Color(0xFF8E8E93), "日程管理", "管理你的日程", false),
    UpgradeFeature(Icons.Outlined.Stars, Color(0xFF8E8E93), "每日 5 次 AI 解析", "基础 AI 功能体验", false),
)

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
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(UpgradeBackground)
        ) {
            // The list's bottom padding leaves room for the fixed button area drawn over it.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 200.dp)
            ) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        IconButton(onClick = onDismiss) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
                        }
                    }
                }
                item {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(48.dp), tint = UpgradeGold)
                        Spacer(modifier = Modifier.height(12.dp))
                        Text("PRO 会员", color = UpgradeGold, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    }
                }
                items(upgradeFeatures) { feature ->
                    UpgradeFeatureRow(feature)
                }
            }

            // === 底部: 升级按钮 ===
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xFF0F0F23))))
                    .padding(24.dp)
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Button(
                        onClick = onUpgrade,
                        modifier = Modifier.fillMaxWidth().height(54.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = UpgradeGold)
                    ) {
                        Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("升级 PRO 解锁全部功能", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.ExtraBold)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) {
                        Text("暂时不需要", color = Color.Gray.copy(alpha = 0.5f), fontSize = 15.sp)
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        "支付即代表同意《会员服务协议》",
                        color = Color.White.copy(alpha = 0.4f),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Composable
private fun UpgradeFeatureRow(feature: UpgradeFeature) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(feature.iconTint.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = feature.icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = feature.iconTint)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(feature.title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = Color.White)
            Text(feature.desc, fontSize = 12.sp, color = Color.White.copy(alpha = 0.5f))
        }
        // Only pro rows get the gold badge.
        if (feature.isPro) {
            Icon(imageVector = Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(20.dp), tint = UpgradeGold)
        }
    }
}
