/*
 * Renders the "confirm before create" settings switch, drawn bare or wrapped in a
 * SettingsGroupCard depending on the selector fixed at construction. Its checked flag comes from
 * aiBeforeCreateState, and its toggle is a SettingToggleAction on settings with index 0.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.CategoryComposables
import com.example.anpaandroid.data.settings.AppSettings

/**
 * AI settings group content: "confirm before create" switch.
 * Selector 0 renders the switch row inside a SettingsGroupCard; any other selector renders
 * the list item that holds the SettingsGroupCard with that row.
 */
class AiConfirmCardContent(
    private val settings: AppSettings,
    private val aiBeforeCreateState: State<Boolean>,
    private val selector: Int
) : @Composable (Any?) -> Unit {
    /**
     * Reading aiBeforeCreateState.value during composition subscribes this call to that state, so
     * a change recomposes the row with the new checked flag.
     */
    @Composable
    override fun invoke(scope: Any?) {
        when (selector) {
            0 -> {
                // remember keyed on settings keeps one action instance across recompositions and
                // builds a new one only when a different settings object is passed.
                SettingsSwitchRow(
                    icon = CategoryComposables.confirmIcon(),
                    tint = Color(0xFF34C759),
                    title = "创建前确认",
                    subtitle = "AI 解析后显示确认弹窗",
                    checked = aiBeforeCreateState.value,
                    onCheckedChange = remember(settings) { SettingToggleAction(settings, 0) }
                )
            }
            else -> {
                // Every selector other than 0, negative values included, lands here.
                SettingsGroupCard {
                    SettingsSwitchRow(
                        icon = CategoryComposables.confirmIcon(),
                        tint = Color(0xFF34C759),
                        title = "创建前确认",
                        subtitle = "AI 解析后显示确认弹窗",
                        checked = aiBeforeCreateState.value,
                        onCheckedChange = remember(settings) { SettingToggleAction(settings, 0) }
                    )
                }
            }
        }
    }
}
