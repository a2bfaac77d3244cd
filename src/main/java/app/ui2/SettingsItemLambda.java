/*
 * Replays a call to TaskComposables.LabeledTextField with the label, value-change callback, hint,
 * single-line flag, line limit and trailing action captured at construction.
 */
package app.ui2;

import bb.Unit;
import ob.Function0;
import ob.Function1;
import ob.Function2;

public final class SettingsItemLambda implements Function2 {
    public final int $changed;
    public final int $defaultBits;
    public final String $hint;
    public final String $label;
    public final int $maxLines;
    public final Function0 $trailing;
    public final Function1 $onValueChange;
    public final boolean $singleLine;

    public SettingsItemLambda(String label, Function1 onValueChange, String hint, boolean singleLine, int maxLines, Function0 trailing, int changed, int defaultBits) {
        $label = label;
        $onValueChange = onValueChange;
        $hint = hint;
        $singleLine = singleLine;
        $maxLines = maxLines;
        $trailing = trailing;
        $changed = changed;
        $defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        o0.p_2 composer = (o0.p_2) p0;
        // Only $changed goes through o0.d_2.a0, after its low bit is forced with | 1. $defaultBits
        // goes to the last parameter unchanged, so the two ints must not be swapped.
        int changed = o0.d_2.a0($changed | 1);
        TaskComposables.LabeledTextField($label, $onValueChange, $hint, $singleLine, $maxLines, $trailing, composer, changed, $defaultBits);
        return Unit.INSTANCE;
    }
}
