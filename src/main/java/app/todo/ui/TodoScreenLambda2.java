/*
 * Provides thirty stateless composable lambdas as singletons, one for each index from 0 to 29, all
 * sharing the single invoke below. invoke casts its first argument to an o0.p_2 composer and reads
 * the second as an int flag. It applies the same guard in every branch and otherwise makes one
 * call: most indices pass a fixed string to l0.o7_2.b, and the rest pass an icon to l0.p2_2.b.
 * Indices 1 and 19 build their icon on first use and keep it in a static field of v5.f_2.
 * ComposableLambdaHolder wraps several of these singletons.
 */
package app.todo.ui;

import java.util.ArrayList;

import app.theme.AppColors;
import app.ui.CategoryComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * No branch stores anything from its arguments, so each instance can be invoked any number of
 * times. Every branch returns Unit.INSTANCE.
 */
public final class TodoScreenLambda2 implements Function2 {
    /**
     * Each singleton's index selects its branch in invoke. The branch body, not the field name,
     * decides what is passed: for example, index 28 (clearAction) passes todayIcon() with a null
     * description.
     */
    public static final TodoScreenLambda2 completedMessage = new TodoScreenLambda2(0);
    public static final TodoScreenLambda2 replayIcon = new TodoScreenLambda2(1);
    public static final TodoScreenLambda2 deleteAction = new TodoScreenLambda2(2);
    public static final TodoScreenLambda2 scheduleToday = new TodoScreenLambda2(3);
    public static final TodoScreenLambda2 backAction = new TodoScreenLambda2(4);
    public static final TodoScreenLambda2 clearCompletedAction = new TodoScreenLambda2(5);
    public static final TodoScreenLambda2 confirmClearAction = new TodoScreenLambda2(6);
    public static final TodoScreenLambda2 moreAction = new TodoScreenLambda2(7);
    public static final TodoScreenLambda2 restoreAction = new TodoScreenLambda2(8);
    public static final TodoScreenLambda2 deleteWarning = new TodoScreenLambda2(9);
    public static final TodoScreenLambda2 convertToTodoAction = new TodoScreenLambda2(10);
    public static final TodoScreenLambda2 convertToTodoTitle = new TodoScreenLambda2(11);
    public static final TodoScreenLambda2 convertToTodoDescription = new TodoScreenLambda2(12);
    public static final TodoScreenLambda2 notesLabel = new TodoScreenLambda2(13);
    public static final TodoScreenLambda2 addNoteAction = new TodoScreenLambda2(14);
    public static final TodoScreenLambda2 scheduleInfo = new TodoScreenLambda2(15);
    public static final TodoScreenLambda2 confirmDeleteEntry = new TodoScreenLambda2(16);
    public static final TodoScreenLambda2 confirmDeleteAction = new TodoScreenLambda2(17);
    public static final TodoScreenLambda2 insightLabel = new TodoScreenLambda2(18);
    public static final TodoScreenLambda2 previousPeriodAction = new TodoScreenLambda2(19);
    public static final TodoScreenLambda2 backActionAlt = new TodoScreenLambda2(20);
    public static final TodoScreenLambda2 taskInsightLabel = new TodoScreenLambda2(21);
    public static final TodoScreenLambda2 reportLabel = new TodoScreenLambda2(22);
    public static final TodoScreenLambda2 dailyReportLabel = new TodoScreenLambda2(23);
    public static final TodoScreenLambda2 weeklyReportLabel = new TodoScreenLambda2(24);
    public static final TodoScreenLambda2 permissionSettingsLabel = new TodoScreenLambda2(25);
    public static final TodoScreenLambda2 setLaterAction = new TodoScreenLambda2(26);
    public static final TodoScreenLambda2 searchScheduleHint = new TodoScreenLambda2(27);
    public static final TodoScreenLambda2 clearAction = new TodoScreenLambda2(28);
    public static final TodoScreenLambda2 clearDefaultAction = new TodoScreenLambda2(29);
    /**
     * Fixed at construction and read once per invoke to pick the branch.
     */
    public final int index;

    /**
     * The constructor is public, so indices outside 0 to 29 are possible. They fall to the default
     * branch, which makes the same call as index 29.
     */
    public TodoScreenLambda2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final int value = this.index;
        final Unit unit = Unit.INSTANCE;
        // Cases are listed out of numeric order. The order has no effect because every case
        // returns.
        switch (value) {
            // Index 26 (setLaterAction) passes arrowIcon() with a fixed description string and 48,
            // 12.
            case 26: {
                final o0.p_2 composer = (o0.p_2)p0;
                // This guard is shared by every branch: when the flag's low two bits equal 2 and
                // D() is true, only R() runs. Flag 2 or 6 gives 2 and can take the R() branch.
                // Flag 3 gives 3 and flag 0 gives 0, so both always make the call.
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.R();
                }
                else {
                    l0.p2_2.b(CategoryComposables.arrowIcon(), "\u7a0d\u540e\u8bbe\u7f6e", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            // Index 23 (dailyReportLabel) passes a short fixed string to l0.o7_2.b. Every optional
            // argument is at its zero or null value, with 6, 0, 131070. Most plain-label branches
            // below use this same argument shape.
            case 23: {
                final o0.p_2 composer2 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer2.D()) {
                    composer2.R();
                }
                else {
                    l0.o7_2.b("\u65e5\u62a5", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return unit;
            }
            // Index 19 (previousPeriodAction) draws an arrow built from path nodes on first use,
            // rather than an icon from CategoryComposables.
            case 19: {
                final o0.p_2 composer3 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer3.D()) {
                    composer3.R();
                }
                else {
                    n1.f_2 cachedLeftArrow;
                    // the icon is built once and cached
                    if ((cachedLeftArrow = v5.f_2.a_3) == null) {
                        // The builder is named "AutoMirrored.Outlined.KeyboardArrowLeft" and gets
                        // four 24.0f values. Its eighth argument is true, whereas the index 1 icon
                        // passes false.
                        final n1.e builder = new n1.e("AutoMirrored.Outlined.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        final int fillType = n1.h0.a;
                        final h1.v0_2 fill = new h1.v0_2(h1.w_2.b);
                        // A capacity of 32 leaves room beyond the eight nodes added below. The
                        // whole list is handed to n1.e.a together with fill.
                        final ArrayList list = new ArrayList(32);
                        list.add(new n1.n_2(15.41f, 16.59f));
                        list.add(new n1.m_2(10.83f, 12.0f));
                        list.add(new n1.u_2(4.58f, -4.59f));
                        list.add(new n1.m_2(14.0f, 6.0f));
                        list.add(new n1.u_2(-6.0f, 6.0f));
                        list.add(new n1.u_2(6.0f, 6.0f));
                        list.add(new n1.u_2(1.41f, -1.41f));
                        // n1.j_2.c is the last node added, after the seven coordinate nodes that
                        // start at (15.41, 16.59).
                        list.add(n1.j_2.c);
                        n1.e.a(builder, list, fill);
                        // builder.b() produces the n1.f_2 that is cached and then passed to
                        // l0.p2_2.b with a fixed description and 48, 12.
                        cachedLeftArrow = builder.b();
                        // Once v5.f_2.a_3 is set, later calls skip the builder entirely and reuse
                        // this instance.
                        v5.f_2.a_3 = cachedLeftArrow;
                    }
                    l0.p2_2.b(cachedLeftArrow, "\u4e0a\u4e00\u671f", null, 0L, composer3, 48, 12);
                }
                return unit;
            }
            // Index 15 (scheduleInfo) is a plain label with the same argument shape as index 23.
            case 15: {
                final o0.p_2 composer4 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer4.D()) {
                    composer4.R();
                }
                else {
                    l0.o7_2.b("\u65e5\u7a0b\u4fe1\u606f", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return unit;
            }
            // Index 20 (backActionAlt) makes exactly the same call as index 4 (backAction):
            // arrowIcon(), the same description string, and 48, 12.
            case 20: {
                final o0.p_2 composer31 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer31.D()) {
                    composer31.R();
                }
                else {
                    l0.p2_2.b(CategoryComposables.arrowIcon(), "\u8fd4\u56de", null, 0L, composer31, 48, 12);
                }
                return unit;
            }
            // Index 25 (permissionSettingsLabel) also passes n2.k_2.e as the fifth argument, with
            // 196614 and 131038 instead of 6 and 131070. Indices 0 and 18 use the same
            // combination.
            case 25: {
                final o0.p_2 composer5 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer5.D()) {
                    composer5.R();
                }
                else {
                    l0.o7_2.b("\u6743\u9650\u8bbe\u7f6e", null, 0L, 0L, n2.k_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 196614, 0, 131038);
                }
                return unit;
            }
            // Index 14 (addNoteAction) is a plain label.
            case 14: {
                final o0.p_2 composer6 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer6.D()) {
                    composer6.R();
                }
                else {
                    l0.o7_2.b("\u6dfb\u52a0\u5907\u6ce8", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return unit;
            }
            // Index 8 (restoreAction) is a plain label.
            case 8: {
                final o0.p_2 composer7 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer7.D()) {
                    composer7.R();
                }
                else {
                    l0.o7_2.b("\u6062\u590d\u4efb\u52a1", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return unit;
            }
            // Index 5 (clearCompletedAction) is a plain label.
            case 5: {
                final o0.p_2 composer8 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer8.D()) {
                    composer8.R();
                }
                else {
                    l0.o7_2.b("\u6e05\u7a7a\u5df2\u5b8c\u6210\u4efb\u52a1", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return unit;
            }
            // Index 9 (deleteWarning) is a plain label.
            case 9: {
                final o0.p_2 composer9 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer9.D()) {
                    composer9.R();
                }
                else {
                    l0.o7_2.b("\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return unit;
            }
            // Index 17 (confirmDeleteAction) is a plain label.
            case 17: {
                final o0.p_2 composer10 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer10.D()) {
                    composer10.R();
                }
                else {
                    l0.o7_2.b("\u786e\u5b9a\u5220\u9664\uff1f", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return unit;
            }
            // Index 24 (weeklyReportLabel) is a plain label.
            case 24: {
                final o0.p_2 composer11 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer11.D()) {
                    composer11.R();
                }
                else {
                    l0.o7_2.b("\u5468\u62a5", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return unit;
            }
            // Index 7 (moreAction) passes moreIcon() and a modifier from c_2.l(a1.o_2.a, 18). Its
            // trailing arguments are 432 and 0.
            case 7: {
                final o0.p_2 composer12 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer12.D()) {
                    composer12.R();
                }
                else {
                    // The tint is h1.w_2.c(0.5f, …) applied to the q field of the l0.l1_2 value
                    // read through composer.k(l0.n1_2.a). That value is read again on every call.
                    l0.p2_2.b(CategoryComposables.moreIcon(), "\u66f4\u591a", androidx.compose.foundation.layout.c_2.l(a1.o_2.a, 18), h1.w_2.c(0.5f, ((l0.l1_2)composer12.k(l0.n1_2.a)).q), composer12, 432, 0);
                }
                return unit;
            }
            // Index 4 (backAction) passes arrowIcon() with a fixed description and 48, 12.
            case 4: {
                final o0.p_2 composer13 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer13.D()) {
                    composer13.R();
                }
                else {
                    l0.p2_2.b(CategoryComposables.arrowIcon(), "\u8fd4\u56de", null, 0L, composer13, 48, 12);
                }
                return unit;
            }
            // Index 16 (confirmDeleteEntry) passes scheduleIcon() with a null description and a
            // fixed color from h1.o0_2.d(4294916912L), followed by 3120, 4.
            case 16: {
                final o0.p_2 composer14 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer14.D()) {
                    composer14.R();
                }
                else {
                    l0.p2_2.b(CategoryComposables.scheduleIcon(), null, null, h1.o0_2.d(4294916912L), composer14, 3120, 4);
                }
                return unit;
            }
            // Index 18 (insightLabel) uses the n2.k_2.e, 196614, 131038 combination.
            case 18: {
                final o0.p_2 composer15 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer15.D()) {
                    composer15.R();
                }
                else {
                    l0.o7_2.b("\u6d1e\u5bdf", null, 0L, 0L, n2.k_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 196614, 0, 131038);
                }
                return unit;
            }
            // Index 11 (convertToTodoTitle) is a plain label.
            case 11: {
                final o0.p_2 composer16 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer16.D()) {
                    composer16.R();
                }
                else {
                    l0.o7_2.b("\u8f6c\u6362\u4e3a\u5f85\u529e\uff1f", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                }
                return unit;
            }
            // Index 12 (convertToTodoDescription) passes a longer fixed sentence in the same
            // plain-label shape.
            case 12: {
                final o0.p_2 composer17 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer17.D()) {
                    composer17.R();
                }
                else {
                    l0.o7_2.b("\u5c06\u6b64\u65e5\u7a0b\u8f6c\u6362\u4e3a\u5f85\u529e\u4e8b\u9879\uff0c\u539f\u65e5\u7a0b\u5c06\u88ab\u5220\u9664", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return unit;
            }
            // Index 10 (convertToTodoAction) passes checkIcon() tinted with AppColors.accent and
            // no description, followed by 48, 4 rather than 48, 12.
            case 10: {
                final o0.p_2 composer18 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer18.D()) {
                    composer18.R();
                }
                else {
                    l0.p2_2.b(CategoryComposables.checkIcon(), null, null, AppColors.accent, composer18, 48, 4);
                }
                return unit;
            }
            // Index 13 (notesLabel) is a plain label.
            case 13: {
                final o0.p_2 composer19 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer19.D()) {
                    composer19.R();
                }
                else {
                    l0.o7_2.b("\u5907\u6ce8", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                }
                return unit;
            }
            // Index 6 (confirmClearAction) passes a longer fixed sentence in the plain-label
            // shape.
            case 6: {
                final o0.p_2 composer20 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer20.D()) {
                    composer20.R();
                }
                else {
                    l0.o7_2.b("\u786e\u5b9a\u8981\u6e05\u7a7a\u6240\u6709\u5df2\u5b8c\u6210\u7684\u4efb\u52a1\u5417\uff1f\u6b64\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                }
                return unit;
            }
            // Index 22 (reportLabel) is a plain label.
            case 22: {
                final o0.p_2 composer21 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer21.D()) {
                    composer21.R();
                }
                else {
                    l0.o7_2.b("\u62a5\u544a", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                return unit;
            }
            // Index 21 (taskInsightLabel) is a plain label.
            case 21: {
                final o0.p_2 composer22 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer22.D()) {
                    composer22.R();
                }
                else {
                    l0.o7_2.b("\u4efb\u52a1\u6d1e\u5bdf", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                }
                return unit;
            }
            // Index 29 (clearDefaultAction) passes clearIcon() with a fixed description. The
            // default branch repeats this exact call.
            case 29: {
                final o0.p_2 composer23 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer23.D()) {
                    composer23.R();
                }
                else {
                    l0.p2_2.b(CategoryComposables.clearIcon(), "\u6e05\u9664", null, 0L, composer23, 48, 12);
                }
                return unit;
            }
            // Index 27 (searchScheduleHint) is a plain label.
            case 27: {
                final o0.p_2 composer24 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer24.D()) {
                    composer24.R();
                }
                else {
                    l0.o7_2.b("\u641c\u7d22\u65e5\u7a0b...", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                }
                return unit;
            }
            // Index 2 (deleteAction) colors its label with the w field of the l0.l1_2 value from
            // composer.k(l0.n1_2.a), and passes 131066 instead of 131070.
            case 2: {
                final o0.p_2 composer25 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer25.D()) {
                    composer25.R();
                }
                else {
                    l0.o7_2.b("\u5220\u9664", null, ((l0.l1_2)composer25.k(l0.n1_2.a)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131066);
                }
                return unit;
            }
            // Index 28 (clearAction) passes todayIcon() with a null description and 48, 12.
            case 28: {
                final o0.p_2 composer26 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer26.D()) {
                    composer26.R();
                }
                else {
                    l0.p2_2.b(CategoryComposables.todayIcon(), null, null, 0L, composer26, 48, 12);
                }
                return unit;
            }
            // Index 3 (scheduleToday) passes scheduleIcon(), tinted with the same w field that
            // index 2 uses for text, followed by 48, 4.
            case 3: {
                final o0.p_2 composer27 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer27.D()) {
                    composer27.R();
                }
                else {
                    l0.p2_2.b(CategoryComposables.scheduleIcon(), null, null, ((l0.l1_2)composer27.k(l0.n1_2.a)).w, composer27, 48, 4);
                }
                return unit;
            }
            // Index 0 (completedMessage) uses the n2.k_2.e, 196614, 131038 combination shared with
            // indices 18 and 25.
            case 0: {
                final o0.p_2 composer28 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer28.D()) {
                    composer28.R();
                }
                else {
                    l0.o7_2.b("\u5df2\u5b8c\u6210", null, 0L, 0L, n2.k_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 196614, 0, 131038);
                }
                return unit;
            }
            // Index 1 (replayIcon) builds an "Outlined.Replay" vector on first use. It uses an
            // n.m1_2 path builder instead of a hand-filled node list.
            case 1: {
                final o0.p_2 composer29 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer29.D()) {
                    composer29.R();
                }
                else {
                    n1.f_2 cachedReplay = v5.f_2.l;
                    // the icon is built once and cached
                    if (cachedReplay == null) {
                        final n1.e builder2 = new n1.e("Outlined.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType2 = n1.h0.a;
                        final h1.v0_2 fill2 = new h1.v0_2(h1.w_2.b);
                        // The path calls run in order. pathBuilder.a() is called before the field
                        // pathBuilder.a is read and passed to n1.e.a together with fill2.
                        final n.m1_2 pathBuilder = new n.m1_2();
                        pathBuilder.h(12.0f, 5.0f);
                        pathBuilder.l(1.0f);
                        pathBuilder.f(7.0f, 6.0f);
                        pathBuilder.g(5.0f, 5.0f);
                        pathBuilder.l(7.0f);
                        pathBuilder.c(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                        pathBuilder.k(-2.69f, 6.0f, -6.0f, 6.0f);
                        pathBuilder.k(-6.0f, -2.69f, -6.0f, -6.0f);
                        pathBuilder.d(4.0f);
                        pathBuilder.c(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
                        pathBuilder.k(8.0f, -3.58f, 8.0f, -8.0f);
                        pathBuilder.j(16.42f, 5.0f, 12.0f, 5.0f);
                        pathBuilder.a();
                        n1.e.a(builder2, pathBuilder.a, fill2);
                        cachedReplay = builder2.b();
                        // Once v5.f_2.l is set, later calls go straight to l0.p2_2.b with no
                        // description.
                        v5.f_2.l = cachedReplay;
                    }
                    l0.p2_2.b(cachedReplay, null, null, 0L, composer29, 48, 12);
                }
                return unit;
            }
            // Reached only by an index outside 0 to 29, because every index from 0 to 29 has its
            // own case.
            default: {
                final o0.p_2 composer30 = (o0.p_2)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && composer30.D()) {
                    composer30.R();
                }
                else {
                    l0.p2_2.b(CategoryComposables.clearIcon(), "\u6e05\u9664", null, 0L, composer30, 48, 12);
                }
                return unit;
            }
        }
    }
}
