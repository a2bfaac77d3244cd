/*
 * Re-invokes TaskInputComposables.voiceButton with the two flags and two callbacks captured at
 * construction. It passes on the composer it receives and a change value derived from the stored
 * one.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final boolean $isCompact;
    public final boolean $isEnabled;
    public final Function0 $onCancel;
    public final Function0 $onStop;
    public final int $$changed;

    public ContentLambda(boolean isEnabled, boolean isCompact, Function0 onCancel, Function0 onStop, int changed) {
        this.$isEnabled = isEnabled;
        this.$isCompact = isCompact;
        this.$onCancel = onCancel;
        this.$onStop = onStop;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o0.p_2 composer = (o0.p_2) obj;
        // The stored change bits have bit 0 forced on before o0.d_2.a0 transforms them; for
        // example, a stored 4 becomes 5 and a stored 5 stays 5.
        int changed = o0.d_2.a0(this.$$changed | 1);
        TaskInputComposables.voiceButton(this.$isEnabled, this.$isCompact, this.$onCancel, this.$onStop, composer, changed);
        return Unit.INSTANCE;
    }
}
