/*
 * Builds a full-height bottom sheet that tells a free user which Pro feature they tried and what
 * membership adds. The feature picks the headline and description through the two private when
 * mappings. remainingAiCount only adds an out-of-quota line for UNLIMITED_AI. The benefit rows
 * come from the fixed ProBenefits list whatever the feature. The upgrade button calls onDismiss
 * and then onUpgrade in one click, while the text button, an outside tap or a swipe down call only
 * onDismiss.
 */
package app.todo.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.user.ProFeature

// PRO 专属功能面板：免费用户点到 Pro 功能（或 AI 次数用完）时弹出
// 顶部: 拖动条 + 金色徽章；中间: 功能名、说明、会员权益；底部: 升级 / 暂时不需要

private val ProGold = Color(0xFFFFD700)

// 面板标题与说明，与会员弹窗的功能列表、设置页的开关说明同文
private fun ProFeature.title(): String = when (this) {
    // The when has no else branch, so it compiles only while every ProFeature case is listed; a
    // new case must get a title here and a description below.
    ProFeature.UNLIMITED_AI -> "无限 AI 解析"
    ProFeature.DEEP_THINKING -> "深度思考模式"
    ProFeature.VOICE_INPUT -> "语音快速录入"
    ProFeature.IMAGE_RECOGNITION -> "截图智能识别"
    ProFeature.DIVERGENT_MODE -> "发散模式"
}

/**
 * Each description becomes the line under the feature's title; this mapping is exhaustive in the
 * same way as title().
 */
private fun ProFeature.description(): String = when (this) {
    ProFeature.UNLIMITED_AI -> "每日无限次智能解析"
    ProFeature.DEEP_THINKING -> "深度解析"
    ProFeature.VOICE_INPUT -> "语音转文字创建待办"
    ProFeature.IMAGE_RECOGNITION -> "从截图提取任务信息"
    ProFeature.DIVERGENT_MODE -> "将目标自动拆解为多个可执行待办"
}

// 会员权益（与会员弹窗的 Pro 功能列表相同；会员页也列出它们）
internal val ProBenefits = listOf(
    "无限 AI 解析" to "每日无限次智能解析",
    "AI 洞察分析" to "深度分析你的效率数据",
    "语音快速录入" to "语音转文字创建待办",
    "截图智能识别" to "从截图提取任务信息",
    "云端同步" to "多设备数据实时同步",
    "智能提醒" to "基于习惯的智能提醒",
)

/**
 * ModalBottomSheet and rememberModalBottomSheetState are experimental Material 3 API, so the
 * opt-in is needed to call them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProPaywallDialog(
    feature: ProFeature,
    onDismiss: () -> Unit,
    onUpgrade: () -> Unit,
    remainingAiCount: Int
) {
    // skipPartiallyExpanded opens the sheet straight to full height instead of stopping halfway.
    // The transparent container and the null dragHandle leave the Column below as the only visible
    // surface, so its clipped gradient forms the sheet's shape.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.Transparent,
        dragHandle = null,
        // The sheet draws its own background down to the screen edge and pads for the navigation
        // bar itself.
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // Modifier order matters: clip and background come before navigationBarsPadding so the
        // gradient reaches under the navigation bar. padding comes after verticalScroll so the
        // 24dp inset scrolls with the content when it is taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(Brush.verticalGradient(listOf(Color(0xFF1A1A2E), Color(0xFF16213E))))
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 拖动条
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White.copy(alpha = 0.3f))
            )
            Spacer(modifier = Modifier.height(24.dp))

            // 80dp 光晕上叠 56dp 金色徽章
            Box(contentAlignment = Alignment.Center) {
                // The outer Box centres its children, so the badge drawn second lands on top of
                // the halo's centre. The halo's radial gradient fades out toward its edge.
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.radialGradient(
                                listOf(ProGold.copy(alpha = 0.3f), ProGold.copy(alpha = 0.05f), Color.Transparent)
                            )
                        )
                )
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(Brush.linearGradient(listOf(ProGold, Color(0xFFFFA500)))),
                    contentAlignment = Alignment.Center
                ) {
                    // The star is decorative, so it has no contentDescription for screen readers.
                    Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(28.dp), tint = Color.White)
                }
            }
            Spacer(modifier = Modifier.height(20.dp))

            Text(feature.title(), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                feature.description(),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 15.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center
            )
            // 免费额度用完才弹出的 AI 解析面板，说明今天已没有次数
            if (feature == ProFeature.UNLIMITED_AI && remainingAiCount <= 0) {
                // The check uses <= 0, so a negative count also shows this line. For any other
                // feature, remainingAiCount is ignored.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    "今日 AI 次数已用完，可手动创建",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // This label and the ProGold colour are the same whichever feature opened the sheet.
            Text("PRO 专属功能", color = ProGold, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each title-to-description pair from ProBenefits is destructured into one row.
                // The list is the same for every feature.
                ProBenefits.forEach { (title, desc) ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The check icons are decorative as well; the two texts carry the meaning.
                        Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(18.dp), tint = ProGold)
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(desc, color = Color.White.copy(alpha = 0.5f), fontSize = 12.sp)
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))

            // 先关闭面板再打开升级弹窗
            Button(
                onClick = {
                    onDismiss()
                    onUpgrade()
                },
                modifier = Modifier.fillMaxWidth().height(54.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ProGold)
            ) {
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
                Spacer(modifier = Modifier.width(8.dp))
                Text("升级 PRO 解锁全部功能", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.ExtraBold)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // This button, like the sheet's own dismiss request, calls only onDismiss and never
            // onUpgrade.
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                Text("暂时不需要", color = Color.Gray.copy(alpha = 0.5f), fontSize = 15.sp)
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
