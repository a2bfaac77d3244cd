/*
 * Fills a LazyListScope with the settings screen as fifteen items: five content cards, each
 * wrapped by a before item and an after item from SettingsListItems. Each card gets only the
 * states and flags it uses, passed straight through from the constructor, plus a trailing number.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.example.anpaandroid.data.settings.AppSettings

class SettingsListBuilder(
    private val headerState: State<Boolean>, 
    private val headerFlag: MutableState<Boolean>, 
    private val settings: AppSettings,
    private val notificationState: State<Boolean>,
    private val reminderState: State<Boolean>,
    private val reminderTimeState: State<Boolean>,
    private val syncState: State<Boolean>,
    private val syncIntervalState: State<Boolean>,
    private val context: Context,
    private val exportState: State<Boolean>,
    private val importState: State<Boolean>,
    private val resetState: State<Boolean>,
    private val resetFlag: MutableState<Boolean>,
    private val aboutState: State<Boolean>,
    private val aboutFlag: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {

    /**
     * Items appear in the order they are added, so these calls set the on-screen order. Moving a
     * line also moves that card or separator.
     */
    override fun invoke(p: LazyListScope) {
        p.item(content = SettingsListItems.beforeFirstCard)
        // The header card receives headerState together with the writable headerFlag.
        p.item(content = SettingsContent(headerState, headerFlag, 4))
        p.item(content = SettingsListItems.afterFirstCard)
        p.item(content = SettingsListItems.beforeSecondCard)
        p.item(content = SettingsCardContent(settings, notificationState, 1))
        p.item(content = SettingsListItems.afterSecondCard)
        p.item(content = SettingsListItems.beforeThirdCard)
        // ReminderSettingsContent serves two cards: the reminder states with 1 here, and the sync
        // states with 3 in the fourth card.
        p.item(content = ReminderSettingsContent(settings, reminderState, reminderTimeState, 1))
        p.item(content = SettingsListItems.afterThirdCard)
        p.item(content = SettingsListItems.beforeFourthCard)
        p.item(content = ReminderSettingsContent(settings, syncState, syncIntervalState, 3))
        p.item(content = SettingsListItems.afterFourthCard)
        p.item(content = SettingsListItems.beforeFifthCard)
        // The data card takes the most inputs: context, export and import states, and reset and
        // about states each paired with their writable flag.
        p.item(content = DataSettingsContent(settings, context, exportState, importState, resetState, resetFlag, aboutState, aboutFlag, 1))
        p.item(content = SettingsListItems.afterFifthCard)
    }
}
