/*
 * Runs one of two suspend actions chosen by kind. Kind 0 registers a trigger Uri through the
 * facade's MeasurementManager. Any other kind animates a category row's scroller back to 0. Owner
 * and argument are cast for each kind, so mismatched types throw ClassCastException.
 */
package app.measurement

import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import k0.CategoryRowState

class RegisterSourceContinuation(
    private val owner: Any,
    private val argument: Any,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val manager = owner as MeasurementManagerFacade
                manager.service.registerTrigger(argument as Uri)
            }
            else -> {
                val state = owner as CategoryRowState
                val scroller = state.scroller as Animatable<Float, AnimationVector1D>
                // animateTo suspends until the scroller reaches 0 or the animation is interrupted.
                scroller.animateTo(0f, argument as AnimationSpec<Float>)
            }
        }
    }
}
