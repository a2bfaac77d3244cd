/*
 * Two-argument callback whose branches are identical: depending on the low bits of the second
 * argument and composer.D(), it either calls composer.R() or passes the stored z5_2 to z2_2.l with
 * two nulls and the fixed 6. So $switch$index does not affect the outcome, and the result is
 * always Unit.
 */
package app.ui.settings;

import l0.z2_2;
import l0.z5_2;

public final class ScaffoldContentLambda implements ob.Function2 {
    public final int $switch$index;
    /**
     * Filled from the constructor's first argument and passed unchanged to z2_2.l in both
     * branches.
     */
    public final z5_2 $scrollBehavior;

    public ScaffoldContentLambda(z5_2 snackbarHostState, int i) {
        this.$switch$index = i;
        this.$scrollBehavior = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch$index) {
            case 0: {
                o0.p_2 composer = (o0.p_2) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    z2_2.l(this.$scrollBehavior, null, null, composer, 6);
                }
                return bb.Unit.INSTANCE;
            }
            default: {
                o0.p_2 composer = (o0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    z2_2.l(this.$scrollBehavior, null, null, composer, 6);
                }
                return bb.Unit.INSTANCE;
            }
        }
    }
}
