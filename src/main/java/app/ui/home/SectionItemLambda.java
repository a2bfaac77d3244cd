/*
 * Function2 that passes its three ints and the composer to r8.f_2.c, the same call
 * IndexedPreviewLambda kind 0 makes, but with o0.d_2.a0(1) as the last argument instead of 0 and
 * with no flag check.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionItemLambda implements Function2 {
    public final int first;
    public final int second;
    public final int third;

    public SectionItemLambda(int first, int second, int third, int unused) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        o0.p_2 composer = (o0.p_2) obj;
        ((Integer)obj1).getClass();
        int changed = o0.d_2.a0(1);
        r8.f_2.c(this.first, this.second, this.third, composer, changed);
        return Unit.INSTANCE;
    }
}
