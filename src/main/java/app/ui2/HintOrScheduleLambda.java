/*
 * Replays one of two captured calls when invoked with a composer. The constructor taking a
 * Function0 sets classId 0, which calls TaskComposables.HintText. The constructor taking a String
 * sets classId 1, which calls ComposeHelpers.scheduleItemCard. $target holds the Function0 or the
 * String accordingly and is cast back in the matching branch.
 */
package app.ui2;

import app.ui.ComposeHelpers;
import bb.Unit;
import ob.Function0;
import ob.Function2;

public final class HintOrScheduleLambda implements Function2 {
    public final int classId;
    public final boolean $enabled;
    public final String $hint;
    public final int $flags;
    public final Object $target;
    public final int $defaults;

    public HintOrScheduleLambda(String hint, String text, int flags, boolean enabled, int defaults) {
        this.classId = 1;
        $hint = hint;
        this.$target = text;
        $flags = flags;
        $enabled = enabled;
        $defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                o0.p_2 composer = (o0.p_2) p0;
                int changed = o0.d_2.a0($flags | 1);
                TaskComposables.HintText($hint, (Function0) this.$target, $enabled, composer, changed, $defaults);
                return Unit.INSTANCE;
            default:
                o0.p_2 composer2 = (o0.p_2) p0;
                // In this branch the roles of the two ints swap: $defaults feeds the changed value
                // and $flags is passed as a plain argument. For example, flags 3 and defaults 8
                // give scheduleItemCard(hint, text, 3, enabled, composer, o0.d_2.a0(9)).
                int changed2 = o0.d_2.a0($defaults | 1);
                ComposeHelpers.scheduleItemCard($hint, (String) this.$target, $flags, $enabled, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    public HintOrScheduleLambda(String hint, Function0 action, boolean enabled, int flags, int defaults) {
        this.classId = 0;
        $hint = hint;
        this.$target = action;
        $enabled = enabled;
        $flags = flags;
        $defaults = defaults;
    }
}
