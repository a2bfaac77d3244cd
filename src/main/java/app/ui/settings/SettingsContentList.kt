package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.AccountTree
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Nightlight
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.material.icons.outlined.Update
import androidx.compose.material.icons.outlined.WbSunny
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.settings.DefaultReminderTime

/** Top bar of the tasks-and-reminders page: its title and a back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text("任务与提醒", fontWeight = FontWeight.Medium) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
            }
        }
    )
}

/**
 * The tasks-and-reminders list, in the order SettingsScreen passes its values: default reminder
 * time, confirm before create, task management, daily reminders, smart modes. Each group is a
 * header, a card of rows and a description; the texts are the ones of the settings rows
 * (AiConfirmCardContent, SchedulingSettingsContent, ReminderSettingsContent, TaskListLambda).
 */
@Composable
fun SettingsContent(
    contentPadding: PaddingValues,
    defaultReminderTime: DefaultReminderTime,
    confirmBeforeCreate: Boolean,
    autoPostponeOverdue: Boolean,
    showCompletedTodos: Boolean,
    morningReminderEnabled: Boolean,
    eveningReminderEnabled: Boolean,
    morningReminderHour: Int,
    eveningReminderHour: Int,
    divergentModeEnabled: Boolean,
    alarmModeEnabled: Boolean,
    onDefaultReminderClick: () -> Unit,
    onConfirmBeforeCreateChange: (Boolean) -> Unit,
    onAutoPostponeOverdueChange: (Boolean) -> Unit,
    onShowCompletedTodosChange: (Boolean) -> Unit,
    onMorningReminderEnabledChange: (Boolean) -> Unit,
    onEveningReminderEnabledChange: (Boolean) -> Unit,
    onMorningReminderClick: () -> Unit,
    onEveningReminderClick: () -> Unit,
    onDivergentModeChange: (Boolean) -> Unit,
    onAlarmModeChange: (Boolean) -> Unit
) {
    // Leaves 32 dp of space below the last item (SettingsContent opcode 2).
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(contentPadding),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 32.dp)
    ) {
        item {
            GroupTitle("提醒")
            GroupCard {
                ValueRow(
                    icon = Icons.Outlined.Notifications,
                    tint = Color(0xFFFF9500),
                    title = "默认提醒时间",
                    value = defaultReminderTime.displayName,
                    onClick = onDefaultReminderClick
                )
            }
            GroupDescription("创建任务和日程时的默认提醒时间。您可以在创建时单独修改。")
        }
        item {
            GroupTitle("任务创建")
            GroupCard {
                SwitchRow(
                    icon = Icons.Outlined.CheckCircle,
                    tint = Color(0xFF34C759),
                    title = "创建前确认",
                    subtitle = "AI 解析后显示确认弹窗",
                    checked = confirmBeforeCreate,
                    onCheckedChange = onConfirmBeforeCreateChange
                )
            }
            GroupDescription("开启后，AI 识别的任务会先显示确认弹窗，您可以修改后再创建。")
        }
        item {
            GroupTitle("任务管理")
            GroupCard {
                SwitchRow(
                    icon = Icons.Outlined.Update,
                    tint = Color(0xFF5856D6),
                    title = "自动顺延过期任务",
                    subtitle = "将过期未完成的任务自动移到今天",
                    checked = autoPostponeOverdue,
                    onCheckedChange = onAutoPostponeOverdueChange
                )
                RowDivider()
                SwitchRow(
                    icon = Icons.Outlined.TaskAlt,
                    tint = Color(0xFF007AFF),
                    title = "显示已完成的待办",
                    subtitle = "在待办列表中显示已完成的任务",
                    checked = showCompletedTodos,
                    onCheckedChange = onShowCompletedTodosChange
                )
            }
            GroupDescription("自动顺延会在每天首次打开应用时将过期任务移动到今天。")
        }
        item {
            GroupTitle("每日提醒")
            GroupCard {
                SwitchRow(
                    icon = Icons.Outlined.WbSunny,
                    tint = Color(0xFFFF9500),
                    title = "早间任务提醒",
                    subtitle = "每天 $morningReminderHour:00 提醒今日任务",
                    checked = morningReminderEnabled,
                    onCheckedChange = onMorningReminderEnabledChange
                )
                // The time row exists only while this reminder is on.
                if (morningReminderEnabled) {
                    RowDivider()
                    ValueRow(
                        icon = Icons.Outlined.Schedule,
                        tint = Color(0xFFFF9500),
                        title = "早间提醒时间",
                        value = "每天 " + String.format("%02d", morningReminderHour) + ":00",
                        onClick = onMorningReminderClick
                    )
                }
                RowDivider()
                SwitchRow(
                    icon = Icons.Outlined.Nightlight,
                    tint = Color(0xFF5856D6),
                    title = "晚间任务提醒",
                    subtitle = "每天 $eveningReminderHour:00 提醒明日任务",
                    checked = eveningReminderEnabled,
                    onCheckedChange = onEveningReminderEnabledChange
                )
                if (eveningReminderEnabled) {
                    RowDivider()
                    ValueRow(
                        icon = Icons.Outlined.Schedule,
                        tint = Color(0xFF5856D6),
                        title = "晚间提醒时间",
                        value = "每天 " + String.format("%02d", eveningReminderHour) + ":00",
                        onClick = onEveningReminderClick
                    )
                }
            }
            GroupDescription("开启后，每天会在设定时间推送任务汇总通知。早间提醒今日待办，晚间预览明日任务。")
        }
        item {
            GroupTitle("智能模式")
            GroupCard {
                SwitchRow(
                    icon = Icons.Outlined.AccountTree,
                    tint = Color(0xFF9C27B0),
                    title = "发散模式",
                    subtitle = "将目标自动拆解为多个可执行待办",
                    checked = divergentModeEnabled,
                    onCheckedChange = onDivergentModeChange
                )
                RowDivider()
                SwitchRow(
                    icon = Icons.Outlined.Alarm,
                    tint = Color(0xFFFF9800),
                    title = "闹钟强提醒",
                    subtitle = "重要任务使用系统闹钟提醒，确保不错过",
                    checked = alarmModeEnabled,
                    onCheckedChange = onAlarmModeChange
                )
            }
            GroupDescription("发散模式：输入一个目标，AI会帮你拆解为3-7个具体可执行的待办。\n闹钟强提醒：任务将使用系统闹钟通知，即使静音也会响铃震动。")
        }
    }
}

@Composable
internal fun GroupTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 8.dp),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    )
}

@Composable
internal fun GroupDescription(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp, end = 4.dp, top = 8.dp),
        fontSize = 12.sp,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    )
}

@Composable
internal fun GroupCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(content = content)
    }
}

@Composable
internal fun RowDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(start = 60.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f)
    )
}

@Composable
internal fun RowIcon(icon: ImageVector, tint: Color) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(tint.copy(alpha = 0.12f)),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = tint)
    }
}

@Composable
private fun SwitchRow(
    icon: ImageVector,
    tint: Color,
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // The whole row is the switch, so its texts label it (one node to tap or read).
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RowIcon(icon, tint)
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurface)
            Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
        }
        Switch(checked = checked, onCheckedChange = null)
    }
}

@Composable
private fun ValueRow(
    icon: ImageVector,
    tint: Color,
    title: String,
    value: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RowIcon(icon, tint)
        Spacer(Modifier.width(14.dp))
        Text(title, modifier = Modifier.weight(1f), fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurface)
        Text(value, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
        )
    }
}
