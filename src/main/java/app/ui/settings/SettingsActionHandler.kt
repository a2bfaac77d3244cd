package app.ui.settings

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.todo.actions.HomeViewModel
import app.todo.ui.setPaywallVisible
import com.example.anpaandroid.data.backup.ImportMergeMode
import kotlinx.coroutines.launch

/**
 * Settings screen actions, picked by [selector]:
 * 0 = import the pending backup URI with MERGE, 1 = the same with REPLACE,
 * 2 / 3 = save the edited user name / notes when editing ends and toggle editing,
 * 4 = accept the AI privacy consent and run the pending action,
 * 5 / 6 = run a batch action on the selected ids,
 * any other value = clear the home calendar selection.
 */
class SettingsActionHandler(
    private val viewModel: HomeViewModel,
    private val primaryState: androidx.compose.runtime.MutableState<Any?>,
    private val secondaryState: androidx.compose.runtime.MutableState<Any?>,
    private val selector: Int
) : () -> Unit {
    /**
     * Each branch casts the two states to the types it expects. A state holding another type, or
     * null where a non-null cast is made, throws at that cast.
     */
    override fun invoke() {
        when (selector) {
            0 -> { // MERGE import of the pending URI
                // The URI is read into a local before primaryState is cleared below, so the
                // launched import still receives it. A null pending URI throws here.
                val uri = primaryState.value as Uri
                // The import is launched and not awaited, so the dialog state is reset at once,
                // before the import finishes.
                viewModel.viewModelScope.launch { 
                    viewModel.importData(uri, ImportMergeMode.MERGE) 
                }
                secondaryState.value = false
                primaryState.value = null
            }
            1 -> { // REPLACE import of the pending URI
                val uri = primaryState.value as Uri
                viewModel.viewModelScope.launch { 
                    viewModel.importData(uri, ImportMergeMode.REPLACE) 
                }
                secondaryState.value = false
                primaryState.value = null
            }
            2 -> { // user name: save when leaving edit mode, then toggle edit mode
                val isGenderDialogOpen = primaryState.value as Boolean
                // A true flag means editing is ending, so the text in secondaryState is saved
                // before the flag flips. When the flag is false, nothing is saved.
                if (isGenderDialogOpen) {
                    viewModel.userMemoryManager.setUserName(secondaryState.value as String)
                }
                primaryState.value = !isGenderDialogOpen
            }
            3 -> { // user notes: save when leaving edit mode, then toggle edit mode
                val isNicknameDialogOpen = primaryState.value as Boolean
                if (isNicknameDialogOpen) {
                    viewModel.userMemoryManager.setUserNotes(secondaryState.value as String)
                }
                primaryState.value = !isNicknameDialogOpen
            }
            4 -> { // PRIVACY - privacy consent confirmation
                // Consent is stored before the pending action runs, so that action sees it as
                // given. With a null action only consent is stored. The action is cleared
                // afterwards so it runs once.
                viewModel.appSettings.setAIPrivacyConsentGiven(true)
                primaryState.value = false
                (secondaryState.value as (() -> Unit)?)?.invoke()
                secondaryState.value = null
            }
            5 -> { // batch action on the selected ids
                // toList copies the ids before the selection is reset below. An empty selection
                // still launches the batch call, with an empty list.
                val completedIds = (primaryState.value as Set<Int>).toList()
                viewModel.viewModelScope.launch {
                    viewModel.trashBatch(completedIds)
                }
                primaryState.value = emptySet<Int>()
                setPaywallVisible(secondaryState, false)
            }
            6 -> { // batch action on the selected ids
                val allIds = (primaryState.value as Set<Int>).toList()
                viewModel.viewModelScope.launch {
                    viewModel.deleteAllBatch(allIds)
                }
                primaryState.value = emptySet<Int>()
                setPaywallVisible(secondaryState, false)
            }
            else -> { // clear the home calendar selection
                // The view model and appSettings both get -1L and an empty name, so they agree on
                // the cleared selection.
                viewModel.homeCalendarId.value = -1L
                viewModel.homeCalendarName.value = ""
                viewModel.appSettings.setHomeSystemCalendarId(-1L)
                viewModel.appSettings.setHomeSystemCalendarName("")
                viewModel.calendarPermissionRequest.value = emptyList()
                viewModel.calendarLoading.value = false
                setPaywallVisible(primaryState, false)
                secondaryState.value = emptySet<Any>()
            }
        }
    }
}
