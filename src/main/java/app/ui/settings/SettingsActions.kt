/*
 * Maps an integer action code, fixed at construction, to one operation on HomeViewModel, run when
 * the object is invoked as a no-argument callback. Some codes flip boolean state directly and
 * others call view-model methods. Suspending work is launched in viewModelScope, so invoke returns
 * before that work finishes. Codes 3, 4 and any unlisted value all dismiss dialogs.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import app.todo.actions.HomeViewModel
import kotlinx.coroutines.launch

class SettingsActions(
    private val viewModel: HomeViewModel,
    private val action: Int,
) : Function0<Unit> {
    
    override fun invoke() {
        when (action) {
            0 -> viewModel.pendingNavigation.update(null)
            // The launched job is not kept, so the caller cannot wait for the reminder check.
            1 -> viewModel.viewModelScope.launch {
                viewModel.triggerReminderCheck()
            }
            // Each toggle reads the current value and writes its inverse, so two invokes in a row
            // restore the original.
            2 -> viewModel.isSubmitting.value = !viewModel.isSubmitting.value
            3, 4 -> viewModel.dismissDialogs()
            5 -> viewModel.resetUiState()
            6 -> viewModel.speechRecognitionService.startListening()
            7 -> viewModel.speechRecognitionService.stopListening()
            8 -> viewModel.speechRecognitionService.cancel()
            9 -> viewModel.isVoiceProcessing.value = !viewModel.isVoiceProcessing.value
            10 -> viewModel.viewModelScope.launch {
                viewModel.runCoroutineCleanup()
            }
            11 -> {
                val todo = viewModel.selectedTodo
                if (todo != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.convertTodoToEvent(todo)
                    }
                }
            }
            12 -> {
                // Without calendar permission, the status load is skipped silently.
                if (viewModel.calendarService.hasCalendarPermission()) {
                    viewModel.viewModelScope.launch {
                        viewModel.loadCalendarSyncStatus()
                    }
                }
            }
            // Code 13 flips the syncing flag. Only when the flag turns on does it clear the status
            // list (no permission) or start an incremental sync. Turning it off starts nothing and
            // cancels nothing.
            13 -> {
                val syncing = viewModel.isSyncingCalendar.value
                viewModel.isSyncingCalendar.value = !syncing
                if (viewModel.isSyncingCalendar.value) {
                    if (!viewModel.calendarService.hasCalendarPermission()) {
                        viewModel.calendarSyncStatus.value = emptyList()
                    } else {
                        viewModel.viewModelScope.launch {
                            viewModel.incrementalCalendarSync()
                        }
                    }
                }
            }
            // The lunar-calendar setting is inverted through setShowLunarCalendar rather than by
            // assigning the state value.
            14 -> viewModel.appSettings.setShowLunarCalendar(!viewModel.appSettings.showLunarCalendar.value)
            15 -> viewModel.viewModelScope.launch { viewModel.fullCalendarResync() }
            else -> viewModel.dismissDialogs()
        }
    }
}
