/*
 * Supplies the fixed text pieces of the settings screen's task and AI sections, with the piece
 * chosen by an integer kind. Kinds 0, 2 and 4 pass short headings to SettingsDescription, and
 * kinds 1 and 3 pass explanatory sentences to SectionHeader. Kind 5 is the icon-and-label content
 * of a re-analyze button, kinds 6 to 8 are small dimmed labels, and every other kind shows a
 * spaced explanatory paragraph. The companion object holds one shared instance per kind, so
 * callers can pass a stable object instead of building one each time.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.SettingsComponents.SettingsDescription
import app.ui.settings.SettingsComponents.SectionHeader

internal class TaskListLambda(val kind: Int) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> SettingsDescription("任务创建")
            1 -> SectionHeader("开启后，AI 识别的任务会先显示确认弹窗，您可以修改后再创建。")
            2 -> SettingsDescription("任务管理")
            3 -> SectionHeader("自动顺延会在每天首次打开应用时将过期任务移动到今天。")
            4 -> SettingsDescription("智能模式")
            // Content of the text button
            5 -> {
                // The null content description marks the icon as decorative, and the label text
                // carries the meaning.
                Icon(Icons.Default.Refresh, null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(4.dp))
                Text("重新分析", fontSize = 13.sp)
            }
            // Kinds 6 to 8 repeat the same style, so a style change must be made in all three
            // branches.
            6 -> Text("身份信息",
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                modifier = Modifier.padding(horizontal = 4.dp),)
            7 -> Text("推断作息",
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                modifier = Modifier.padding(horizontal = 4.dp),
            )
            8 -> Text("常用分类",
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                modifier = Modifier.padding(horizontal = 4.dp))
            else -> {
                // The spacer and the paragraph are emitted into the caller's layout, so the 8dp
                // gap separates them vertically only inside a column-like parent.
                Spacer(Modifier.height(8.dp))
                Text("AI 会根据你的任务历史自动推断习惯，帮助更准确地解析新的任务。你也可以手动编辑身份信息来改善 AI 理解。",
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    modifier = Modifier.padding(horizontal = 4.dp),)
            }
        }
    }
    /**
     * Each kind from 0 to 9 gets one instance here. Kind 9 has no branch of its own and reaches
     * the else paragraph, as would any other kind above 8.
     */
    companion object {
        val createTaskItem = TaskListLambda(0)
        val createHintItem = TaskListLambda(1)
        val manageTaskItem = TaskListLambda(2)
        val autoPostponeItem = TaskListLambda(3)
        val smartModeItem = TaskListLambda(4)
        val reanalyzeButton = TaskListLambda(5)
        val identityInfoItem = TaskListLambda(6)
        val inferenceItem = TaskListLambda(7)
        val categoriesItem = TaskListLambda(8)
        val aiDescriptionItem = TaskListLambda(9)
    }
}
