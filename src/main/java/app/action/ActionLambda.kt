/*
 * Runs a fixed sequence of s_2 or q_2.d calls on a j_2 receiver, chosen by caseIndex, and passes
 * tag as the text argument wherever a call takes one. Cases 1, 3, 6 and 9 make the same single
 * s_2.d call, and cases 0, 4 and any other value make s_2.d and then s_2.e with 5.
 */
package app.action

import g2.j_2
import g2.q_2
import g2.s_2

// Applies the semantics setters chosen by caseIndex to the receiver, using tag as the text value.
class ActionLambda(
    val tag: String,
    val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Every branch casts p1 to j_2 first, so a null or other argument throws before any call.
        // A caseIndex outside 0..9, such as -1 or 12, takes the else branch.
        when (caseIndex) {
            0 -> {
                val p0 = p1 as j_2
                s_2.d(p0, tag)
                s_2.e(p0, 5)
            }
            1 -> {
                val p0 = p1 as j_2
                s_2.d(p0, tag)
            }
            2 -> {
                val p0 = p1 as j_2
                q_2.d.a(p0, tag)
            }
            3 -> {
                val p0 = p1 as j_2
                s_2.d(p0, tag)
            }
            4 -> {
                val p0 = p1 as j_2
                s_2.d(p0, tag)
                s_2.e(p0, 5)
            }
            5 -> {
                val p0 = p1 as j_2
                q_2.d.a(p0, tag)
                s_2.h(p0, 0f)
            }
            6 -> {
                val p0 = p1 as j_2
                s_2.d(p0, tag)
            }
            7 -> {
                val p0 = p1 as j_2
                s_2.g(p0)
                s_2.d(p0, tag)
            }
            8 -> {
                val p0 = p1 as j_2
                // Unlike cases 0 and 4, s_2.e runs before s_2.d here and gets 3 instead of 5.
                s_2.e(p0, 3)
                s_2.d(p0, tag)
            }
            9 -> {
                val p0 = p1 as j_2
                s_2.d(p0, tag)
            }
            else -> {
                val p0 = p1 as j_2
                s_2.d(p0, tag)
                s_2.e(p0, 5)
            }
        }
    }
}
