/*
 * Adapts a float transform to Scroller. Each delta goes straight through transform, scroll runs
 * its block inside a new coroutine scope, and isScrolling reads the first of three boolean states,
 * all created false.
 */
package app.core

import app.callbacks.k2_2
import kotlinx.coroutines.coroutineScope

class StateHolder(val transform: (Float) -> Float) : Scroller {

	val observer = PasswordInfo(this)
	val mutex = o.t0_2()
	val enabledState = o0.d_2.N(false, o0.p0_2.f)
	val pendingState = o0.d_2.N(false, o0.p0_2.f)
	val activeState = o0.d_2.N(false, o0.p0_2.f)

	override val isScrolling: Boolean
		get() = enabledState.value as Boolean

	override suspend fun scroll(priority: o.q0_2, block: suspend ScrollScope.() -> Unit) {
		coroutineScope(k2_2(this, priority, block, null, 26))
	}

	override fun dispatchDelta(delta: Float): Float = transform(delta)

}
