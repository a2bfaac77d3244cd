/*
 * Renders one of thirty composable branches, chosen by an integer id, for button labels, list
 * items and cards that several screens share. A caller passes an instance wherever a
 * three-argument composable lambda is expected. invoke receives the scope receiver, the composer
 * and the changed bit mask, then picks the branch for id. That branch either emits its content or
 * calls composer.R() without emitting anything. The companion holds one shared instance for each
 * id from 0 to 29. Ids 0 through 28 have their own branch, while 29 and any other value fall to
 * the else branch.
 */
package app.todo.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.alarm.ComposerStateHelpers
import com.chenxi.anpaandroidreal.R
import l0.o7_2
import l0.q8_2
import l0.r8_2
import theme.ColorScheme
import util.IdFormatter

/**
 * Composable lambda bodies shared by several screens; [id] selects which body runs.
 */
class ComposeLambdaCases(
    val id: Int,
) : Function3<Any?, o0.p_2, Int, Unit> {

    /**
     * Every branch repeats the same guard. It casts receiver to the scope its content needs, then
     * skips the body and calls composer.R() when the changed mask's 0x11 bits read exactly 16 and
     * composer.D() returns true. With changed = 0x10 or 0x12, the masked value is 16 and D()
     * decides. With changed = 0x11 or 0x01, it is 17 or 1, and the body always runs. A receiver of
     * the wrong type throws ClassCastException before the guard is reached, so each instance must
     * be given the scope type its branch casts to.
     */
    override fun invoke(receiver: Any?, composer: o0.p_2, changed: Int) {
        // This is the base modifier that branches extend with sizes, padding or weights. It is
        // read once per call, whichever branch runs.
        val modifier = a1.o_2.a
        // Dispatch depends only on the constructor's id, and nothing else in an instance varies.
        // Two instances with the same id therefore render identically.
        when (id) {
            // Ids 0 and 1 pass identical arguments. The third argument is taken from the l0.l1_2
            // object that composer.k yields for l0.n1_2.a, so it follows that lookup rather than
            // ColorScheme.
            0 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Each text branch passes the label first and the composer near the end. Where
                    // a colour is supplied in the third slot, as here, the last argument is 131066
                    // rather than the 131070 that colourless labels pass.
                    o7_2.b(
                        "清空", null, (composer.k(l0.n1_2.a) as l0.l1_2).w, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131066
                    )
                }
            }

            1 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "清空", null, (composer.k(l0.n1_2.a) as l0.l1_2).w, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131066
                    )
                }
            }

            // Ids 2, 5, 7, 10 and 28 all emit this same label. Every colour and style slot is left
            // at 0L or null, and 131070 is the last argument.
            2 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
            }

            // Ids 3 and 8 are identical. The third slot takes ColorScheme.primary, and 131066
            // appears as the last argument, matching ids 0, 1, 4 and 9, which also supply a colour
            // there.
            3 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "完成", null, ColorScheme.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131066
                    )
                }
            }

            // This is the same call shape as id 3 with a different label, so it keeps
            // ColorScheme.primary and the 131066 value together.
            4 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "确认转换", null, ColorScheme.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131066
                    )
                }
            }

            5 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
            }

            // Only the label differs from the colourless cancel branches; every colour and style
            // slot stays empty.
            6 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "确定", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
            }

            7 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
            }

            8 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "完成", null, ColorScheme.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131066
                    )
                }
            }

            // The colour comes from h1.o0_2.d applied to a fixed long, not from ColorScheme or the
            // composer lookup. The argument after composer is 390 here, where the other label-only
            // branches pass 6.
            9 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "删除", null, h1.o0_2.d(4294916912L), 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 390, 0, 131066
                    )
                }
            }

            10 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
            }

            // Ids 11 and 14 emit only this call, and id 22 starts with it. Each passes the base
            // modifier through c_2.f with 32 into t.c_2.b.
            11 -> {
                val lazyItemScope = receiver as u.c_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 32), composer)
                }
            }

            // Builds a node by hand. It captures a measure policy, the composer's P value and the
            // m() result before c0(). Those values are then written in through o0.d_2.W with the
            // z1.j_2 setters, and the block ends with q(true) after its two children.
            12 -> {
                val columnScope = receiver as t.u_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 12)
                    val verticalAlignment = a1.b_2.k
                    val rowMeasurePolicy = t.j1_2.b(t.j_2.a, verticalAlignment, composer, 48)
                    // The hash is read before c0(), so the comparison further down checks against
                    // the value captured outside the new node.
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = a1.a_2.c(paddedModifier, composer)
                    val nodeFactory = z1.j_2.b
                    composer.c0()
                    // composer.O decides between handing nodeFactory to l() and calling l0(). The
                    // setter calls that follow run in both cases.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowMeasurePolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setCompositeKeyHash = z1.j_2.g
                    // applyCompositeKeyHash runs only when O is set or when M() no longer equals
                    // the captured hash. A later pass with an unchanged hash and O unset skips it.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        IdFormatter.applyCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    // The modifier is written last, after the measure policy, the local map and
                    // the hash. Every node block in this file keeps this order.
                    o0.d_2.W(materializedModifier, composer, z1.j_2.d)
                    val icon = j0.d_2.K()
                    // One colour value feeds both the icon and the text, so both follow
                    // ColorScheme.primary together.
                    val accentColor = ColorScheme.primary
                    l0.p2_2.b(
                        icon,
                        null,
                        androidx.compose.foundation.layout.c_2.l(modifier, 16),
                        accentColor,
                        composer,
                        3504,
                        0
                    )
                    // The fourth argument is whatever ComposerStateHelpers.spacerThenFontSize
                    // returns for 8 and 13, which is the slot id 23 fills with a j0.h_2.n result.
                    // Arguments are evaluated before o7_2.b runs, so anything the helper emits
                    // through composer comes after the icon and before the text.
                    o7_2.b(
                        "以下洞察由 AI 生成", null, accentColor,
                        ComposerStateHelpers.spacerThenFontSize(modifier, 8, composer, 13),
                        n2.k_2.d, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026
                    )
                    // This pairs with the single c0() earlier in this branch. Each c0() in this
                    // file is matched by exactly one q(true).
                    composer.q(true)
                }
            }

            // Emits l0.z2_2.c with a full-width modifier and the shape value a0.e.a(12). It also
            // passes a colour built by h1.w_2.c from 0.1f and ColorScheme.primary, run through
            // l0.z2_2.n. The inner content comes from PasswordInfo.cardContent, so what appears
            // inside is decided there.
            13 -> {
                val lazyItemScope = receiver as u.c_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    l0.z2_2.c(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        a0.e.a(12),
                        l0.z2_2.n(h1.w_2.c(0.1f, ColorScheme.primary), composer, 6),
                        null,
                        null,
                        PasswordInfo.cardContent,
                        composer,
                        196614,
                        24
                    )
                }
            }

            14 -> {
                val lazyItemScope = receiver as u.c_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 32), composer)
                }
            }

            // Ids 15, 16 and 20 are colourless labels with the same argument pattern as the cancel
            // branches.
            15 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "稍后再说", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                }
            }

            16 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "先进入应用，稍后在设置中开启",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }

            // Delegates entirely to FreeTimeEmpty, passing 0 as its first argument.
            17 -> {
                val lazyItemScope = receiver as u.c_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    FreeTimeEmpty(0, composer)
                }
            }

            // The emoji prefix is part of the literal passed to SectionTitle along with 6.
            18 -> {
                val lazyItemScope = receiver as u.c_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    SectionTitle("\ud83d\udcc5 系统日历", composer, 6)
                }
            }

            19 -> {
                val lazyItemScope = receiver as u.c_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Delegates to FutureScheduleEmpty in the same way id 17 delegates to
                    // FreeTimeEmpty.
                    FutureScheduleEmpty(0, composer)
                }
            }

            20 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "确定触发", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                }
            }

            21 -> {
                val lazyItemScope = receiver as u.c_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The header text goes to HintText with the same trailing 6 that SectionTitle
                    // receives.
                    HintText("会员与兑换", composer, 6)
                }
            }

            // Emits the 32 spacer first, then a footer text below it.
            22 -> {
                val lazyItemScope = receiver as u.c_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 32), composer)
                    // The style comes from composer.k for r8_2.a cast to q8_2. The colour is
                    // h1.w_2.c with 0.5f over the q field of the same l0.l1_2 lookup other
                    // branches use.
                    val textStyle = (composer.k(r8_2.a) as q8_2).l
                    val footerColor =
                        h1.w_2.c(0.5f, (composer.k(l0.n1_2.a) as l0.l1_2).q)
                    // Full width first, then padding of 16. The result is passed through c_2.t
                    // before reaching the text. Because a style is supplied in the slot before
                    // composer, the trailing values become 54 and 65528.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        16
                    )
                    o7_2.b(
                        "Made with \u2764\ufe0f by Example Studio",
                        androidx.compose.foundation.layout.c_2.t(paddedModifier),
                        footerColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 65528
                    )
                }
            }

            // The colour is built from 0.6f and the fixed h1.w_2.d rather than from the theme. The
            // j0.h_2.n(14) result fills the fourth slot, which is why the trailing values are 3462
            // and 131058.
            23 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val fontSize = j0.h_2.n(14)
                    o7_2.b(
                        "退出", null, h1.w_2.c(0.6f, h1.w_2.d), fontSize, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 3462, 0, 131058
                    )
                }
            }

            // Icon and label share contentColor. The icon is sized 18 through c_2.l, and the label
            // uses the spacer helper with 8 and 14 plus the n2.k_2.e weight.
            24 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val icon = j0.d_2.S0()
                    val contentColor = h1.w_2.b
                    l0.p2_2.b(
                        icon,
                        null,
                        androidx.compose.foundation.layout.c_2.l(modifier, 18),
                        contentColor,
                        composer,
                        3504,
                        0
                    )
                    o7_2.b(
                        "升级 PRO 解锁全部功能", null, contentColor,
                        ComposerStateHelpers.spacerThenFontSize(modifier, 8, composer, 14), n2.k_2.e, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026
                    )
                }
            }

            // Builds the lock vector only while the shared field r8.f_2.j is null, then stores it
            // there. Later calls, from any instance that reaches this branch, reuse the stored
            // vector and skip the path commands.
            25 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    var imageVector = r8.f_2.j
                    if (imageVector == null) {
                        // Names the vector "Outlined.Lock" and passes four 24.0f values. Every
                        // absolute coordinate in the path calls below, such as (18, 8) and (12,
                        // 17), lies between 0 and 24.
                        val imageVectorBuilder = n1.e(
                            "Outlined.Lock",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        val defaultFillType = n1.h0.a
                        val solidColor = h1.v0_2(h1.w_2.b)
                        // The commands fall into four groups, and each group ends with a call to
                        // a() before the next absolute h() call starts a new group.
                        val pathBuilder = n.m1_2()
                        pathBuilder.h(18.0f, 8.0f)
                        pathBuilder.e(-1.0f)
                        pathBuilder.f(17.0f, 6.0f)
                        pathBuilder.c(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                        pathBuilder.j(7.0f, 3.24f, 7.0f, 6.0f)
                        pathBuilder.m(2.0f)
                        pathBuilder.f(6.0f, 8.0f)
                        pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.m(10.0f)
                        pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.e(12.0f)
                        pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.f(20.0f, 10.0f)
                        pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.a()
                        pathBuilder.h(9.0f, 6.0f)
                        pathBuilder.c(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f)
                        pathBuilder.k(3.0f, 1.34f, 3.0f, 3.0f)
                        pathBuilder.m(2.0f)
                        pathBuilder.f(9.0f, 8.0f)
                        pathBuilder.f(9.0f, 6.0f)
                        pathBuilder.a()
                        pathBuilder.h(18.0f, 20.0f)
                        pathBuilder.f(6.0f, 20.0f)
                        pathBuilder.f(6.0f, 10.0f)
                        pathBuilder.e(12.0f)
                        pathBuilder.m(10.0f)
                        pathBuilder.a()
                        pathBuilder.h(12.0f, 17.0f)
                        pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.k(-0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.k(-2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.k(0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.a()
                        // Adds the collected commands with solidColor and defaultFillType in
                        // effect. b() then produces the vector that is cached in r8.f_2.j.
                        n1.e.a(imageVectorBuilder, pathBuilder.a, solidColor)
                        imageVector = imageVectorBuilder.b()
                        r8.f_2.j = imageVector
                    }
                    // The tint is h1.w_2.c with 0.7f over h1.w_2.d, the same value id 26 builds
                    // for its icon.
                    val iconTint = h1.w_2.c(0.7f, h1.w_2.d)
                    l0.p2_2.b(
                        imageVector,
                        null,
                        androidx.compose.foundation.layout.c_2.l(modifier, 18),
                        iconTint,
                        composer,
                        3504,
                        0
                    )
                    // The label leaves the colour slot at 0L and fills the fourth slot from the
                    // spacer helper with 8 and 14, giving 3078 and 131062 as trailing values.
                    o7_2.b(
                        "修改密码", null, 0L, ComposerStateHelpers.spacerThenFontSize(modifier, 8, composer, 14),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062
                    )
                }
            }

            // Same layout as id 25, but the icon comes from j0.d_2.O() on every call, with no
            // caching step.
            26 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val icon = j0.d_2.O()
                    val iconTint = h1.w_2.c(0.7f, h1.w_2.d)
                    l0.p2_2.b(
                        icon,
                        null,
                        androidx.compose.foundation.layout.c_2.l(modifier, 18),
                        iconTint,
                        composer,
                        3504,
                        0
                    )
                    o7_2.b(
                        "兑换会员码", null, 0L, ComposerStateHelpers.spacerThenFontSize(modifier, 8, composer, 14),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062
                    )
                }
            }

            // Nests three nodes. An outer row holds the image, a spacer, a weighted column and a
            // trailing icon. The column holds an inner row (title plus dot) above a subtitle. Each
            // c0() opens one level, and the three q(true) calls later close them innermost first.
            27 -> {
                val columnScope = receiver as t.u_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The outer row spans full width through c_2.d with 1.0f, then gets padding
                    // 16.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        16
                    )
                    val verticalAlignment = a1.b_2.k
                    val horizontalArrangement = t.j_2.a
                    val rowMeasurePolicy = t.j1_2.b(
                        horizontalArrangement,
                        verticalAlignment,
                        composer,
                        48
                    )
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = a1.a_2.c(paddedModifier, composer)
                    // nodeFactory and the setters captured here are reused for all three nested
                    // nodes, so each node is filled in the same order.
                    val nodeFactory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    o0.d_2.W(rowMeasurePolicy, composer, setMeasurePolicy)
                    val setLocalMap = z1.j_2.e
                    o0.d_2.W(localMap, composer, setLocalMap)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        IdFormatter.applyCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    val setModifier = z1.j_2.d
                    o0.d_2.W(materializedModifier, composer, setModifier)
                    // The image is loaded from the drawable resource through r1.c_2.p and given a
                    // content description string. It is sized 40 through c_2.l, with a0.e.a(8)
                    // passed to m5.e0_2.p.
                    j0.g_2.f(
                        r1.c_2.p(R.drawable.xiaohongshu, composer),
                        "小红书",
                        m5.e0_2.p(androidx.compose.foundation.layout.c_2.l(modifier, 40), a0.e.a(8)),
                        null,
                        x1.i_2.a,
                        0.0f,
                        composer,
                        24624,
                        104
                    )
                    // The 12 value goes through c_2.p, separating the image from the weighted
                    // column.
                    t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 12), composer)
                    if (!(1.0f > 0.0f)) {
                        throw IllegalArgumentException(
                            ComposerStateHelpers.concat(
                                "invalid weight ",
                                1.0f,
                                "; must be greater than zero"
                            ).toString()
                        )
                    }
                    // The weight element has weight 1.0 and fill true. With it, the column takes
                    // the width the row has left after the image, spacer and trailing icon are
                    // measured.
                    val weightElement = LayoutWeightElement(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                        true
                    )
                    // The column's policy comes from t.r_2.a with t.j_2.c and a1.b_2.m. Only the
                    // weight element is materialized as its modifier.
                    val columnMeasurePolicy = t.r_2.a(t.j_2.c, a1.b_2.m, composer, 0)
                    val compositeKeyHash2 = composer.P
                    val localMap2 = composer.m()
                    val materializedModifier2 = a1.a_2.c(weightElement, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(columnMeasurePolicy, composer, setMeasurePolicy)
                    o0.d_2.W(localMap2, composer, setLocalMap)
                    if (composer.O || composer.M() != compositeKeyHash2) {
                        IdFormatter.applyCompositeKeyHash(
                            compositeKeyHash2,
                            composer,
                            compositeKeyHash2,
                            setCompositeKeyHash
                        )
                    }
                    o0.d_2.W(materializedModifier2, composer, setModifier)
                    // The inner row reuses the outer row's arrangement and alignment values but
                    // takes the plain base modifier.
                    val rowMeasurePolicy2 = t.j1_2.b(
                        horizontalArrangement,
                        verticalAlignment,
                        composer,
                        48
                    )
                    val compositeKeyHash3 = composer.P
                    val localMap3 = composer.m()
                    val materializedModifier3 = a1.a_2.c(modifier, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowMeasurePolicy2, composer, setMeasurePolicy)
                    o0.d_2.W(localMap3, composer, setLocalMap)
                    if (composer.O || composer.M() != compositeKeyHash3) {
                        IdFormatter.applyCompositeKeyHash(
                            compositeKeyHash3,
                            composer,
                            compositeKeyHash3,
                            setCompositeKeyHash
                        )
                    }
                    o0.d_2.W(materializedModifier3, composer, setModifier)
                    // Title size 15 and weight n2.k_2.e apply to this text only. The subtitle
                    // below sets its own size and no weight.
                    val titleFontSize = j0.h_2.n(15)
                    val titleFontWeight = n2.k_2.e
                    val localColorScheme = l0.n1_2.a
                    o7_2.b(
                        "\ud83d\udc4d\u2764\ufe0f 集赞领会员", null,
                        (composer.k(localColorScheme) as l0.l1_2).q, titleFontSize, titleFontWeight, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
                    )
                    t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 4), composer)
                    // The dot is a box built from the base modifier sized 6 through c_2.l, shaped
                    // with a0.e.a(3), and given a background from a fixed long.
                    t.o_2.a(
                        androidx.compose.foundation.a_2.b(
                            m5.e0_2.p(
                                androidx.compose.foundation.layout.c_2.l(modifier, 6),
                                a0.e.a(3)
                            ),
                            h1.o0_2.d(4294911042L),
                            h1.o0_2.a_3
                        ), composer, 0
                    )
                    // Closes the inner row, so the subtitle that follows becomes the column's
                    // second child below the title line.
                    composer.q(true)
                    // The subtitle colour is h1.w_2.c with 0.6f over the theme's q field, and the
                    // text is sized 12.
                    val subtitleFontSize = j0.h_2.n(12)
                    o7_2.b(
                        "小红书推广活动 \u00b7 免费领取会员",
                        null, h1.w_2.c(0.6f, (composer.k(localColorScheme) as l0.l1_2).q), subtitleFontSize,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058
                    )
                    // Closes the weighted column, so the next icon becomes a child of the outer
                    // row after the column.
                    composer.q(true)
                    // The trailing icon passes null as its modifier and 4 as the last argument.
                    // Its tint is h1.w_2.c with 0.3f over the theme's q field.
                    l0.p2_2.b(
                        j0.d_2.j0(),
                        null,
                        null,
                        h1.w_2.c(0.3f, (composer.k(localColorScheme) as l0.l1_2).q),
                        composer,
                        48,
                        4
                    )
                    // Closes the outer row opened at the start of this branch, matching the third
                    // c0().
                    composer.q(true)
                }
            }

            28 -> {
                val buttonScope = receiver as t.l1_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b(
                        "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
            }

            else -> {
                // Any id outside 0..28 lands here and renders TitleRow with 0.
                val lazyItemScope = receiver as u.c_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    TitleRow(0, composer)
                }
            }
        }
    }

    companion object {
        @JvmField val clearTextButton = ComposeLambdaCases(0)
        /**
         * Renders exactly what clearTextButton renders, since ids 0 and 1 pass identical
         * arguments.
         */
        @JvmField val clearTextButtonAlt = ComposeLambdaCases(1)
        @JvmField val cancelTextButton = ComposeLambdaCases(2)
        @JvmField val completeTextButton = ComposeLambdaCases(3)
        @JvmField val confirmConvertButton = ComposeLambdaCases(4)
        @JvmField val cancelTextButtonAlt = ComposeLambdaCases(5)
        @JvmField val confirmTextButton = ComposeLambdaCases(6)
        @JvmField val cancelTextButtonB = ComposeLambdaCases(7)
        @JvmField val completeTextButtonAlt = ComposeLambdaCases(8)
        @JvmField val deleteTextButton = ComposeLambdaCases(9)
        @JvmField val cancelTextButtonC = ComposeLambdaCases(10)
        @JvmField val itemSpacer = ComposeLambdaCases(11)
        @JvmField val insightCard = ComposeLambdaCases(12)
        /**
         * Id 13 emits the l0.z2_2.c call with PasswordInfo.cardContent inside it.
         */
        @JvmField val dividerItem = ComposeLambdaCases(13)
        @JvmField val spacerItem = ComposeLambdaCases(14)
        @JvmField val laterTextButton = ComposeLambdaCases(15)
        @JvmField val loginHintTextButton = ComposeLambdaCases(16)
        /**
         * Id 17 renders FreeTimeEmpty, and id 19 below renders FutureScheduleEmpty.
         */
        @JvmField val calendarSpacer = ComposeLambdaCases(17)
        @JvmField val calendarTitle = ComposeLambdaCases(18)
        @JvmField val calendarSpacerB = ComposeLambdaCases(19)
        @JvmField val confirmTriggerButton = ComposeLambdaCases(20)
        @JvmField val membershipHeader = ComposeLambdaCases(21)
        @JvmField val madeWithFooter = ComposeLambdaCases(22)
        @JvmField val exitTextButton = ComposeLambdaCases(23)
        @JvmField val upgradeProButton = ComposeLambdaCases(24)
        @JvmField val changePasswordButton = ComposeLambdaCases(25)
        @JvmField val exchangeCodeButton = ComposeLambdaCases(26)
        @JvmField val xiaohongshuCard = ComposeLambdaCases(27)
        @JvmField val cancelTextButtonD = ComposeLambdaCases(28)
        /**
         * Id 29 has no branch of its own, so this instance reaches the else branch and renders
         * TitleRow.
         */
        @JvmField val defaultItem = ComposeLambdaCases(29)
    }
}
