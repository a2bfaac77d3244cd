/*
 * Function2 taking a composer and an int flag, with two modes picked by kind: kind 0 passes the
 * three ints to r8.f_2.c, while any other kind wraps a new kind-0 instance holding the same ints
 * through w0.b_2.c and hands it to j9.b_2.a.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedPreviewLambda implements Function2
{
    public final int kind;
    public final int first;
    public final int second;
    public final int third;

    public IndexedPreviewLambda(final int first, final int second, final int third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                o0.p_2 composer = (o0.p_2) p0;
                // When the low two bits of the flag equal 2 and composer.D() is true, composer.R()
                // runs instead of the content; for example a flag of 6 gives 6 & 3 = 2.
                if ((((Number) p1).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    r8.f_2.c(this.first, this.second, this.third, composer, 0);
                }
                return Unit.INSTANCE;
            }

            default: {
                o0.p_2 composer = (o0.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    j9.b_2.a(null, w0.b_2.c(1667378793, new IndexedPreviewLambda(this.first, this.second, this.third, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
