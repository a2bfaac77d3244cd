/*
 * Builds one of four small layouts from content and highlighted, with kind picking the layout. It
 * is invoked with a composer and a changed value passed as untyped arguments. Kinds 0 to 2 read
 * content as a String and every other kind reads it as a BottomNavItem, so a mismatched pair
 * throws ClassCastException. Each branch uses the node sequence of CalendarItemCard: a skip test,
 * then c0, l or l0 on composer.O, and writes through o0.d_2.W, closed by q(true). highlighted adds
 * an icon, switches icon and colour, or extends the label, depending on kind.
 */
package app.ui2

import app.theme.AppColors
import app.todo.ui.BottomNavItem
import l0.o7_2
import l0.q8_2
import l0.r8_2

// Composable content lambda; [kind] selects which layout is emitted.
class ComposableContent(
    @JvmField val content: Any,
    @JvmField val kind: Int,
    @JvmField val highlighted: Boolean,
) : Function2<Any?, Any?, Any?> {
    /**
     * highlighted comes first here, and the String named icon is stored unchanged as content.
     * Kinds 1 and 2 read it as a title, and kind 0 draws it as text.
     */
    constructor(
        highlighted: Boolean,
        icon: String,
        kind: Int,
    ) : this(icon, kind, highlighted)

    /**
     * p1 must be an o0.p_2 and p2 a Number, or the casts throw; the function returns Unit for
     * every kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()
                // The skip test here masks with 0x3 and compares to 2, not the 0x11/16 pair
                // CalendarItemCard uses.
                if ((changed and 0x3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    val horizontal = 12f
                    val vertical = 7f
                    val modifierCompanion = a1.o_2.a
                    // Kind 0 pads a row with a_2.m using 12f and 7f and arranges it with t.j_2.a.
                    val modifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontal, vertical)
                    val centerVertically = a1.b_2.k
                    val text = content as String
                    val measurePolicy = t.j1_2.b(t.j_2.a, centerVertically, composer, 48)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = a1.a_2.c(modifier, composer)
                    val createNode = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(measurePolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compoundKeyHash) {
                        h4.a_2.q(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(materialized, composer, z1.j_2.d)
                    // The text is sized with j0.h_2.n(15) and weighted with n2.k_2.d, and no style
                    // object is passed.
                    o7_2.b(
                        text, null, 0L, j0.h_2.n(15), n2.k_2.d, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 199680, 0, 131030,
                    )
                    // The group is opened and closed by q(false) whether or not highlighted is
                    // true. When highlighted, it holds a 4f gap and a 16f icon tinted with field s
                    // of l0.l1_2.
                    composer.Y(-239229239)
                    if (highlighted) {
                        t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifierCompanion, 4f), composer)
                        val icon = j0.d_2.T()
                        val tint = (composer.k(l0.n1_2.a) as l0.l1_2).s
                        l0.p2_2.b(
                            icon, null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 16f), tint,
                            composer, 432, 0,
                        )
                    }
                    composer.q(false)
                    // Closes the kind 0 row.
                    composer.q(true)
                }
            }
            1 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0x3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    val horizontal = 14f
                    val vertical = 10f
                    val modifierCompanion = a1.o_2.a
                    // Kind 1 uses larger padding (14f, 10f) than kind 0 and spaces its children
                    // with t.j_2.g(8f).
                    val modifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontal, vertical)
                    val centerVertically = a1.b_2.k
                    val arrangement = t.j_2.g(8f)
                    val title = content as String
                    val measurePolicy = t.j1_2.b(arrangement, centerVertically, composer, 54)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = a1.a_2.c(modifier, composer)
                    val createNode = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(measurePolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compoundKeyHash) {
                        h4.a_2.q(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(materialized, composer, z1.j_2.d)
                    val selected = highlighted
                    // highlighted chooses both the icon and its tint. True gives j0.d_2.b0() with
                    // a colour built from a fixed literal; false gives j0.d_2.Q() with
                    // AppColors.inactiveIcon.
                    val icon = if (selected) {
                        j0.d_2.b0()
                    } else {
                        j0.d_2.Q()
                    }
                    val tint = if (selected) {
                        h1.o0_2.d(4294939904L)
                    } else {
                        AppColors.inactiveIcon
                    }
                    l0.p2_2.b(
                        icon, null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 16f), tint,
                        composer, 432, 0,
                    )
                    val textStyle = (composer.k(r8_2.a) as q8_2).l
                    // The title uses style field l and colour field q. It passes 1 in the slot
                    // where kind 0's text passes 0.
                    o7_2.b(
                        title, null, (composer.k(l0.n1_2.a) as l0.l1_2).q, 0L, null, 0L, null, null, 0L, 0, false,
                        1, 0, textStyle, composer, 0, 3072, 57338,
                    )
                    // Kind 1 opens only one node, closed here.
                    composer.q(true)
                }
            }
            2 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0x3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    // Kind 2 nests two rows. The outer one uses c_2.d with 1.0f and t.j_2.g; the
                    // inner one groups a 20f icon, a 12f gap and the label.
                    val modifierCompanion = a1.o_2.a
                    val modifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val spaceBetween = t.j_2.g
                    val centerVertically = a1.b_2.k
                    val title = content as String
                    val measurePolicy = t.j1_2.b(spaceBetween, centerVertically, composer, 54)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = a1.a_2.c(modifier, composer)
                    val createNode = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    o0.d_2.W(measurePolicy, composer, setMeasurePolicy)
                    val setLocalMap = z1.j_2.e
                    o0.d_2.W(localMap, composer, setLocalMap)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compoundKeyHash) {
                        h4.a_2.q(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = z1.j_2.d
                    o0.d_2.W(materialized, composer, setModifier)
                    val innerPolicy = t.j1_2.b(t.j_2.a, centerVertically, composer, 48)
                    val innerKeyHash = composer.P
                    val innerLocalMap = composer.m()
                    val innerMaterialized = a1.a_2.c(modifierCompanion, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(innerPolicy, composer, setMeasurePolicy)
                    o0.d_2.W(innerLocalMap, composer, setLocalMap)
                    if (composer.O || composer.M() != innerKeyHash) {
                        h4.a_2.q(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(innerMaterialized, composer, setModifier)
                    l0.p2_2.b(
                        j0.d_2.L(), null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 20f), 0L,
                        composer, 432, 8,
                    )
                    t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifierCompanion, 12f), composer)
                    // With highlighted true and title "Work", the text reads "系统日历: Work". With
                    // highlighted false, only "系统日历" is shown and title is not used.
                    o7_2.b(
                        if (highlighted) "系统日历: $title" else "系统日历", null,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                    // Closes the inner row, so the following 16f j0.d_2.j0() icon is a sibling of
                    // the inner row inside the outer row.
                    composer.q(true)
                    l0.p2_2.b(
                        j0.d_2.j0(), null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 16f), 0L,
                        composer, 432, 8,
                    )
                    // Closes the kind 2 outer row.
                    composer.q(true)
                }
            }
            else -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0x3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    val vertical = 8f
                    val horizontal = 12f
                    val modifierCompanion = a1.o_2.a
                    val modifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontal, vertical)
                    val centerHorizontally = a1.b_2.n
                    // Any kind other than 0, 1 or 2 reaches this cast, so content must be a
                    // BottomNavItem here.
                    val item = content as BottomNavItem
                    val label = item.label
                    // The column is padded with 12f horizontally and 8f vertically and centered
                    // with a1.b_2.n, which puts the icon above the label.
                    val measurePolicy = t.r_2.a(t.j_2.c, centerHorizontally, composer, 48)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = a1.a_2.c(modifier, composer)
                    val createNode = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(measurePolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compoundKeyHash) {
                        h4.a_2.q(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(materialized, composer, z1.j_2.d)
                    val icon = item.icon
                    val iconModifier = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 24f)
                    val selected = highlighted
                    // A selected item tints the icon with field q at full strength. Otherwise the
                    // same colour is dimmed with 0.5f, and each path has its own Y group closed by
                    // q(false).
                    val iconTint: Long
                    if (selected) {
                        composer.Y(1773979460)
                        iconTint = (composer.k(l0.n1_2.a) as l0.l1_2).q
                        composer.q(false)
                    } else {
                        composer.Y(1773982285)
                        iconTint = h1.w_2.c(0.5f, (composer.k(l0.n1_2.a) as l0.l1_2).q)
                        composer.q(false)
                    }
                    // Unlike every other icon call in this document, this one passes label as the
                    // second argument instead of null.
                    l0.p2_2.b(icon, label, iconModifier, iconTint, composer, 384, 0)
                    // The text size comes from s6.j_2.a, called with the companion, 4f, the
                    // composer and 11.
                    val fontSize = s6.j_2.a(modifierCompanion, 4f, composer, 11)
                    val textColor: Long
                    // The text colour repeats the icon-tint choice with separate group keys, so
                    // icon and label always share the same strength.
                    if (selected) {
                        composer.Y(1773990596)
                        textColor = (composer.k(l0.n1_2.a) as l0.l1_2).q
                        composer.q(false)
                    } else {
                        composer.Y(1773993421)
                        textColor = h1.w_2.c(0.5f, (composer.k(l0.n1_2.a) as l0.l1_2).q)
                        composer.q(false)
                    }
                    o7_2.b(
                        label, null, textColor, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131058,
                    )
                    // Closes the navigation column.
                    composer.q(true)
                }
            }
        }
        // Every kind, built or skipped, returns Unit.
        return Unit
    }
}
