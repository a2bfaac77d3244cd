/*
 * Builds the name and bio cards. Variant 1 and the else branch call z2_2.c with a full-width
 * modifier, a12 shape, z2_2.n colors and z2_2.o elevation. Their content is a new
 * ProfileCardLambda of variant 0 or 2 that carries the same four fields. Variants 0 and 2 emit a
 * column whose modifier starts from a_2.l(base, 16f). Inside it sit a row made of p2_2.b, o7_2.b,
 * a weighted element and z2_2.m, then a t.c_2.b call, then a g4_2.a field or o7_2.b text chosen by
 * editingState. Both body variants pass nameState as the draft to the toggle action and to the
 * text updater.
 */
package app.ui.settings

import androidx.compose.foundation.layout.LayoutWeightElement
import app.todo.actions.HomeViewModel
import l0.g4_2
import l0.o7_2
import l0.p2_2
import l0.z2_2

/**
 * Composable content for the profile name and bio cards. [variant] picks the card body
 * (0 = name, 2 = bio) or the list item that wraps it in a card (1 = name, otherwise bio).
 *
 * [nameState] holds the text being edited, [bioState] the saved text shown while not editing.
 */
class ProfileCardLambda(
    private val profileState: HomeViewModel,
    private val editingState: o0.u0_2,
    private val nameState: o0.u0_2,
    private val bioState: o0.u0_2,
    private val variant: Int
) : ob.f_2 {

    /**
     * Any variant other than 0, 1 and 2 takes the last branch, not only 3. A scope of the wrong
     * type for its branch, or a changedArg that is not a Number, fails its cast with
     * ClassCastException.
     */
    override fun c(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                scope as t.u_2
                val composer = composerArg as o0.p_2
                val changed = (changedArg as Number).toInt()
                // Example: changed 48 masks to 16, so R() is called only when composer.D() is also
                // true. Changed 49 masks to 17 and always builds the card body.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val padding = 16f
                    val baseModifier = a1.o_2.a
                    // The 16f goes only into paddedModifier for the column. The row modifier and
                    // the icon modifier start again from the plain baseModifier.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, padding)
                    val columnPolicy = t.r_2.a(t.j_2.c, a1.b_2.m, composer, 0)
                    // columnKeyHash and columnLocals are read from composer.P and composer.m()
                    // before c0() is called. The row repeats the same reads after its own policy
                    // is built.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = a1.a_2.c(paddedModifier, composer)
                    val nodeFactory = z1.j_2.b
                    composer.c0()
                    // When composer.O is true the node goes through l(nodeFactory), otherwise
                    // through l0(). The same O flag also forces the key-hash write below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    o0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = z1.j_2.e
                    o0.d_2.W(columnLocals, composer, setLocals)
                    val setKeyHash = z1.j_2.g
                    // h4.a_2.q is called when O is true or when M() differs from columnKeyHash.
                    // With O false and an equal value, that call is left out.
                    if (composer.O || composer.M() != columnKeyHash) {
                        h4.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = z1.j_2.d
                    o0.d_2.W(columnModifier, composer, setModifier)
                    val rowAlignment = a1.b_2.k
                    val rowPolicy = t.j1_2.b(t.j_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = a1.a_2.c(baseModifier, composer)
                    // A second c0() starts the row. It reuses nodeFactory and the same setter
                    // objects, so the two nodes differ only in policy, locals, key hash and
                    // modifier.
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                    o0.d_2.W(rowLocals, composer, setLocals)
                    if (composer.O || composer.M() != rowKeyHash) {
                        h4.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, setModifier)
                    val icon = j0.d_2.u0()
                    val iconTint = h1.o0_2.d(4278221567L)
                    p2_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(baseModifier, 20f), iconTint, composer, 3504, 0)
                    val spacing = 8f
                    o7_2.b("\u4f60\u7684\u540d\u5b57", null, 0L, s6.j_2.p(baseModifier, spacing, composer, 15), n2.k_2.d, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 199686, 0, 131030)
                    if (!(1.0f > 0.0)) {
                        val message = s6.j_2.e("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // LayoutWeightElement, the element behind Modifier.weight, gets weight 1.0f
                    // with fill set to true, because 1.0f is not above Float.MAX_VALUE.
                    t.c_2.b(LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true), composer)
                    // Each Y(...) in this method is matched by exactly one q(false) on every path
                    // through its branch. This one closes right after the toggle action is
                    // resolved.
                    composer.Y(938258399)
                    val viewModel = this.profileState
                    val viewModelChanged = composer.h(viewModel)
                    var toggleAction = composer.M()
                    val emptySlot = o0.l_2.a
                    val editing = this.editingState
                    val draft = nameState
                    // ProfileEditAction(viewModel, editing, draft, 2) is built and passed to
                    // composer.i0 only when composer.h(viewModel) is true or M() returns the
                    // o0.l_2.a object itself. Otherwise whatever M() returned is cast to ob.a_2
                    // and used.
                    if (viewModelChanged || toggleAction === emptySlot) {
                        toggleAction = ProfileEditAction(viewModel, editing, draft, 2)
                        composer.i0(toggleAction)
                    }
                    val onToggle = toggleAction as ob.a_2
                    composer.q(false)
                    // EditIconContent(1, editing) is wrapped by w0.b_2.c under a fixed key and
                    // passed as the z2_2.m content. It gets the same editingState object that
                    // picks the branch below.
                    z2_2.m(onToggle, null, false, null, null, null, w0.b_2.c(1807538975, EditIconContent(1, editing), composer), composer,
                            805306368, 510)
                    // This q(true) matches the row's c0(). The t.c_2.b call and the editing branch
                    // therefore fall between it and the final q(true), which matches the column's
                    // c0().
                    composer.q(true)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(baseModifier, spacing), composer)
                    // editingState decides the branch. True shows g4_2.a bound to nameState, and
                    // false shows text taken from bioState. Each side opens its own Y key.
                    if (editing.getValue() as Boolean) {
                        composer.Y(526985725)
                        val value = draft.getValue() as String
                        val fieldModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                        composer.Y(1679571934)
                        var valueSetter = composer.M()
                        // TextStateUpdater(1, draft) is created only when M() returns o0.l_2.a
                        // itself. There is no composer.h check here, so a stored updater is used
                        // as is even if a different nameState object is passed in.
                        if (valueSetter === emptySlot) {
                            valueSetter = TextStateUpdater(1, draft)
                            composer.i0(valueSetter)
                        }
                        val onValueChange = valueSetter as ob.c_2
                        composer.q(false)
                        // The field is labelled with ProfileFieldLabels.nameLabel and passes true
                        // at the position where the bio field passes false.
                        g4_2.a(value, onValueChange, fieldModifier, false, null, null, ProfileFieldLabels.nameLabel, null, null, null, null, null, true, 0, 0,
                                null, null, composer, 12583344, 12582912, 8257400)
                        composer.q(false)
                    } else {
                        composer.Y(527400164)
                        val saved: o0.g2_2 = this.bioState
                        var value = saved.getValue() as String
                        // When wb.g_2.a0 returns true for the saved text, a fixed string replaces
                        // it for display. The color check below reads bioState again rather than
                        // the replaced value.
                        if (wb.g_2.a0(value)) {
                            value = "\u672a\u8bbe\u7f6e"
                        }
                        val fontSize = j0.h_2.n(15)
                        val textColor: Long
                        // When a0 is true the color is h1.w_2.c(0.3f, q), where q comes from the
                        // l0.l1_2 read through composer.k(l0.n1_2.a). Otherwise that q value is
                        // used unchanged. Each path has its own Y key and q(false).
                        if (wb.g_2.a0(saved.getValue() as String)) {
                            composer.Y(1679589724)
                            textColor = h1.w_2.c(0.3f, (composer.k(l0.n1_2.a) as l0.l1_2).q)
                            composer.q(false)
                        } else {
                            composer.Y(1679592339)
                            textColor = (composer.k(l0.n1_2.a) as l0.l1_2).q
                            composer.q(false)
                        }
                        o7_2.b(value, null, textColor, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                                131058)
                        composer.q(false)
                    }
                    composer.q(true)
                }
                return bb.p_2.a
            }
            1 -> {
                scope as u.c_2
                val composer = composerArg as o0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The card modifier is c_2.d(a1.o_2.a, 1.0f) and the shape is a0.e.a(12). The
                    // colors come from z2_2.n given h1.w_2.c(0.5f, r), where r is read from the
                    // same l0.l1_2 that supplies the body's q.
                    val cardModifier = androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f)
                    val shape = a0.e.a(12)
                    val colors = z2_2.n(h1.w_2.c(0.5f, (composer.k(l0.n1_2.a) as l0.l1_2).r), composer, 0)
                    val elevation = z2_2.o(0, 62)
                    val saved = this.bioState
                    // A new variant 0 ProfileCardLambda is built on every run of this branch. It
                    // carries the same state objects, so the body reads and writes exactly the
                    // states this wrapper holds.
                    z2_2.c(cardModifier, shape, colors, elevation, null, w0.b_2.c(-1181206904, ProfileCardLambda(this.profileState, this.editingState, nameState, saved, 0), composer),
                            composer, 196614, 16)
                }
                return bb.p_2.a
            }
            2 -> {
                scope as t.u_2
                val composer = composerArg as o0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val padding = 16f
                    val baseModifier = a1.o_2.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, padding)
                    val columnPolicy = t.r_2.a(t.j_2.c, a1.b_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = a1.a_2.c(paddedModifier, composer)
                    val nodeFactory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    o0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = z1.j_2.e
                    o0.d_2.W(columnLocals, composer, setLocals)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != columnKeyHash) {
                        h4.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = z1.j_2.d
                    o0.d_2.W(columnModifier, composer, setModifier)
                    val rowAlignment = a1.b_2.k
                    val rowPolicy = t.j1_2.b(t.j_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = a1.a_2.c(baseModifier, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                    o0.d_2.W(rowLocals, composer, setLocals)
                    if (composer.O || composer.M() != rowKeyHash) {
                        h4.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, setModifier)
                    // The row is built the same way as in variant 0. Only the j0.d_2.p0() icon,
                    // the tint value and the title string differ.
                    val icon = j0.d_2.p0()
                    val iconTint = h1.o0_2.d(4294939904L)
                    p2_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(baseModifier, 20f), iconTint, composer, 3504, 0)
                    val spacing = 8f
                    o7_2.b("\u5173\u4e8e\u4f60", null, 0L, s6.j_2.p(baseModifier, spacing, composer, 15), n2.k_2.d, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 199686, 0, 131030)
                    if (!(1.0f > 0.0)) {
                        val message = s6.j_2.e("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    t.c_2.b(LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true), composer)
                    composer.Y(938339652)
                    val viewModel = this.profileState
                    val viewModelChanged = composer.h(viewModel)
                    var toggleAction = composer.M()
                    val emptySlot = o0.l_2.a
                    val editing = this.editingState
                    val draft = nameState
                    if (viewModelChanged || toggleAction === emptySlot) {
                        // This branch passes 3 as the last argument instead of 2, and it still
                        // passes nameState as draft. Both cards' toggle actions therefore receive
                        // the same draft state object.
                        toggleAction = ProfileEditAction(viewModel, editing, draft, 3)
                        composer.i0(toggleAction)
                    }
                    val onToggle = toggleAction as ob.a_2
                    composer.q(false)
                    // EditIconContent gets 2 instead of 1, along with the shared editingState,
                    // under a w0.b_2.c key that belongs to this variant.
                    z2_2.m(onToggle, null, false, null, null, null, w0.b_2.c(-1839200864, EditIconContent(2, editing), composer), composer,
                            805306368, 510)
                    composer.q(true)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(baseModifier, spacing), composer)
                    if (editing.getValue() as Boolean) {
                        composer.Y(529513651)
                        val value = draft.getValue() as String
                        // The bio field takes the same full-width call and wraps it in c_2.h(...,
                        // 80f, 0.0f, 2).
                        val fieldModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.d(baseModifier,
                                1.0f), 80f, 0.0f, 2)
                        composer.Y(1679653439)
                        var valueSetter = composer.M()
                        if (valueSetter === emptySlot) {
                            // TextStateUpdater(2, draft) also receives nameState, as in the name
                            // card, and is likewise created only when the slot is o0.l_2.a.
                            valueSetter = TextStateUpdater(2, draft)
                            composer.i0(valueSetter)
                        }
                        val onValueChange = valueSetter as ob.c_2
                        composer.q(false)
                        // This call passes false where the name field passes true, and passes 0
                        // and 8388472 in place of 12582912 and 8257400.
                        g4_2.a(value, onValueChange, fieldModifier, false, null, null, ProfileFieldLabels.bioLabel, null, null, null, null, null, false, 0, 0,
                                null, null, composer, 12583344, 0, 8388472)
                        composer.q(false)
                    } else {
                        composer.Y(530000878)
                        val saved: o0.g2_2 = this.bioState
                        var value = saved.getValue() as String
                        if (wb.g_2.a0(value)) {
                            value = "\u672a\u8bbe\u7f6e"
                        }
                        val fontSize = j0.h_2.n(15)
                        val textColor: Long
                        if (wb.g_2.a0(saved.getValue() as String)) {
                            composer.Y(1679673628)
                            textColor = h1.w_2.c(0.3f, (composer.k(l0.n1_2.a) as l0.l1_2).q)
                            composer.q(false)
                        } else {
                            composer.Y(1679676243)
                            textColor = (composer.k(l0.n1_2.a) as l0.l1_2).q
                            composer.q(false)
                        }
                        // This call adds j0.h_2.n(22) where the name card passes 0L, and passes 6
                        // and 130034 in place of 0 and 131058.
                        o7_2.b(value, null, textColor, fontSize, null, 0L, null, null, j0.h_2.n(22), 0, false, 0, 0, null, composer,
                                3072, 6, 130034)
                        composer.q(false)
                    }
                    composer.q(true)
                }
                return bb.p_2.a
            }
            else -> {
                scope as u.c_2
                val composer = composerArg as o0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The card setup here matches variant 1.
                    val cardModifier = androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f)
                    val shape = a0.e.a(12)
                    val colors = z2_2.n(h1.w_2.c(0.5f, (composer.k(l0.n1_2.a) as l0.l1_2).r), composer, 0)
                    val elevation = z2_2.o(0, 62)
                    val saved = this.bioState
                    // The content is a new variant 2 ProfileCardLambda under its own key,
                    // -532979447.
                    z2_2.c(cardModifier, shape, colors, elevation, null, w0.b_2.c(-532979447, ProfileCardLambda(this.profileState, this.editingState, nameState, saved, 2), composer),
                            composer, 196614, 16)
                }
                return bb.p_2.a
            }
        }
    }
}
