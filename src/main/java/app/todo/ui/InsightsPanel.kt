/*
 * Renders the insights screen body inside a Scaffold. It picks between InsightsCalendarView and a
 * LazyColumn based on the Int held in loadingState. Every list, callback and state holder comes in
 * through the constructor, and invoke only adds the scaffold padding. The calendar path reads
 * expandedState directly. The list path hands the state objects to InsightsListContent, which
 * builds the lazy items.
 */
package app.todo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.StateCallback

/**
 * Scaffold content of the insights screen: shows the calendar view when the
 * view mode is 1, otherwise a padded list of insight cards.
 */
class InsightsPanel(
    val events: List<Any>, val suggestions: List<Any>, val onItemClick: (Any) -> Unit, val maxItems: Int, val minItems: Int, val threshold: Double, val expandedState: MutableState<Boolean>, val onRefresh: () -> Unit, val title: String, val tips: List<Any>, val warnings: List<Any>, val highlights: List<Any>, val loadingState: MutableState<Int>, val errorState: MutableState<String?>, val resultState: MutableState<Any?>, val dismissState: MutableState<Boolean>, val selectionState: MutableState<Set<Any>?>, val detailState: MutableState<Any?>) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // View mode 1 is the calendar view
        if (loadingState.value == 1) {
            val expanded = expandedState.value
            // No keys are given, so the callback is built once and stays bound to the errorState
            // and resultState instances seen at first composition.
            val onDateSelected = remember { StateCallback(9, errorState, resultState) }
            InsightsCalendarView(events, suggestions, expanded, onDateSelected, onItemClick, Modifier.fillMaxSize().padding(paddingValues))
        } else {
            // The content is rebuilt only when one of these keys changes. The dismiss, error,
            // result, selection and detail states are passed in but are not keys.
            val listContent = remember(events, onItemClick, maxItems, minItems, threshold, expandedState, onRefresh, title, tips, warnings, highlights) {
                InsightsListContent(events, onItemClick, maxItems, minItems, threshold, expandedState, onRefresh, dismissState, errorState, resultState, selectionState, detailState, title, tips, warnings, highlights)
            }
            // The scaffold padding sits outside the list, while the contentPadding of 20dp
            // horizontal and 16dp vertical is applied inside the scrolling content.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(20.dp, 16.dp, 20.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = listContent
            )
        }
    }
}
