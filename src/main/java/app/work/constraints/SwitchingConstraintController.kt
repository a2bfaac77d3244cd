/*
 * One controller class serves several constraint types: type fixes which workSpec.j field b checks
 * and how c reads its value, and limit is what a returns.
 */
package app.work.constraints

import android.os.Build
import r5.d_2
import t5.a_2
import t5.f_2
import v5.q_2

class SwitchingConstraintController : ConstraintController {
    val type: Int

    val limit: Int

    constructor(tracker: f_2<*>, type: Int) : super(tracker) {
        this.type = type
        // Types 2 and 3 give 7, type 4 gives 9, and any other type gives 6. The a_2 constructor
        // instead fixes type 1 with limit 5, while type 1 through this constructor gets 6.
        limit =
            when (type) {
                2 -> 7
                3 -> 7
                4 -> 9
                else -> 6
            }
    }

    constructor(tracker: a_2) : super(tracker) {
        type = 1
        limit = 5
    }

    override fun a(): Int = limit

    override fun b(workSpec: q_2): Boolean {
        return when (type) {
            0 -> workSpec.j.b
            1 -> workSpec.j.d
            2 -> workSpec.j.a == 2
            // Type 3 also matches j.a == 6, but only on API 30 and above.
            3 ->
                workSpec.j.a == 3 ||
                    (Build.VERSION.SDK_INT >= 30 &&
                        workSpec.j.a == 6)
            else -> workSpec.j.e
        }
    }

    override fun c(value: Any): Boolean {
        // Types other than 2 and 3 expect a Boolean and return its negation; a non-Boolean value
        // fails the cast with ClassCastException.
        return when (type) {
            2 -> {
                val state = value as d_2
                // Type 2 gives true when state.a is false, or on API 26+ when state.b is false.
                if (!state.a || if (Build.VERSION.SDK_INT >= 26) !state.b else false) {
                    true
                } else {
                    false
                }
            }

            3 -> {
                val state = value as d_2
                // Type 3 gives true when state.a is false or state.c is true.
                if (!state.a || state.c) {
                    true
                } else {
                    false
                }
            }

            else -> !(value as Boolean)
        }
    }
}
