/*
 * Kind 0 runs a full calendar sync on events as a list of Long ids. It shows a busy UiState first,
 * then one built from the result's message and success flag. Any other kind saves events as a
 * category sort order.
 */
package app.todo.actions

import com.example.anpaandroid.data.model.CustomCategory

class FullSyncJob(private val kind: Int, private val viewModel: HomeViewModel, private val events: List<*>) {
    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.uiState.value = HomeViewModel.UiState(true, "正在同步日历...")
                val result = viewModel.calendarSyncManager.performFullSync(@Suppress("UNCHECKED_CAST") (events as List<Long>))
                viewModel.lastSyncResult.value = result
                viewModel.uiState.value = HomeViewModel.UiState(false, result.message, result.success)
            }
            else -> viewModel.customCategoryRepository.updateSortOrder(@Suppress("UNCHECKED_CAST") (events as List<CustomCategory>))
        }
    }
}
