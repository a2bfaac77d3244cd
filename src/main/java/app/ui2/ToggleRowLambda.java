/*
 * Replays a call to UiComposablesKt.WeightedLabelRow with the captured label, checked and enabled
 * flags and toggle action whenever invoked with a composer.
 */
package app.ui2;

import app.ui.UiComposablesKt;
import bb.Unit;
import ob.Function0;
import ob.Function2;

public final class ToggleRowLambda implements Function2 {
    public final int $changed;
    public final int $defaults;
    public final boolean $enabled;
    public final boolean $checked;
    public final String $label;
    public final Function0 $onToggle;

    public ToggleRowLambda(String label, boolean checked, boolean enabled, Function0 onToggle, int changed, int defaults) {
        $label = label;
        $checked = checked;
        $enabled = enabled;
        $onToggle = onToggle;
        $changed = changed;
        $defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        o0.p_2 composer = (o0.p_2) p0;
        // A fresh changed value is derived on every invoke from $changed | 1. $defaults is
        // forwarded unchanged as the final argument.
        int changed = o0.d_2.a0($changed | 1);
        UiComposablesKt.WeightedLabelRow($label, $checked, $enabled, $onToggle, composer, changed, $defaults);
        return Unit.INSTANCE;
    }
}
