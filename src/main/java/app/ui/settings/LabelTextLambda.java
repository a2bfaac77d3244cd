/*
 * Renders a single string, f$0, in one of nine ways chosen by $r8$classId when invoked with a
 * composer and an int. Cases 0, 2, 4 and 6 pass it to o7_2.b with default arguments, case 1 adds
 * n2.k_2.e, case 3 puts the prefix 连接 in front through StringMathHelpers.concatStrings, cases 5
 * and 7 hand it to EventEditorKt.HelperText, and any other id adds a modifier and extra arguments.
 * Every branch uses the same skip test on the low two bits of the int.
 */
package app.ui.settings;

import app.utils.StringMathHelpers;
import app.todo.ui.EventEditorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o7_2;

public final class LabelTextLambda implements Function2 {
    public final int $r8$classId;
    public final String f$0;

    /**
     * The id is stored as given; any value outside 0 to 7 falls to the default branch.
     */
    public LabelTextLambda(String key, int i) {
        this.$r8$classId = i;
        this.f$0 = key;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                o0.p_2 composer = (o0.p_2) p1;
                // Drawing is skipped only when (p2 & 3) == 2 and composer.D() is true: for p2 = 2
                // or 6 the result of D decides, and for p2 = 0, 1 or 3 the text is always drawn.
                // The skip path returns early after composer.R(), while the draw path breaks to
                // the shared return; both yield Unit.INSTANCE.
                if ((((Number) p2).intValue() & 3) != 2 || !composer.D()) {
                    o7_2.b(this.f$0, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.R();
                    return Unit.INSTANCE;
                }
            case 1:
                o0.p_2 composer2 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer2.D()) {
                    // Differs from case 0 in the fifth argument, n2.k_2.e, and passes 196608 and
                    // 131038 where case 0 passes 0 and 131070.
                    o7_2.b(this.f$0, null, 0L, 0L, n2.k_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 196608, 0, 131038);
                    break;
                } else {
                    composer2.R();
                    return Unit.INSTANCE;
                }
            case 2:
                o0.p_2 composer3 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer3.D()) {
                    o7_2.b(this.f$0, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    break;
                } else {
                    composer3.R();
                    return Unit.INSTANCE;
                }
            case 3:
                o0.p_2 composer4 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer4.D()) {
                    // The drawn text is whatever StringMathHelpers.concatStrings returns for the
                    // fixed prefix 连接 (which ends in a space) and f$0.
                    o7_2.b(StringMathHelpers.concatStrings("连接 ", this.f$0), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.R();
                    return Unit.INSTANCE;
                }
            case 4:
                o0.p_2 composer5 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer5.D()) {
                    o7_2.b(this.f$0, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                    break;
                } else {
                    composer5.R();
                    return Unit.INSTANCE;
                }
            case 5:
                o0.p_2 composer6 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer6.D()) {
                    // HelperText receives a literal 0 as its last argument, not the incoming int.
                    EventEditorKt.HelperText(this.f$0, composer6, 0);
                    break;
                } else {
                    composer6.R();
                    return Unit.INSTANCE;
                }
            case 6:
                o0.p_2 composer7 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer7.D()) {
                    o7_2.b(this.f$0, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                    break;
                } else {
                    composer7.R();
                    return Unit.INSTANCE;
                }
            case 7:
                o0.p_2 composer8 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer8.D()) {
                    EventEditorKt.HelperText(this.f$0, composer8, 0);
                    break;
                } else {
                    composer8.R();
                    return Unit.INSTANCE;
                }
            default:
                o0.p_2 composer9 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer9.D()) {
                    // Only this branch passes a modifier, built from a1.o_2.a with 6 and 2,
                    // together with h1.w_2.d, j0.h_2.n(10) and n2.k_2.f; the ints 200112 and
                    // 131024 accompany this argument set in place of 0 and 131070.
                    o7_2.b(this.f$0, androidx.compose.foundation.layout.a_2.m(a1.o_2.a, 6, 2), h1.w_2.d, j0.h_2.n(10), n2.k_2.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 200112, 0, 131024);
                    break;
                } else {
                    composer9.R();
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
