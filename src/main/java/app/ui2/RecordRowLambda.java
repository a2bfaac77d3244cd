/*
 * Captures the arguments for TaskComposables.TagChip and replays them whenever invoked with a
 * composer. Each call gets a fresh changed value from o0.d_2.a0($changed | 1).
 */
package app.ui2;

import bb.Unit;
import ob.Function0;
import ob.Function2;

public final class RecordRowLambda implements Function2 {
    public final int $changed;
    public final int $defaults;
    public final long $elapsedMillis;
    public final n1.f_2 $icon;
    public final boolean $enabled;
    public final String $title;
    public final Function0 $onClick;

    public RecordRowLambda(int changed, int defaults, long elapsedMillis, String title, n1.f_2 icon, Function0 onClick, boolean enabled) {
        $title = title;
        $enabled = enabled;
        $elapsedMillis = elapsedMillis;
        $icon = icon;
        $onClick = onClick;
        $changed = changed;
        $defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        o0.p_2 composer = (o0.p_2) p0;
        int changed = o0.d_2.a0($changed | 1);
        // The call order differs from the constructor's. Title and enabled come first and
        // elapsedMillis third, and $changed appears only as the derived value, so edits to either
        // list must be mirrored in the other.
        TaskComposables.TagChip($title, $enabled, $elapsedMillis, $icon, $onClick, composer, changed, $defaults);
        return Unit.INSTANCE;
    }
}
