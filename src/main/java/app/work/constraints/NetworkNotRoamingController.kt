/*
 * Controller whose b matches work specs with j.a equal to 4, and whose c casts its value to d_2.
 */
package app.work.constraints

import m5.r_2
import r5.d_2
import t5.f_2
import v5.q_2

class NetworkNotRoamingController(tracker: f_2<*>) :
    ConstraintController(tracker) {
    override fun a(): Int = 7

    override fun b(workSpec: q_2): Boolean {
        return workSpec.j.a == 4
    }

    override fun c(value: Any): Boolean {
        val state = value as d_2
        // False only when both a and d are true; a false alone gives true.
        return !state.a || !state.d
    }

    companion object {
        private val TAG = r_2.f("NetworkNotRoamingCtrlr")
    }
}
