/*
 * Renders one of eighteen branches of fixed UI content, chosen by the integer index an
 * ActionContent is built with. invoke casts its first argument to the composer type and its second
 * to a Number, then the when on index runs exactly one branch, which emits icons, spacers and text
 * through that composer. Cases 0, 1 and 3 to 9 repeat one container sequence: read composer.P and
 * composer.m(), call c0, then l or l0 depending on composer.O, then three o0.d_2.W calls and a
 * conditional h4.a_2.q, then the children, and finally q(true). Eighteen shared instances with
 * indices 0 to 17 live in the companion object.
 */
package app.todo.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.ui.ThemeColors
import l0.o7_2

/**
 * Implements Function2 over Any? so one class can be handed where a two-argument function is
 * expected. index is fixed at construction and is the only state, so an instance always renders
 * the same branch.
 */
class ActionContent(@JvmField val index: Int) : Function2<Any?, Any?, Any> {
    /**
     * p1 must be an o0.p_2 and p2 a Number, or the casts in each branch throw before anything is
     * emitted. The result is always Unit, typed Any only because of the Function2 signature.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Read on every call, before the branch is chosen, even though branches 2, 10 to 16 and
        // the else branch never use it; the other branches size, space or pad values derived from
        // it.
        val modifier = a1.o_2.a
        when (index) {
            0 -> {
                val composer = p1 as o0.p_2
                // changed is truncated to Int from whatever Number arrives, and only its two
                // lowest bits are tested below.
                val changed = (p2 as Number).toInt()

                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    // Example of the guard above: changed = 2 leaves low bits 0b10, so this body
                    // runs only when composer.D() is false; changed = 3 or 0 gives other bits, so
                    // the body runs without composer.D() being called at all.
                    val verticalAlignment = a1.b_2.k
                    // Row measuring policy from t.j_2.a and the vertical alignment; the trailing
                    // 48 is shared with cases 1 and 3 to 7.
                    val rowPolicy = t.j1_2.b(t.j_2.a, verticalAlignment, composer, 48)
                    // Taken before c0, so the later comparison with composer.M() sees the value
                    // from before this node was started.
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val rowModifier = a1.a_2.c(modifier, composer)
                    val constructor = z1.j_2.b
                    // c0 opens the node that q(true) at the end of this branch closes; any new
                    // child must sit between the two calls.
                    composer.c0()
                    // The same composer.O flag chooses here between l(constructor) and l0(), and
                    // below it forces the h4.a_2.q call, so both checks read it after c0.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.l0()
                    }
                    // The three W calls pair the policy, the local map and the modifier with the
                    // distinct z1.j_2 keys f, e and d; each value must stay with its key.
                    o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    // Runs when composer.O is set or when M() no longer equals the hash read
                    // before c0; with O false and equal hashes the call is skipped.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, z1.j_2.d)
                    val icon = j0.d_2.f0()
                    // Packed colour Long for this row's icon; case 1 differs from this case only
                    // in this value and the label text.
                    val tint = h1.o0_2.d(4294916912L)
                    // Icon sized by c_2.l with 20f and passed null as its second argument; the
                    // trailing 3504, 0 pair differs from the 432, 8 pair used by icon calls that
                    // pass 0L as the tint.
                    l0.p2_2.b(icon, null, c_2.l(modifier, 20f), tint, composer, 3504, 0)
                    // 8f gap built with c_2.p between icon and label; the later row cases use 12f.
                    t.c_2.b(c_2.p(modifier, 8f), composer)
                    // Label with defaults in every other slot; the trailing 6, 0, 131070 recurs in
                    // every plain text call in this class.
                    o7_2.b("高优先级", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                    // Closes the node opened by c0. It is reached only on the non-skipping path,
                    // so the else branch has nothing to close.
                    composer.q(true)
                } else {
                    // Taken only when the low bits of changed are 0b10 and composer.D() is true;
                    // nothing is emitted in that case.
                    composer.R()
                }

                return Unit
            }

            1 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    val verticalAlignment = a1.b_2.k
                    val rowPolicy = t.j1_2.b(t.j_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val rowModifier = a1.a_2.c(modifier, composer)
                    val constructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, z1.j_2.d)
                    val icon = j0.d_2.f0()
                    // Only this tint Long and the label set this case apart from case 0.
                    val tint = h1.o0_2.d(4294939904L)
                    l0.p2_2.b(icon, null, c_2.l(modifier, 20f), tint, composer, 3504, 0)
                    t.c_2.b(c_2.p(modifier, 8f), composer)
                    o7_2.b("中优先级", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                    composer.q(true)
                } else {
                    composer.R()
                }

                return Unit
            }

            2 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    // Icon call with a non-null second argument, unlike the row icons that pass
                    // null. Its tint is the .q field of the l0.l1_2 that composer.k returns for
                    // l0.n1_2.a, and the trailing 48, 4 is shared with case 15.
                    l0.p2_2.b(
                        j0.d_2.o0(),
                        "菜单",
                        null,
                        (composer.k(l0.n1_2.a) as l0.l1_2).q,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.R()
                }

                return Unit
            }

            3 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    val verticalAlignment = a1.b_2.k
                    val rowPolicy = t.j1_2.b(t.j_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val rowModifier = a1.a_2.c(modifier, composer)
                    val constructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, z1.j_2.d)
                    // Passes 0L instead of a packed colour Long, together with 432, 8; cases 4, 6
                    // and 7 repeat this shape with other j0.d_2 icon getters.
                    l0.p2_2.b(j0.d_2.Q(), null, c_2.l(modifier, 20f), 0L, composer, 432, 8)
                    // 12f gap, wider than the 8f used by cases 0 and 1.
                    t.c_2.b(c_2.p(modifier, 12f), composer)
                    o7_2.b("已完成", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                    composer.q(true)
                } else {
                    composer.R()
                }

                return Unit
            }

            4 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    val verticalAlignment = a1.b_2.k
                    val rowPolicy = t.j1_2.b(t.j_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val rowModifier = a1.a_2.c(modifier, composer)
                    val constructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, z1.j_2.d)
                    // Differs from case 3 only in the j0.d_2.k0() icon and the label.
                    l0.p2_2.b(j0.d_2.k0(), null, c_2.l(modifier, 20f), 0L, composer, 432, 8)
                    t.c_2.b(c_2.p(modifier, 12f), composer)
                    o7_2.b("AI洞察", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                    composer.q(true)
                } else {
                    composer.R()
                }

                return Unit
            }

            5 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    val verticalAlignment = a1.b_2.k
                    val rowPolicy = t.j1_2.b(t.j_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val rowModifier = a1.a_2.c(modifier, composer)
                    val constructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, z1.j_2.d)
                    // m5.e0_2.d is a static field, so the value built here is shared by every
                    // instance and every later call; null means nothing has been stored yet.
                    var barChart = m5.e0_2.d
                    // Build the outlined bar chart icon once and cache it
                    if (barChart == null) {
                        // Builder named Outlined.BarChart with 24f for all four size arguments;
                        // 0L, 0, false and 96 are passed as given.
                        val builder = n1.e("Outlined.BarChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = n1.h0.a
                        val black = h1.w_2.b
                        // Each of the three lists gets its own h1.v0_2 wrapper around the same
                        // black value, created just before that list.
                        val fill = h1.v0_2(black)
                        // Each list holds five entries: a start pair, 4f, a list-specific value,
                        // -4f and the shared close entry; 32 is only the initial capacity.
                        val firstBar = ArrayList<Any>(32)
                        firstBar.add(n1.n_2(4.0f, 9.0f))
                        firstBar.add(n1.t_2(4.0f))
                        firstBar.add(n1.z_2(11.0f))
                        firstBar.add(n1.t_2(-4.0f))
                        // One close object is read once and added to all three lists.
                        val close = n1.j_2.c
                        firstBar.add(close)
                        // Each n1.e.a call adds one list with its own fill to the builder, so the
                        // lists go in as first, second, third.
                        n1.e.a(builder, firstBar, fill)
                        val secondFill = h1.v0_2(black)
                        val secondBar = ArrayList<Any>(32)
                        // The second list starts at (16, 13) with middle value 7f; the first used
                        // (4, 9) with 11f, and the third uses (10, 4) with 16f.
                        secondBar.add(n1.n_2(16.0f, 13.0f))
                        secondBar.add(n1.t_2(4.0f))
                        secondBar.add(n1.z_2(7.0f))
                        secondBar.add(n1.t_2(-4.0f))
                        secondBar.add(close)
                        n1.e.a(builder, secondBar, secondFill)
                        val thirdFill = h1.v0_2(black)
                        val thirdBar = ArrayList<Any>(32)
                        thirdBar.add(n1.n_2(10.0f, 4.0f))
                        thirdBar.add(n1.t_2(4.0f))
                        thirdBar.add(n1.z_2(16.0f))
                        thirdBar.add(n1.t_2(-4.0f))
                        thirdBar.add(close)
                        n1.e.a(builder, thirdBar, thirdFill)
                        // builder.b() yields the value that is stored in the static field and then
                        // passed to the icon call below, so later calls go straight to that call.
                        barChart = builder.b()
                        m5.e0_2.d = barChart
                    }
                    // Uses the cached or freshly built value the same way cases 3, 4, 6 and 7 use
                    // their j0.d_2 getters, with the same 432, 8 flags.
                    l0.p2_2.b(barChart, null, c_2.l(modifier, 20f), 0L, composer, 432, 8)
                    t.c_2.b(c_2.p(modifier, 12f), composer)
                    o7_2.b("数据统计", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                    composer.q(true)
                } else {
                    composer.R()
                }

                return Unit
            }

            6 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    val verticalAlignment = a1.b_2.k
                    val rowPolicy = t.j1_2.b(t.j_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val rowModifier = a1.a_2.c(modifier, composer)
                    val constructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, z1.j_2.d)
                    // Same shape as case 3, with the j0.d_2.C0() icon.
                    l0.p2_2.b(j0.d_2.C0(), null, c_2.l(modifier, 20f), 0L, composer, 432, 8)
                    t.c_2.b(c_2.p(modifier, 12f), composer)
                    o7_2.b("设置", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                    composer.q(true)
                } else {
                    composer.R()
                }

                return Unit
            }

            7 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    val verticalAlignment = a1.b_2.k
                    val rowPolicy = t.j1_2.b(t.j_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val rowModifier = a1.a_2.c(modifier, composer)
                    val constructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, z1.j_2.d)
                    // Same shape as case 3, with the j0.d_2.S() icon.
                    l0.p2_2.b(j0.d_2.S(), null, c_2.l(modifier, 20f), 0L, composer, 432, 8)
                    t.c_2.b(c_2.p(modifier, 12f), composer)
                    o7_2.b("批量操作", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                    composer.q(true)
                } else {
                    composer.R()
                }

                return Unit
            }

            8 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    // c_2.d(modifier, 1.0f) is computed first and its result is the receiver of
                    // a_2.m with 16f and 12f; this chain, not the plain modifier, goes to a1.a_2.c
                    // below.
                    val paddedModifier = a_2.m(c_2.d(modifier, 1.0f), 16f, 12f)
                    // Unlike the other rows, this one passes t.j_2.g as the first argument and 54
                    // instead of 48 as the last.
                    val rowPolicy = t.j1_2.b(t.j_2.g, a1.b_2.k, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val rowModifier = a1.a_2.c(paddedModifier, composer)
                    val constructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(rowModifier, composer, z1.j_2.d)
                    // Font size from j0.h_2.n(14), passed as the fourth text argument; with colour
                    // and size set, this call's flags are 3078, 0, 131058 instead of 6, 0, 131070.
                    val fontSize = j0.h_2.n(14)
                    // The value for colorSchemeLocal is fetched twice through composer.k, once for
                    // each derived colour: 0.6f for the text and 0.3f for the trailing icon.
                    val colorSchemeLocal = l0.n1_2.a
                    o7_2.b(
                        "点击查看详细数据分析",
                        null,
                        h1.w_2.c(0.6f, (composer.k(colorSchemeLocal) as l0.l1_2).q),
                        fontSize,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131058,
                    )
                    // Trailing icon after the text, with the same 20f size as the other icons.
                    l0.p2_2.b(
                        j0.d_2.j0(),
                        null,
                        c_2.l(modifier, 20f),
                        h1.w_2.c(0.3f, (composer.k(colorSchemeLocal) as l0.l1_2).q),
                        composer,
                        432,
                        0,
                    )
                    composer.q(true)
                } else {
                    composer.R()
                }

                return Unit
            }

            9 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    // c_2.c is a shared FillElement used as the container modifier, and t.o_2.e
                    // builds a different policy from the rows, using a1.b_2.f and false.
                    val fillModifier: FillElement = c_2.c
                    val boxPolicy = t.o_2.e(a1.b_2.f, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val boxModifier = a1.a_2.c(fillModifier, composer)
                    val constructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(boxPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    o0.d_2.W(boxModifier, composer, z1.j_2.d)
                    // Colour comes from ThemeColors.Accent and weight from n2.k_2.d. a_2.p gets
                    // 24f as its third float and zeros elsewhere, with 11 as its last argument,
                    // and the flags become 196662, 0, 131032.
                    val textColor = ThemeColors.Accent
                    val fontWeight = n2.k_2.d
                    o7_2.b(
                        "删除",
                        a_2.p(modifier, 0.0f, 0.0f, 24f, 0.0f, 11),
                        textColor,
                        0L,
                        fontWeight,
                        0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 196662, 0, 131032,
                    )
                    composer.q(true)
                } else {
                    composer.R()
                }

                return Unit
            }

            10 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    // Cases 10 to 14, 16 and the else branch each emit a single text and open no
                    // node, so they have no c0 and no q(true).
                    o7_2.b("今天稍后", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.R()
                }

                return Unit
            }

            11 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    o7_2.b("明天", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.R()
                }

                return Unit
            }

            12 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    o7_2.b("选日期", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.R()
                }

                return Unit
            }

            13 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    o7_2.b("放到今天", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.R()
                }

                return Unit
            }

            14 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    o7_2.b("延后一天", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.R()
                }

                return Unit
            }

            15 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    // Repeats the icon call shape of case 2 with the j0.d_2.X() icon, a different
                    // non-null second argument and a 0.5f factor on the .q colour.
                    l0.p2_2.b(
                        j0.d_2.X(),
                        "删除",
                        null,
                        h1.w_2.c(0.5f, (composer.k(l0.n1_2.a) as l0.l1_2).q),
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.R()
                }

                return Unit
            }

            16 -> {
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    o7_2.b("选择系统日历", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.R()
                }

                return Unit
            }

            else -> {
                // The else branch serves index 17, the last companion instance, and also any index
                // outside 0 to 17, such as -1 or 18.
                val composer = p1 as o0.p_2
                val changed = (p2 as Number).toInt()

                if ((changed and 0b11) != 0b10 || !composer.D()) {
                    o7_2.b("删除日程", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.R()
                }

                return Unit
            }
        }
    }

    /**
     * One instance for each index from 0 to 17. index is an immutable val and the only state, so
     * each instance can be reused by any caller.
     */
    companion object {
        @JvmField
        val highPriorityLabel = ActionContent(0)

        @JvmField
        val mediumPriorityLabel = ActionContent(1)

        @JvmField
        val menuLabel = ActionContent(2)

        @JvmField
        val completedLabel = ActionContent(3)

        @JvmField
        val aiInsightLabel = ActionContent(4)

        @JvmField
        val statsLabel = ActionContent(5)

        @JvmField
        val settingsLabel = ActionContent(6)

        @JvmField
        val batchActionLabel = ActionContent(7)

        /**
         * Index 8 is the only row that fills and pads its own modifier and puts the icon after the
         * text.
         */
        @JvmField
        val viewDetailsHint = ActionContent(8)

        /**
         * Index 9 is the only branch that uses the box policy and ThemeColors.Accent.
         */
        @JvmField
        val deleteButtonLabel = ActionContent(9)

        @JvmField
        val postponeTodayLabel = ActionContent(10)

        @JvmField
        val tomorrowLabel = ActionContent(11)

        @JvmField
        val pickDateLabel = ActionContent(12)

        @JvmField
        val moveToTodayLabel = ActionContent(13)

        @JvmField
        val postponeOneDayLabel = ActionContent(14)

        /**
         * Index 15 renders an icon, not text.
         */
        @JvmField
        val deleteIconButton = ActionContent(15)

        @JvmField
        val pickSystemCalendarLabel = ActionContent(16)

        /**
         * Index 17 has no when arm of its own and reaches the else branch.
         */
        @JvmField
        val deleteScheduleLabel = ActionContent(17)
    }
}
