/*
 * Builds the in-app usage guide from small composables, each emitting one piece of fixed text or
 * one spacer. GuideContent stacks the step sections, spacers and input examples as separate
 * lazy-list items, and its order of item calls is the order on screen. The other composables, for
 * tutorial groups, reminder descriptions and button labels, are extensions on LazyItemScope,
 * ColumnScope or RowScope, so each can only be called from a lambda that supplies that receiver.
 * No state is held, and all text is literal.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import app.ui.CategoryComposables

/**
 * 使用教程组件
 */
@Composable
internal fun LazyItemScope.GuideWelcome() {
    // This 24dp top gap is matched by GuideEnd, so the four step sections sit between equal
    // margins.
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
internal fun LazyItemScope.GuideStep1() {
    // The version argument receives the step's position, counting 1 to 4 across GuideStep1, 3, 5
    // and 7, while the even-numbered steps are only 16dp spacers between them.
    ChangelogSection(
        version = 1,
        title = "输入你的任务",
        content = "点击底部的编辑按钮，用自然语言输入任务。\n\n比如：「明天下午3点和客户开会一小时」",
        icon = "✏️"
    )
}

@Composable
internal fun LazyItemScope.GuideStep2() {
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
internal fun LazyItemScope.GuideStep3() {
    ChangelogSection(
        version = 2,
        title = "AI 自动解析",
        content = "Anpa 会自动识别：\n• 这是一个日程（有时间段）\n• 时间是明天下午3点\n• 时长是1小时",
        icon = "🤖"
    )
}

@Composable
internal fun LazyItemScope.GuideStep4() {
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
internal fun LazyItemScope.GuideStep5() {
    ChangelogSection(
        version = 3,
        title = "确认并创建",
        content = "检查 AI 解析的结果，有需要可以修改。\n确认无误后点击创建，任务就添加好了！",
        icon = "✅"
    )
}

@Composable
internal fun LazyItemScope.GuideStep6() {
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
internal fun LazyItemScope.GuideStep7() {
    ChangelogSection(
        version = 4,
        title = "管理你的时间",
        content = "在待办页查看任务，在日程页查看时间安排。\n\n完成任务后点击勾选，保持高效！",
        icon = "📅"
    )
}

@Composable
internal fun LazyItemScope.GuideEnd() {
    Spacer(modifier = Modifier.height(24.dp))
}

// ===== 输入示例 =====
@Composable
internal fun LazyItemScope.GuideInputExamplesTitle() {
    val tc = MaterialTheme.colorScheme
    Text(
        text = "试试这些输入",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        color = tc.onSurface
    )
}

@Composable
internal fun RowScope.FeedbackButtonContent() {
    // The icon has no content description because the text beside it already carries the label,
    // and the 8dp spacer keeps the two apart inside the row.
    Icon(Icons.Outlined.Email, contentDescription = null, modifier = Modifier.size(20.dp))
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = "发送反馈",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
internal fun LazyItemScope.GuideInputExamplesSpacer() {
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
internal fun LazyItemScope.GuideInputExample1() {
    // VersionCard gets an example input as version and, as date, the task type and time that input
    // should yield, here a schedule from 15:00 to 17:00.
    VersionCard(
        version = "明天下午3点到5点开会",
        date = "日程 · 明天 15:00-17:00"
    )
}

@Composable
internal fun LazyItemScope.GuideInputExample1Spacer() {
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
internal fun LazyItemScope.GuideInputExample2() {
    VersionCard(
        version = "周五前完成项目报告",
        date = "待办 · 截止周五"
    )
}

@Composable
internal fun LazyItemScope.GuideInputExample2Spacer() {
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
internal fun LazyItemScope.GuideInputExample3() {
    VersionCard(
        version = "记得买牛奶",
        date = "待办 · 无截止日期"
    )
}

// Scaffold body: the guide list inside the scaffold's padding
@Composable
internal fun GuideContent(paddingValues: PaddingValues) {
    // Scaffold padding is applied as a modifier so the list stays clear of the scaffold's bars,
    // while contentPadding adds 20dp at the sides and 16dp at the top and bottom inside the
    // scrolled area.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp)
    ) {
        // Each piece is its own item, so the list composes them lazily. Reordering these calls
        // reorders the screen, and a step moved without its spacer loses its gap.
        item { GuideWelcome() }
        item { GuideStep1() }
        item { GuideStep2() }
        item { GuideStep3() }
        item { GuideStep4() }
        item { GuideStep5() }
        item { GuideStep6() }
        item { GuideStep7() }
        item { GuideEnd() }
        item { GuideInputExamplesTitle() }
        item { GuideInputExamplesSpacer() }
        item { GuideInputExample1() }
        item { GuideInputExample1Spacer() }
        item { GuideInputExample2() }
        item { GuideInputExample2Spacer() }
        item { GuideInputExample3() }
    }
}

// ===== 关闭按钮 =====
@Composable
internal fun RowScope.GuideDismissButton() {
    Text("关闭")
}

// ===== 入门教程分组 =====
@Composable
internal fun LazyItemScope.GuideBasicTutorialTitle() {
    SettingsSection(title = "快速入门")
}

@Composable
internal fun ColumnScope.GuideBasicTutorialHowTo() {
    // The three rows are split by SettingsDivider calls, so a row added here needs a divider
    // before it to keep the pattern.
    InfoRow(
        icon = CategoryComposables.howToCreateIcon(),
        iconColor = AppColors.accent,
        title = "如何创建任务",
        description = "点击底部的编辑按钮，用自然语言输入任务。例如：\n• 明天下午3点开会\n• 周五前完成报告\n• 每天早上8点跑步"
    )

    SettingsDivider()

    InfoRow(
        icon = CategoryComposables.aiParsingIcon(),
        iconColor = androidx.compose.ui.graphics.Color(0xFFFF9500),
        title = "AI 智能解析",
        description = "Anpa 会自动识别您输入的：\n• 任务类型（待办/日程）\n• 时间信息（日期、时间、时长）\n• 优先级和提醒设置"
    )

    SettingsDivider()

    InfoRow(
        icon = Icons.Outlined.SwapHoriz,
        iconColor = androidx.compose.ui.graphics.Color(0xFF5856D6),
        title = "日程 vs 待办",
        description = "• 日程：有明确时间段的事项（如会议、约会）\n• 待办：需要完成的任务，可选截止日期\n\nAI 会根据您的输入自动判断类型。"
    )
}

@Composable
internal fun LazyItemScope.GuideReminderGuide() {
    // GuideBasicTutorialHowTo is a ColumnScope extension, so this call compiles only because
    // ReminderUsageGuide's trailing lambda supplies a ColumnScope receiver. The same three info
    // rows are placed inside it.
    ReminderUsageGuide { GuideBasicTutorialHowTo() }
}

// ===== 进阶技巧 =====
@Composable
internal fun LazyItemScope.GuideAdvancedTutorialTitle() {
    SettingsSection(title = "进阶技巧")
}

@Composable
internal fun LazyItemScope.GuideAdvancedTutorialContent() {
    // The two advanced tips are passed as one title string joined by a newline, so they share a
    // single ReminderRow.
    ReminderRow(
        title = "发散模式：输入一个目标，AI会帮你拆解为3-7个具体可执行的待办。\n闹钟强提醒：任务将使用系统闹钟通知，即使静音也会响铃震动。"
    )
}

// ===== 每日提醒分组 =====
@Composable
internal fun LazyItemScope.GuideDailyReminderTitle() {
    SettingsSection(title = "每日提醒")
}

@Composable
internal fun LazyItemScope.GuideDailyReminderContent() {
    ReminderRow(
        title = "开启后，每天会在设定时间推送任务汇总通知。早间提醒今日待办，晚间预览明日任务。"
    )
}

@Composable
internal fun RowScope.DailyReminderCancelButtonContent() {
    // This has the same label as DefaultReminderCancelButtonContent. The two are separate
    // functions, so changing one leaves the other's text as it is.
    Text("取消")
}

@Composable
internal fun RowScope.DefaultReminderCancelButtonContent() {
    Text("取消")
}

// ===== 默认提醒时间 =====
@Composable
internal fun LazyItemScope.ReminderDefaultTitle() {
    SettingsSection(title = "提醒")
}

@Composable
internal fun LazyItemScope.ReminderDefaultDesc() {
    ReminderRow(
        title = "创建任务和日程时的默认提醒时间。您可以在创建时单独修改。"
    )
}
