/*
 * Builds lazy-list content: a fixed sequence of screen sections, rows for tasks, categories and
 * chip groups, and a handler for parsed AI input. Each extension function adds items to the
 * caller's LazyListScope and passes callbacks and MutableState holders unchanged to the row
 * composables. parseResultHandler returns a lambda that resets the error and, in continuous mode,
 * clears the input text before passing the result on.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.user.BmobUser
import java.time.format.DateTimeFormatter

internal class ListSectionContent {
    @Composable
    private fun ListSectionContent(
        items: List<Task>,
        eventsWithPlans: List<EventWithPlans>,
        onNavigateToSubscription: () -> Unit,
        currentUser: MutableState<BmobUser?>,
        queryError: MutableState<String?>,
    ) {
        // Section order is fixed. Header items come first, then the membership-only item, then one
        // row per task, then one row per event, and finally one row per query option.
        LazyColumn {
            item {
                DashboardViewModel(onSettings = onNavigateToSubscription)
            }
            item {
                CloseSessionPickup()
            }
            // currentUser is read while the list content is built. A null user or an inactive
            // membership leaves out that item entirely instead of rendering it empty.
            val user = currentUser.value
            if (user != null && user.isMembershipActive) {
                item {
                    VerifyPromptLambdas(currentUser)
                }
            }
            item {
                ScreenLambdas()
            }
            item {
                Poly1d()
            }
            items(items.size) { index ->
                VerificationResultLambda(title = items[index])
            }
            item {
                GoogleSignInLambda()
            }
            item {
                ItemClosePickup()
            }
            items(eventsWithPlans.size) { index ->
                VerifyActionLambda(title = eventsWithPlans[index])
            }
            item {
                PricingSectionLambda()
            }
            // Emits one row per QueryOption entry and passes the index, not the entry. All rows
            // share the same queryError holder.
            items(QueryOption.entries.size) { index ->
                QueryOptionRow(index, queryError)
            }
        }
    }
}

// One row per entry, formatted with the shared date and time formatters
internal fun LazyListScope.formattedEntryItems(
    entries: List<Task>,
    selectedTask: MutableState<Task?>,
    showDetails: MutableState<Boolean>,
    dateFormatter: DateTimeFormatter,
    timeFormatter: DateTimeFormatter,
) {
    items(entries) { entry ->
        FormattedEntryRow(entry, selectedTask, showDetails, dateFormatter, timeFormatter)
    }
}

internal fun LazyListScope.categoryItems(
    categories: List<Category>,
    catalog: CategoryCatalog,
    onSelect: (Category) -> Unit,
    onEdit: (Category) -> Unit,
    onMove: (Category, Int) -> Unit,
) {
    // Rows are keyed by category id, so they keep their item state when onMove changes the order.
    // LazyColumn rejects duplicate keys, so ids must be unique within the list.
    items(categories, key = { it.id }) { category ->
        CategoryItemRow(category, catalog, onSelect, onEdit, onMove)
    }
}

internal fun LazyListScope.chipGroups(
    firstGroup: ArrayList<String>,
    onSelect: (String) -> Unit,
    onRemove: (String) -> Unit,
    secondGroup: ArrayList<String>,
    thirdGroup: ArrayList<String>,
) {
    // All three groups share the same onSelect and onRemove callbacks, so a callback cannot tell
    // which group a chip came from.
    item {
        ChipGroup(firstGroup, onSelect, onRemove)
    }
    item {
        ChipGroup(secondGroup, onSelect, onRemove)
    }
    item {
        ChipGroup(thirdGroup, onSelect, onRemove)
    }
}

// Clears the error, keeps the continuous-input flag and clears the input when it is set
internal fun parseResultHandler(
    onParsed: (AITaskParseResult) -> Unit,
    parseError: MutableState<String?>,
    continuousInput: State<Boolean>,
    lastContinuousInput: MutableState<Boolean>,
    inputText: MutableState<String>,
): (AITaskParseResult) -> Unit = { result ->
    parseError.value = null
    lastContinuousInput.value = continuousInput.value
    if (continuousInput.value) {
        // Clearing happens before onParsed runs, so in continuous mode the callback already sees
        // an empty input. lastContinuousInput records the mode that was in effect for this result.
        inputText.value = ""
    }
    onParsed(result)
}
