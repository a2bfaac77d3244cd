/*
 * Packs one of a fixed set of UI actions into a zero-argument function: opcode picks a branch in
 * invoke, which casts target and argument to the types that branch expects and applies one to the
 * other. Most branches hand an argument, or a value taken from it, to a callback, write into a
 * Compose MutableState, or launch a coroutine. Opcodes 2, 15 and 16 return a computed value, and
 * every other branch returns Unit. The casts are only checked when invoke runs, so a target or
 * argument of the wrong type for the opcode fails at that point rather than at construction.
 */
package app.ui.settings

import android.content.Context
import android.net.nsd.NsdManager
import android.widget.Toast
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.todo.actions.HomeViewModel
import app.todo.actions.UiState
import app.todo.actions.UpdateCheckTask
import app.ui.effects.StateTask
import app.ui2.ActionResult
import app.ui2.CloudSyncNowCoroutine
import app.ui2.DefaultProvider
import app.ui2.ErrorState
import app.ui2.ListEntry
import app.ui2.ListOption
import app.ui2.LoadingState
import app.ui2.SuccessResult
import app.update.AppUpdateManager
import app.update.PackageVersions
import calendar.PositionedEvent
import calendar.WeekLaneItem
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.SubTask
import com.example.anpaandroid.data.model.TodoViewType
import com.example.anpaandroid.data.model.UnifiedEvent
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.settings.AppearanceMode
import com.example.anpaandroid.data.settings.DefaultReminderTime
import com.example.anpaandroid.data.sync.LanDevice
import com.example.anpaandroid.data.sync.LanSyncManager
import com.example.anpaandroid.data.sync.cloud.CloudSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalTime
import java.time.YearMonth

@OptIn(ExperimentalMaterial3Api::class)
class ActionInvoker(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any? {

    /**
     * Takes the argument before a function target and passes both to the primary constructor in
     * target, argument order, so either form yields the same fields.
     */
    constructor(opcode: Int, argument: Any?, target: (Any?) -> Any?) : this(opcode, target, argument)

    override fun invoke(): Any? {
        // Any opcode outside 0 to 23 falls to the else branch, which writes target into the
        // MutableState passed as argument.
        when (opcode) {
            0 -> (target as (AppearanceMode) -> Unit).invoke(argument as AppearanceMode)
            1 -> (target as (DefaultReminderTime) -> Unit).invoke(argument as DefaultReminderTime)
            // The value from handleNsdManager is returned to the caller instead of Unit.
            2 -> return LanSyncManager.handleNsdManager(target as LanSyncManager, argument as NsdManager)
            3 -> {
                val callback = target as (Any?) -> Unit
                // The callback gets the lane's item, not the WeekLaneItem wrapper; opcode 5 does
                // the same with a PositionedEvent's event.
                val lane = argument as WeekLaneItem
                callback.invoke(lane.item)
            }
            4 -> (target as (UnifiedEvent) -> Unit).invoke(argument as UnifiedEvent)
            5 -> {
                val callback = target as (Any?) -> Unit
                val positioned = argument as PositionedEvent
                callback.invoke(positioned.event)
            }
            6 -> {
                val callback = target as (YearMonth) -> Unit
                val ym = argument as YearMonth
                callback.invoke(ym)
            }
            7 -> {
                val rawList = target as List<*>
                val listState = argument as MutableState<Any?>
                // The list goes through cb.p_2.z and then cb.o_2.o0, and whatever comes back
                // replaces the state's value; the list itself is not written.
                listState.value = cb.o_2.o0(cb.p_2.z(rawList as Collection<*>))
            }
            8 -> {
                val scope = target as CoroutineScope
                val cloud = argument as CloudSyncManager
                // The CloudSyncNowCoroutine runs on the given scope and the call returns at once;
                // the launched job is not kept or awaited.
                scope.launch(block = CloudSyncNowCoroutine(cloud, null, 0))
            }
            9 -> {
                val result = target as ActionResult
                val callback = argument as () -> Any?
                if (result is SuccessResult || result is ErrorState) {
                    callback.invoke()
                }
            }
            10 -> (target as (ListOption) -> Unit).invoke(argument as ListOption)
            11 -> {
                val selectedDevice = target as LanDevice
                val deviceState = argument as MutableState<Any?>
                deviceState.value = selectedDevice
            }
            12 -> {
                val onPick = target as (LocalTime) -> Unit
                val picked = argument as TimePickerState
                // Only hour and minute are read, so seconds are always zero: a picker at 7 and 30
                // yields 07:30.
                val time = LocalTime.of(picked.hour, picked.minute)
                onPick.invoke(time)
            }
            13 -> (target as (Any?) -> Unit).invoke((argument as ListEntry).value)
            14 -> {
                val orders = argument as List<Int>
                val listener = target as (List<Int>) -> Unit
                val marker = -1
                // -1 acts as a toggle marker: if the list holds it, its first occurrence is
                // removed, otherwise one is appended. For [2, 5] the listener gets [2, 5, -1]; for
                // [2, -1, 5] it gets [2, 5].
                listener.invoke(if (orders.contains(marker)) orders - marker else orders + marker)
            }
            // Returns a Boolean: true when the insets report a bottom size above zero at the given
            // density.
            15 -> return (target as WindowInsets).getBottom(argument as Density) > 0
            16 -> {
                val hiddenState = target as MutableState<Boolean>
                val uiStateState = argument as State<UiState>

                // When the hidden flag is set, every check is skipped and DefaultProvider is
                // returned.
                if (!hiddenState.value) {
                    val state = uiStateState.value

                    // Processing is checked first, so a state that is processing and also carries
                    // a message still yields LoadingState, with the deep-analysis text when
                    // isDeepAnalysis is set.
                    if (state.isProcessing) return LoadingState(if (state.isDeepAnalysis) "AI正在深度分析..." else "正在处理您的输入...")
                    // A success needs a message; a success with a null message fails the checks
                    // below and ends at DefaultProvider.
                    if (state.isSuccess && state.message != null) return SuccessResult(state.message!!, state.count)

                    // The quota message and any PRO_FEATURE_ message map to DefaultProvider
                    // instead of an ErrorState; any other failure message becomes an ErrorState,
                    // and a failure with a null message also ends at DefaultProvider.
                    if (!state.isSuccess && state.message == "AI_QUOTA_EXHAUSTED") return DefaultProvider
                    if (!state.isSuccess && (state.message?.startsWith("PRO_FEATURE_") == true)) return DefaultProvider
                    if (!state.isSuccess && (state.message != null) && !state.isProcessing) return ErrorState(state.message!!)
                }
                return DefaultProvider
            }
            17 -> {
                val viewModel = target as HomeViewModel
                val inputText = argument as State<String>
                // Empty or whitespace-only input never reaches processInput.
                if (!inputText.value.isBlank()) {
                    viewModel.processInput(inputText.value)
                }
            }
            18 -> {
                val result = target as AITaskParseResult
                val parseState = argument as MutableState<AITaskParseResult>
                // Toggles the parsed result between an event and a task; a task without an end time gets one hour after its start
                val updated = if (result.isEvent) {
                    result.copy(isEvent = false)
                } else {
                    // Trace: a task starting at 09:00 with no end time becomes an event ending at
                    // 10:00; when startTime is also null, endTime stays null.
                    val endTime = result.endTime ?: result.startTime?.plusHours(1L)
                    result.copy(isEvent = true, endTime = endTime)
                }
                parseState.value = updated
            }
            19 -> (target as HomeViewModel).confirmParseResult(argument as AITaskParseResult)
            20 -> {
                val scope = target as CoroutineScope
                val updateInfo = argument as x.d_2
                // The StateTask is built from the update info with 18 and launched on the given
                // scope without waiting for it.
                scope.launch(block = StateTask(updateInfo, null, 18))
            }
            21 -> {
                val context = target as Context
                val settings = argument as AppSettings
                val onResult = DefaultLambdaFactory(6)
                // updateInProgress is shared on AppUpdateManager: the first tap sets it before
                // launching, so later taps only show a toast while it stays true.
                if (AppUpdateManager.updateInProgress) {
                    Toast.makeText(context, "检查中，请稍候...", Toast.LENGTH_SHORT).show()
                } else {
                    AppUpdateManager.updateInProgress = true
                    // The installed version name and code are read from the package and passed,
                    // with context, settings and onResult, to UpdateCheckTask on
                    // AppUpdateManager's own scope rather than a caller's.
                    val current = PackageVersions.getVersionName(context)
                    val code = PackageVersions.getVersionCode(context)
                    AppUpdateManager.scope.launch(
                        block = UpdateCheckTask(current, code, context, settings, onResult, null)
                    )
                }
            }
            22 -> (target as (SubTask) -> Unit).invoke(argument as SubTask)
            23 -> {
                val viewType = argument as TodoViewType
                val changeMode = target as (TodoViewType) -> Unit
                // Each call advances one step in a fixed cycle: LIST to KANBAN to CALENDAR to
                // CATEGORY and back to LIST.
                val nextMode = when (viewType) {
                    TodoViewType.LIST -> TodoViewType.KANBAN
                    TodoViewType.KANBAN -> TodoViewType.CALENDAR
                    TodoViewType.CALENDAR -> TodoViewType.CATEGORY
                    TodoViewType.CATEGORY -> TodoViewType.LIST
                }
                changeMode.invoke(nextMode)
            }
            else -> (argument as MutableState<Any?>).value = target
        }
        return Unit
    }
}
