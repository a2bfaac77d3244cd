/*
 * Keeps the settings screens' fixed UI fragments as composable lambda values on one object:
 * titles, back and add icons, reorder and delete icons, a two-row import-mode description and a
 * host for AiSettingsPanel. Each value is a `@Composable () -> Unit` created once with the object,
 * so callers pass the same instance into slots such as top bar titles, navigation icons or dialog
 * titles on every call. The fragments hold no state of their own. The only remembered value is the
 * navigation callback given to AiSettingsPanel. Every back icon here comes from
 * CategoryComposables.arrowBack(), so changing that function changes the back arrow on all these
 * sub-screens.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.Merge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AiSettingsPanel
import app.ui.CategoryComposables

/** Settings sub-screen page content lambdas */
internal object SettingsPageContent {
    /**
     * The section titles use FontWeight.Medium, while dialog-style titles such as
     * DeleteCategoryTitle and CategoryNameTitle use the default weight.
     */
    val CategoryManagementTitle: @Composable () -> Unit = {
        Text("分类管理", fontWeight = FontWeight.Medium)
    }

    val DeleteCategoryTitle: @Composable () -> Unit = {
        Text("删除分类")
    }

    /**
     * The up, down and delete icons share an 18.dp size so they line up as a row of small actions
     * on one item.
     */
    val MoveUpContent: @Composable () -> Unit = {
        Icon(Icons.Outlined.ArrowUpward, "上移", modifier = Modifier.size(18.dp))
    }

    val MoveDownContent: @Composable () -> Unit = {
        Icon(Icons.Outlined.ArrowDownward, "下移", modifier = Modifier.size(18.dp))
    }

    /**
     * The delete icon gets its own tint instead of a theme color, so it keeps that color in both
     * light and dark schemes.
     */
    val DeleteIconContent: @Composable () -> Unit = {
        Icon(Icons.Outlined.DeleteOutline, "删除", modifier = Modifier.size(18.dp), tint = Color(0xFFFF3B30))
    }

    val CategoryNameTitle: @Composable () -> Unit = {
        Text("分类名称")
    }

    /**
     * The content description is the screen-reader label, so it must stay non-null for this
     * tappable back icon.
     */
    val BackFromCategoryManagement: @Composable () -> Unit = {
        Icon(CategoryComposables.arrowBack(), "返回")
    }

    val AddCategoryButton: @Composable () -> Unit = {
        Icon(CategoryComposables.add(), "添加分类")
    }

    val DataManagementTitle: @Composable () -> Unit = {
        Text("数据管理", fontWeight = FontWeight.Medium)
    }

    /**
     * The value is named as a title, but it renders a Column with two descriptive rows, one per
     * import mode, spaced 12.dp apart. The rows have no click handlers, so any selection must come
     * from the slot that hosts this content.
     */
    val MergeModeTitle: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null because the text beside the icon already names the
                // mode, so screen readers skip the icon.
                Icon(Icons.Outlined.Merge, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color(0xFF007AFF))
                Spacer(Modifier.width(12.dp))
                // weight(1f) lets the text column take all the width left after the 24.dp icon and
                // the 12.dp spacer, so long descriptions wrap and do not push past the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text("合并模式", fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    // The subtitle uses onSurface at half alpha, so it follows the theme's text
                    // color while staying visually secondary to the mode name.
                    Text(
                        "保留现有数据，追加导入内容",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontSize = 12.sp
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The replace row reuses the delete icon's tint, so it matches the other
                // destructive action.
                Icon(Icons.Outlined.DeleteSweep, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color(0xFFFF3B30))
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("替换模式", fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    Text(
                        "清除所有现有数据后导入",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    /**
     * These back icons are identical to BackFromCategoryManagement but kept as separate values,
     * one per sub-screen.
     */
    val BackFromMergeMode: @Composable () -> Unit = {
        Icon(CategoryComposables.arrowBack(), "返回")
    }

    val SelectImportModeTitle: @Composable () -> Unit = {
        Text("选择导入模式")
    }

    val AppearanceAndLanguageTitle: @Composable () -> Unit = {
        Text("外观与语言", fontWeight = FontWeight.Medium)
    }

    val AppearanceModeTitle: @Composable () -> Unit = {
        Text("外观模式", fontWeight = FontWeight.Medium)
    }

    val BackFromAppearance: @Composable () -> Unit = {
        Icon(CategoryComposables.arrowBack(), "返回")
    }

    val AboutAnpaTitle: @Composable () -> Unit = {
        Text("关于 Anpa", fontWeight = FontWeight.Medium)
    }

    val QuickStartTitle: @Composable () -> Unit = {
        Text("快速入门", fontWeight = FontWeight.Medium)
    }

    val BackFromQuickStart: @Composable () -> Unit = {
        Icon(CategoryComposables.arrowBack(), "返回")
    }

    val BackFromUpdateLog: @Composable () -> Unit = {
        Icon(CategoryComposables.arrowBack(), "返回")
    }

    val UpdateLogTitle: @Composable () -> Unit = {
        Text("更新日志", fontWeight = FontWeight.Medium)
    }

    /**
     * remember keeps the same ScreenLambdas(2) instance across recompositions of this lambda, so
     * AiSettingsPanel gets an unchanged onNavigate argument instead of a new object each time.
     */
    val AiSettingsPanelContent: @Composable () -> Unit = {
        AiSettingsPanel(
            onNavigate = remember { ScreenLambdas(2) }
        )
    }

    val HelpCenterTitle: @Composable () -> Unit = {
        Text("帮助中心", fontWeight = FontWeight.Medium)
    }

    val BackFromHelpCenter: @Composable () -> Unit = {
        Icon(CategoryComposables.arrowBack(), "返回")
    }

    val TasksAndRemindersTitle: @Composable () -> Unit = {
        Text("任务与提醒", fontWeight = FontWeight.Medium)
    }

    val DefaultReminderTimeTitle: @Composable () -> Unit = {
        Text("默认提醒时间", fontWeight = FontWeight.Medium)
    }

    val BackFromReminderTime: @Composable () -> Unit = {
        Icon(CategoryComposables.arrowBack(), "返回")
    }

    val AiMemoryTitle: @Composable () -> Unit = {
        Text("AI 记忆", fontWeight = FontWeight.Medium)
    }

    val BackFromAiMemory: @Composable () -> Unit = {
        Icon(CategoryComposables.arrowBack(), "返回")
    }

    val EnterNameTitle: @Composable () -> Unit = {
        Text("输入你的名字")
    }

    /**
     * The embedded newline splits the text into a prompt line and an example line within a single
     * Text.
     */
    val AiInfoMessage: @Composable () -> Unit = {
        Text("告诉 AI 更多关于你的信息\n比如：我是一名产品经理，在北京工作")
    }
}
