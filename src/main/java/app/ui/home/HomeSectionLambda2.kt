/*
 * Renders one of several home and analysis sections chosen by sectionIndex, all drawn from the
 * same untyped items list. The single entry point c casts its scope, composer and flags arguments
 * separately in each branch and returns bb.p_2.a on every path. Branch 1 nests a new instance for
 * branch 0 with the same list to lay out event cards, and branch 4 nests one for branch 3 to lay
 * out day cells. Branches 5 and 6 build an icon on first use and keep it in a shared static field
 * for later calls.
 */
package app.ui.home

import app.todo.ui.TodoAnalysisUi
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import components.LanguageIconCache
import event.RestoreIconCache
import format.IdFormatter
import app.alarm.ComposerStateHelpers
import icons.IconCache
import l0.l1_2
import l0.n1_2
import l0.o7_2
import l0.q8_2
import l0.r8_2
import n.m1_2
import todo.TodoWidgets

// Composable content for the home and analysis sections; sectionIndex picks the body.
class HomeSectionLambda2(val sectionIndex: Int, val items: List<*>) : ob.f_2 {

    /**
     * The scope type depends on the branch: 0, 1, 2 and 4 cast scopeArg to i4.h_2, 3 casts it to
     * i4.r_2, and every other index to u.c_2. flagsArg must be a Number in every branch, even
     * where its value is discarded, because the cast runs anyway and throws on anything else.
     */
    override fun c(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val sectionIndex = this.sectionIndex
        // modifier is used only by branch 8 and the default branch; the other branches build their
        // spacers and full-width boxes from modifierCompanion, except branch 3, whose spacer comes
        // from IconCache.widthOf.
        val modifier = a1.o_2.a
        val modifierCompanion = b4.m_2.a
        val items = this.items

        when (sectionIndex) {
            0 -> {
                val columnScope = scopeArg as i4.h_2
                val composer = composerArg as o0.p_2
                (flagsArg as Number).toInt()

                var index = 0
                // Draws one card per item with a spacer between neighbours; an empty list draws
                // nothing and falls straight through to the return.
                for (item in items) {
                    val next = index + 1
                    // index only goes negative once the counter wraps past Int.MAX_VALUE, and in
                    // that case cb.p_2.F() is called and rendering stops.
                    if (index < 0) {
                        cb.p_2.F()
                        return bb.p_2.a
                    }
                    // The items of this branch must all be Event, otherwise the cast throws a
                    // ClassCastException.
                    RestoreIconCache.EventCard(item as Event, composer, 0)
                    // Y with the same fixed key and q(false) are issued on every pass whether or
                    // not the spacer is drawn, so the two calls stay paired for each item.
                    composer.Y(-1095342053)
                    // With 3 items the spacer follows indexes 0 and 1 but not 2, giving 2 spacers
                    // of height 6 and none after the last card.
                    if (index < items.size - 1) LanguageIconCache.Space(IconCache.withHeight(modifierCompanion, 6), composer, 0)
                    composer.q(false)
                    index = next
                }
                return bb.p_2.a
            }

            1 -> {
                val columnScope = scopeArg as i4.h_2
                val composer = composerArg as o0.p_2
                (flagsArg as Number).toInt()

                // The header subtitle is the item count followed by " 项", so 4 items read "4 项".
                LanguageIconCache.SectionHeader("今日日程", items.size.toString() + " 项", h1.o0_2.d(0xFF3B82F6), composer, 390, 0)
                LanguageIconCache.Space(IconCache.withHeight(modifierCompanion, 8), composer, 0)
                // An empty list shows a full-width box with EmptyScheduleLambdas.content instead
                // of the list, and the Y keys differ between the two paths.
                if (items.isEmpty()) {
                    composer.Y(651115267)
                    val boxModifier = IconCache.fullWidth(modifierCompanion).d(i4.n_2(n4.c_2.a))
                    r8.f_2.a(boxModifier, i4.c_2.d, EmptyScheduleLambdas.content, composer, 384, 0)
                    composer.q(false)
                } else {
                    composer.Y(652146637)
                    // The list content is a nested instance with sectionIndex 0 and the same
                    // items, so the event cards and their spacers come from branch 0 above.
                    v5.f_2.b(IconCache.fullWidth(modifierCompanion), 0, 0, w0.b_2.c(-1852944353, HomeSectionLambda2(0, items), composer), composer, 3072, 6)
                    composer.q(false)
                }
                return bb.p_2.a
            }

            2 -> {
                val columnScope = scopeArg as i4.h_2
                val composer = composerArg as o0.p_2
                (flagsArg as Number).toInt()

                var index = 0
                for (item in items) {
                    val next = index + 1
                    if (index < 0) {
                        cb.p_2.F()
                        return bb.p_2.a
                    }
                    TodoWidgets.TodoCard(item as Todo, composer, 0)
                    composer.Y(2111216171)
                    if (index < items.size - 1) LanguageIconCache.Space(IconCache.withHeight(modifierCompanion, 6), composer, 0)
                    composer.q(false)
                    index = next
                }
                return bb.p_2.a
            }

            3 -> {
                val rowScope = scopeArg as i4.r_2
                val composer = composerArg as o0.p_2
                (flagsArg as Number).toInt()

                var index = 0
                for (item in items) {
                    val next = index + 1
                    if (index < 0) {
                        cb.p_2.F()
                        return bb.p_2.a
                    }
                    // Day cells sit in a row, so the gap between them is IconCache.widthOf(4)
                    // rather than a height spacer, again omitted after the last cell.
                    IconCache.DayCell(item as DayOverview, composer, 0)
                    composer.Y(-662387842)
                    if (index < items.size - 1) LanguageIconCache.Space(IconCache.widthOf(4), composer, 0)
                    composer.q(false)
                    index = next
                }
                return bb.p_2.a
            }

            4 -> {
                val columnScope = scopeArg as i4.h_2
                val composer = composerArg as o0.p_2
                (flagsArg as Number).toInt()

                // Number of days that have anything scheduled
                var busyDays = 0
                for (day in items) {
                    day as DayOverview
                    // Because of the short-circuit &&, busyDays is only incremented for non-empty
                    // days; it can only go negative after an Int overflow, which calls cb.p_2.E()
                    // and stops.
                    if (day.eventCount + day.todoCount > 0 && ++busyDays < 0) {
                        cb.p_2.E()
                        return bb.p_2.a
                    }
                }
                // The subtitle is the busy-day count followed by " 天有安排".
                LanguageIconCache.SectionHeader("一周概览", busyDays.toString() + " 天有安排", 0L, composer, 6, 4)
                LanguageIconCache.Space(IconCache.withHeight(modifierCompanion, 10), composer, 0)
                // The first overview row nests branch 3 with the same day list; the second row
                // below it shows the fixed WeekLegendLambdas.content.
                TodoWidgets.OverviewRow(IconCache.fullWidth(modifierCompanion), 1, 0, w0.b_2.c(-1348600707, HomeSectionLambda2(3, items), composer), composer, 3072, 4)
                LanguageIconCache.Space(IconCache.withHeight(modifierCompanion, 8), composer, 0)
                TodoWidgets.OverviewRow(IconCache.fullWidth(modifierCompanion), 1, 1, WeekLegendLambdas.content, composer, 3072, 0)
                return bb.p_2.a
            }

            5 -> {
                val itemScope = scopeArg as u.c_2
                val composer = composerArg as o0.p_2
                val flags = (flagsArg as Number).toInt()

                // With flags 16, (16 and 0x11) is 16, so the branch calls composer.R() instead of
                // drawing when composer.D() returns true; with flags 17 the masked value is 17 and
                // the section is always drawn.
                if ((flags and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The icon is built only while v5.f_2.m is null; once stored there, every
                    // later call and every instance reuses the same object.
                    var speedIcon = v5.f_2.m
                    if (speedIcon == null) {
                        val builder = n1.e("Outlined.Speed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fillType = n1.h0.a
                        val fillColor = h1.w_2.b
                        val fill = h1.v0_2(fillColor)
                        val path = ArrayList<Any?>(32)
                        path.add(n1.n_2(20.38f, 8.57f))
                        path.add(n1.u_2(-1.23f, 1.85f))
                        path.add(n1.r_2(8.0f, 8.0f, 0.0f, false, true, -0.22f, 7.58f))
                        path.add(n1.l_2(5.07f))
                        path.add(n1.i_2(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f))
                        path.add(n1.u_2(1.85f, -1.23f))
                        path.add(n1.i_2(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.00f))
                        path.add(n1.r_2(2.0f, 2.0f, 0.0f, false, false, 1.72f, 1.0f))
                        path.add(n1.t_2(13.85f))
                        path.add(n1.r_2(2.0f, 2.0f, 0.0f, false, false, 1.74f, -1.0f))
                        path.add(n1.r_2(10.0f, 10.0f, 0.0f, false, false, -0.27f, -10.44f))
                        path.add(n1.j_2.c)
                        // The outline and the second shape are added to the builder in this order,
                        // each with its own fill object of the same color.
                        n1.e.a(builder, path, fill)
                        val needleFill = h1.v0_2(fillColor)
                        val needlePath = ArrayList<Any?>(32)
                        needlePath.add(n1.n_2(10.59f, 15.41f))
                        needlePath.add(n1.r_2(2.0f, 2.0f, 0.0f, false, false, 2.83f, 0.0f))
                        needlePath.add(n1.u_2(5.66f, -8.49f))
                        needlePath.add(n1.u_2(-8.49f, 5.66f))
                        needlePath.add(n1.r_2(2.0f, 2.0f, 0.0f, false, false, 0.0f, 2.83f))
                        needlePath.add(n1.j_2.c)
                        n1.e.a(builder, needlePath, needleFill)
                        // The finished icon is written back to the shared field, so the path
                        // construction above runs at most once while that field keeps its value.
                        speedIcon = builder.b()
                        v5.f_2.m = speedIcon
                    }
                    TodoAnalysisUi.AnalysisSection("效率亮点", speedIcon, h1.o0_2.d(0xFF4CAF50), items, composer, 390)
                }
                return bb.p_2.a
            }

            6 -> {
                val itemScope = scopeArg as u.c_2
                val composer = composerArg as o0.p_2
                val flags = (flagsArg as Number).toInt()

                if ((flags and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Same caching scheme as branch 5, but the icon is kept in r8.f_2.o.
                    var tipsIcon = r8.f_2.o
                    if (tipsIcon == null) {
                        val builder = n1.e("Outlined.TipsAndUpdates", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fillType = n1.h0.a
                        val fill = h1.v0_2(h1.w_2.b)
                        val path = m1_2()
                        path.h(7.0f, 20.0f)
                        path.e(4.0f)
                        path.c(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        path.j(7.0f, 21.1f, 7.0f, 20.0f)
                        path.a()
                        path.h(5.0f, 19.0f)
                        path.e(8.0f)
                        path.m(-2.0f)
                        path.d(5.0f)
                        path.l(19.0f)
                        path.a()
                        path.h(16.5f, 9.5f)
                        path.c(0.0f, 3.82f, -2.66f, 5.86f, -3.77f, 6.5f)
                        path.d(5.27f)
                        path.b(4.16f, 15.36f, 1.5f, 13.32f, 1.5f, 9.5f)
                        path.b(1.5f, 5.36f, 4.86f, 2.0f, 9.0f, 2.0f)
                        path.j(16.5f, 5.36f, 16.5f, 9.5f)
                        path.a()
                        path.h(14.5f, 9.5f)
                        path.b(14.5f, 6.47f, 12.03f, 4.0f, 9.0f, 4.0f)
                        path.j(3.5f, 6.47f, 3.5f, 9.5f)
                        path.c(0.0f, 2.47f, 1.49f, 3.89f, 2.35f, 4.5f)
                        path.e(6.3f)
                        path.b(13.01f, 13.39f, 14.5f, 11.97f, 14.5f, 9.5f)
                        // The two helper calls sit inside the command sequence on the same path
                        // object, so moving them would change the shape.
                        ComposerStateHelpers.appendPathStep(path, 21.37f, 7.37f, 20.0f, 8.0f)
                        path.g(1.37f, 0.63f)
                        path.f(22.0f, 10.0f)
                        path.g(0.63f, -1.37f)
                        path.f(24.0f, 8.0f)
                        path.g(-1.37f, -0.63f)
                        path.f(22.0f, 6.0f)
                        path.f(21.37f, 7.37f)
                        path.a()
                        path.h(19.0f, 6.0f)
                        path.g(0.94f, -2.06f)
                        path.f(22.0f, 3.0f)
                        path.g(-2.06f, -0.94f)
                        path.f(19.0f, 0.0f)
                        path.g(-0.94f, 2.06f)
                        path.f(16.0f, 3.0f)
                        IdFormatter.appendPathTail(path, 2.06f, 0.94f, 19.0f, 6.0f)
                        // path.a is the command list accumulated by the calls above and is added
                        // to the builder as one path.
                        n1.e.a(builder, path.a, fill)
                        tipsIcon = builder.b()
                        r8.f_2.o = tipsIcon
                    }
                    TodoAnalysisUi.AnalysisSection("改进建议", tipsIcon, h1.o0_2.d(0xFFFF9800), items, composer, 390)
                }
                return bb.p_2.a
            }

            7 -> {
                val itemScope = scopeArg as u.c_2
                val composer = composerArg as o0.p_2
                val flags = (flagsArg as Number).toInt()

                if ((flags and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Unlike branches 5 and 6, the icon here comes from j0.d_2.y0() on every call,
                    // with no local caching.
                    TodoAnalysisUi.AnalysisSection("时间管理", j0.d_2.y0(), c7.a_2.c, items, composer, 390)
                }
                return bb.p_2.a
            }

            8 -> {
                val itemScope = scopeArg as u.c_2
                val composer = composerArg as o0.p_2
                val flags = (flagsArg as Number).toInt()

                if ((flags and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The title is built from the prefix, the item count and the closing bracket.
                    val title = ComposerStateHelpers.countLabel("进行中 (", items.size, ")")
                    val style = (composer.k(r8_2.a) as q8_2).i
                    val color = (composer.k(n1_2.a) as l1_2).a
                    val weight = n2.k_2.e
                    // Branch 8 and the default branch make the same text call; they differ only in
                    // the leading t.c_2.b call and in how the color is derived.
                    o7_2.b(title, androidx.compose.foundation.layout.a_2.m(modifier, 20, 12), color, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 196656, 0, 65496)
                }
                return bb.p_2.a
            }

            else -> {
                // Handles every sectionIndex other than 0 to 8, including negative values, with
                // the same skip check on flags as branches 5 to 8.
                val itemScope = scopeArg as u.c_2
                val composer = composerArg as o0.p_2
                val flags = (flagsArg as Number).toInt()

                if ((flags and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // This element comes before the title, so the completed label is laid out
                    // after it, unlike branch 8.
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 16), composer)
                    val title = ComposerStateHelpers.countLabel("已完成 (", items.size, ")")
                    val style = (composer.k(r8_2.a) as q8_2).i
                    // The color is derived through h1.w_2.c with 0.5f from field q of the value
                    // read through composer.k, where branch 8 uses field a directly.
                    val color = h1.w_2.c(0.5f, (composer.k(n1_2.a) as l1_2).q)
                    val weight = n2.k_2.e
                    o7_2.b(title, androidx.compose.foundation.layout.a_2.m(modifier, 20, 12), color, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 196656, 0, 65496)
                }
                return bb.p_2.a
            }
        }
    }
}
