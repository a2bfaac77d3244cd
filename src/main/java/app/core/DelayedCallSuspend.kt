package app.core

import t1.p_2
import t1.w_2

/**
 * kind selects which branch runs, and it also fixes how subject, first and second are cast. A kind
 * paired with arguments of the wrong type fails with ClassCastException.
 */
class DelayedCallSuspend(val request: p_2) {
	suspend operator fun invoke(scope: w_2) : p_2 {
		scope.h()
		// Keep waiting until a change arrives at least 40 ms after the request.
		val deadline = 40L + request.b
		var result: p_2
		// A do-while always awaits at least one change.
		do {
			result = PointerEvents.awaitChange(scope, 3)
		} while (result.b < deadline)
		return result
	}

}
