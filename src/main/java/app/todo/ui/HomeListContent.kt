package app.todo.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import calendar.AgendaPageContent
import app.ui.settings.ProfileContent
import java.time.LocalDate

/**
 * Holds the inputs for both tab layouts as constructor values and implements the LazyListScope
 * function type, so an instance can be passed directly where a lazy list expects its content
 * lambda.
 */
class HomeListContent(
    val tabIndex: MutableState<Int>,
    val date: LocalDate,
    val selectedDate: MutableState<LocalDate>,
    val todoItems: List<Any>,
    val onClick: (Any) -> Unit,
    val doneItems: List<Any>,
    val tasks: List<Any>,
    val labels: List<Any>,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val showEmpty: Boolean,
    val total: Int,
    val entries: List<Any>,
    val offset: Int,
    val results: ArrayList<Any>,
    val extras: List<Any>,
    val enabled: Boolean,
    val onSelect: (Any) -> Unit,
    val onAction: () -> Unit,
    val filterState: MutableState<Any>,
    val sortState: MutableState<Any>,
    val searchState: MutableState<Any>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ProfileContent(10, tabIndex)
        }
        // Only the exact value 0 picks the day layout; every other index, negative ones included,
        // falls through to the agenda layout.
        if (tabIndex.value == 0) {
            scope.item {
                DateHeaderContent(date, selectedDate)
            }
            scope.item {
                TodoSectionContent(2, todoItems, onClick)
            }
            scope.item {
                TodoSectionContent(4, doneItems, onClick)
            }
            scope.item {
                ReportSectionContent(1, tasks, labels, onClick)
            }
        } else {
            scope.item {
                // The agenda gets the same selectedDate state object as the tab 0 date header, so
                // its value carries across a tab switch.
                AgendaPageContent(startDate, endDate, showEmpty, date, selectedDate, 2)
            }
            scope.item {
                SummarySectionContent(total, entries, offset, 1)
            }
            scope.item {
                PendingTodoSection(results, onClick, 1)
            }
            scope.item {
                ReportFocusContent(extras, enabled, onSelect, onAction, filterState, sortState, searchState, 1)
            }
        }
        scope.item {
            ScreenSectionContentFooter()
        }
    }
}
