/*
 * Routes each value a flow emits into one of six handlers picked by kind, which is fixed when the
 * collector is built. The target is the object that handler updates, and it is cast to the type
 * that branch expects, so a mismatched pair fails with ClassCastException on the first emission.
 * Kinds 0 to 4 each have their own branch, and any other kind stores the value as the latest store
 * snapshot.
 */
package app.callbacks

import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.interaction.HoverEntered
import app.interaction.HoverExited
import app.interaction.PressCancelled
import app.interaction.PressReleased
import app.interaction.PressStarted
import app.interaction.UserInteraction
import app.runtime.IntValueState
import app.store.LatestValueHolder
import app.store.StoreSnapshot
import app.task.parse.AbortCollectionException
import app.textfield.HandwritingApi34
import app.textfield.HandwritingSession
import app.todo.actions.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

public class SwitchCollector(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    public override suspend fun emit(receiver: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted and narrowed to Float before it replaces the scale
                // factor.
                val scale = (receiver as Number).toFloat()
                (target as DurationScale).scaleFactorState.floatValue = scale
            }
            1 -> {
                // Keeps the first value and stops the collection.
                (target as Ref.ObjectRef<Any?>).element = receiver
                throw AbortCollectionException(this)
            }
            2 -> {
                val observer = target as HandwritingSession
                // The received value is ignored, and on API levels below 34 an emission does
                // nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    val manager: InputMethodManager = observer.inputMethodManager
                    val handle = observer.view as View
                    HandwritingApi34.startStylusHandwriting(manager, handle)
                }
            }
            3 -> {
                val enabled = receiver as Boolean
                val vm = target as HomeViewModel
                val syncEnabled = vm.calendarSyncEnabled
                // The permission check runs on every emission, even when enabled is false; sync is
                // on only when both hold.
                syncEnabled.value = vm.calendarSyncManager.hasCalendarPermission() && enabled
            }
            4 -> {
                val interaction = receiver as UserInteraction
                val state = target as IntValueState
                // Counts active presses and hovers: a press start then a hover enter gives 2, and
                // a later release gives 1. Other interaction types leave the count alone.
                if (interaction is PressStarted || interaction is HoverEntered) {
                    state.intValue = state.intValue + 1
                } else if (interaction is PressReleased || interaction is HoverExited || interaction is PressCancelled) {
                    state.intValue = state.intValue - 1
                }
            }
            else -> {
                val snapshot = receiver as StoreSnapshot
                (target as LatestValueHolder).latest.set(snapshot)
            }
        }
    }
}
