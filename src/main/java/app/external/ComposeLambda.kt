/*
 * Renders one of eight UI bodies through the three-argument c of ob.f_2: kind picks the branch,
 * and first and second are cast to whatever that branch needs. Kinds 0 to 7 each have their own
 * branch, and every other kind value falls into the last one. Most branches turn flags into an Int
 * and take a short path when the masked bits match and composer.D() is true. Otherwise they emit
 * layout nodes in a fixed order and reuse or rebuild click actions stored through composer.M() and
 * composer.i0(). Kinds 3 and 6 have no such check and always emit, and every call returns the
 * value read from p_2.a.
 */
package app.external

import a1.o_2

import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement

import backup.BackupModel

import bb.p_2

import com.example.anpaandroid.data.backup.BackupResult

import common.StateAction

import components.FieldContents
import components.ListContents
import components.SectionCards

import h1.o0_2
import h1.w_2

import java.util.ArrayList

import l0.f0_2
import l0.g4_2
import l0.k6_2
import l0.l1_2
import l0.n1_2
import l0.n4_2
import l0.o7_2
import l0.p2_2
import l0.z2_2

import m5.e0_2

import o.h1_2

import o0.l_2
import o0.u0_2
import o0.y0_2

import screens.DayContent
import screens.LauncherAction
import screens.ResultAction
import screens.ScreenContents
import screens.SlotContent

import t.c1_2
import t.j1_2
import t.j_2

import theme.ThemeColors

import app.velocity.m_2

import widget.WidgetColors
import widget.WidgetDay
import widget.WidgetDayContent

// Composable content lambdas; kind selects which body runs.
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : ob.f_2 {
    /**
     * composerArg is cast to o0.p_2 in every branch, and flags is cast to Number wherever it is
     * read, so a call whose arguments do not match the types its kind expects throws at the first
     * cast.
     */
    override fun c(scope: Any?, composerArg: Any?, flags: Any?): Any? {
        // Only kind 1 uses this, as the weight of the message text in the result row.
        val weight = 1.0f
        // Slot values read through composer.M() are compared to this marker by identity; a match
        // means no action object has been stored yet.
        val empty = l_2.a
        val modifierCompanion = o_2.a
        val unit = p_2.a
        when (kind) {
            0 -> {
                // scrollable screen content inside scaffold padding
                val paddingValues = scope as c1_2
                val composer = composerArg as o0.p_2
                val changed = (flags as Number).toInt()
                // The skip test first fills the low bits from composer.f(paddingValues) when bits
                // 6 are clear, then keeps bits 0x13. For example, changed = 16 with f returning
                // false gives 16 or 2 = 18, which matches, so only composer.R() runs if D() is
                // true; with f returning true it gives 20, and 20 and 0x13 = 16, so the body runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    // first must be an h1_2; it goes with the padding-adjusted modifier into
                    // j0.h_2.J, and the result then gets the 20f outer padding.
                    val scrolled = j0.h_2.J(
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, paddingValues),
                        first as h1_2,
                    )
                    val outerPadding = 20f
                    val padded = androidx.compose.foundation.layout.a_2.l(scrolled, outerPadding)
                    val centerHorizontally = a1.b_2.n
                    val context = second as Context
                    // The outer column is centred horizontally; the same factory and setter values
                    // are reused below for the nested button column.
                    val column = t.r_2.a(j_2.c, centerHorizontally, composer, 48)
                    // The key is read before the node is emitted so that it can be compared with
                    // the slot value further down.
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = a1.a_2.c(padded, composer)
                    val factory = z1.j_2.b
                    // When composer.O is true the node is built from factory, otherwise
                    // composer.l0() runs; the measure policy, locals, key hash and modifier are
                    // then written in this order for both columns.
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    o0.d_2.W(column, composer, setMeasurePolicy)
                    val setLocals = z1.j_2.e
                    o0.d_2.W(locals, composer, setLocals)
                    val setKeyHash = z1.j_2.g
                    // The key hash is written only while composer.O is true or the stored slot
                    // value differs from compositeKey.
                    if (composer.O || composer.M() != compositeKey) {
                        h4.a_2.q(compositeKey, composer, compositeKey, setKeyHash)
                    }
                    val setModifier = z1.j_2.d
                    o0.d_2.W(materialized, composer, setModifier)
                    val titleSize = j0.h_2.n(28)
                    val fontWeight = n2.k_2.f
                    val colorSchemeLocal = n1_2.a
                    // The title uses 28 as its size and takes its colour from field o of the l1_2
                    // read through n1_2.a.
                    o7_2.b(
                        "\uD83D\uDC4D\u2764\uFE0F 集赞领会员", null, (composer.k(colorSchemeLocal) as l1_2).o, titleSize,
                        fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026,
                    )
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 8f), composer)
                    // The surface reuses outerPadding (20f) as the argument of a0.e.a for its
                    // shape and draws ExternalContents.surfaceContent.
                    k6_2.a(
                        null, a0.e.a(outerPadding), w_2.c(0.1f, o0_2.d(4294911042L)), 0L, 0.0f, 0.0f, null,
                        ExternalContents.surfaceContent, composer, 12583296, 121,
                    )
                    // Spacers run top to bottom as 8f, 32f, 32f, 24f and 32f between the title,
                    // surface, card, the two e0_2 calls and the button column, with 40f after the
                    // buttons.
                    val sectionGap = 32f
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifierCompanion, sectionGap), composer)
                    // The card spans full width with a 16f shape and a colour at 0.3 alpha built
                    // from field r of the same colour scheme.
                    z2_2.c(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), a0.e.a(16f),
                        z2_2.n(w_2.c(0.3f, (composer.k(colorSchemeLocal) as l1_2).r), composer, 0), null, null,
                        ExternalContents.cardContent, composer, 196614, 24,
                    )
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifierCompanion, sectionGap), composer)
                    e0_2.d(6, composer)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 24f), composer)
                    e0_2.a(6, composer)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifierCompanion, sectionGap), composer)
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val spacing = 12f
                    // The nested column passes j_2.g(spacing) as its vertical arrangement, so its
                    // two buttons are laid out with 12f between them.
                    val buttonColumn = t.r_2.a(j_2.g(spacing), a1.b_2.m, composer, 6)
                    val buttonsKey = composer.P
                    val buttonLocals = composer.m()
                    val buttonModifier = a1.a_2.c(fullWidth, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(buttonColumn, composer, setMeasurePolicy)
                    o0.d_2.W(buttonLocals, composer, setLocals)
                    if (composer.O || composer.M() != buttonsKey) {
                        h4.a_2.q(buttonsKey, composer, buttonsKey, setKeyHash)
                    }
                    o0.d_2.W(buttonModifier, composer, setModifier)
                    // Each action lookup sits between a composer.Y call with its own integer and a
                    // composer.q(false), and the two buttons use different integers.
                    composer.Y(-1702183581)
                    val contextChanged = composer.h(context)
                    var firstAction = composer.M()
                    // A new ContextAction is built only when composer.h(context) returns true or
                    // the slot still holds the empty marker; otherwise the stored object is cast
                    // and reused.
                    if (contextChanged || firstAction === empty) {
                        firstAction = ContextAction(context, 0)
                        composer.i0(firstAction)
                    }
                    val onFirstClick = firstAction as ob.a_2
                    composer.q(false)
                    // Both buttons span full width, are 50f tall and use the 12f spacing value as
                    // the argument of a0.e.a for their shape.
                    val buttonWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val buttonHeight = 50f
                    val firstButtonModifier = androidx.compose.foundation.layout.c_2.f(buttonWidth, buttonHeight)
                    val buttonShape = a0.e.a(spacing)
                    z2_2.b(
                        onFirstClick, firstButtonModifier, false, buttonShape,
                        f0_2.a(o0_2.d(4285298045L), 0L, composer, 14), null, null, null,
                        ExternalContents.primaryButtonContent, composer, 805306416, 484,
                    )
                    // The second button repeats the same rebuild rule, keyed on the same context,
                    // but builds ContextAction with index 1 instead of 0.
                    composer.Y(-1702152729)
                    val contextChangedAgain = composer.h(context)
                    var secondAction = composer.M()
                    if (contextChangedAgain || secondAction === empty) {
                        secondAction = ContextAction(context, 1)
                        composer.i0(secondAction)
                    }
                    val onSecondClick = secondAction as ob.a_2
                    composer.q(false)
                    z2_2.b(
                        onSecondClick,
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), buttonHeight,
                        ),
                        false, a0.e.a(spacing), f0_2.a(o0_2.d(4294911042L), 0L, composer, 14), null, null,
                        null, ExternalContents.secondaryButtonContent, composer, 805306416, 484,
                    )
                    // This closes the button column, so the 40f spacer that follows belongs to the
                    // outer column, which the second q(true) closes.
                    composer.q(true)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 40f), composer)
                    composer.q(true)
                }
            }
            1 -> {
                // backup result card
                val composer = composerArg as o0.p_2
                val changed = (flags as Number).toInt()
                // Here only bits 0x11 are tested: changed = 16 matches and can skip, while changed
                // = 17 or 0 always runs the body.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 16f)
                    val centerVertically = a1.b_2.k
                    val result = first as BackupResult
                    val model = second as BackupModel
                    // The row centres its children vertically and holds the icon, a 12f spacer,
                    // the weighted message and the dismiss button, in that order.
                    val row = j1_2.b(j_2.a, centerVertically, composer, 48)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = a1.a_2.c(padded, composer)
                    val factory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(row, composer, z1.j_2.f)
                    o0.d_2.W(locals, composer, z1.j_2.e)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKey) {
                        h4.a_2.q(compositeKey, composer, compositeKey, setKeyHash)
                    }
                    o0.d_2.W(materialized, composer, z1.j_2.d)
                    // result.success chooses both the icon and its tint, so a failed result
                    // changes both together.
                    val icon = if (result.success) j0.d_2.Q() else j0.d_2.a0()
                    val tint = o0_2.d(if (result.success) 4281648985L else 4294916912L)
                    p2_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 24f), tint, composer, 432, 0)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifierCompanion, 12f), composer)
                    val message = result.message
                    val messageSize = j0.h_2.n(14)
                    // With the literal 1.0f the check passes and the clamp keeps 1.0, so
                    // LayoutWeightElement receives weight 1.0 with fill true and the message takes
                    // the row space the icon and button leave free.
                    if (!(1.0f > 0.0)) {
                        val error = s6.j_2.e("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(error.toString())
                    }
                    o7_2.b(
                        message, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0L,
                        messageSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131060,
                    )
                    composer.Y(-35886259)
                    val modelChanged = composer.h(model)
                    var dismissAction = composer.M()
                    // The dismiss action is rebuilt when composer.h(model) returns true or the
                    // slot is empty, so a new BackupModel gets a fresh ResultAction.
                    if (modelChanged || dismissAction === empty) {
                        dismissAction = ResultAction(model, 0)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as ob.a_2
                    composer.q(false)
                    z2_2.m(onDismiss, null, false, null, null, null, ScreenContents.dismissLabel, composer, 805306368, 510)
                    // This closes the row opened above.
                    composer.q(true)
                }
            }
            2 -> {
                // quoted text with an arrow line below
                val composer = composerArg as o0.p_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 12f)
                    val quote = first as String
                    val target = second as String
                    // The column uses 12f padding and the default start alignment, and the quote
                    // line comes before the arrow line with a 4f spacer between them.
                    val column = t.r_2.a(j_2.c, a1.b_2.m, composer, 0)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = a1.a_2.c(padded, composer)
                    val factory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(column, composer, z1.j_2.f)
                    o0.d_2.W(locals, composer, z1.j_2.e)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKey) {
                        h4.a_2.q(compositeKey, composer, compositeKey, setKeyHash)
                    }
                    o0.d_2.W(materialized, composer, z1.j_2.d)
                    // For quote = abc the text becomes 「abc」, and for target = x the second line
                    // reads "→ x".
                    val quoted = "「" + quote + "」"
                    val quoteSize = j0.h_2.n(14)
                    o7_2.b(
                        quoted, null, (composer.k(n1_2.a) as l1_2).q, quoteSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3072, 0, 131058,
                    )
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 4f), composer)
                    val arrowLine = "→ " + target
                    val arrowSize = j0.h_2.n(12)
                    o7_2.b(
                        arrowLine, null, ThemeColors.secondaryText, arrowSize, n2.k_2.d, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 200064, 0, 131026,
                    )
                    composer.q(true)
                }
            }
            3 -> {
                // widget day column: short label, colored cell, details
                val composer = composerArg as o0.p_2
                // This branch has no skip test and emits on every call; flags is never read.
                val label = first as String
                // shortLabel comes from wb.g_2.s0 called with 1 and the full label.
                val shortLabel = wb.g_2.s0(1, label)
                val labelSize = j0.h_2.n(10)
                val day = second as WidgetDay
                // A highlighted day uses accentColor for both the label and the cell background;
                // otherwise the label uses textColor and the cell w_2.g.
                val labelColor = if (day.highlighted) WidgetColors.accentColor else WidgetColors.textColor
                val labelProvider = n4.g_2(labelColor)
                j0.d_2.u(shortLabel, null, m4.f_2(labelProvider, m_2(labelSize), null, null, 124), 0, composer, 0, 10)
                val glanceModifier = b4.m_2.a
                e0_2.h(j9.b_2.t(glanceModifier, 2f), composer, 0)
                // The cell's modifier is built from 28f and 14f through r8.f_2.g and is then given
                // the background provider.
                val cellShape = r8.f_2.g(j9.b_2.z(28f), 14f)
                val cellBackground = if (day.highlighted) WidgetColors.accentColor else w_2.g
                val cellModifier = a.a_2.f(cellShape, n4.g_2(cellBackground))
                // The cell body is WidgetDayContent(day, 0) wrapped under a fixed key, and the
                // details below use DayContent(day, 3) under another key.
                val cellContent = w0.b_2.c(2014119533, WidgetDayContent(day, 0), composer)
                r8.f_2.a(cellModifier, i4.c_2.d, cellContent, composer, 384, 0)
                // The cell is separated by 2f above and 4f below.
                e0_2.h(j9.b_2.t(glanceModifier, 4f), composer, 0)
                a.a_2.b(null, 1, 0, w0.b_2.c(-1585744729, DayContent(day, 3), composer), composer, 3072, 5)
            }
            4 -> {
                // list item bound to a state and a launcher action
                val composer = composerArg as o0.p_2
                val changed = (flags as Number).toInt()
                val launcher = first as d.h_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // second must be a u0_2 holding a Boolean, and its value is read again on
                    // every run of the body.
                    val checked = (second as u0_2).getValue() as Boolean
                    composer.Y(-751644942)
                    val launcherChanged = composer.h(launcher)
                    var launchAction = composer.M()
                    // The action is rebuilt when composer.h(launcher) returns true or the slot is
                    // empty, and LauncherAction always gets index 2 here.
                    if (launcherChanged || launchAction === empty) {
                        launchAction = LauncherAction(launcher, 2)
                        composer.i0(launchAction)
                    }
                    val onClick = launchAction as ob.a_2
                    composer.q(false)
                    // The checked value and the click action are passed together to j0.b_2.p.
                    j0.b_2.p(checked, onClick, composer, 0)
                }
            }
            5 -> {
                // top bar action, shown only when the list is not empty
                val composer = composerArg as o0.p_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else if (!(first as ArrayList<*>).isEmpty()) {
                    composer.Y(188938138)
                    val state = second as u0_2
                    var stateAction = composer.M()
                    // No composer.h check is made here, so only an empty slot causes a new
                    // StateAction(29, state) to be built.
                    if (stateAction === empty) {
                        stateAction = StateAction(29, state)
                        composer.i0(stateAction)
                    }
                    val onClick = stateAction as ob.a_2
                    composer.q(false)
                    z2_2.m(onClick, null, false, null, null, null, ListContents.actionLabel, composer, 805306374, 510)
                }
            }
            6 -> {
                // outlined text field inside animated visibility
                val composer = composerArg as o0.p_2
                // first and second go both to the text field and, cast again, into SlotContent(12,
                // ...), which builds the leading slot.
                val value = first as String
                val onValueChange = second as ob.c_2
                // The field spans full width, with the 20f and 8f values passed through a_2.n and
                // a_2.p.
                val fieldModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 20f, 0.0f, 2,
                    ),
                    0.0f, 0.0f, 0.0f, 8f, 7,
                )
                val fieldLabel = FieldContents.label
                val fieldPlaceholder = FieldContents.placeholder
                val leadingIcon = w0.b_2.c(-380427347, SlotContent(12, first as String, second as ob.c_2), composer)
                val shape = a0.e.a(12f)
                val colorSchemeLocal = n1_2.a
                g4_2.a(
                    value, onValueChange, fieldModifier, false, null, null, fieldLabel, fieldPlaceholder, leadingIcon,
                    null, null, null, true, 0, 0, shape,
                    l0.w3_2.c(
                        0L, 0L, 0L, 0L, 0L, 0L, (composer.k(colorSchemeLocal) as l1_2).a,
                        w_2.c(0.5f, (composer.k(colorSchemeLocal) as l1_2).A), 0L, 0L, 0L, 0L, composer, 2147477503,
                    ),
                    composer, 918552960, 12582912, 1965176,
                )
            }
            7 -> {
                // list item wrapping two actions in a section
                val composer = composerArg as o0.p_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Both actions are handed to SlotContent(13, ...) under a fixed key, and
                    // SectionCards.section receives that lambda along with 6.
                    SectionCards.section(
                        w0.b_2.c(-282645395, SlotContent(13, first as ob.a_2, second as ob.a_2), composer),
                        composer,
                        6,
                    )
                }
            }
            else -> {
                // button label: progress spinner while loading, else countdown or prompt
                val composer = composerArg as o0.p_2
                val changed = (flags as Number).toInt()
                // countdown is cast before the skip test, so a second argument of the wrong type
                // throws even on the skip path.
                val countdown = second as y0_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else if ((first as u0_2).getValue() as Boolean) {
                    composer.Y(1489208779)
                    val spinnerColor = w_2.d
                    // The spinner gets an 18f modifier, spinnerColor and 2f.
                    n4_2.a(
                        androidx.compose.foundation.layout.c_2.l(modifierCompanion, 18f), spinnerColor, 2f, 0L, 0,
                        composer, 438, 24,
                    )
                    composer.q(false)
                } else {
                    composer.Y(1489488709)
                    o7_2.b(
                        if (countdown.f() > 0) "${countdown.f()}s" else "获取验证码", null, 0L, j0.h_2.n(14),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062,
                    )
                    composer.q(false)
                }
            }
        }
        // Every branch, including the skip paths, ends here and returns the same unit value.
        return unit
    }
}
