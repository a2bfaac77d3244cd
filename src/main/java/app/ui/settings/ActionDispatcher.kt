/*
 * Packs many zero-argument callbacks into one class: each instance holds three untyped arguments
 * and a case number, and calling it picks a branch by caseId. Each branch casts the three
 * arguments to the types it expects, so a caseId paired with the wrong argument types fails with
 * ClassCastException when invoked, not when constructed. Most branches write Compose state,
 * forward values to a supplied callback, or start a view-model coroutine, and then return Unit.
 * The LanSyncManager branches instead return whatever the matching helper returns.
 */
package app.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.nsd.NsdManager
import android.provider.CalendarContract
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.callbacks.DefaultListeningController
import app.callbacks.ListeningController
import app.todo.actions.EventJob
import app.todo.actions.HomeViewModel
import app.todo.ui.BottomNavItem
import app.todo.ui.HomeScreenKt
import app.todo.ui.TodoComponents
import app.todo.ui.ScheduleComponents
import app.ui.components.ThemeConfig
import app.ui.theme.ColorPalette
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.model.UnifiedEvent
import com.example.anpaandroid.data.sync.LanSyncManager
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 按 caseId 执行对应的无参回调，三个参数的含义随 caseId 而定。
 */
class ActionDispatcher(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseId: Int
) : () -> Any? {

    /**
     * Ids 0 to 21 have their own branches. Every other value, including negatives, runs the final
     * else branch.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val onAction = firstArg as (Any?) -> Any?
            val palette = secondArg as ColorPalette
            val themeConfig = thirdArg as ThemeConfig
            onAction(TodoUiLambda(0, palette, themeConfig))
            Unit
        }
        1 -> {
            val manager = firstArg as LanSyncManager
            val nsdManager = secondArg as NsdManager
            val discoveryListener = thirdArg as NsdManager.DiscoveryListener

            // Cases 1 to 4 hand their three arguments to a LanSyncManager helper and return its
            // result directly rather than Unit.
            LanSyncManager.stopServiceDiscoverySafely(manager, nsdManager, discoveryListener)
        }
        2 -> {
            val nsdManager = firstArg as NsdManager
            val listenerRef = secondArg as Ref.ObjectRef<*>
            val manager = thirdArg as LanSyncManager

            LanSyncManager.resolveServiceSafely(nsdManager, listenerRef, manager)
        }
        3 -> {
            val manager = firstArg as LanSyncManager
            val nsdManager = secondArg as NsdManager
            val registrationListener = thirdArg as NsdManager.RegistrationListener

            LanSyncManager.unregisterServiceSafely(manager, nsdManager, registrationListener)
        }
        4 -> {
            val manager = firstArg as LanSyncManager
            val nsdManager = secondArg as NsdManager
            val discoveryListener = thirdArg as NsdManager.DiscoveryListener

            LanSyncManager.discoverServicesSafely(manager, nsdManager, discoveryListener)
        }
        5 -> {
            val selectedDate = firstArg as LocalDate
            val selectedDateState = secondArg as MutableState<LocalDate>
            val displayMonthState = thirdArg as MutableState<java.time.YearMonth>

            val weekDays = ScheduleComponents.shortWeekdayNames
            // Both states change together, so picking a day in another month also moves the
            // displayed month to that day's YearMonth.
            selectedDateState.value = selectedDate
            displayMonthState.value = java.time.YearMonth.from(selectedDate)

            Unit
        }
        6 -> {
            val onConfirm = firstArg as (Any?) -> Any?
            val state = secondArg as MutableState<Set<Int>>
            val results = thirdArg as MutableState<List<AITaskParseResult>>

            // Each selected index is looked up in the current results list, in the set's iteration
            // order. An empty set passes an empty list, and an index not below the list size
            // throws IndexOutOfBoundsException.
            onConfirm(state.value.map { results.value[it] })
            Unit
        }
        7 -> {
            val onSubmit = firstArg as (Any?) -> Any?
            val action = secondArg as () -> Any?
            val state = thirdArg as MutableState<androidx.compose.ui.text.input.TextFieldValue>

            // The text is read and handed on before the field is cleared; in the reverse order an
            // empty string would be submitted. The extra action runs last, when the field is
            // already empty.
            onSubmit(state.value.text)
            state.value = TextFieldValue("")
            action()

            Unit
        }
        8 -> {
            // The offset comes from a shared mutable holder, so the value read here is whatever
            // was last written into it.
            val dragOffset = firstArg as Ref.FloatRef
            val onLeft = secondArg as () -> Any?
            val onRight = thirdArg as () -> Any?

            // 水平滑动超过 80 时分别触发左、右回调
            if (dragOffset.element < -80f) {
                // The bounds are strict: an offset of -81 calls onLeft, while exactly -80, exactly
                // 80 or anything in between triggers neither callback.
                onLeft()
            } else if (dragOffset.element > 80f) {
                onRight()
            }

            Unit
        }
        9 -> {
            val onConfirm = firstArg as (Any?, Any?) -> Any?
            val type = secondArg as MutableState<RepeatType>
            val config = thirdArg as MutableState<RepeatConfig>

            // The current snapshot values are passed, so later edits to either state do not reach
            // onConfirm.
            onConfirm(type.value, config.value)

            Unit
        }
        10 -> {
            val event = firstArg as UnifiedEvent
            val context = secondArg as android.content.Context
            val onDismiss = thirdArg as () -> Any?
            val uri = android.content.ContentUris.withAppendedId(
                CalendarContract.Events.CONTENT_URI,
                event.sourceId
            )
            // The URI is the calendar events content URI with sourceId appended as the row id.
            // NEW_TASK lets the launch work from a context that is not an activity.
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // Only a missing handler and a permission failure are caught, each reported with a
            // short toast. In both of those cases and on success, onDismiss runs afterwards. Any
            // other exception propagates and skips onDismiss.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "当前设备没有可打开日历的应用", Toast.LENGTH_SHORT).show()
            } catch (e: SecurityException) {
                Toast.makeText(context, "无法打开系统日历", Toast.LENGTH_SHORT).show()
            }

            onDismiss()
            Unit
        }
        11 -> {
            val type = firstArg as RepeatType
            val value = secondArg as MutableState<String>
            val visible = thirdArg as MutableState<Boolean>

            // The chosen type's value string is written into the text state, and the picker is
            // hidden.
            value.value = type.value
            visible.value = false

            Unit
        }
        12 -> {
            val settings = firstArg as com.example.anpaandroid.data.settings.AppSettings
            val consent = secondArg as androidx.compose.runtime.MutableState<Boolean>
            val pending = thirdArg as
                androidx.compose.runtime.MutableState<(() -> Unit)?>

            // Consent is stored first and the dialog flag cleared. Then the deferred action, if
            // any, runs and is dropped, so a later confirmation does not repeat it.
            settings.setAIPrivacyConsentGiven(true)
            consent.value = false
            pending.value?.invoke()
            pending.value = null

            Unit
        }
        13 -> {
            val viewModel = firstArg as app.todo.actions.HomeViewModel
            val uri = secondArg as Uri
            val additionalText = thirdArg as String

            // The work runs in the view model's scope as case 9 of BlockSuspendLambda. This click
            // returns before that work completes, and the work is cancelled if the view model is
            // cleared.
            viewModel.viewModelScope.launch(
                block = app.callbacks.BlockSuspendLambda(viewModel, uri, additionalText, null, 9)
            )
            Unit
        }
        14 -> {
            val viewModel = firstArg as app.todo.actions.HomeViewModel
            val todo = secondArg as com.example.anpaandroid.data.model.Todo
            val draft = thirdArg as MutableState<com.example.anpaandroid.data.model.Todo?>

            viewModel.refreshTodoReminder(todo)
            draft.value = null
            Unit
        }
        15 -> {
            val viewModel = firstArg as HomeViewModel
            val event = secondArg as Event
            val draft = thirdArg as MutableState<Event?>

            // The draft is cleared right after the launch, so the UI closes without waiting for
            // EventJob to finish.
            viewModel.viewModelScope.launch(block = EventJob(viewModel, event, null, 0))

            draft.value = null
            Unit
        }
        16 -> {
            val item = firstArg as BottomNavItem
            val state = secondArg as MutableState<BottomNavItem?>
            val selected = thirdArg as MutableState<Any?>

            // Navigation is ignored while HomeScreenKt.isSaving reports true for this state;
            // otherwise the item's route becomes the selection.
            if (!HomeScreenKt.isSaving(state)) {
                selected.value = item.route
            }
            Unit
        }
        17 -> {
            val viewModel = firstArg as HomeViewModel
            val onStartListening = secondArg as () -> Any?
            val listening = thirdArg as State<Boolean>
            // One button toggles listening: while listening, it stops the view model's recognizer;
            // otherwise it leaves starting to the caller's callback.
            if (listening.value) {
                viewModel.speechRecognizer.stopListening()
            } else {
                onStartListening()
            }
            Unit
        }
        18 -> {
            val controller = firstArg as ListeningController?
            val listening = secondArg as State<Boolean>
            val visible = thirdArg as MutableState<Boolean>

            // While listening, the controller is stopped and the sheet stays visible. Otherwise
            // only the sheet is hidden. A null controller makes the stop do nothing.
            if (listening.value) {
                (controller as DefaultListeningController?)?.stop()
            } else {
                visible.value = false
            }
            Unit
        }
        19 -> {
            val task = firstArg as com.example.anpaandroid.data.model.SubTask
            val current = secondArg as MutableState<com.example.anpaandroid.data.model.SubTask?>
            val title = thirdArg as MutableState<String>

            // Selecting a subtask makes it current and copies its title into the editable title
            // state.
            current.value = task
            title.value = task.title

            Unit
        }
        20 -> {
            val onSelect = firstArg as (Any?) -> Any?
            val type = secondArg as com.example.anpaandroid.data.model.TodoSortType
            val onExpandedChange = thirdArg as (Any?) -> Any?

            onSelect(type)
            // The chosen sort type is reported first, then the menu is closed by passing false to
            // onExpandedChange.
            onExpandedChange(false)

            Unit
        }
        21 -> {
            val onSelect = firstArg as (Any?) -> Any?
            val order = secondArg as com.example.anpaandroid.data.model.SortOrder
            val onExpandedChange = thirdArg as (Any?) -> Any?

            onSelect(order)
            // Same order as the sort-type branch: report the order first, then close the menu.
            onExpandedChange(false)

            Unit
        }
        else -> {
            val action = firstArg as () -> Any?
            val flag = secondArg as MutableState<Boolean>
            val done = thirdArg as MutableState<Boolean>

            TodoComponents.setFlag(flag, false)
            action()
            done.value = true

            Unit
        }
    }
}
