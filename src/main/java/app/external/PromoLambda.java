/*
 * Supplies three fixed composable bodies chosen by kind and shared through the singletons created
 * in the static block. Each branch reads the low two bits of the second argument. When they equal
 * 2 and composer.D() returns true, it calls only composer.R(); otherwise it emits its element.
 */
package app.external;

import a1.o_2;

import app.ui.CategoryComposables;
import app.ui.DpKt;

import bb.Unit;

import h1.o0_2;

import l0.o7_2;
import l0.p2_2;

import o0.p_2;

import ob.Function2;

public final class PromoLambda implements Function2 {

    /**
     * These hold kinds 0, 1 and 2 in declaration order and are the only instances this class
     * creates.
     */
    public static final PromoLambda membershipLambda;
    public static final PromoLambda returnLambda;
    public static final PromoLambda promoLambda;
    public final int kind;

    public PromoLambda(int kind) {
        this.kind = kind;
    }

    static {
        membershipLambda = new PromoLambda(0);
        returnLambda = new PromoLambda(1);
        promoLambda = new PromoLambda(2);
    }

    @Override // ob.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) obj;
                // Example: changed 6 gives 6 & 3 = 2, so the text is skipped when D() is true;
                // changed 1 gives 1 and always emits.
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.D()) {
                    o7_2.b("集赞领会员", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                p_2 composer2 = (p_2) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) != 2 || !composer2.D()) {
                    // Kind 1 draws CategoryComposables.backArrowIcon() with a fixed description
                    // string.
                    p2_2.b(CategoryComposables.backArrowIcon(), "返回", null, 0L, composer2, 48, 12);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here, emitting padded text sized by DpKt.sp(14)
            // with a fixed color.
            default:
                p_2 composer3 = (p_2) obj;
                int changed3 = ((Number) obj2).intValue();
                if ((changed3 & 3) != 2 || !composer3.D()) {
                    long size = DpKt.sp(14);
                    long color = o0_2.d(4294911042L);
                    o7_2.b("Tidewell 日程助手推广活动", androidx.compose.foundation.layout.a_2.m(o_2.a, 16, 6), color, size, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 3510, 0, 131056);
                } else {
                    composer3.R();
                }
                return Unit.INSTANCE;
        }
    }
}
