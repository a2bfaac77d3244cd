/*
 * Builds the dashboard's settings cards: schedule times, per-category usage counts, membership
 * status, the inner content of the cloud-sync and nearby-scan buttons, and the completion-rate
 * card body. Three of these are LazyListScope extensions that each add a single list item. The
 * others are composables that fill a RowScope or ColumnScope the caller already provides. Every
 * piece takes a State and reads .value inside its composable content, so a change to that state
 * recomposes only the affected item or button.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bedtime
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.model.TaskCategory
import com.example.anpaandroid.data.sync.LanSyncStatus
import com.example.anpaandroid.data.sync.cloud.CloudSyncState
import com.example.anpaandroid.data.user.BmobUser
import com.example.anpaandroid.data.user.CategoryUsage
import com.example.anpaandroid.data.user.InferredSchedule
import com.example.anpaandroid.data.user.MembershipType
import java.time.LocalDateTime
import theme.AccentColor

// ── 作息分析卡片 ─────────────────────────────────────────────────────────

internal fun LazyListScope.scheduleSection(schedule: State<InferredSchedule>) {
    // Reading schedule.value inside this lambda ties recomposition to this one list item rather
    // than to the function that builds the list.
    item {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column(Modifier.padding(16.dp)) {
                ScheduleRow(j0.d_2.P0(), Color(0xFFFF9500), "起床时间", schedule.value.wakeTime)
                // Dividers sit only between the three rows, so there are two for three rows; the
                // 40dp horizontal inset keeps each line short of both edges.
                HorizontalDivider(
                    Modifier.padding(horizontal = 40.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
                )
                ScheduleRow(j0.d_2.R0(), Color(0xFF007AFF), "工作开始", schedule.value.workStartTime)
                HorizontalDivider(
                    Modifier.padding(horizontal = 40.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
                )
                ScheduleRow(Icons.Outlined.Bedtime, Color(0xFF5856D6), "睡觉时间", schedule.value.bedTime)
            }
        }
    }
}

// ── 分类使用卡片 ─────────────────────────────────────────────────────────

internal fun LazyListScope.categoryUsageSection(categoryUsage: State<List<CategoryUsage>>) {
    item {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column(Modifier.padding(16.dp)) {
                // An empty list still draws the card, holding only its 16dp padding and no rows.
                categoryUsage.value.forEachIndexed { index, usage ->
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This 32dp tile uses the category colour at 10% alpha behind an 18dp icon
                        // tinted with the full colour, so the icon and its background always
                        // match.
                        Box(
                            Modifier.size(32.dp).background(
                                categoryColor(usage.category).copy(alpha = 0.1f),
                                RoundedCornerShape(8.dp)
                            ),
                            contentAlignment = Alignment.Center
                        ) {
                            val category = usage.category
                            // This `when` is used as a value and has no else branch, so it must
                            // cover every TaskCategory entry; adding an entry to the enum fails
                            // compilation here until it gets a branch.
                            val icon = when (category) {
                                TaskCategory.NONE -> j0.d_2.g0()
                                TaskCategory.WORK -> j0.d_2.R0()
                                TaskCategory.PERSONAL -> j0.d_2.u0()
                                TaskCategory.HEALTH -> j0.d_2.e0()
                                TaskCategory.STUDY -> j0.d_2.m0()
                                TaskCategory.SHOPPING -> j0.d_2.E0()
                                TaskCategory.FINANCE -> j0.d_2.D()
                                TaskCategory.HOME -> j0.d_2.h0()
                                TaskCategory.SOCIAL -> j0.d_2.t0()
                            }
                            Icon(
                                icon,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = categoryColor(usage.category)
                            )
                        }
                        Spacer(Modifier.width(12.dp))
                        // The weight(1f) lets the name take all remaining width, which pushes the
                        // count text to the right edge of the row.
                        Text(usage.category.displayName, modifier = Modifier.weight(1f), fontSize = 15.sp)
                        Text(
                            "${usage.count} 次",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                            fontSize = 13.sp
                        )
                    }
                    // 最后一项后不画分隔线
                    if (index < categoryUsage.value.size - 1) {
                        // The 44dp start inset equals the 32dp tile plus the 12dp spacer, so the
                        // line starts under the category name rather than under the icon.
                        HorizontalDivider(
                            Modifier.padding(start = 44.dp),
                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
                        )
                    }
                }
            }
        }
    }
}

// ── 同步按钮内容 ─────────────────────────────────────────────────────────

@Composable
internal fun RowScope.CloudSyncButtonContent(syncState: State<CloudSyncState>) {
    // The spinner replaces the icon in the same slot, so the button keeps the same icon, gap and
    // label layout while a sync runs.
    if (syncState.value.syncing) {
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
        Spacer(Modifier.width(8.dp))
        Text("同步中…")
    } else {
        Icon(j0.d_2.G0(), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("立即同步")
    }
}

@Composable
internal fun RowScope.LanScanButtonContent(lanStatus: State<LanSyncStatus>) {
    Icon(j0.d_2.z0(), contentDescription = null)
    Spacer(Modifier.width(8.dp))
    // Only SCANNING changes the label; every other LanSyncStatus value shows the idle text, and
    // the icon never changes.
    Text(if (lanStatus.value == LanSyncStatus.SCANNING) "扫描中…" else "扫描附近设备")
}

// ── 完成率卡片内容 ───────────────────────────────────────────────────────

@Composable
internal fun ColumnScope.ProgressCardContent(progress: State<Float>) {
    Column(Modifier.padding(16.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("完成率", fontSize = 16.sp, fontWeight = FontWeight.Medium)
            // The percentage is truncated by toInt, not rounded, so 66.9 shows as "66%".
            Text(
                "${progress.value.toInt()}%",
                color = AccentColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(12.dp))
        // 进度条：底轨 + 按百分比填充
        Box(
            Modifier.fillMaxWidth()
                .height(12.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))
        ) {
            // progress is on a 0–100 scale, so dividing by 100 gives the width fraction; for
            // example, 40 fills 0.4 of the track. The fill is clipped with the same 6dp radius as
            // the track, so its leading end is rounded too.
            Box(
                Modifier.fillMaxWidth(progress.value / 100f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(6.dp))
                    .background(AccentColor)
            )
        }
    }
}

// ── 会员状态卡片 ─────────────────────────────────────────────────────────

internal fun LazyListScope.membershipSection(user: State<BmobUser?>) {
    item {
        // The 24dp spacer is part of this item, so the gap above the card scrolls with it; the
        // card is inset 24dp on each side.
        Spacer(Modifier.height(24.dp))
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF1B5E20).copy(alpha = 0.4f))
        ) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    j0.d_2.S0(),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color(0xFFFFD700)
                )
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    // When there is no user, or the user has no display name, the heading falls
                    // back to the fixed PRO label.
                    Text(
                        "当前：" + (user.value?.membershipDisplayName ?: "PRO 会员"),
                        color = Color(0xFFFFD700),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The comparison uses MembershipType.LIFETIME.value, the raw value that
                    // proType holds. A null user compares as not lifetime and goes to the expiry
                    // branch, where its null expiry date shows no second line.
                    if (user.value?.proType == MembershipType.LIFETIME.value) {
                        Text(
                            "永久有效，感谢支持！",
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 13.sp
                        )
                    } else {
                        // When the user is not lifetime and has no expiry date, nothing is shown
                        // under the heading.
                        val proExpireDate = user.value?.proExpireDate
                        if (proExpireDate != null) {
                            // 解析失败时直接显示原始字符串
                            val text = try {
                                // LocalDateTime.parse expects the ISO local date-time form, with a
                                // 'T' between date and time. A date-only string, a space separator
                                // or an offset suffix throws, and the catch then shows the raw
                                // text. Month and day come from ints, so they are shown without
                                // zero padding.
                                val time = LocalDateTime.parse(proExpireDate)
                                "${time.year}年${time.monthValue}月${time.dayOfMonth}日到期"
                            } catch (e: Exception) {
                                proExpireDate
                            }
                            Text(
                                text,
                                color = Color.White.copy(alpha = 0.7f),
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
