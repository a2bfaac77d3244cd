/*
 * Draws one item of either of two lists, chosen by which constructor was used. The first gives a
 * row per DefaultReminderTime entry showing its display name, with a p2_2.b call for the current
 * time and a z2_2.h call between rows. The second gives a numbered cell per position, styled by
 * whether its number is in a list. Both paths follow the same order: check the dirty bits, get or
 * rebuild the click callback through composer.M() and composer.i0, open the layout node, emit the
 * text, then close with composer.q(true).
 */
package app.ui.settings

import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui2.SortedListAction
import app.ui.theme.AccentColor
import com.example.anpaandroid.data.settings.DefaultReminderTime
import l0.o7_2
import l0.p2_2
import l0.z2_2

// Item content for two lists: the reminder time choices (caseIndex 0) and a grid of numbered toggles (caseIndex 1).
class ReminderListItemContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    val caseIndex: Int
    val onClick: Function1<Int, Unit>
    /**
     * Holds a DefaultReminderTime for caseIndex 0 and a List<Int> for caseIndex 1. invoke casts it
     * back according to caseIndex, so the two must stay in step.
     */
    val content: Any?

    constructor(content: List<Int>, onClick: Function1<Int, Unit>) {
        // The argument order tells the constructors apart: list first gives caseIndex 1, and
        // callback first gives caseIndex 0.
        this.caseIndex = 1
        this.onClick = onClick
        this.content = content
    }

    constructor(onClick: Function1<Int, Unit>, content: DefaultReminderTime) {
        this.caseIndex = 0
        this.onClick = onClick
        this.content = content
    }

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                p0 as u.c_2
                val idx = (p1 as Number).toInt()
                val composer = p2 as o0.p_2
                val changed = (p3 as Number).toInt()
                // Only bits 0x30 are filled in here. With changed 0 and composer.d(idx) false,
                // dirty is 16, and 16 and 0x91 is 16 rather than 144, so the row is emitted.
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.d(idx)) 32 else 16) else changed
                if ((dirty and 0x91) == 144 && composer.D()) {
                    composer.R()
                } else {
                    // An idx at or beyond DefaultReminderTime.entries.size throws here.
                    val time = DefaultReminderTime.entries[idx]
                    val modifier = a1.o_2.a
                    val weight = 1.0f
                    val clipped = m5.e0_2.p(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), a0.e.a(8f))
                    composer.Y(-1033844639)
                    val callback = onClick
                    val inputsChanged = composer.f(callback) or composer.f(time)
                    var clickAction = composer.M()
                    // The callback is rebuilt when onClick or the entry changes, or when
                    // composer.M() returns the sentinel o0.l_2.a.
                    if (inputsChanged || clickAction === o0.l_2.a) {
                        clickAction = SelectionClickAction(1, callback, time)
                        composer.i0(clickAction)
                    }
                    val onItemClick = clickAction as Function0<*>
                    composer.q(false)
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.f(clipped, false, null, onItemClick, 7), 4f, 12f
                    )
                    val alignment = a1.b_2.k
                    val currentTime = content as DefaultReminderTime
                    val measurePolicy = t.j1_2.b(t.j_2.a, alignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = a1.a_2.c(rowModifier, composer)
                    val factory = z1.j_2.b
                    composer.c0()
                    // composer.O picks between composer.l(factory) and composer.l0(). The W calls
                    // after it then pass the measure policy, the local map and the modifier, in
                    // that order.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(measurePolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setHash = z1.j_2.g
                    // h4.a_2.q runs when composer.O is true or the value from composer.M() differs
                    // from compositeKeyHash.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    o0.d_2.W(materialized, composer, z1.j_2.d)
                    val text = time.displayName
                    val fontSize = j0.h_2.n(16)
                    val colorScheme = l0.n1_2.a
                    val textColor = (composer.k(colorScheme) as l0.l1_2).q
                    // With the constant 1.0f this check never throws and the clamp below keeps
                    // 1.0f, so the text gets weight 1 with fill set to true.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
                    }
                    o7_2.b(
                        text, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                        textColor, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056
                    )
                    composer.Y(1927022728)
                    // content holds the current time, so only a row whose entry equals it makes
                    // the p2_2.b call with AccentColor.
                    val visible = time == currentTime
                    if (visible) {
                        val icon = j0.d_2.P()
                        val tint = AccentColor
                        p2_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 20f), tint, composer, 3504, 0)
                    }
                    composer.q(false)
                    composer.q(true)
                    // This call is skipped for the last entry; with 3 entries, idx 0 and 1 call
                    // z2_2.h and idx 2 does not.
                    if (idx < DefaultReminderTime.entries.size - 1) {
                        z2_2.h(null, 0.0f, (composer.k(colorScheme) as l0.l1_2).B, composer, 0, 3)
                    }
                }
            }
            else -> {
                p0 as v.i_2
                val pos = (p1 as Number).toInt()
                val composer = p2 as o0.p_2
                val changed = (p3 as Number).toInt()
                val list = content as List<Int>
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.d(pos)) 32 else 16) else changed
                if ((dirty and 0x91) == 144 && composer.D()) {
                    composer.R()
                } else {
                    // Cells are numbered from 1, so pos 0 shows "1". With list [3, 7], pos 2 gives
                    // number 3 and selected is true.
                    val number = pos + 1
                    val selected = list.contains(number)
                    val baseModifier = androidx.compose.foundation.layout.a_2.d(a1.o_2.a)
                    val cornerRadius = 6f
                    val background = androidx.compose.foundation.a_2.b(
                        m5.e0_2.p(baseModifier, a0.e.a(cornerRadius)),
                        if (selected) AccentColor else h1.w_2.g, h1.o0_2.a_3
                    )
                    val borderWidth = 1f
                    composer.Y(224820650)
                    // Selected cells use AccentColor for both background and border. Other cells
                    // use h1.w_2.g for the background and a border from h1.w_2.c(0.5f, ...)
                    // applied to the scheme's A colour.
                    val borderColor = if (selected) AccentColor else h1.w_2.c(0.5f, (composer.k(l0.n1_2.a) as l0.l1_2).A)
                    composer.q(false)
                    val bordered = j0.b_2.B(background, borderWidth, borderColor, a0.e.a(cornerRadius))
                    composer.Y(224827569)
                    // The non-short-circuit or makes all four checks run on every pass. Any
                    // change, or the sentinel from composer.M(), builds a new SortedListAction.
                    val inputsChanged = composer.g(selected) or composer.h(list) or composer.d(number)
                    val callback = onClick
                    val anyChanged = inputsChanged or composer.f(callback)
                    var toggleAction = composer.M()
                    if (anyChanged || toggleAction === o0.l_2.a) {
                        val action = SortedListAction(selected, list, number, callback, 1)
                        composer.i0(action)
                        toggleAction = action
                    }
                    val onToggle = toggleAction as Function0<*>
                    composer.q(false)
                    val clickable = androidx.compose.foundation.a_2.f(bordered, false, null, onToggle, 7)
                    val measurePolicy = t.o_2.e(a1.b_2.e, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = a1.a_2.c(clickable, composer)
                    val factory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(measurePolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    o0.d_2.W(materialized, composer, z1.j_2.d)
                    val label = number.toString()
                    val fontSize = j0.h_2.n(12)
                    // Text weight and colour follow selected: n2.k_2.f with h1.w_2.d when the
                    // number is in the list, and n2.k_2.c with the scheme's q colour otherwise.
                    val fontWeight = if (selected) n2.k_2.f else n2.k_2.c
                    composer.Y(-2058337928)
                    val textColor = if (selected) h1.w_2.d else (composer.k(l0.n1_2.a) as l0.l1_2).q
                    composer.q(false)
                    o7_2.b(
                        label, null, textColor, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131026
                    )
                    composer.q(true)
                }
            }
        }
        return Unit
    }
}
