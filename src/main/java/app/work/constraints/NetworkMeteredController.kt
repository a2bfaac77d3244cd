/*
 * Controller whose b matches work specs with j.a equal to 5, and whose c reads a d_2 network
 * state.
 */
package app.work.constraints

import android.os.Build
import m5.r_2
import r5.d_2
import t5.f_2
import v5.q_2

class NetworkMeteredController(tracker: f_2<*>) :
    ConstraintController(tracker) {
    override fun a(): Int = 7

    override fun b(workSpec: q_2): Boolean {
        return workSpec.j.a == 5
    }

    override fun c(value: Any): Boolean {
        val state = value as d_2
        val isConnected = state.a
        // Below API 26 only the connected flag is checked, with a log line each time. From 26 on,
        // c returns false only when state.a and state.c are both true; for example, a true and c
        // false gives true.
        return if (Build.VERSION.SDK_INT < 26) {
            r_2.d().a(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.")
            !isConnected
        } else {
            !(isConnected && state.c)
        }
    }

    companion object {
        val TAG = r_2.f("NetworkMeteredCtrlr")
    }
}
