/*
 * Builds small Compose content lambdas: each top-level function captures its argument and returns
 * a @Composable () -> Unit, so callers can pass ready-made UI pieces as slots. Nothing is drawn
 * until the returned lambda runs inside a composition, and the captured data is read at that
 * point. The functions share no state; the only mutable input is the MutableIntState given to
 * priorityChips, which its chips both read and write. Most use Material 3 widgets, but
 * dayNumberText emits Glance text, so it only fits inside a Glance widget composition.
 */
package app.ui.home

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Sort
import androidx.compose.material.icons.automirrored.outlined.ViewList
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material.icons.outlined.ToggleOff
import androidx.compose.material.icons.outlined.ViewColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextStyle as GlanceTextStyle
import androidx.glance.unit.ColorProvider
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoSortType
import com.example.anpaandroid.data.model.TodoViewType
import common.ListIcons
import common.PrivacyPoint
import app.todo.ui.EventEditor
import privacy.openPrivacyPolicy
import screen.MainScreen
import app.ui2.TaskComposables
import theme.AppTheme
import theme.LinkColor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import theme.WidgetColors.primaryText as WidgetTextColor

// Explains how the AI features handle user data, with a link to the privacy policy.
fun aiPrivacyNotice(context: Context): @Composable () -> Unit = {
    Column {
        // The intro is drawn in onSurface at 70% alpha, so it reads as secondary to the points
        // below.
        Text(
            "使用 AI 功能前，请了解我们如何处理您的数据：",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        PrivacyPoint(ListIcons.inputIcon(), "仅解析您输入的内容，用于创建任务和日程")
        PrivacyPoint(ListIcons.identityIcon(), "不会收集您的个人身份信息（PII）")
        PrivacyPoint(Icons.Outlined.PhoneAndroid, "AI 记忆仅保存在您的本地设备上")
        PrivacyPoint(Icons.Outlined.ToggleOff, "您可以随时停止使用 AI 功能")
        Spacer(modifier = Modifier.height(12.dp))
        // The click calls openPrivacyPolicy with the Context captured when the lambda was built,
        // so that Context must still be usable when the user taps.
        Text(
            "查看《隐私政策》",
            modifier = Modifier.clickable { openPrivacyPolicy(context) },
            color = LinkColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

// Day number of a widget calendar cell; highlighted days are bold.
fun dayNumberText(day: CalendarDay): @Composable () -> Unit = {
    GlanceText(
        text = day.date.dayOfMonth.toString(),
        style = GlanceTextStyle(
            color = ColorProvider(if (day.highlighted) Color.White else WidgetTextColor),
            fontSize = 12.sp,
            fontWeight = if (day.highlighted) GlanceFontWeight.Bold else GlanceFontWeight.Normal
        )
    )
}

/**
 * Passes the captured activity through to MainScreen, wrapped in AppTheme with false as its only
 * argument.
 */
fun mainContent(activity: MainActivity): @Composable () -> Unit = {
    AppTheme(false) {
        MainScreen(activity)
    }
}

fun viewTypeLabel(type: TodoViewType): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val icon = when (type) {
            TodoViewType.LIST -> Icons.AutoMirrored.Outlined.ViewList
            TodoViewType.KANBAN -> ListIcons.kanban()
            TodoViewType.CALENDAR -> ListIcons.calendar()
            TodoViewType.CATEGORY -> Icons.Outlined.ViewColumn
        }
        // The icon has no content description because the text beside it already names the view.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Text("视图: ${type.displayName}")
    }
}

fun sortTypeLabel(type: TodoSortType): @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outer row pushes two groups to opposite ends: the sort icon and label on the left,
        // and a smaller 16 dp arrow on the right.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = Icons.AutoMirrored.Outlined.Sort, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Text("排序: ${type.displayName}")
        }
        Icon(
            imageVector = ListIcons.arrowIcon(),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * The icon and tint both follow isCompleted: a fixed ARGB colour when the task is done, otherwise
 * onSurface at 40% alpha so open tasks look faded.
 */
fun completionIcon(todo: Todo): @Composable () -> Unit = {
    val checkIcon = if (todo.isCompleted) ListIcons.checkIcon() else ListIcons.uncheckIcon()
    Icon(
        imageVector = checkIcon,
        contentDescription = "完成",
        modifier = Modifier.size(20.dp),
        tint = if (todo.isCompleted) Color(0xFF4CAF50) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    )
}

// One chip per priority level; the selected level is kept in the given state.
fun priorityChips(priority: MutableIntState): @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each Triple destructures into level, label and color, with levels 0 to 2; a chip is
        // selected only when the state's intValue equals its level, so a value outside 0..2 leaves
        // every chip unselected.
        for ((level, label, color) in listOf(
            Triple(0, "低", Color(0xFF34C759)),
            Triple(1, "中", Color(0xFFFF9500)),
            Triple(2, "高", Color(0xFFFF3B30))
        )) {
            // A click writes this chip's level into the shared state, for example 1 for the middle
            // chip; that recomposes every reader, and selection moves to the tapped chip.
            TaskComposables.chip(
                label,
                priority.intValue == level,
                color,
                onClick = { priority.intValue = level }
            )
        }
    }
}

/**
 * The pattern zero-pads month and day, so month 3 and day 5 print as 03 and 05; the formatter is
 * rebuilt on each composition.
 */
fun dateLabel(date: LocalDate): @Composable () -> Unit = {
    val text = date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.bodyMedium
    )
}

fun eventInfoRows(event: Event): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        EventEditor.labeledRow("来源", "App 日程")
        // M and d are not padded but HH is, so month 3, day 5 at 9:07 prints the month as 3, the
        // day as 5 and the time as 09:07.
        val formatter = DateTimeFormatter.ofPattern("M月d日 HH:mm", Locale.CHINESE)
        EventEditor.labeledRow("创建时间", event.createdAt.format(formatter))
        // Only whether systemCalendarEventId is null decides the status; the id itself is never
        // shown.
        EventEditor.labeledRow("同步状态", if (event.systemCalendarEventId != null) "已同步系统日历" else "未同步")
    }
}

/**
 * Shows the displayName with default Text styling and no icon, unlike the view and sort labels.
 */
fun repeatTypeLabel(repeatType: RepeatType): @Composable () -> Unit = {
    Text(repeatType.displayName)
}
