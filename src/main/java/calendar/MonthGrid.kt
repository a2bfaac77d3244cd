/*
 * Emits a month calendar: a full-size column holding a row of seven weekday labels, then weekRows
 * rows of seven day cells. Each cell's date comes from firstDay plus its grid position minus
 * leadingDays. A cell is flagged as in the shown month, selected or today, and receives that
 * date's events from EventsByDate only when it is in the month. Day clicks go through a
 * DateClickAction stored in the composer and rebuilt only when onDayClick or the date changes.
 * Every layout node follows the same open, build-or-reuse and set-properties sequence, and each
 * one is closed in reverse order of opening.
 */
package calendar

import androidx.compose.foundation.layout.FillElement
import java.time.LocalDate
import java.time.YearMonth
import l0.o7_2
import t.j1_2
import t.m1_2

class MonthGrid(
    val weekRows: Int,
    val leadingDays: Int,
    val firstDay: LocalDate,
    val month: YearMonth,
    val selectedDate: LocalDate?,
    val today: LocalDate?,
    val events: EventsByDate,
    val onDayClick: ob.c_2,
    val onEventClick: ob.c_2,
    val expanded: Boolean
) : ob.f_2 {
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any {
        val q = p1 as t.q_2
        val p = p2 as o0.p_2
        // If the bits in 6 are clear, 4 or 2 from p.f(q) is added. The body is skipped only when
        // the result masked with 0x13 is exactly 18 and p.D() is true.
        val intValue = (p3 as Number).toInt()
        val rowAlignment = a1.b_2.j
        val columnAlignment = a1.b_2.m

        // Skips the body when the scope is unchanged and the composer allows skipping.
        if (((if ((intValue and 6) == 0) intValue or (if (p.f(q)) 4 else 2) else intValue) and 0x13) != 18 || !p.D()) {
            // With q.a() at 300 and weekRows 6, cellWidth is 50, which is below 54, so the compact
            // layout is used; at 360 it is 60 and the compact layout is not used.
            val cellWidth = q.a() / weekRows
            // Rows below this size get a fixed height and the grid becomes scrollable.
            val compactCells = cellWidth.compareTo(54f) < 0
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c

            // Each node below repeats this sequence: read the policy, p.P, the locals and the
            // modifier, then call p.c0, then build with constructor when p.O is set or call p.l0
            // otherwise, then write the policy, locals, hash and modifier in that order.
            val columnPolicy = t.r_2.a(t.j_2.c, columnAlignment, p, 0)
            val columnHash = p.P
            val columnLocals = p.m()
            val columnModifier = a1.a_2.c(fillMaxSize, p)
            val constructor = z1.j_2.b
            p.c0()
            if (p.O) {
                p.l(constructor)
            } else {
                p.l0()
            }
            val setMeasurePolicy = z1.j_2.f
            o0.d_2.W(columnPolicy, p, setMeasurePolicy)
            val setLocals = z1.j_2.e
            o0.d_2.W(columnLocals, p, setLocals)
            val setHash = z1.j_2.g
            // The hash is written only on a first build or when p.M() no longer matches it.
            if (p.O || p.M() != columnHash) {
                h4.a_2.q(columnHash, p, columnHash, setHash)
            }
            val setModifier = z1.j_2.d
            o0.d_2.W(columnModifier, p, setModifier)

            val modifier = a1.o_2.a
            val headerRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val headerRowPolicy = j1_2.b(t.j_2.a, rowAlignment, p, 0)
            val headerRowHash = p.P
            val headerRowLocals = p.m()
            val headerRowMaterialized = a1.a_2.c(headerRowModifier, p)
            p.c0()
            if (p.O) {
                p.l(constructor)
            } else {
                p.l0()
            }
            o0.d_2.W(headerRowPolicy, p, setMeasurePolicy)
            o0.d_2.W(headerRowLocals, p, setLocals)
            if (p.O || p.M() != headerRowHash) {
                h4.a_2.q(headerRowHash, p, headerRowHash, setHash)
            }
            o0.d_2.W(headerRowMaterialized, p, setModifier)

            // Seven fixed labels, one per column, are emitted before the week rows whatever
            // weekRows is.
            val dayLabels = listOf("一", "二", "三", "四", "五", "六", "日")
            p.Y(1293913591)
            val rowScope = m1_2.a
            for (day in dayLabels) {
                val labelCellModifier = rowScope.b(modifier, 1.0f)
                val boxPolicy = t.o_2.e(a1.b_2.e, false)
                val boxHash = p.P
                val boxLocals = p.m()
                val boxModifier = a1.a_2.c(labelCellModifier, p)
                p.c0()
                if (p.O) {
                    p.l(constructor)
                } else {
                    p.l0()
                }
                o0.d_2.W(boxPolicy, p, setMeasurePolicy)
                o0.d_2.W(boxLocals, p, setLocals)
                if (p.O || p.M() != boxHash) {
                    h4.a_2.q(boxHash, p, boxHash, setHash)
                }
                o0.d_2.W(boxModifier, p, setModifier)
                o7_2.b(day, null, d7.a_2.d(p), d7.a_2.j, d7.a_2.k, 0L, null, null, 0L, 0, false, 0, 0, null, p, 0, 0, 131026)
                p.q(true)
            }
            // Closes mirror opens: p.q(false) ends each p.Y group and p.q(true) ends each p.c0
            // node, so the label group and then the header row close here.
            p.q(false)
            p.q(true)

            p.Y(-1672350890)
            // Both branches start from the same base modifier; with compact cells it is wrapped by
            // j0.h_2.J with j0.h_2.A(p).
            val gridModifier = if (compactCells) {
                j0.h_2.J(t.u_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1.0f), j0.h_2.A(p))
            } else {
                t.u_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1.0f)
            }
            p.q(false)

            val gridPolicy = t.r_2.a(t.j_2.c, columnAlignment, p, 0)
            val gridHash = p.P
            val gridLocals = p.m()
            val gridMaterialized = a1.a_2.c(gridModifier, p)
            p.c0()
            if (p.O) {
                p.l(constructor)
            } else {
                p.l0()
            }
            o0.d_2.W(gridPolicy, p, setMeasurePolicy)
            o0.d_2.W(gridLocals, p, setLocals)
            if (p.O || p.M() != gridHash) {
                h4.a_2.q(gridHash, p, gridHash, setHash)
            }
            o0.d_2.W(gridMaterialized, p, setModifier)

            p.Y(1293943399)
            for (row in 0 until weekRows) {
                // Compact rows take the fixed size 56; otherwise each row gets the same modifier
                // that the grid itself uses.
                val weekModifier = if (compactCells) {
                    androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 56f)
                } else {
                    t.u_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1.0f)
                }
                val weekPolicy = j1_2.b(t.j_2.a, rowAlignment, p, 0)
                val weekHash = p.P
                val weekLocals = p.m()
                val weekMaterialized = a1.a_2.c(weekModifier, p)
                p.c0()
                if (p.O) {
                    p.l(constructor)
                } else {
                    p.l0()
                }
                o0.d_2.W(weekPolicy, p, setMeasurePolicy)
                o0.d_2.W(weekLocals, p, setLocals)
                if (p.O || p.M() != weekHash) {
                    h4.a_2.q(weekHash, p, weekHash, setHash)
                }
                o0.d_2.W(weekMaterialized, p, setModifier)

                p.Y(1619497632)
                for (col in 0 until 7) {
                    // With leadingDays 2, row 0 col 0 is firstDay minus 2 days, and row 1 col 3 is
                    // firstDay plus 8 (7 + 3 - 2).
                    val date = firstDay.plusDays((row * 7 + col - leadingDays).toLong())
                    // Both month and year must match, so the same month of a neighbouring year
                    // counts as outside.
                    val isCurrentMonth = date.month == month.month && date.year == month.year
                    val isSelected = date == selectedDate
                    val isToday = today == date
                    // Dates outside the month always keep this default and show no events, even if
                    // the map has entries for them.
                    var dayEvents: List<*> = cb.x_2.a
                    if (isCurrentMonth) {
                        val found = (events.eventsByDate.value as Map<LocalDate, List<*>>)[date]
                        if (found != null) {
                            dayEvents = found
                        }
                    }

                    p.Y(1619519874)
                    val dayClick = onDayClick
                    // Using or rather than || runs both checks on every pass.
                    val changed = p.f(dayClick) or p.h(date)
                    var clickAction = p.M()
                    // The stored instance is reused unless an input changed or the slot still
                    // holds o0.l_2.a.
                    if (changed || clickAction === o0.l_2.a) {
                        clickAction = DateClickAction(dayClick, date, 1)
                        p.i0(clickAction)
                    }
                    val onClick = clickAction as ob.a_2
                    p.q(false)

                    val cellModifier = rowScope.b(modifier, 1.0f).k(androidx.compose.foundation.layout.c_2.b)
                    // Every cell shares onEventClick and the expanded flag; only onClick differs
                    // per date.
                    j0.c_2.i(
                        date,
                        isCurrentMonth,
                        isSelected,
                        isToday,
                        dayEvents,
                        onClick,
                        onEventClick,
                        expanded,
                        cellModifier,
                        p,
                        0
                    )
                }
                // Ends the day-cell group, then the week row node.
                p.q(false)
                p.q(true)
            }
            // After all rows, closes the week-rows group, the grid node and the outer column, in
            // that order.
            p.q(false)
            p.q(true)
            p.q(true)
        } else {
            p.R()
        }

        return bb.p_2.a
    }
}
