/*
 * Draws one integer as text with a fixed 12-unit font size, weight n2.k_2.d, padding of 8 and 4
 * from layout.a_2.m, and the caller's size value.
 */
package app.ui2;

import app.ui.DpKt;

import l0.o7_2;

public final class NumberText implements ob.e {
    public final int value;
    public final long size;

    public NumberText(int value, long size) {
        this.value = value;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        o0.p_2 composer_ = (o0.p_2) composer;
        int i4 = ((Number) intFlag).intValue();
        // Nothing is drawn when the low two bits equal 2 and composer_.D() is true. For example, a
        // flag of 2 can skip, while 3 or 0 always draws.
        if ((i4 & 3) == 2 && composer_.D()) {
            composer_.R();
        } else {
            // String.valueOf keeps the sign, so -5 renders as "-5".
            String str = String.valueOf(value);
            long fontSize = DpKt.toTextUnit(12);
            n2.k_2 fontWeight = n2.k_2.d;
            o7_2.b(str, androidx.compose.foundation.layout.a_2.m(a1.o_2.a, 8, 4), size, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer_, 199728, 0, 131024);
        }
        return bb.p_2.a;
    }
}
