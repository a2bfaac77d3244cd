/*
 * Renders the settings tab as a single composable that swaps whole pages on one saved TabType
 * value, with no navigation graph. SettingsTabContent reads currentTab, composes the matching page
 * and gives each page callbacks that write currentTab again, mostly backToMain. SettingsMainPage
 * is the MAIN page and changes pages only through its onNavigate lambda. The main page reads its
 * subtitles and switch from appSettings flows and writes changes straight back through appSettings
 * setters, so no row keeps a copy of a setting. SettingsItemRow, SettingsSwitchItemRow and
 * SettingsSectionHeader are the building blocks that the main page stacks inside GroupCard.
 */
package app.todo.ui

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Psychology
import androidx.compose.material.icons.outlined.Redeem
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material.icons.outlined.TipsAndUpdates
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.todo.actions.FullSyncJob
import app.todo.actions.HomeViewModel
import app.todo.actions.addCustomCategoryJob
import app.todo.actions.countTodosJob
import app.todo.actions.deleteCustomCategoryJob
import app.todo.actions.restoreDefaultCategoriesJob
import app.todo.actions.updateCustomCategoryJob
import app.ui.settings.AppearanceSettingsScreen
import app.ui.settings.GroupCard
import app.ui.settings.RowDivider
import app.ui.settings.RowIcon
import app.ui2.CalendarSyncDialog
import app.ui.settings.CategoryManagementScreen
import app.ui.settings.DataManagementScreen
import app.ui.settings.SettingsScreen
import app.ui.settings.AboutScreen
import app.ui.settings.HelpCenterScreen
import app.ui.settings.QuickStartScreen
import app.ui.settings.UserMemoryScreen
import com.example.anpaandroid.data.model.CategoryCatalog
import kotlinx.coroutines.launch

/**
 * The settings tab. It shows one page at a time, picked by [TabType]: MAIN is the settings list,
 * the other values are the sub-pages its rows open. Back on a sub-page returns to MAIN.
 */
@Composable
fun SettingsTabContent(
    viewModel: HomeViewModel,
    categoryCatalog: CategoryCatalog
) {
    // TabType is an enum, so the default saver can store it in the saved-instance state. The open
    // sub-page therefore survives rotation and process recreation instead of falling back to MAIN.
    var currentTab by rememberSaveable { mutableStateOf(TabType.MAIN) }
    // Most pages share this one lambda, so their back actions behave the same way. It is recreated
    // on each recomposition, but it only ever writes currentTab.
    val backToMain = { currentTab = TabType.MAIN }

    // Off the MAIN page, back only returns to MAIN (ResetFlagLambda kind 6).
    BackHandler(enabled = currentTab != TabType.MAIN) { backToMain() }

    // Each branch composes exactly one page. Changing currentTab removes the previous page from
    // the composition, so state remembered inside a sub-page does not survive leaving it and
    // coming back.
    when (currentTab) {
        TabType.GENERAL -> AppearanceSettingsScreen(onNavigateBack = backToMain)
        TabType.TASK_REMINDER -> SettingsScreen(onNavigateBack = backToMain)
        TabType.CATEGORY_MANAGEMENT -> {
            // This flow is collected only inside this branch, so it is observed only while the
            // category page is shown. The switch shows whatever the view model emits. Toggling it
            // writes through appSettings and relies on the flow to send the new value back.
            val homeCategoryBarEnabled by viewModel.showHomeCategoryBar.collectAsState()
            // Every category write is launched in viewModelScope, not in a composition scope, so
            // it keeps running if the user leaves this page before it finishes. countTodos is
            // handed over without a launch, so the category screen decides how and when to call
            // it.
            CategoryManagementScreen(
                categories = categoryCatalog.categories,
                homeCategoryBarEnabled = homeCategoryBarEnabled,
                onToggleHomeCategoryBar = { viewModel.appSettings.setShowHomeCategoryBar(it) },
                onNavigateBack = backToMain,
                onAddCategory = { name, color, icon ->
                    viewModel.viewModelScope.launch { viewModel.addCustomCategoryJob(name, color, icon) }
                },
                onUpdateCategory = { category ->
                    viewModel.viewModelScope.launch { viewModel.updateCustomCategoryJob(category) }
                },
                onDeleteCategory = { category ->
                    viewModel.viewModelScope.launch { viewModel.deleteCustomCategoryJob(category) }
                },
                onReorder = { ordered ->
                    viewModel.viewModelScope.launch { FullSyncJob(1, viewModel, ordered).run() }
                },
                onRestoreDefaults = {
                    viewModel.viewModelScope.launch { viewModel.restoreDefaultCategoriesJob() }
                },
                countTodos = { category -> viewModel.countTodosJob(category) }
            )
        }
        // Only the data, memory and stats paths receive the whole view model; most other pages
        // here get nothing but callbacks.
        TabType.DATA_MANAGEMENT -> DataManagementScreen(viewModel = viewModel, onNavigateBack = backToMain)
        TabType.USER_MEMORY -> UserMemoryScreen(viewModel = viewModel, onNavigateBack = backToMain)
        // The permission page reports completion rather than back, and completion also returns to
        // MAIN.
        TabType.PERMISSION_CENTER -> app.ui.settings.PermissionScreen(onComplete = backToMain)
        TabType.HELP_CENTER -> HelpCenterScreen(onNavigateBack = backToMain)
        TabType.QUICK_START -> QuickStartScreen(onNavigateBack = backToMain)
        TabType.ABOUT -> AboutScreen(onNavigateBack = backToMain)
        // Redeem from the upgrade page moves sideways to REDEEM_CODE. Back from there goes to
        // MAIN, not to PRO_UPGRADE.
        TabType.PRO_UPGRADE -> ProUpgradeScreen(onNavigateBack = backToMain, onRedeem = { currentTab = TabType.REDEEM_CODE })
        TabType.REDEEM_CODE -> RedeemCodeScreen(onNavigateBack = backToMain)
        TabType.PROMOTION_DETAIL -> PromotionDetailScreen(onNavigateBack = backToMain)
        // Both back and a successful login land on MAIN. Register and forgot-password move
        // sideways, so LOGIN, REGISTER and FORGOT_PASSWORD form a small loop among themselves.
        TabType.LOGIN -> app.account.LoginScreen(backToMain, onLoginSuccess = backToMain, onRegister = { currentTab = TabType.REGISTER }, onForgotPassword = { currentTab = TabType.FORGOT_PASSWORD })
        // The service instance is fetched from the composition's current Context each time this
        // branch recomposes. Both positional callbacks are backToMain, so leaving the register
        // page either way returns to MAIN. Only onLogin goes back to LOGIN.
        TabType.REGISTER -> app.account.RegisterScreen(com.example.anpaandroid.data.user.BmobService.getInstance(androidx.compose.ui.platform.LocalContext.current), backToMain, backToMain, onLogin = { currentTab = TabType.LOGIN })
        // Back from this page returns to LOGIN instead of MAIN. LOGIN is the only branch in this
        // function that sets FORGOT_PASSWORD.
        TabType.FORGOT_PASSWORD -> app.account.ForgotPasswordScreen(onNavigateBack = { currentTab = TabType.LOGIN })
        // Back from the password page returns to the profile page, not to MAIN.
        TabType.CHANGE_PASSWORD -> app.account.ChangePasswordScreen(onNavigateBack = { currentTab = TabType.USER_PROFILE })
        // The profile page's onNavigate accepts any TabType and writes it unchanged, so that page
        // can open any branch of this when, CHANGE_PASSWORD included.
        TabType.USER_PROFILE -> app.account.UserProfileScreen(onNavigateBack = backToMain, onNavigate = { currentTab = it })
        // The other sub-pages are not in the build yet; their rows on MAIN open nothing, so
        // these values are never set here. Should one be set, MAIN is shown.
        else -> SettingsMainPage(
            viewModel = viewModel,
            onNavigate = { currentTab = it }
        )
    }
}

/**
 * The settings list: 通用, 任务与提醒, AI 与数据 and 帮助与支持, each a header over a card of rows,
 * then the footer. A row whose page is not available has no click action and no arrow.
 */
@Composable
private fun SettingsMainPage(
    viewModel: HomeViewModel,
    onNavigate: (TabType) -> Unit
) {
    // These four flows are collected so the rows recompose whenever a value changes anywhere else,
    // for example when the appearance page stores a new mode and this list shows it again on
    // return.
    val appearanceMode by viewModel.appSettings.appearanceMode.collectAsState()
    val autoUpdateEnabled by viewModel.appSettings.autoUpdateEnabled.collectAsState()
    val syncCalendar by viewModel.appSettings.syncCalendar.collectAsState()
    val syncCalendarName by viewModel.appSettings.syncCalendarName.collectAsState()
    // Saved, so an open calendar dialog comes back after rotation. The dialog is composed above
    // the list while the flag is true and clears the flag on dismiss.
    var showCalendarSync by rememberSaveable { mutableStateOf(false) }
    if (showCalendarSync) CalendarSyncDialog(viewModel, onDismiss = { showCalendarSync = false })

    // Every spacer and header is its own lazy item. The gaps therefore scroll with the cards and
    // are composed only when they come near the viewport.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The account card gets the raw onNavigate, so the card itself decides which page it
        // opens.
        item { app.account.AccountCard(onNavigate) }
        // The spacers give 24.dp after the account card and 32.dp between the later groups.
        item { Spacer(Modifier.height(24.dp)) }
        // 会员：升级 PRO、兑换会员码、集赞领会员
        item {
            GroupCard {
                // Each of these three rows has an onClick, so each draws the trailing arrow. Only
                // the promotion row has a subtitle.
                SettingsItemRow(Icons.Outlined.WorkspacePremium, "升级 PRO 解锁全部功能", null, Color(0xFFFFB800)) { onNavigate(TabType.PRO_UPGRADE) }
                RowDivider()
                SettingsItemRow(Icons.Outlined.Redeem, "兑换会员码", null, Color(0xFF667EEA)) { onNavigate(TabType.REDEEM_CODE) }
                RowDivider()
                SettingsItemRow(Icons.Outlined.ThumbUp, "\ud83d\udc4d\u2764\ufe0f 集赞领会员", "小红书推广活动 \u00b7 免费领取会员", Color(0xFFFF2442)) { onNavigate(TabType.PROMOTION_DETAIL) }
            }
        }
        item { Spacer(Modifier.height(32.dp)) }

        // 通用
        item { SettingsSectionHeader("通用") }
        item {
            GroupCard {
                // The subtitle is the current appearance mode's display name, so the row shows the
                // stored choice without opening the page.
                SettingsItemRow(
                    icon = Icons.Outlined.Palette,
                    title = "外观与语言",
                    subtitle = appearanceMode.displayName,
                    iconColor = Color(0xFF5856D6),
                    onClick = { onNavigate(TabType.GENERAL) }
                )
                RowDivider()
                // The switch shows the collected autoUpdateEnabled value and writes changes
                // through appSettings. What it shows always follows the stored setting, never a
                // local flag.
                SettingsSwitchItemRow(
                    icon = Icons.Outlined.SystemUpdate,
                    iconColor = Color(0xFF34C759),
                    title = "自动更新",
                    subtitle = "启动后静默检查并下载新版本",
                    checked = autoUpdateEnabled,
                    onCheckedChange = { viewModel.appSettings.setAutoUpdateEnabled(it) }
                )
            }
        }
        item { Spacer(Modifier.height(32.dp)) }

        // 任务与提醒
        item { SettingsSectionHeader("任务与提醒") }
        item {
            GroupCard {
                // A null subtitle makes SettingsItemRow skip the second text line, so this row is
                // shorter than rows that have one.
                SettingsItemRow(
                    icon = Icons.Outlined.NotificationsActive,
                    title = "任务与提醒",
                    subtitle = null,
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = { onNavigate(TabType.TASK_REMINDER) }
                )
                RowDivider()
                SettingsItemRow(
                    icon = Icons.Outlined.Category,
                    title = "分类管理",
                    subtitle = null,
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = { onNavigate(TabType.CATEGORY_MANAGEMENT) }
                )
            }
        }
        item { Spacer(Modifier.height(32.dp)) }

        // AI 与数据
        item { SettingsSectionHeader("AI 与数据") }
        item {
            GroupCard {
                // The AI memory page gets the view model through the USER_MEMORY branch in
                // SettingsTabContent. This row only sets the tab.
                SettingsItemRow(
                    icon = Icons.Outlined.Psychology,
                    title = "AI 记忆",
                    subtitle = "推断习惯、身份信息，提升 AI 解析",
                    iconColor = Color(0xFFFF9500),
                    onClick = { onNavigate(TabType.USER_MEMORY) }
                )
                RowDivider()
                // Example for the subtitle: sync on with a name gives that name; sync on with an
                // empty name, or sync off with any name, gives null and only the title shows. This
                // row opens a dialog in place instead of a sub-page, yet it still draws the arrow
                // because its onClick is non-null.
                SettingsItemRow(
                    icon = Icons.Outlined.CalendarMonth,
                    title = "系统日历同步",
                    // The calendar row's subtitle is the synced calendar's name while sync is on.
                    subtitle = syncCalendarName.takeIf { syncCalendar && it.isNotEmpty() },
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = { showCalendarSync = true }
                )
                RowDivider()
                // The permission page returns through onComplete, not onNavigateBack; see the
                // PERMISSION_CENTER branch.
                SettingsItemRow(
                    icon = Icons.Outlined.Security,
                    title = "权限管理",
                    subtitle = "查看并按需开启功能权限",
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = { onNavigate(TabType.PERMISSION_CENTER) }
                )
                RowDivider()
                SettingsItemRow(
                    icon = Icons.Outlined.Storage,
                    title = "数据管理",
                    subtitle = "导入/导出数据备份",
                    iconColor = Color(0xFF007AFF),
                    onClick = { onNavigate(TabType.DATA_MANAGEMENT) }
                )
            }
        }
        item { Spacer(Modifier.height(32.dp)) }

        // 帮助与支持
        item { SettingsSectionHeader("帮助与支持") }
        item {
            GroupCard {
                // The help rows all pass a null subtitle and the theme's primary colour, so they
                // differ only in icon, title and target page.
                SettingsItemRow(
                    icon = Icons.AutoMirrored.Outlined.HelpOutline,
                    title = "帮助中心",
                    subtitle = null,
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = { onNavigate(TabType.HELP_CENTER) }
                )
                RowDivider()
                SettingsItemRow(
                    icon = Icons.Outlined.TipsAndUpdates,
                    title = "快速入门",
                    subtitle = null,
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = { onNavigate(TabType.QUICK_START) }
                )
                RowDivider()
                SettingsItemRow(
                    icon = Icons.Outlined.Info,
                    title = "关于 Anpa",
                    subtitle = null,
                    iconColor = MaterialTheme.colorScheme.primary,
                    onClick = { onNavigate(TabType.ABOUT) }
                )
            }
        }

        // Footer
        item {
            // The spacer and the footer text share one item, so they scroll in and out together.
            Spacer(Modifier.height(32.dp))
            // wrapContentWidth after fillMaxWidth and padding centres the text inside the
            // full-width, padded box.
            Text(
                text = "Made with \u2764\ufe0f by Example Studio",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .wrapContentWidth(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
            )
        }
    }
}

/**
 * Section label above a card. It uses half-alpha onSurface at 13.sp, the same dimming as the row
 * subtitles.
 */
@Composable
private fun SettingsSectionHeader(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp, bottom = 8.dp),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    )
}

/**
 * A row with an icon, a title and an optional subtitle. A null onClick adds neither the clickable
 * modifier nor the trailing arrow, so rows that open nothing neither react to taps nor show an
 * arrow. clickable sits before padding, so the ripple and the touch target cover the padded area
 * as well.
 */
@Composable
private fun SettingsItemRow(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    iconColor: Color,
    onClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RowIcon(icon, iconColor)
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text column all remaining width, which pushes the arrow to the
        // row's end edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurface)
            // A null subtitle composes no second Text at all, rather than an empty line.
            if (subtitle != null) {
                Text(
                    subtitle,
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                )
            }
        }
        if (onClick != null) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
        }
    }
}

/**
 * A row whose whole surface is one switch. toggleable receives the current checked value and
 * passes !checked to onCheckedChange on every tap, wherever on the row the tap lands.
 */
@Composable
private fun SettingsSwitchItemRow(
    icon: ImageVector,
    iconColor: Color,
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
        RowIcon(icon, iconColor)
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurface)
            Text(
                subtitle,
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
            )
        }
        // onCheckedChange is null, so the Switch only draws the state. Taps on it fall through to
        // the row's toggleable, and no second change event is sent.
        Switch(checked = checked, onCheckedChange = null)
    }
}
