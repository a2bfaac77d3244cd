/*
 * Builds three read-only settings pages: help, quick start and about. Each page sits inside
 * InfoPageScaffold, which supplies the top bar with a back arrow and hands its inner padding to
 * the page body. The help page is a LazyColumn of cards built from InfoRow entries inside the
 * group helpers, ending in a button that starts an ExternalLinkLauncher. The about page's button
 * calls handleAboutButton. The one-line wrappers near the end only forward to the shared group
 * composables, and ChangelogSection and VersionCard each draw one card from plain strings without
 * holding any state.
 */
package app.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Insights
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.material.icons.outlined.QuestionAnswer
import androidx.compose.material.icons.outlined.ViewModule
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.external.ExternalLinkLauncher
import app.external.handleAboutButton
import app.update.PackageVersions
import com.chenxi.anpaandroidreal.R
import theme.AccentColor
import theme.PrimaryColor

/**
 * The help-and-support pages of the settings tab: 帮助中心 (HELP_CENTER), 快速入门 (QUICK_START)
 * and 关于 Anpa (ABOUT), with the pieces GuideItems.kt lays out. Texts and order follow
 * SettingsScreenContent2 (help centre), GuideItems (quick start) and ComposeSlotContent kind 1
 * (about).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InfoPageScaffold(title: String, onNavigateBack: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // Scaffold measures the top bar and passes the remaining space to content as PaddingValues;
    // every page here applies that padding itself, otherwise its first rows would sit under the
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, fontWeight = FontWeight.Medium) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        // The string is the icon's content description for accessibility services;
                        // tapping only calls onNavigateBack, and leaving the page is up to that
                        // callback.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
                    }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        content = content
    )
}

/** 帮助中心: welcome card, the basic tutorial, the features, common questions and feedback. */
@Composable
fun HelpCenterScreen(onNavigateBack: () -> Unit) {
    // Read here because composition locals can't be read inside the onClick lambda; the feedback
    // button at the end closes over this value.
    val context = LocalContext.current
    InfoPageScaffold("帮助中心", onNavigateBack) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 32.dp)
        ) {
            // Each item is a separate lazy slot, so only cards near the viewport are composed; the
            // 32 dp bottom contentPadding keeps the feedback button off the screen edge when
            // scrolled to the end.
            item {
                // AccentColor at 10% alpha gives a pale wash of the accent behind the
                // full-strength text.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = AccentColor.copy(alpha = 0.1f))
                ) {
                    Column(Modifier.padding(20.dp)) {
                        Text("👋", fontSize = 48.sp)
                        Spacer(Modifier.height(8.dp))
                        Text(
                            "欢迎使用 Anpa",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        Text(
                            "用自然语言，轻松安排你的一天",
                            fontSize = 14.sp,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                        )
                    }
                }
            }
            // The tutorial title and reminder guide come first, then a 16 dp gap separates them
            // from the feature card.
            item { GuideBasicTutorialTitle() }
            item { GuideReminderGuide() }
            item { Spacer(Modifier.height(16.dp)) }
            item {
                // ReminderUsageGuide forwards to GroupCard, so the three rows share one card, and
                // SettingsDivider only appears between neighbours, never after the last row.
                ReminderUsageGuide {
                    // The color literals carry a full 0xFF alpha and are handed with the icon to
                    // RowIcon; the description strings use \n for paragraph breaks.
                    InfoRow(Icons.Outlined.CalendarMonth, Color(0xFF34C759), "日历同步",
                        "在设置中开启日历同步后，您的日程会自动同步到系统日历。\n\n支持双向同步：App 创建的日程会出现在系统日历中。")
                    SettingsDivider()
                    InfoRow(Icons.Outlined.Insights, Color(0xFFFFCC00), "AI 洞察",
                        "在首页菜单中可以访问 AI 洞察功能。\n\nAI 会分析您的任务和日程，给出时间管理建议和效率提升方法。")
                    SettingsDivider()
                    // The • bullets and \n breaks are laid out by Text as plain characters, not as
                    // a list component.
                    InfoRow(Icons.Outlined.ViewModule, Color(0xFF007AFF), "多种视图",
                        "待办页面支持三种视图：\n• 列表视图：经典列表展示\n• 看板视图：按状态分列显示\n• 日历视图：按日期查看任务")
                }
            }
            // SettingsSection forwards to GroupTitle, so the questions group gets the same heading
            // style as other settings groups.
            item { SettingsSection(title = "常见问题") }
            item {
                ReminderUsageGuide {
                    InfoRow(Icons.Outlined.QuestionAnswer, Color(0xFFFF3B30), "AI 解析不准确？",
                        "尝试更明确地描述时间信息，例如：\n• 使用具体日期：1月25日 而不是 这周\n• 添加时间范围：3点到5点 而不是 下午\n\n开启「创建前确认」可以在创建前修改。")
                    SettingsDivider()
                    InfoRow(Icons.Outlined.NotificationsOff, Color(0xFFFF9500), "没有收到提醒？",
                        "请检查：\n1. 系统通知权限是否开启\n2. 应用是否被后台限制\n3. 电池优化是否影响提醒\n\n可在系统设置中为 Anpa 关闭电池优化。")
                }
            }
            // Spacer and button share one item, so the 24 dp gap always scrolls together with the
            // button.
            item {
                Spacer(Modifier.height(24.dp))
                // A new ExternalLinkLauncher is built from the captured context on every tap and
                // invoked at once; nothing is kept between taps.
                Button(
                    onClick = { ExternalLinkLauncher(context, 2).invoke() },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(12.dp)
                ) { FeedbackButtonContent() }
            }
        }
    }
}

/** 快速入门: the four steps and the input examples of GuideContent. */
@Composable
fun QuickStartScreen(onNavigateBack: () -> Unit) {
    // The scaffold's padding goes straight to GuideContent so the top bar's inset reaches the
    // guide.
    InfoPageScaffold("快速入门", onNavigateBack) { padding -> GuideContent(padding) }
}

/** 关于 Anpa: icon, name, version, what the app is, the update check button and the copyright. */
@Composable
fun AboutScreen(onNavigateBack: () -> Unit) {
    // Used both for the version lookup and, through the remembered click lambda, for
    // handleAboutButton.
    val ctx = LocalContext.current
    // The column does not scroll; with fillMaxSize its height is the screen area below the bar,
    // which the weighted spacer further down divides.
    InfoPageScaffold("关于 Anpa", onNavigateBack) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(48.dp))
            // Crop scales the drawable to fill the 80 dp square, then the 18 dp rounded clip trims
            // the corners.
            Image(
                painter = painterResource(id = R.drawable.anpa_icon),
                contentDescription = "Anpa",
                modifier = Modifier.size(80.dp).clip(RoundedCornerShape(18.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(16.dp))
            Text("Anpa", color = MaterialTheme.colorScheme.onBackground, fontSize = 28.sp, fontWeight = FontWeight.SemiBold)
            // The label is 版本 plus a space plus whatever getVersionName returns for this context,
            // rebuilt on each composition.
            Text(
                "版本 " + PackageVersions.getVersionName(ctx),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                fontSize = 14.sp
            )
            Spacer(Modifier.height(24.dp))
            Text(
                "智能日程与待办管理\n用自然语言快速安排你的一天",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
            Spacer(Modifier.weight(1f))
            // remember(ctx) keeps one lambda instance until the context changes, so recompositions
            // pass Button the same onClick.
            Button(
                onClick = remember(ctx) { { handleAboutButton(ctx) } },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor),
                content = AboutScreenSlots.startButtonContent
            )
            Spacer(Modifier.height(16.dp))
            Text(
                "© 2026 Sample Studio. All rights reserved.",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                fontSize = 12.sp
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}

/** Contents of the about page's button (ComposeSlotContent kind 1): the update check. */
internal object AboutScreenSlots {
    /**
     * Held in an object so the slot lambda is created once and reused on every recomposition; it
     * is a RowScope lambda because Button lays out its content in a Row.
     */
    val startButtonContent: @Composable RowScope.() -> Unit = {
        Text("检查更新", fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

/** A quick-start step: its emoji, number, title and text. */
@Composable
internal fun ChangelogSection(version: Int, title: String, content: String, icon: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // Top alignment keeps the emoji level with the title line when the text wraps to several
        // lines.
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
            Text(icon, fontSize = 28.sp)
            Spacer(Modifier.width(12.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The number comes from the caller: version 2 with title 添加任务 renders as 2. 添加任务.
                Text(
                    "$version. $title",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    content,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                )
            }
        }
    }
}

/** An input example: what the user types ([version]) over what it becomes ([date]). */
@Composable
internal fun VersionCard(version: String, date: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // With version 明天3点开会 and date 明天 15:00, the card shows 「明天3点开会」 over → 明天 15:00, the
            // arrow line in AccentColor.
            Text("「$version」", fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurface)
            Text("→ $date", fontSize = 13.sp, color = AccentColor)
        }
    }
}

/**
 * These four expression-bodied wrappers only forward to the shared group composables, so a call
 * under either name draws the same thing.
 */
@Composable
internal fun SettingsSection(title: String) = GroupTitle(title)

@Composable
internal fun ReminderRow(title: String) = GroupDescription(title)

@Composable
internal fun SettingsDivider() = RowDivider()

/**
 * The ColumnScope content lambda is passed through unchanged, so its rows stack vertically inside
 * the card.
 */
@Composable
internal fun ReminderUsageGuide(content: @Composable ColumnScope.() -> Unit) = GroupCard(content)

/** A help row: icon, title and its explanation below. */
@Composable
internal fun InfoRow(icon: ImageVector, iconColor: Color, title: String, description: String) {
    // Top alignment keeps the icon beside the title when the description runs to several lines, as
    // the help texts with \n do.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        RowIcon(icon, iconColor)
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text column the width left after the icon and the 14 dp spacer, so
        // long descriptions wrap instead of overflowing.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface)
            Text(
                description,
                fontSize = 13.sp,
                lineHeight = 19.sp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            )
        }
    }
}
