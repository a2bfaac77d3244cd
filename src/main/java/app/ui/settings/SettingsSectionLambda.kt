/*
 * Runs one settings or dialog call chosen by kind, passing it three values captured at
 * construction and cast to the types that call expects. Most kinds ignore both invoke arguments.
 * Kind 9 reads them as a calendar id and name, and the fallback branch reads them as a repeat type
 * and config. A kind given values of other types makes invoke throw ClassCastException at the
 * first checked cast, so callers must put matching types in matching slots.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.todo.actions.HomeViewModel
import app.ui.CategoryComposables
import app.ui.ShowPlanDialog
import app.ui.TodoStatsScreen
import app.ui2.ActionResult
import app.ui2.DeleteAttachmentButton
import app.ui2.DeviceNameRow
import app.todo.ui.ConfirmationDialog
import app.todo.ui.setPaywallVisible
import app.todo.ui.ViewHeader as ScheduleViewHeader
import calendar.ScheduleMode
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.settings.AppearanceMode
import com.example.anpaandroid.data.settings.DefaultReminderTime
import java.time.LocalDate
import java.time.YearMonth

// The kind selects which call runs with the three captured values.
public class SettingsSectionLambda(val first: Any?, val second: Any?,
    val third: Any?, flags: Int, val kind: Int) : (Any?, Any?) -> Unit {
    /**
     * Used when the last two values are states. flags is fixed at 0, and the slots keep the order
     * of the arguments.
     */
    public constructor(first: Any?, second: MutableState<*>, third: MutableState<*>, kind: Int) : this(
        first,
        second,
        third,
        0,
        kind
    )

    /**
     * The parameter names map to slots, so the second argument fills the third slot and the third
     * argument fills the second.
     */
    public constructor(first: Any?, third: Function0<*>, second: Function<*>, flags: Int, kind: Int) : this(
        first,
        second,
        third,
        flags,
        kind
    )

    /**
     * Arguments fill third, first and second in that order. The given kind is stored as flags, and
     * kind is always 8, the ConfirmationDialog branch, which casts these slots back to the same
     * types.
     */
    public constructor(third: Function0<*>, first: Function0<*>, second: ComposableLambda, kind: Int) : this(
        first,
        second,
        third,
        kind,
        8
    )

    public override fun invoke(p1: Any?, p2: Any?) {
        // Each kind matches at most one branch, so the order of the checks only matters for kinds
        // outside 0 to 11, which fall through to the final branch.
        if (kind == 8) {
            ConfirmationDialog(third as Function0<Unit>, first as Function0<Unit>, second as ComposableLambda)
        } else if (kind == 10) {
            ScheduleViewHeader(first as ScheduleMode, second as LocalDate, third as YearMonth)
        } else if (kind == 6) {
            CategoryComposables.MessageDialog(first as String, third as Function0<Unit>, second as Function0<Unit>)
        } else if (kind == 1) {
            DefaultReminderItem(first as DefaultReminderTime, second as Function1<Any?, Unit>, third as Function0<Unit>)
        } else if (kind == 2) {
            CategoryComposables.ScheduleModeSelector(first as ScheduleMode, second as Function1<Any?, Unit>, third as Modifier)
        } else if (kind == 0) {
            AppearanceModeSection(first as AppearanceMode, second as Function1<Any?, Unit>, third as Function0<Unit>)
        } else if (kind == 3) {
            // first is passed on uncast, so kind 3 accepts any value in that slot.
            DeleteAttachmentButton(first, third as kotlin.Function0<Unit>, second as kotlin.Function0<Unit>)
        } else if (kind == 5) {
            CategoryComposables.ActionResultDialog(first as ActionResult, third as Function0<Unit>, second as Function0<Unit>)
        } else if (kind == 4) {
            ShowPlanDialog(first as List<*>, second as Function1<Any?, Unit>, third as Function0<Unit>)
        } else if (kind == 7) {
            DeviceNameRow(first as String, third as Function0<Unit>, second as Function1<Any?, Unit>)
        } else if (kind == 11) {
            TodoStatsScreen(first as List<*>, second as List<*>, third as Function0<Unit>)
        } else if (kind == 9) {
            // Kind 9 handles a calendar pick, with p1 as the Long id and p2 as the String name; a
            // boxed Int in p1 would fail the cast.
            val homeViewModel: HomeViewModel = first as HomeViewModel
            val updateState: MutableState<Boolean> = second as MutableState<Boolean>
            val mappingState: MutableState<Any?> = third as MutableState<Any?>
            val calendarId: Long = p1 as Long
            val calendarName: String = p2 as String
            // The id and name go into the view model's state and into AppSettings before refresh
            // runs. After that the flag in updateState is cleared through setPaywallVisible and
            // mappingState is reset.
            homeViewModel.homeCalendarId.value = calendarId
            homeViewModel.homeCalendarName.value = calendarName
            val appSettings: AppSettings = homeViewModel.appSettings
            appSettings.setHomeSystemCalendarId(calendarId)
            appSettings.setHomeSystemCalendarName(calendarName)
            homeViewModel.refresh()
            setPaywallVisible(updateState, false)
            mappingState.value = cb.z_2.a
        } else {
            // Fallback for any kind not matched above. It stores the type's value rather than the
            // RepeatType itself, stores the config whole, and then sets editingState to false.
            val repeatTypeState: MutableState<Any?> = first as MutableState<Any?>
            val repeatConfigState: MutableState<Any?> = second as MutableState<Any?>
            val editingState = third as MutableState<Any?>
            val type = p1 as RepeatType
            val config = p2 as RepeatConfig
            repeatTypeState.value = type.value
            repeatConfigState.value = config
            editingState.value = false
        }
    }
}
