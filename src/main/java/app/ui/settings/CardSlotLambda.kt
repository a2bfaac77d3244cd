/*
 * Implements c for two card bodies chosen by variant. Each branch casts scope and composerArg,
 * turns changedArg into an Int, and then either calls composer.R() or emits content before
 * returning bb.p_2.a. Variant 0 wraps content.c(t.u_2.a, composer, 6) in a node built from c0(), l
 * or l0 and o0.d_2.W writes, and closes it with q(true).
 */
package app.ui.settings

/**
 * Card body that either lays [content] out in a column (variant 0) or invokes it directly.
 */
class CardSlotLambda(
    private val content: w0.a_2,
    private val variant: Int
) : ob.f_2 {

    override fun c(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                scope as t.u_2
                val composer = composerArg as o0.p_2
                val changed = (changedArg as Number).toInt()
                // Worked mask: changed 16 gives 16 and 0x11 = 16, so R() runs only if composer.D()
                // is also true. Changed 0 or 17 gives 0 or 17, which goes to the else branch.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val columnPolicy = t.r_2.a(t.j_2.c, a1.b_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = a1.a_2.c(a1.o_2.a, composer)
                    val nodeFactory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(columnPolicy, composer, z1.j_2.f)
                    o0.d_2.W(columnLocals, composer, z1.j_2.e)
                    val setKeyHash = z1.j_2.g
                    // h4.a_2.q runs when composer.O is true or when composer.M() returns something
                    // other than the composer.P value read before c0().
                    if (composer.O || composer.M() != columnKeyHash) {
                        h4.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    o0.d_2.W(columnModifier, composer, z1.j_2.d)
                    this.content.c(t.u_2.a, composer, 6)
                    composer.q(true)
                }
                return bb.p_2.a
            }
            else -> {
                scope as t.u_2
                val composer = composerArg as o0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    this.content.invoke(composer, 0)
                }
                return bb.p_2.a
            }
        }
    }
}
