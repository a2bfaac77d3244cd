/*
 * Draws one row for either a CalendarInfo or a SystemCalendarEvent, and the constructor used to
 * build the object decides which. Both branches follow the same node pattern. They compute a
 * measure policy, read composer.P and composer.m(), and materialize a modifier. Then they call
 * composer.c0, call composer.l(createNode) when composer.O is true or composer.l0 otherwise, and
 * write the policy, local map, key hash and modifier through o0.d_2.W. Each node is closed with
 * composer.q(true) after its children. The calendar row wraps listener in a cached toggle
 * callback, and the event row passes it straight on; checked sets either the toggle state or the
 * time colour.
 */
package app.ui2

import androidx.compose.foundation.layout.LayoutWeightElement

import app.todo.ui.SettingsKeys

import com.example.anpaandroid.data.calendar.CalendarInfo
import com.example.anpaandroid.data.calendar.SystemCalendarEvent

import java.time.format.DateTimeFormatter

import l0.o7_2
import l0.q8_2
import l0.r8_2

// Card content for a calendar (kind 0) or a calendar event (kind 1).
class CalendarItemCard : Function3<t.u_2, o0.p_2, Int, Any> {
    /**
     * The CalendarInfo constructor sets this to 0 and the SystemCalendarEvent constructor sets it
     * to 1. invoke treats 0 as a calendar and every other value as an event, so data must match
     * kind or the cast in invoke throws ClassCastException.
     */
    @JvmField val kind: Int

    /**
     * The one callback both layouts use. For kind 0 it is wrapped in a FeatureItem that is stored
     * with the composer and reused; for kind 1 it goes unchanged as the first argument of
     * l0.z2_2.i.
     */
    @JvmField val listener: Function0<Unit>

    /**
     * Typed Any so one class can carry either payload; it holds a CalendarInfo when kind is 0 and
     * a SystemCalendarEvent otherwise.
     */
    @JvmField val data: Any

    /**
     * For kind 0 this is the first argument of l0.y0_2.a. For kind 1 it only chooses between the
     * two colours of the start-time text.
     */
    @JvmField val checked: Boolean

    /**
     * checked comes first here and last in the event constructor, so callers must use the argument
     * order of the overload that matches their data type.
     */
    constructor(checked: Boolean, listener: Function0<Unit>, data: CalendarInfo) {
        kind = 0
        this.checked = checked
        this.listener = listener
        this.data = data
    }

    /**
     * Builds the event variant; kind 1 sends invoke into its else branch.
     */
    constructor(listener: Function0<Unit>, data: SystemCalendarEvent, checked: Boolean) {
        kind = 1
        this.listener = listener
        this.data = data
        this.checked = checked
    }

    /**
     * Needed for the unchecked cast of the value read back from composer.M() to (Boolean) -> Unit
     * before it is handed to l0.y0_2.a.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        cardScope: t.u_2,
        composer: o0.p_2,
        changed: Int,
    ): Any {
        // The constructors only produce 0 or 1, so 0 selects the calendar layout and the else
        // branch is always the event layout.
        when (this.kind) {
            0 -> {
                // When changed masked with 0x11 equals 16 and composer.D() returns true, only
                // composer.R() runs and no node is opened. Otherwise the whole row is built.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val modifierCompanion = a1.o_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val spacing = 12f
                    // The outer modifier chains c_2.d with 1.0f and then a_2.l with the same 12f
                    // that later spaces the inner row.
                    val modifier = androidx.compose.foundation.layout.a_2.l(fillWidth, spacing)
                    val spaceBetween = t.j_2.g
                    val centerVertically = a1.b_2.k
                    // The cast comes before any node is opened, so mismatched data throws before
                    // the composer has been changed.
                    val calendar = data as CalendarInfo
                    val measurePolicy = t.j1_2.b(spaceBetween, centerVertically, composer, 54)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = a1.a_2.c(modifier, composer)
                    val createNode = z1.j_2.b
                    // Every c0 in this branch is paired with a later q(true), and the pairs nest:
                    // outer row, inner row, column. Reordering the closes would leave the
                    // remaining nodes misaligned.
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
                    // The key hash is written only when composer.O is true or the value from
                    // composer.M() differs from compoundKeyHash. The same condition guards each
                    // nested node below.
                    if (composer.O || composer.M() != compoundKeyHash) {
                        h4.a_2.q(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = z1.j_2.d
                    o0.d_2.W(materialized, composer, setModifier)

                    // The inner row repeats the outer steps, but its arrangement comes from
                    // t.j_2.g(spacing) and its modifier is the bare companion, without the
                    // c_2.d/a_2.l chain.
                    val rowPolicy = t.j1_2.b(t.j_2.g(spacing), centerVertically, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowMaterialized = a1.a_2.c(modifierCompanion, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                    o0.d_2.W(rowLocalMap, composer, setLocalMap)
                    if (composer.O || composer.M() != rowKeyHash) {
                        h4.a_2.q(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(rowMaterialized, composer, setModifier)

                    // Colour swatch of the calendar
                    t.o_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.l(modifierCompanion, 16f),
                            h1.o0_2.c(calendar.color),
                            a0.e.a(4f),
                        ),
                        composer,
                        0,
                    )

                    // The column stacks the name above the account name, using t.j_2.c and
                    // a1.b_2.m with flag 0.
                    val columnPolicy = t.r_2.a(t.j_2.c, a1.b_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.m()
                    val columnMaterialized = a1.a_2.c(modifierCompanion, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                    o0.d_2.W(columnLocalMap, composer, setLocalMap)
                    if (composer.O || composer.M() != columnKeyHash) {
                        h4.a_2.q(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(columnMaterialized, composer, setModifier)

                    val title = calendar.name
                    val typographyLocal = r8_2.a
                    // The title style is field k of the q8_2 value read through
                    // composer.k(r8_2.a), and the weight n2.k_2.d is passed alongside it.
                    val titleStyle = (composer.k(typographyLocal) as q8_2).k
                    o7_2.b(
                        title, null, 0L, 0L, n2.k_2.d, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196608, 0, 65502,
                    )
                    val accountName = calendar.accountName
                    val accountStyle = (composer.k(typographyLocal) as q8_2).l
                    // The account line uses field l of the same typography. Its colour is field q
                    // of l0.l1_2 passed through h1.w_2.c with 0.6f, the same factor the event row
                    // uses for an unchecked time.
                    o7_2.b(
                        accountName, null, h1.w_2.c(0.6f, (composer.k(l0.n1_2.a) as l0.l1_2).q), 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, accountStyle, composer, 0, 0, 65530,
                    )
                    // The first q(true) closes the column and the second closes the inner row, in
                    // reverse order of opening; the outer row stays open for the toggle.
                    composer.q(true)
                    composer.q(true)
                    // The fixed key opens a group that the q(false) after the callback lookup
                    // ends, so the group brackets only the callback lookup and its possible
                    // replacement.
                    composer.Y(1360114569)

                    val onToggle = listener
                    val listenerChanged = composer.f(onToggle)
                    var toggleCallback = composer.M()
                    // A new FeatureItem(onToggle, 0) is created and passed to composer.i0 only
                    // when composer.f(onToggle) is true or composer.M() returned o0.l_2.a.
                    // Otherwise the stored object is reused, so the same listener keeps the same
                    // callback object from one pass to the next.
                    if (listenerChanged || toggleCallback == o0.l_2.a) {
                        toggleCallback = FeatureItem(onToggle, 0)
                        composer.i0(toggleCallback)
                    }
                    composer.q(false)

                    // The toggle receives checked and the cached callback. FeatureItem must be a
                    // Function1 at run time, or calling the cast value fails.
                    l0.y0_2.a(
                        checked,
                        toggleCallback as (Boolean) -> Unit,
                        null,
                        false,
                        null,
                        composer,
                        0,
                        60,
                    )

                    // Closes the outer row opened at the start of this branch.
                    composer.q(true)
                }
                // Returns Unit whether the branch built the row or only called composer.R().
                return Unit
            }

            else -> {
                // The same skip test as the calendar branch: mask 0x11, value 16 and composer.D().
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val modifierCompanion = a1.o_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val spacing = 12f
                    // Unlike the calendar row's single-value a_2.l, the outer modifier here passes
                    // 16f and 12f to a_2.m.
                    val modifier = androidx.compose.foundation.layout.a_2.m(fillWidth, 16f, spacing)
                    val centerVertically = a1.b_2.k
                    // The SystemCalendarEvent cast runs before any node is opened.
                    val event = data as SystemCalendarEvent
                    // The outer row uses t.j_2.a with flag 48, where the calendar row uses t.j_2.g
                    // with 54.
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

                    val centerHorizontally = a1.b_2.n
                    // The time column has a fixed c_2.p width argument of 52f and centers its
                    // children with a1.b_2.n.
                    val timeModifier = androidx.compose.foundation.layout.c_2.p(modifierCompanion, 52f)
                    val top = t.j_2.c
                    val timePolicy = t.r_2.a(top, centerHorizontally, composer, 48)
                    val timeKeyHash = composer.P
                    val timeLocalMap = composer.m()
                    val timeMaterialized = a1.a_2.c(timeModifier, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(timePolicy, composer, setMeasurePolicy)
                    o0.d_2.W(timeLocalMap, composer, setLocalMap)
                    if (composer.O || composer.M() != timeKeyHash) {
                        h4.a_2.q(timeKeyHash, composer, timeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(timeMaterialized, composer, setModifier)

                    // HH is a zero-padded 24-hour clock: a start at 9:05 gives "09:05" and one at
                    // 14:30 gives "14:30".
                    val time: String =
                        event.startDateTime
                            .toLocalTime()
                            .format(
                                DateTimeFormatter.ofPattern("HH:mm")
                            )
                    val timeStyle = l0.z2_2.t(composer).k
                    val semiBold = n2.k_2.f
                    val timeColor: Long
                    // Each colour path sits in its own group with a distinct Y key, closed by
                    // q(false). A checked event uses field a of l0.z2_2.r; an unchecked one uses
                    // field q dimmed with 0.6f.
                    if (checked) {
                        composer.Y(491967396)
                        timeColor = l0.z2_2.r(composer).a
                        composer.q(false)
                    } else {
                        composer.Y(491969615)
                        timeColor = h1.w_2.c(0.6f, l0.z2_2.r(composer).q)
                        composer.q(false)
                    }
                    o7_2.b(
                        time, null, timeColor, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, timeStyle,
                        composer, 196608, 0, 65498,
                    )

                    // M/d has no zero padding and no year: 7 March gives "3/7" and 25 December
                    // gives "12/25". It is dimmed with 0.4f, below the time's 0.6f.
                    val date: String =
                        event.startDateTime.toLocalDate()
                            .format(
                                DateTimeFormatter.ofPattern("M/d")
                            )
                    val dateStyle = l0.z2_2.t(composer).o
                    o7_2.b(
                        date, null, h1.w_2.c(0.4f, l0.z2_2.r(composer).q), 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, dateStyle, composer, 0, 0, 65530,
                    )
                    // Closes the time column; the next items are siblings inside the outer row.
                    composer.q(true)

                    // t.c_2.b receives c_2.p with the same 12f spacing and sits between the time
                    // column and the details column.
                    t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifierCompanion, spacing), composer)

                    // f is fixed at 1.0f, so the positive check passes and the clamp to
                    // Float.MAX_VALUE leaves 1.0f. The element therefore gets weight 1.0 with fill
                    // true, and the details column takes the width left after the 52f time column
                    // and the 12f gap.
                    val f = 1.0f
                    val layoutWeightElement =
                        if (f > 0.0) {
                            LayoutWeightElement(if (f > Float.MAX_VALUE) Float.MAX_VALUE else f, true)
                        } else {
                            throw IllegalArgumentException(
                                StringBuilder()
                                    .append("invalid weight ")
                                    .append(f)
                                    .append("; must be greater than zero")
                                    .toString()
                            )
                        }
                    // The details column uses top alignment from t.j_2.c with a1.b_2.m, and its
                    // modifier is the weight element alone.
                    val detailsPolicy = t.r_2.a(top, a1.b_2.m, composer, 0)
                    val detailsKeyHash = composer.P
                    val detailsLocalMap = composer.m()
                    val detailsMaterialized = a1.a_2.c(layoutWeightElement, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(detailsPolicy, composer, setMeasurePolicy)
                    o0.d_2.W(detailsLocalMap, composer, setLocalMap)
                    if (composer.O || composer.M() != detailsKeyHash) {
                        h4.a_2.q(detailsKeyHash, composer, detailsKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(detailsMaterialized, composer, setModifier)

                    val title = event.title
                    val titleStyle = l0.z2_2.t(composer).j
                    val medium = n2.k_2.d
                    // The title uses field q of l0.z2_2.r at full strength and weight n2.k_2.d. It
                    // passes 2 in the slot where the location line passes 1.
                    o7_2.b(
                        title, null, l0.z2_2.r(composer).q, 0L, medium, 0L, null, null, 0L, 0, false, 2, 0,
                        titleStyle, composer, 196608, 3072, 57306,
                    )
                    // This Y group is opened and closed whether or not a location is drawn, so the
                    // group structure is the same in both cases.
                    composer.Y(491996535)
                    val location = event.location
                    // A null, empty or whitespace-only location such as "   " produces no second
                    // line; any other value is drawn dimmed with 0.5f.
                    if (location != null && !location.isBlank()) {
                        val locationText = event.location!!
                        val locationStyle = l0.z2_2.t(composer).l
                        o7_2.b(
                            locationText, null, h1.w_2.c(0.5f, l0.z2_2.r(composer).q), 0L, null, 0L, null, null,
                            0L, 0, false, 1, 0, locationStyle, composer, 0, 3072, 57338,
                        )
                    }
                    composer.q(false)
                    // Closes the details column.
                    composer.q(true)

                    val lambda = SettingsKeys.key25
                    // listener goes directly into l0.z2_2.i without the cached wrapper the
                    // calendar branch builds, and SettingsKeys.key25 fills the fifth argument.
                    l0.z2_2.i(listener, null, false, null, lambda, composer, 196608, 30)
                    // Closes the outer event row.
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
