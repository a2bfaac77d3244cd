/*
 * Builds the reminder part of the settings screen: a morning and an evening switch row, each
 * followed by a time row only while its switch is on. A switch change goes to a remembered
 * ReminderToggleHandler. Each time row gets a StateAction holding that slot's MutableState hour.
 * Any kind other than 0 puts a fresh kind-0 instance with the same states inside a SettingsCard,
 * so the rows are drawn as the card body.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Nightlight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.CategoryComposables
import com.example.anpaandroid.data.settings.AppSettings

// Kind 0 renders the reminder rows; any other kind wraps a kind-0 instance in a settings card.
class ReminderSettingsContent(
    val settings: AppSettings,
    val context: Context,
    val morningHour: State<Int>,
    val eveningHour: State<Int>,
    val morningEnabled: State<Boolean>,
    val morningHourState: MutableState<Int>,
    val eveningEnabled: State<Boolean>,
    val eveningHourState: MutableState<Int>,
    val kind: Int
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (kind == 0) {
            Column {
                // The handler is remembered under settings, context and the hour state, so it is
                // rebuilt only when one of these objects changes. It reads the hour when the
                // switch is flipped, so a new hour needs no rebuild. Handler kind 0 selects the
                // morning flag and work.
                SettingsSwitchRow(
                    icon = CategoryComposables.morningIcon(),
                    iconColor = Color(0xFFFF9500),
                    title = "早间任务提醒",
                    subtitle = "每天 ${morningHour.value}:00 提醒今日任务",
                    checked = morningEnabled.value,
                    onCheckedChange = remember(settings, context, morningHour) { ReminderToggleHandler(settings, context, morningHour, 0) }
                )
                // This row is present only while the switch is on. Here the hour is padded to two
                // digits, so hour 7 shows as 07:00, while the switch subtitle above shows 7:00.
                if (morningEnabled.value) {
                    SettingsSpacer()
                    SettingsValueRow(
                        CategoryComposables.timeIcon(),
                        Color(0xFFFF9500),
                        "早间提醒时间",
                        "每天 " + String.format("%02d", morningHour.value) + ":00",
                        false,
                        remember { StateAction(11, morningHourState) }
                    )
                }
                SettingsSpacer()
                // Same layout as the morning row, but handler kind 1 routes the change to the
                // evening flag and work.
                SettingsSwitchRow(
                    icon = Icons.Outlined.Nightlight,
                    iconColor = Color(0xFF5856D6),
                    title = "晚间任务提醒",
                    subtitle = "每天 ${eveningHour.value}:00 提醒明日任务",
                    checked = eveningEnabled.value,
                    onCheckedChange = remember(settings, context, eveningHour) { ReminderToggleHandler(settings, context, eveningHour, 1) }
                )
                if (eveningEnabled.value) {
                    SettingsSpacer()
                    SettingsValueRow(
                        CategoryComposables.timeIcon(),
                        Color(0xFF5856D6),
                        "晚间提醒时间",
                        "每天 " + String.format("%02d", eveningHour.value) + ":00",
                        false,
                        remember { StateAction(12, eveningHourState) }
                    )
                }
            }
        } else {
            // Passing kind 0 sends the inner instance down the row branch, so the card does not
            // wrap another card.
            SettingsCard(content = rememberComposableLambda(228342448, true, ReminderSettingsContent(settings, context, morningHour, eveningHour, morningEnabled, morningHourState, eveningEnabled, eveningHourState, 0)))
        }
    }
}
