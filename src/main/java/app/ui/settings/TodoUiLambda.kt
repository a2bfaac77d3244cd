/*
 * Implements a single Function1 whose behaviour is chosen by caseId, with captured and extra
 * holding two values fixed at creation and the invoke argument supplying a third. Several cases
 * fill a LazyListScope with a fixed sequence of rows or a counted run of rows, and others launch
 * coroutines, forward callbacks, or register a lifecycle observer and return the handle that
 * removes it. Return values differ by case: Unit for most, an epoch-day Long for case 4, whatever
 * saveAll returns for case 3, and a DisposableEffectResult for case 7. Inputs are cast without
 * checks, so the wrong types for a caseId throw ClassCastException.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.todo.actions.AddSubTaskJob
import app.todo.actions.HomeViewModel
import app.todo.ui.CachedStatistics
import app.todo.ui.DateFormatHolder
import app.todo.ui.FontTokens
import app.todo.ui.KeyExtractor
import app.todo.ui.ScheduleListItem
import app.todo.ui.SettingsItemContent
import app.util.shiftDate
import calendar.CalendarScale
import calendar.EventListItemContent
import com.example.anpaandroid.data.local.CustomCategoryDao_Impl
import com.example.anpaandroid.data.model.SubTask
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoViewType
import com.example.anpaandroid.data.settings.DefaultReminderTime
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shared callback class; [caseId] selects which behaviour runs. */

class TodoUiLambda(
    val caseId: Int,
    val captured: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Only caseId is switched on; any id above 10 falls into the final branch, which changes the
     * view type.
     */
    override fun invoke(value: Any?): Any? =
        when (caseId) {
            0 -> {
                // Shows a snackbar with the number of restored default categories
                val scope = captured as CoroutineScope
                val snackbarHostState = extra as SnackbarHostState
                val restoredCount = value as Int

                // showSnackbar suspends, so it runs in a launched coroutine and invoke returns
                // Unit at once.
                scope.launch {
                    TodoSuspendAction(snackbarHostState, restoredCount, 0).run()
                }
                Unit
            }

            1 -> {
                // Adds six rows in a fixed order; only the second is built from the month and year
                // states, while the others are shared static contents.
                val currentMonth = captured as State<*>
                val currentYear = extra as MutableState<*>
                val listScope = value as LazyListScope
                listScope.item(
                    null,
                    content = OverviewIcons.headerItem,
                )
                listScope.item(
                    null,
                    content = composableLambdaInstance(
                        -810145000,
                        true,
                        OverviewItemContent(currentMonth, currentYear, 1),
                    ) as @Composable LazyItemScope.() -> Unit,
                )
                listScope.item(
                    null,
                    content = OverviewIcons.summaryItem,
                )
                listScope.item(
                    null,
                    content = OverviewIcons.sectionItem,
                )
                listScope.item(
                    null,
                    content = OverviewIcons.noteItem,
                )
                listScope.item(
                    null,
                    content = OverviewIcons.footerItem,
                )
                Unit
            }

            2 -> {
                val onReminderSelected = captured as Function1<Any?, Any?>
                val selected = extra as DefaultReminderTime
                val scope = value as LazyListScope

                // One row per DefaultReminderTime entry, so adding an entry to the enum adds a
                // row; each row gets its index plus the callback and the current selection.
                scope.items(
                    DefaultReminderTime.getEntries().size,
                    itemContent = composableLambdaInstance(
                        -104189510,
                        true,
                        ReminderListItemContent(onReminderSelected, selected),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }

            3 -> {
                val continuation = value as Continuation<Unit>
                // The caller's continuation is passed straight through, so this case returns
                // saveAll's own result rather than Unit.
                CustomCategoryDao_Impl.saveAll(captured as CustomCategoryDao_Impl, extra as List<Long>, continuation)
            }

            4 -> {
                val shiftedDate = captured as LocalDate
                val unit = extra as CalendarScale
                val value = value as Int

                // The shifted date is returned as a Long epoch day, for example 1970-01-02 gives
                // 1.
                shiftDate(shiftedDate, unit, value).toEpochDay()
            }

            5 -> {
                // Runs the keyboard action, or clears focus when none is given
                val action = captured as Function0<Unit>?
                val focusManager = extra as FocusManager

                // With no action given, the keyboard action only clears focus, which dismisses the
                // current input focus.
                if (action != null) action() else focusManager.clearFocus()
                Unit
            }

            6 -> {
                val homeViewModel = captured as HomeViewModel
                val todo = extra as Todo
                val title = value as String
                val todoId = todo.id
                homeViewModel.viewModelScope.launch(
                    block = AddSubTaskJob(todoId, title, homeViewModel, null),
                )
                Unit
            }

            7 -> {
                val lifecycleOwner = captured as LifecycleOwner
                val lifecycleStatus = extra as MutableIntState
                // Stores the event's enum ordinal, for example ON_RESUME gives 2, so readers of
                // lifecycleStatus compare integers instead of events.
                val observer = LifecycleEventObserver { _, event -> lifecycleStatus.intValue = event.ordinal }

                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned handle removes the observer when the effect is disposed; without it
                // the observer would keep writing to the state after the composable is gone.
                object : DisposableEffectResult {
                    override fun dispose() {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }
            }

            8 -> {
                val listState = captured as CachedStatistics
                val expandedState = extra as MutableState<*>
                val scope = value as LazyListScope

                // Rows run in this order: schedule 0, settings 0 to 2, schedule 1, settings 3,
                // schedule 2, then a static footer; the number passed to each constructor picks
                // which row it draws.
                scope.item(
                    null,
                    content = composableLambdaInstance(-287144362, true, ScheduleListItem(listState, 0))
                        as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    null,
                    content = composableLambdaInstance(-1566512065, true, SettingsItemContent(listState, expandedState, 0))
                        as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    null,
                    content = composableLambdaInstance(1124451358, true, SettingsItemContent(listState, expandedState, 1))
                        as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    null,
                    content = composableLambdaInstance(-479552515, true, SettingsItemContent(listState, expandedState, 2))
                        as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    null,
                    content = composableLambdaInstance(-2083556388, true, ScheduleListItem(listState, 1))
                        as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    null,
                    content = composableLambdaInstance(607407035, true, SettingsItemContent(listState, expandedState, 3))
                        as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    null,
                    content = composableLambdaInstance(-996596838, true, ScheduleListItem(listState, 2))
                        as @Composable LazyItemScope.() -> Unit,
                )
                scope.item(
                    null,
                    content = FontTokens.footerItem,
                )
                Unit
            }

            9 -> {
                val onToggle = captured as Function2<SubTask, Boolean, Unit>
                val subTask = extra as SubTask
                val completed = value as Boolean

                // Forwards the subtask and its new completed flag unchanged; this case itself
                // changes no state.
                onToggle(subTask, completed)
                Unit
            }

            10 -> {
                val selectedTab = captured as List<Any?>
                val calendarSharedState = extra as Function2<Any?, Any?, Unit>
                val items = value as LazyListScope
                // Each item's key is derived from its element through KeyExtractor, so rows keep
                // their state when the list is reordered; the third argument supplies the content
                // type for each index.
                val key = KeyExtractor(5)

                items.items(
                    selectedTab.size,
                    { index: Int -> key.invoke(selectedTab[index]) },
                    ListAccessLambda(13, selectedTab),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        EventListItemContent(selectedTab, calendarSharedState, 3),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }

            else -> {
                val onViewChanged = captured as Function1<TodoViewType, Unit>
                val selectedView = extra as MutableState<TodoViewType>
                val view = value as TodoViewType
                // Reads the shared formatter so its holder is initialised
                DateFormatHolder.formatter
                // The local selection is updated before the callback runs, so the state already
                // holds the new view when onViewChanged is called.
                selectedView.value = view
                onViewChanged(view)
                Unit
            }
        }
}
