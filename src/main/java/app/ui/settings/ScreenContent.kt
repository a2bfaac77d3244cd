/*
 * Renders one of several UI bodies, chosen by kind. Kind 0 passes a title, CallbackContent and
 * StateContent to l0.a0_2.b. Kind 4 emits a layout node holding l0.a0_2.b and j7_2.a. Kinds 1, 2,
 * 3, 5 and every other value each render one z2_2.m button. Every branch casts p1 to o0.p_2 and
 * tests the low two bits of p2 to decide whether to call composer.R() instead. The button branches
 * share one pattern: a StateClickHandler built from callback, state and a per-kind code (0, 3, 4,
 * 7 or 8) is taken from composer.M() and rebuilt only when composer.f(callback) is true or the
 * slot holds emptySlot.
 */
package app.ui.settings

import l0.j7_2
import l0.p8_2
import l0.z2_2

/** 顶栏与按钮相关的可组合 lambda，按 kind 分派。 */
class ScreenContent(
    private val callback: ob.a_2,
    private val state: o0.u0_2,
    private val kind: Int,
) : ob.e {

    /**
     * In every branch p1 must be an o0.p_2 and p2 a Number, or the casts throw; the method returns
     * Unit on every path, so its result carries no information.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The value from composer.M() is compared with this object by identity, and a match forces
        // a new handler to be built.
        val emptySlot = o0.l_2.a
        when (kind) {
            0 -> {
                val composer = p1 as o0.p_2
                // Only p2 values whose low two bits equal 2 can skip rendering. For example, p2 =
                // 6 gives 6 and 3 = 2, so R() is called when D() is true, while p2 = 7 gives 3 and
                // always renders.
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    // Both lambdas are wrapped by w0.b_2.c under fixed integer keys, 92561085 and
                    // 1743456358.
                    l0.a0_2.b(
                        ScreenTitles.title, null, w0.b_2.c(92561085, app.external.CallbackContent(callback, 3), composer),
                        w0.b_2.c(1743456358, StateContent(0, state), composer), 0.0f, null, null, composer, 3462, 242
                    )
                }
            }
            1 -> {
                val composer = p1 as o0.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    // Each button branch passes its own integer key to Y before the handler lookup
                    // and calls q(false) right after it, keeping the two calls paired.
                    composer.Y(-965999635)
                    val changed = composer.f(callback)
                    var onClick = composer.M()
                    // The check looks only at callback, so a change in state alone keeps the
                    // previous handler instance.
                    if (changed || onClick === emptySlot) {
                        onClick = app.todo.ui.StateClickHandler(callback, state, 0)
                        composer.i0(onClick)
                    }
                    val onClickHandler = onClick as ob.a_2
                    composer.q(false)
                    // Handler code 0 pairs with FirstDialogLabels.buttonLabel here.
                    z2_2.m(onClickHandler, null, false, null, null, null, app.todo.ui.FirstDialogLabels.buttonLabel, composer, 805306368, 510)
                }
            }
            2 -> {
                val composer = p1 as o0.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    composer.Y(-282733585)
                    val changed = composer.f(callback)
                    var onClick = composer.M()
                    if (changed || onClick === emptySlot) {
                        // Kinds 2 and 3 differ only in key, handler code (3 or 4) and label,
                        // giving the two buttons that use SecondDialogLabels.
                        onClick = app.todo.ui.StateClickHandler(callback, state, 3)
                        composer.i0(onClick)
                    }
                    val onClickHandler = onClick as ob.a_2
                    composer.q(false)
                    z2_2.m(onClickHandler, null, false, null, null, null, app.todo.ui.SecondDialogLabels.firstButtonLabel, composer, 805306368, 510)
                }
            }
            3 -> {
                val composer = p1 as o0.p_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.D()) {
                    composer.R()
                } else {
                    composer.Y(-282708361)
                    val changed = composer.f(callback)
                    var onClick = composer.M()
                    if (changed || onClick === emptySlot) {
                        onClick = app.todo.ui.StateClickHandler(callback, state, 4)
                        composer.i0(onClick)
                    }
                    val onClickHandler = onClick as ob.a_2
                    composer.q(false)
                    z2_2.m(onClickHandler, null, false, null, null, null, app.todo.ui.SecondDialogLabels.secondButtonLabel, composer, 805306368, 510)
                }
            }
            4 -> {
                val composer = p1 as o0.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    // 手动发出承载顶栏与标签栏的布局节点
                    val measurePolicy = t.r_2.a(t.j_2.c, a1.b_2.m, composer, 0)
                    // The hash is read before the node sequence starts, then compared with
                    // composer.M() below to decide whether h4.a_2.q runs.
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = a1.a_2.c(a1.o_2.a, composer)
                    val nodeFactory = z1.j_2.b
                    composer.c0()
                    // The same flag composer.O chooses between l(nodeFactory) and l0(), and it
                    // also forces the h4.a_2.q call below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    // The W calls pair measurePolicy, localMap and modifier each with a distinct
                    // z1.j_2 field. They run after the node call and before both children.
                    o0.d_2.W(measurePolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(modifier, composer, z1.j_2.d)
                    val titleContent = app.todo.ui.TopBarTitles.title
                    val actionsContent = w0.b_2.c(831520294, app.todo.ui.CallbackActions(callback, 2), composer)
                    val tokenFloat = p8_2.a
                    val colorSchemeLocal = l0.n1_2.a
                    // The value from composer.k(colorSchemeLocal) must be an l0.l1_2; its field n
                    // feeds both p8_2.b here and j7_2.a below.
                    l0.a0_2.b(
                        titleContent, null, actionsContent, null, 0.0f, null,
                        p8_2.b((composer.k(colorSchemeLocal) as l0.l1_2).n, composer), composer, 390, 186
                    )
                    // state.value must be a Number, and its Int value is passed first, so 2.0
                    // becomes 2; StateLambdas(13, state) supplies the content.
                    j7_2.a(
                        (state.value as Number).toInt(), null, (composer.k(colorSchemeLocal) as l0.l1_2).n, 0L, null, null,
                        w0.b_2.c(1479268676, StateLambdas(13, state), composer), composer, 1572864
                    )
                    // q(true) ends the sequence begun at c0(), and both children are emitted
                    // between them.
                    composer.q(true)
                }
            }
            5 -> {
                val composer = p1 as o0.p_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.D()) {
                    composer.R()
                } else {
                    composer.Y(-1671846495)
                    val changed = composer.f(callback)
                    var onClick = composer.M()
                    if (changed || onClick === emptySlot) {
                        // Kind 5 and the else branch cover ThirdDialogLabels with handler codes 7
                        // and 8; any kind below 0 or above 5 reaches else.
                        onClick = app.todo.ui.StateClickHandler(callback, state, 7)
                        composer.i0(onClick)
                    }
                    val onClickHandler = onClick as ob.a_2
                    composer.q(false)
                    z2_2.m(onClickHandler, null, false, null, null, null, app.todo.ui.ThirdDialogLabels.firstButtonLabel, composer, 805306368, 510)
                }
            }
            else -> {
                val composer = p1 as o0.p_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.D()) {
                    composer.R()
                } else {
                    composer.Y(-1671821334)
                    val changed = composer.f(callback)
                    var onClick = composer.M()
                    if (changed || onClick === emptySlot) {
                        onClick = app.todo.ui.StateClickHandler(callback, state, 8)
                        composer.i0(onClick)
                    }
                    val onClickHandler = onClick as ob.a_2
                    composer.q(false)
                    z2_2.m(onClickHandler, null, false, null, null, null, app.todo.ui.ThirdDialogLabels.secondButtonLabel, composer, 805306368, 510)
                }
            }
        }
        return Unit
    }
}
