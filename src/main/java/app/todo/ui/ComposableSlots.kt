package app.todo.ui

import app.theme.AppColors
import app.ui.AppScreens

/**
 * Implements Function3 over Any? so one type can serve slots whose receivers differ. Cases 0 to 4,
 * 13, 15 and 19 to 21 cast p1 to u.c_2, and all others cast it to t.l1_2, so passing the wrong
 * receiver throws ClassCastException at that cast.
 */
class ComposableSlots(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Each index here must match a branch in invoke, which reads nothing but index; renumbering a
     * field changes what that field renders.
     */
    companion object {
        // Section header items
        @JvmField val generalSection: ComposableSlots = ComposableSlots(0)
        /**
         * Header slots 0 to 3 render the labels General, Tasks and reminders, AI and data, and
         * Help and support through HintText.
         */
        @JvmField val remindersSection: ComposableSlots = ComposableSlots(1)
        @JvmField val aiDataSection: ComposableSlots = ComposableSlots(2)
        @JvmField val helpSection: ComposableSlots = ComposableSlots(3)
        // Spacer item of height 32
        @JvmField val spacer: ComposableSlots = ComposableSlots(4)

        // Button labels
        @JvmField val confirmButton: ComposableSlots = ComposableSlots(5)
        /**
         * confirmButton renders OK. This slot, cancelButton2, cancelButton3, cancelButton4,
         * cancelButton6 and cancelButton7 all render the same plain Cancel label with identical
         * arguments.
         */
        @JvmField val cancelButton: ComposableSlots = ComposableSlots(6)
        /**
         * deleteButton (7) and deleteButton2 (22) differ in the third argument: the first passes a
         * fixed value from h1.o0_2.d, and the second reads its value from the composer.
         */
        @JvmField val deleteButton: ComposableSlots = ComposableSlots(7)
        @JvmField val cancelButton2: ComposableSlots = ComposableSlots(8)
        /**
         * Renders Confirm conversion with AppColors.accent.
         */
        @JvmField val confirmConvertButton: ComposableSlots = ComposableSlots(9)
        @JvmField val cancelButton3: ComposableSlots = ComposableSlots(10)
        @JvmField val cancelButton4: ComposableSlots = ComposableSlots(11)
        /**
         * The only label that also passes a fontWeight, n2.k_2.f, together with AppColors.accent.
         */
        @JvmField val saveButton: ComposableSlots = ComposableSlots(12)

        // Calendar slots
        @JvmField val calendarDividerItem: ComposableSlots = ComposableSlots(13)
        /**
         * The only Cancel slot that passes AppColors.accent instead of 0L.
         */
        @JvmField val cancelButton5: ComposableSlots = ComposableSlots(14)
        @JvmField val emptyCalendarMessage: ComposableSlots = ComposableSlots(15)
        @JvmField val backToTodayButton: ComposableSlots = ComposableSlots(16)
        @JvmField val cancelButton6: ComposableSlots = ComposableSlots(17)
        /**
         * Renders Authorize calendar access.
         */
        @JvmField val calendarAccessButton: ComposableSlots = ComposableSlots(18)

        // Todo slots
        @JvmField val todayLabel: ComposableSlots = ComposableSlots(19)
        @JvmField val futureLabel: ComposableSlots = ComposableSlots(20)
        @JvmField val emptyTodoMessage: ComposableSlots = ComposableSlots(21)
        @JvmField val deleteButton2: ComposableSlots = ComposableSlots(22)
        @JvmField val cancelButton7: ComposableSlots = ComposableSlots(23)
        /**
         * Index 24 has no branch of its own and reaches the else branch, which renders Close.
         */
        @JvmField val closeButton: ComposableSlots = ComposableSlots(24)
    }

    /**
     * Every branch repeats the same prologue: cast p1 and p2, read p3, test the skip condition,
     * then emit. Casting p3 to Number throws NullPointerException on null and ClassCastException
     * on a non-number, before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (this.index) {
            0 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                // 0x11 is 17, so the test holds only when bit 0x10 is set and bit 0x01 is clear.
                // With changed 16 or 18 the masked value is 16, and the slot skips if composer.D()
                // is true. With 17 the masked value is 17, so the slot always emits. The bit test
                // runs first, so composer.D() is not called when it fails.
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // The flag value 6 goes unchanged to HintText in cases 0 to 3 and to SectionTitle
                // in cases 19 and 20.
                HintText(
                    text = "通用",
                    composer = composer,
                    changed = 6
                )
            }
            1 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                HintText(
                    text = "任务与提醒",
                    composer = composer,
                    changed = 6
                )
            }
            2 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                HintText(
                    text = "AI 与数据",
                    composer = composer,
                    changed = 6
                )
            }
            3 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                HintText(
                    text = "帮助与支持",
                    composer = composer,
                    changed = 6
                )
            }
            4 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // The spacer slot builds a modifier from a1.o_2.a with 32f and hands it, with the
                // composer, to t.c_2.b; it emits no text.
                t.c_2.b(
                    androidx.compose.foundation.layout.c_2.f(a1.o_2.a, 32f),
                    composer
                )
            }
            5 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // Label calls keep a fixed positional order: the text first; the third slot takes
                // 0L, AppColors.accent or a composer-read value; the fifth takes a fontWeight or
                // null. The composer and three ints come last.
                l0.o7_2.b(
                    "确定", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
            }
            6 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                l0.o7_2.b(
                    "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
            }
            7 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // Delete passes a value that h1.o0_2.d builds from a literal, and its ints also
                // differ: 390 and 131066, against 6 and 131070 for the plain labels.
                l0.o7_2.b(
                    "删除", null, h1.o0_2.d(4294916912L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 0, 131066
                )
            }
            8 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                l0.o7_2.b(
                    "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
            }
            9 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // Same call shape as Cancel, except that AppColors.accent fills the third slot and
                // the last int is 131066.
                l0.o7_2.b(
                    "确认转换", null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131066
                )
            }
            10 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                l0.o7_2.b(
                    "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
            }
            11 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                l0.o7_2.b(
                    "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
            }
            12 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // n2.k_2.f is passed as the fifth argument. With it and the accent, the ints
                // become 196614 and 131034.
                val fontWeight = n2.k_2.f
                l0.o7_2.b(
                    "保存", null, AppColors.accent, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 196614, 0, 131034
                )
            }
            13 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // Box node holding a progress indicator
                val modifierA = androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f)
                // Slot 13 is the only case that builds its node inline. modifierA comes from c_2.d
                // with 1.0f, and modifierB passes it through a_2.n with 0f and 60f;
                // modifierElements is built from modifierB.
                val modifierB = androidx.compose.foundation.layout.a_2.n(modifierA, 0f, 60f, 1)
                // boxPolicy comes from t.o_2.e with a1.b_2.e and false. It is stored on the
                // composer below, before the child is emitted.
                val boxPolicy = t.o_2.e(a1.b_2.e, false)
                // composer.P is read before the node calls so that it can be compared with
                // composer.M() afterwards.
                val marker44 = composer.P
                val scopeRef = composer.m()
                val modifierElements = a1.a_2.c(modifierB, composer)
                val factoryInner = z1.j_2.b
                // composer.c0() is matched by composer.q(true) at the end of this case. In
                // between, composer.O selects composer.l(factoryInner) when true and composer.l0()
                // otherwise.
                composer.c0()
                if (composer.O) {
                    composer.l(factoryInner)
                } else {
                    composer.l0()
                }
                // The three o0.d_2.W calls store boxPolicy, scopeRef and, after the marker check,
                // modifierElements, each under its own z1.j_2 key.
                o0.d_2.W(boxPolicy, composer, z1.j_2.f)
                o0.d_2.W(scopeRef, composer, z1.j_2.e)
                val factoryAfterHinge = z1.j_2.g
                // h4.a_2.q runs when composer.O is true or when composer.M() differs from
                // marker44, passing marker44 twice along with factoryAfterHinge.
                if (composer.O || composer.M() != marker44) {
                    h4.a_2.q(marker44, composer, marker44, factoryAfterHinge)
                }
                o0.d_2.W(modifierElements, composer, z1.j_2.d)
                // The child is l0.n4_2.a, given a1.o_2.a sized with 28f through c_2.l, zeros for
                // its other values, and flags 6 and 30.
                l0.n4_2.a(
                    androidx.compose.foundation.layout.c_2.l(a1.o_2.a, 28f),
                    0L, 0f, 0L, 0, composer, 6, 30
                )
                composer.q(true)
            }
            14 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // Same Cancel text as the other cancel slots, but with AppColors.accent in the
                // third slot and 131066 as the last int.
                l0.o7_2.b(
                    "取消", null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131066
                )
            }
            15 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // Empty calendar message: the title reads This calendar has no events and the
                // message reads Switch to another system calendar to view. The modifier gives 60f
                // as its second value with mask 13.
                AppScreens.showTitleAndSubtitle(
                    title = "该日历暂无日程",
                    message = "切换到其他系统日历查看",
                    modifier = androidx.compose.foundation.layout.a_2.p(a1.o_2.a, 0f, 60f, 0f, 0f, 13),
                    composer = composer,
                    changed = 438,
                    extra = 0
                )
            }
            16 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // The third argument is field a of the l0.l1_2 value read by
                // composer.k(l0.n1_2.a). The cast throws ClassCastException if that read returns
                // another type.
                l0.o7_2.b(
                    "回今日待办", null, (composer.k(l0.n1_2.a) as l0.l1_2).a, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131066
                )
            }
            17 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                l0.o7_2.b(
                    "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
            }
            18 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // Authorize calendar access label, passed the same plain arguments as Cancel.
                l0.o7_2.b(
                    "授权日历访问", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
            }
            19 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                TodoComponents.SectionTitle(
                    text = "今天",
                    composer = composer,
                    changed = 6
                )
            }
            20 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                TodoComponents.SectionTitle(
                    text = "未来",
                    composer = composer,
                    changed = 6
                )
            }
            21 -> {
                val scope = p1 as u.c_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                AppScreens.showTitleAndSubtitle(
                    title = "暂无待办事项",
                    message = "点击下方按钮开始记录",
                    modifier = androidx.compose.foundation.layout.a_2.p(a1.o_2.a, 0f, 60f, 0f, 0f, 13),
                    composer = composer,
                    changed = 438,
                    extra = 0
                )
            }
            22 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                // Reads field w of the same composer value from which case 16 reads field a, so
                // this value follows the composer instead of the fixed literal used in case 7.
                l0.o7_2.b(
                    "删除", null, (composer.k(l0.n1_2.a) as l0.l1_2).w, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131066
                )
            }
            23 -> {
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                l0.o7_2.b(
                    "取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
            }
            else -> {
                // Reached by index 24 and by any unlisted index, such as a directly built
                // ComposableSlots(99); it renders Close.
                val scope = p1 as t.l1_2
                val composer = p2 as o0.p_2
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.D()) {
                    composer.R()
                    return
                }
                l0.o7_2.b(
                    "关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
            }
        }
    }
}
