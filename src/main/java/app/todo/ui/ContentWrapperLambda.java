/*
 * A Function2 taking a composer (cast to o0.p_2) and an int flag value. It either calls
 * composer.R() or passes the stored hostState to l0.z2_2.l with 6.
 */
package app.todo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final l0.z5_2 hostState;

    public ContentWrapperLambda(final l0.z5_2 hostState) {
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final o0.p_2 composer = (o0.p_2)o;
        // The low two bits of the flag must equal 2, for example 6 & 3 = 2, and D() must return
        // true before the R() branch is taken.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.D()) {
            composer.R();
        }
        else {
            l0.z2_2.l(this.hostState, null, null, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
