/*
 * Renders one of two pairs of settings switch rows, chosen by the selector fixed at construction:
 * selectors 0 and 1 give the postpone and show-completed rows, and 2 and any other value give the
 * divergent-mode and alarm rows. Each row reads its checked flag from one of the two State values.
 * It toggles through a SettingToggleAction built on settings, with its own index from 1 to 4.
 * Selectors 0 and 2 emit a bare Column of two rows, while 1 and the else branch wrap that same
 * Column in a SettingsGroupCard.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.CategoryComposables
import com.example.anpaandroid.data.settings.AppSettings

/**
 * Pairs of settings switches.
 * Selector 0 renders the "auto postpone overdue tasks" / "show completed todos" rows,
 * selector 2 the "divergent mode" / "alarm reminder" rows, each as the content of a SettingsGroupCard;
 * selectors 1 and 3 render the list item holding the SettingsGroupCard with those rows.
 */
class SchedulingSettingsContent(
    private val settings: AppSettings,
    private val ghostRepeatState: State<Boolean>,
    private val ghostCompletedState: State<Boolean>,
    private val selector: Int
) : @Composable (Any?) -> Unit {
    /**
     * Both State values are read during composition, so a change to either one recomposes
     * whichever pair is shown.
     */
    @Composable
    override fun invoke(scope: Any?) {
        // Only 0, 1 and 2 have their own branches; 3 and every other value, negative ones
        // included, fall through to else.
        when (selector) {
            0 -> {
                // The Column stacks the two rows vertically with the spacer between them, giving
                // the card a single child.
                Column {
                    // remember(settings) keeps each action across recompositions and rebuilds it
                    // only for a new settings object; each remember call is its own slot, so the
                    // actions with index 1 and index 2 stay separate.
                    SettingsSwitchRow(
                        icon = CategoryComposables.autoPostponeIcon(),
                        tint = Color(0xFF5856D6),
                        title = "自动顺延过期任务",
                        subtitle = "将过期未完成的任务自动移到今天",
                        checked = ghostRepeatState.value,
                        onCheckedChange = remember(settings) { SettingToggleAction(settings, 1) }
                    )
                    // SettingsSpacer separates the two rows, and the same call sits between every
                    // pair below.
                    SettingsSpacer(0)
                    SettingsSwitchRow(
                        icon = CategoryComposables.showCompletedIcon(),
                        tint = Color(0xFF007AFF),
                        title = "显示已完成的待办",
                        subtitle = "在待办列表中显示已完成的任务",
                        checked = ghostCompletedState.value,
                        onCheckedChange = remember(settings) { SettingToggleAction(settings, 2) }
                    )
                }
            }
            // Draws the same two rows as selector 0, now inside a SettingsGroupCard.
            1 -> {
                SettingsGroupCard {
                    Column {
                        SettingsSwitchRow(
                            icon = CategoryComposables.autoPostponeIcon(),
                            tint = Color(0xFF5856D6),
                            title = "自动顺延过期任务",
                            subtitle = "将过期未完成的任务自动移到今天",
                            checked = ghostRepeatState.value,
                            onCheckedChange = remember(settings) { SettingToggleAction(settings, 1) }
                        )
                        SettingsSpacer(0)
                        SettingsSwitchRow(
                            icon = CategoryComposables.showCompletedIcon(),
                            tint = Color(0xFF007AFF),
                            title = "显示已完成的待办",
                            subtitle = "在待办列表中显示已完成的任务",
                            checked = ghostCompletedState.value,
                            onCheckedChange = remember(settings) { SettingToggleAction(settings, 2) }
                        )
                    }
                }
            }
            2 -> {
                Column {
                    // The checked flag here comes from ghostRepeatState, and the toggle uses index
                    // 3.
                    SettingsSwitchRow(
                        icon = CategoryComposables.divergeIcon(),
                        tint = Color(0xFF9C27B0),
                        title = "发散模式",
                        subtitle = "将目标自动拆解为多个可执行待办",
                        checked = ghostRepeatState.value,
                        onCheckedChange = remember(settings) { SettingToggleAction(settings, 3) }
                    )
                    SettingsSpacer(0)
                    // This row reads ghostCompletedState and toggles with index 4.
                    SettingsSwitchRow(
                        icon = CategoryComposables.alarmIcon(),
                        tint = Color(0xFFFF9800),
                        title = "闹钟强提醒",
                        subtitle = "重要任务使用系统闹钟提醒，确保不错过",
                        checked = ghostCompletedState.value,
                        onCheckedChange = remember(settings) { SettingToggleAction(settings, 4) }
                    )
                }
            }
            else -> {
                // Draws the same two rows as selector 2 inside a SettingsGroupCard.
                SettingsGroupCard {
                    Column {
                        SettingsSwitchRow(
                            icon = CategoryComposables.divergeIcon(),
                            tint = Color(0xFF9C27B0),
                            title = "发散模式",
                            subtitle = "将目标自动拆解为多个可执行待办",
                            checked = ghostRepeatState.value,
                            onCheckedChange = remember(settings) { SettingToggleAction(settings, 3) }
                        )
                        SettingsSpacer(0)
                        SettingsSwitchRow(
                            icon = CategoryComposables.alarmIcon(),
                            tint = Color(0xFFFF9800),
                            title = "闹钟强提醒",
                            subtitle = "重要任务使用系统闹钟提醒，确保不错过",
                            checked = ghostCompletedState.value,
                            onCheckedChange = remember(settings) { SettingToggleAction(settings, 4) }
                        )
                    }
                }
            }
        }
    }
}
