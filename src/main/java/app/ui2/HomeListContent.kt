/*
 * Fills a lazy list for the home screen when invoked with a LazyListScope. A date header always
 * comes first, and every later item is added only while isVisible is true. State values are read
 * when the builder runs, so the item set follows visibility, suggestions and the last sync result
 * as they are at that moment.
 */
package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.example.anpaandroid.data.calendar.SyncResult
import java.time.LocalDate

class HomeListContent(
    val listScope: ActivityResultLauncher<Array<String>>,
    val isVisible: MutableState<Boolean>,
    val suggestions: MutableState<List<NowSuggestion>>,
    val selectedDate: MutableState<LocalDate>,
    val todoRepository: TodoRepository,
    val navigator: Navigator,
    val filterState: MutableState<Boolean>,
    val lastResult: State<SyncResult?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
    item {
        DateHeader(listScope, isVisible)
    }

    if (isVisible.value) {
        item { Divider(modifier = Modifier.padding(vertical = HomeDashboardSpacing.Tiny)) }

        if (suggestions.value.isNotEmpty()) {
            items(suggestions.value) { suggestion ->
                NowSuggestionCard(suggestion = suggestion, selectedDate = selectedDate)
            }
        } else {
            item {
                NowHeaderEmpty()
            }
        }

        item {
            // filterState is passed as the flag kind 0 reads as sync in progress, and suggestions
            // as the list whose emptiness disables the sync button.
            HomeSectionContent(
                kind = 0,
                arg1 = todoRepository,
                arg2 = navigator,
                arg3 = filterState,
                arg4 = selectedDate,
                arg5 = suggestions
            )
        }

        // Sync result card
        lastResult.value?.let { result ->
            item {
                SyncResultCard(result = result)
            }
        }

        // A trailing spacer keeps the last item clear of the floating action button.
        item { Spacer(modifier = Modifier.height(HomeDashboardSpacing.FabBottomPadding)) }
    }

        }
    }
}
