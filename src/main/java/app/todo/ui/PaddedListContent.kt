/*
 * Lays out a padded column whose item content is a CategoryListContent built from the
 * constructor's values. That content is stored through p2.i0 and reused until one of those values
 * reports a change.
 */
package app.todo.ui

import android.content.Context
import java.util.ArrayList

class PaddedListContent(
    @JvmField val todayCount: Int,
    @JvmField val noteMap: Map<*, *>,
    @JvmField val launcher: d.h_2,
    @JvmField val context: Context,
    @JvmField val todayTodos: ArrayList<*>,
    @JvmField val onDismiss: Function0<Unit>
): Function3<t.c1_2, o0.p_2, Int, Unit> {
    override fun invoke(p1: t.c1_2, p2: o0.p_2, p3: Int) {
        // When both bits in 6 are clear, bit 4 is added if p2.f(p1) is true and bit 2 otherwise.
        // For example, p3 0 with true gives 4, which then fails the test against 18.
        var paddingVal = if ((p3 and 6) == 0) {
            val i = if (p2.f(p1)) 4 else 2
            p3 or i
        } else {
            p3
        }
        if ((paddingVal and 0x13) == 18 && p2.D()) {
            p2.R()
            return
        }

        val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, p1)
        val padding = androidx.compose.foundation.layout.a_2.c(20f, 20f, 28f, 2)
        val arrangement = t.j_2.g(12f)
        p2.Y(-1238497426)
        val orBits = p2.d(todayCount) or p2.h(noteMap) or p2.h(launcher) or p2.h(context) or
                p2.h(todayTodos) or p2.f(onDismiss)
        var local = p2.M()
        // A new CategoryListContent is built when any p2.d, p2.h or p2.f check returns true, or
        // when p2.M() equals o0.l_2.a. Otherwise the stored value is reused.
        if (orBits || local == o0.l_2.a) {
            val created = CategoryListContent(todayCount, noteMap, launcher, context, todayTodos, onDismiss)
            p2.i0(created)
            local = created
        }
        p2.q(false)

        j0.g_2.i(modifier, null, padding, arrangement, null, null, false, local as Function1<u.g_2, Unit>, p2, 24960, 234)
    }
}
