package app.todo.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import app.ui.CategoryComposables
import theme.PrimaryColor

/**
 * index selects the branch in Content; any value with no matching branch, including negatives and
 * 29, falls to the else case and shows the note label.
 */
class TodoEditComposables(val index: Int) {

    @Composable
    fun Content() {
        // Each branch emits its element straight into the caller's layout, so any surrounding
        // button, row or dialog slot comes from the caller. Example: remarkLabel is built with 29,
        // which matches no branch, so it reaches else.
        when (index) {
            0 -> {
                // A tint read from MaterialTheme.colorScheme follows the active theme, unlike the
                // branches that pass a fixed Color.
                Icon(
                    imageVector = CategoryComposables.deleteOutline(),
                    contentDescription = "删除",
                    tint = MaterialTheme.colorScheme.error
                )
            }
            1 -> {
                Icon(
                    imageVector = CategoryComposables.cancel(),
                    contentDescription = "取消"
                )
            }
            2 -> {
                Icon(
                    imageVector = CategoryComposables.multiSelect(),
                    contentDescription = "多选"
                )
            }
            3 -> Text(text = "显示系统日历")
            4 -> Text(text = "显示农历")
            // The badge padding puts 6dp on the left and right and 2dp above and below the 10sp
            // text, and the fixed black text color does not change with the theme.
            5 -> Text(
                text = "PRO",
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color.Black,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
            6 -> Text(
                text = "PRO",
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color.Black,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
            7 -> Text(text = "测试崩溃报告")
            // The embedded blank lines split the message into paragraphs while keeping it in a
            // single Text.
            8 -> Text(text = "这将触发一个测试崩溃，应用会立即关闭。\n\n崩溃报告将发送到 Firebase Crashlytics，您可以在 Firebase 控制台中查看。\n\n确定要继续吗？")
            9 -> Text(
                text = "数据统计",
                fontWeight = FontWeight.Normal
            )
            10 -> {
                Icon(
                    imageVector = CategoryComposables.arrowBack(),
                    contentDescription = "返回"
                )
            }
            11 -> Text(text = "编辑待办")
            // The Row centers the 20dp icon vertically against the label with an 8dp gap, and the
            // icon has a null contentDescription because the text beside it labels the option.
            12 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = CategoryComposables.lowPriority(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF34C759)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "低优先级")
            }
            13 -> {
                Icon(
                    imageVector = CategoryComposables.check(),
                    contentDescription = "确认",
                    tint = PrimaryColor
                )
            }
            // copy(alpha = 0.5f) dims the onSurface color to half opacity, so this icon reads as
            // secondary to full-strength content.
            14 -> {
                Icon(
                    imageVector = CategoryComposables.cancel(),
                    contentDescription = "取消",
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                )
            }
            // The 18dp size makes this icon smaller than the Material3 default of 24dp.
            15 -> {
                Icon(
                    imageVector = CategoryComposables.deleteOutline(),
                    contentDescription = "删除子任务",
                    modifier = Modifier.size(18.dp),
                    tint = Color(0xFFFF3B30)
                )
            }
            16 -> Text(
                text = "添加子任务",
                fontSize = 14.sp
            )
            // A null contentDescription gives this icon no accessibility label of its own, unlike
            // the other delete icons in this block.
            17 -> {
                Icon(
                    imageVector = CategoryComposables.deleteOutline(),
                    contentDescription = null,
                    tint = Color(0xFFFF3B30)
                )
            }
            18 -> {
                Icon(
                    imageVector = CategoryComposables.arrowBack(),
                    contentDescription = "返回"
                )
            }
            19 -> Text(text = "确定删除？")
            20 -> Text(text = "删除后无法恢复")
            21 -> {
                Icon(
                    imageVector = CategoryComposables.convert(),
                    contentDescription = null,
                    tint = PrimaryColor
                )
            }
            22 -> Text(text = "转换为日程？")
            23 -> Text(text = "将此待办转换为日程事件，原待办将被删除")
            24 -> Text(text = "选择分类")
            25 -> {
                Icon(
                    imageVector = CategoryComposables.cancel(),
                    contentDescription = "清除",
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                )
            }
            26 -> {
                Icon(
                    imageVector = CategoryComposables.convert(),
                    contentDescription = "转为日程",
                    tint = PrimaryColor
                )
            }
            27 -> {
                Icon(
                    imageVector = CategoryComposables.deleteOutline(),
                    contentDescription = "删除",
                    tint = Color(0xFFFF3B30)
                )
            }
            28 -> Text(text = "待办标题")
            else -> Text(text = "备注")
        }
    }

    /**
     * These instances are created once, when the companion is first accessed. Because Content
     * reads only index, using the same instance in several places gives identical output.
     */
    companion object {
        val deleteButton = TodoEditComposables(0)
        val cancelButton = TodoEditComposables(1)
        val multiSelectButton = TodoEditComposables(2)
        val systemCalendarDialog = TodoEditComposables(3)
        val lunarCalendarDialog = TodoEditComposables(4)
        val proBadge = TodoEditComposables(5)
        val proBadgeRepeat = TodoEditComposables(6)
        val crashTestDialog = TodoEditComposables(7)
        val crashWarningText = TodoEditComposables(8)
        val dataStatsTitle = TodoEditComposables(9)
        val backButton = TodoEditComposables(10)
        val editTodoTitle = TodoEditComposables(11)
        val lowPriorityOption = TodoEditComposables(12)
        val confirmButton = TodoEditComposables(13)
        val cancelTextButton = TodoEditComposables(14)
        val deleteSubtaskTitle = TodoEditComposables(15)
        val addSubtaskButton = TodoEditComposables(16)
        val deleteSubtaskIconButton = TodoEditComposables(17)
        val backButtonText = TodoEditComposables(18)
        val confirmDeleteText = TodoEditComposables(19)
        val restoreWarningText = TodoEditComposables(20)
        val convertIcon = TodoEditComposables(21)
        val convertToScheduleQuestion = TodoEditComposables(22)
        val convertToScheduleMessage = TodoEditComposables(23)
        val chooseCategoryTitle = TodoEditComposables(24)
        val clearButton = TodoEditComposables(25)
        val convertToScheduleButton = TodoEditComposables(26)
        val deleteActionButton = TodoEditComposables(27)
        val todoTitleLabel = TodoEditComposables(28)
        /**
         * 29 matches no branch in Content, so this instance renders through the else case.
         */
        val remarkLabel = TodoEditComposables(29)
    }
}
