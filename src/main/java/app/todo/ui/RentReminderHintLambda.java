/*
 * A Function2 that, unless the flag guard takes the composer.R() branch, passes one fixed string
 * to l0.o7_2.b. The color argument is computed by h1.w_2.c from 0.7f and the captured color.
 */
package app.todo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RentReminderHintLambda implements Function2 {
    public final long color;

    public RentReminderHintLambda(final long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final o0.p_2 composer = (o0.p_2)o;
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.D()) {
            composer.R();
        }
        else {
            l0.o7_2.b("\u4f8b\u5982\uff1a\u660e\u5929\u63d0\u9192\u6211\u4ea4\u623f\u79df", null, h1.w_2.c(0.7f, this.color), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
