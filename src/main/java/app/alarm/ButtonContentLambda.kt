/*
 * Supplies the inner content of three alarm buttons as a three-argument function that takes a
 * scope, a composer and a changed flag. The index fixed at construction picks the branch. Each
 * branch emits an icon, then a spacer built with c_2.l and 8, then a text label at size n(17). The
 * close and snooze icons are built from path commands on first use and stored in static fields, so
 * later calls reuse them. The third branch takes its icon from wc.g_2.q() and gives icon and label
 * the same color value. The three companion instances are the shared entry points.
 */
package app.alarm

import a1.o_2
import h1.o0_2
import h1.v0_2
import h1.w_2
import h4.IdFormatter
import kotlin.jvm.functions.Function3
import l0.o7_2
import l0.p2_2
import n.m1_2
import n1.h0
import t.l1_2

/**
 * Indexes 0 and 1 have their own branches; 2, like any other value, falls to the else branch.
 */
class ButtonContentLambda(
    private val index: Int
) : Function3<l1_2, o0.p_2, Int, Unit> {

    override fun invoke(scope: l1_2, composer: o0.p_2, changed: Int) {
        when (index) {
            0 -> {
                // When changed and 0x11 equals 16 and composer.D() returns true, only composer.R()
                // is called and nothing else is emitted; for example, changed = 16 can take this
                // path, while changed = 17 (17 and 0x11 = 17) never does.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // a.a_2.e_2 caches the built icon; null means it has not been built yet.
                    var closeIcon = a.a_2.e_2
                    if (closeIcon == null) {
                        // The builder gets the name Filled.Close and 24 for each size value; every
                        // path coordinate below lies inside that 24 by 24 range.
                        val builder = n1.e("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        h0.a
                        val fill = v0_2(w_2.b)
                        val path = m1_2()
                        path.h(19.0f, 6.41f)
                        path.f(17.59f, 5.0f)
                        path.f(12.0f, 10.59f)
                        path.f(6.41f, 5.0f)
                        path.f(5.0f, 6.41f)
                        path.f(10.59f, 12.0f)
                        path.f(5.0f, 17.59f)
                        path.f(6.41f, 19.0f)
                        path.f(12.0f, 13.41f)
                        path.f(17.59f, 19.0f)
                        path.f(19.0f, 17.59f)
                        path.f(13.41f, 12.0f)
                        path.a()
                        n1.e.a(builder, path.a, fill)
                        // Written back to the cache so the path is built only once while the field
                        // keeps it.
                        closeIcon = builder.b()
                        a.a_2.e_2 = closeIcon
                    }
                    p2_2.b(closeIcon, null, null, 0L, composer, 48, 12)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.l(o_2.a, 8), composer)
                    o7_2.b(
                        "关闭闹钟", null, 0L, j0.h_2.n(17), n2.k_2.d, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 199686, 0, 131030
                    )
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // j9.b_2.b caches the snooze icon in the same way as the close icon above.
                    var snoozeIcon = j9.b_2.b
                    if (snoozeIcon == null) {
                        val builder = n1.e("Filled.Snooze", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        h0.a
                        val fill = v0_2(w_2.b)
                        val path = m1_2()
                        path.h(7.88f, 3.39f)
                        path.f(6.6f, 1.86f)
                        path.f(2.0f, 5.71f)
                        IdFormatter.closeSubpath(path, 1.29f, 1.53f, 4.59f, -3.85f)
                        path.h(22.0f, 5.72f)
                        path.g(-4.6f, -3.86f)
                        path.g(-1.29f, 1.53f)
                        IdFormatter.closeSubpathAt(path, 4.6f, 3.86f, 22.0f, 5.72f)
                        path.h(12.0f, 4.0f)
                        path.c(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.k(4.02f, 9.0f, 9.0f, 9.0f)
                        path.c(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                        path.k(-4.03f, -9.0f, -9.0f, -9.0f)
                        path.a()
                        path.h(12.0f, 20.0f)
                        path.c(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                        path.k(3.13f, -7.0f, 7.0f, -7.0f)
                        path.k(7.0f, 3.13f, 7.0f, 7.0f)
                        path.k(-3.13f, 7.0f, -7.0f, 7.0f)
                        path.a()
                        path.h(9.0f, 11.0f)
                        path.e(3.63f)
                        path.f(9.0f, 15.2f)
                        path.f(9.0f, 17.0f)
                        path.e(6.0f)
                        path.m(-2.0f)
                        path.e(-3.63f)
                        path.f(15.0f, 10.8f)
                        path.f(15.0f, 9.0f)
                        PathHelpers.finishPath(path, 9.0f, 9.0f, 2.0f)
                        n1.e.a(builder, path.a, fill)
                        snoozeIcon = builder.b()
                        j9.b_2.b = snoozeIcon
                    }
                    p2_2.b(snoozeIcon, null, null, 0L, composer, 48, 12)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.l(o_2.a, 8), composer)
                    o7_2.b(
                        "10 分钟后再提醒", null, 0L, j0.h_2.n(17), null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 3078, 0, 131062
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // This icon is fetched on every call and gets the same o0_2.d(4281652121L)
                    // color as the label below, so the two match.
                    p2_2.b(wc.g_2.q(), null, null, o0_2.d(4281652121L), composer, 3120, 4)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.l(o_2.a, 8), composer)
                    val fontSize = j0.h_2.n(17)
                    o7_2.b(
                        "标记完成", null, o0_2.d(4281652121L), fontSize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 3462, 0, 131058
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Each constant fixes one branch index, so callers share these instances instead of
         * building new ones.
         */
        @JvmField val DISMISS = ButtonContentLambda(0)

        @JvmField val SNOOZE = ButtonContentLambda(1)

        @JvmField val MARK_DONE = ButtonContentLambda(2)
    }
}
