/*
 * Two-argument callback that, unless the low bits of the second argument and composer.D() lead to
 * composer.R(), draws one small element from the stored int. Case 0 shows the number as text, case
 * 1 shows a fixed label at zero or the number with a unit suffix, and cases 2 and 3 draw a check
 * or a delete icon whose color depends on whether the int is positive. The constructor takes the
 * value first and the branch index second, and every branch returns Unit.
 */
package app.ui.settings;

import l0.o7_2;
import l0.p2_2;

public final class TimerLabelLambda implements ob.Function2 {
    public final int switchIndex;
    /**
     * Cases 0 and 1 print this value; cases 2 and 3 only test whether it is above zero.
     */
    public final int minutes;

    public TimerLabelLambda(int i, int i2) {
        this.switchIndex = i2;
        this.minutes = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0: {
                o0.p_2 composer = (o0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // String.valueOf gives "15" for 15 and "-3" for -3; no range check is made on
                    // the value.
                    String text = String.valueOf(this.minutes);
                    long fontSize = j0.h_2.n(14);
                    n2.k_2 fontWeight = n2.k_2.f;
                    long color = h1.w_2.d;
                    o7_2.b(text, androidx.compose.foundation.layout.a_2.m(a1.o_2.a, 10, 6), color, fontSize, fontWeight, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 200112, 0, 131024);
                }
                return bb.Unit.INSTANCE;
            }
            case 1: {
                o0.p_2 composer = (o0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // 0 yields the fixed label; any other value, negative ones included, becomes
                    // the number, a space and the suffix, so 25 gives "25 分钟".
                    String text = this.minutes == 0 ? "关闭" : this.minutes + " 分钟";
                    o7_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }
                return bb.Unit.INSTANCE;
            }
            case 2: {
                o0.p_2 composer = (o0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    n1.f_2 checkIcon = app.ui.CategoryComposables.getCheckIcon();
                    // A positive value, e.g. 1, takes the color from h1.o0_2.d with the fixed
                    // constant; 0 or a negative value falls back to h1.w_2.c.
                    long color = this.minutes > 0 ? h1.o0_2.d(4281648985L) : h1.w_2.c;
                    p2_2.b(checkIcon, "完成", null, color, composer, 48, 4);
                }
                return bb.Unit.INSTANCE;
            }
            default: {
                o0.p_2 composer = (o0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    n1.f_2 deleteIcon = app.ui.CategoryComposables.getDeleteIcon();
                    // Same rule as the check icon but with a different constant, so the two icons
                    // differ only in the icon, the description text and the color used when the
                    // value is positive.
                    long color = this.minutes > 0 ? h1.o0_2.d(4294916912L) : h1.w_2.c;
                    p2_2.b(deleteIcon, "删除", null, color, composer, 48, 4);
                }
                return bb.Unit.INSTANCE;
            }
        }
    }
}
