/*
 * Supplies the composable bodies for a settings section, chosen by opcode, over one state to
 * display and one state to change. Opcode 2 builds a padded, full-size modifier, a 32dp bottom
 * content padding and a remembered SettingsListContent, and passes them to j0.g_2.i. Opcode 1 and
 * the else branch each wrap a new SettingsContent, with opcode 0 or 3, in a SettingsGroupCard.
 * Those inner bodies draw a single SettingsItem showing the current setting's displayName, whose
 * click runs a StateAction over onChangeState. Every body skips its work and jumps to the group
 * end when the changed flags report nothing new and the composer is skipping.
 */
package app.ui.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.settings.AppearanceMode
import com.example.anpaandroid.data.settings.DefaultReminderTime

class SettingsContent(
    val settingState: State<Any?>,
    val onChangeState: MutableState<Any?>,
    val opcode: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (opcode) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The body runs whenever the changed flags report a change or the composer cannot
                // skip; otherwise skipToGroupEnd keeps the output from the last composition.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val icon = j0.d_2.W()
                    val tint = Color(0xFF5856D6)
                    // Here settingState must hold an AppearanceMode, while opcode 3 reads a
                    // DefaultReminderTime from the same field, so each instance must be built over
                    // the state that matches its opcode.
                    val displayName = (settingState.value as AppearanceMode).displayName
                    composer.startReplaceGroup(-825625607)
                    // The click action is created only when the remembered slot is empty, so one
                    // StateAction with opcode 6 is reused across recompositions and SettingsItem
                    // gets the same lambda each time.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateAction(6, onChangeState)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    SettingsComponents.SettingsItem(
                        icon,
                        tint,
                        "外观模式",
                        displayName,
                        false,
                        onClick as () -> Any?,
                        composer,
                        197040
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    SettingsComponents.SettingsGroupCard(
                        rememberComposableLambda(1429622505, true, SettingsContent(settingState, onChangeState, 0), composer),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val paddingValues = receiver as PaddingValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                // When the caller gave no change information for paddingValues, the composer is
                // asked whether it changed and the answer is folded into dirty, so the skip test
                // below also covers new padding.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxSize().padding(paddingValues)
                    val contentPadding = PaddingValues(bottom = 32.dp)
                    composer.startReplaceGroup(-465611722)
                    // Unlike the click actions, the list content is rebuilt when a different
                    // settingState object is passed, not only on first composition.
                    val stateChanged = composer.changed(settingState)
                    var content = composer.rememberedValue()
                    if (stateChanged || content === Composer.Empty) {
                        content = SettingsListContent(1, settingState, onChangeState)
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceGroup()
                    j0.g_2.i(
                        modifier,
                        null,
                        contentPadding,
                        null,
                        null,
                        null,
                        false,
                        content as (Any?) -> Any?,
                        composer,
                        384,
                        250
                    )
                }
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val icon = j0.d_2.q0()
                    val tint = Color(0xFFFF9500)
                    val displayName = (settingState.value as DefaultReminderTime).displayName
                    composer.startReplaceGroup(1650551734)
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        // The same remember-once pattern as opcode 0, here with StateAction opcode
                        // 10 over onChangeState.
                        onClick = StateAction(10, onChangeState)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    SettingsComponents.SettingsItem(
                        icon,
                        tint,
                        "默认提醒时间",
                        displayName,
                        false,
                        onClick as () -> Any?,
                        composer,
                        197040
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    SettingsComponents.SettingsGroupCard(
                        rememberComposableLambda(-336098387, true, SettingsContent(settingState, onChangeState, 3), composer),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
