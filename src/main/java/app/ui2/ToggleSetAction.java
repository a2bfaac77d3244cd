/*
 * Replaces a set of integer ids held in a state with the set returned after adding or removing one
 * id, chosen by the captured flag.
 */
package app.ui2;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSetAction implements Function0 {
    public final int $id;
    public final o0.u0_2 $selectedIds;
    public final boolean $sel;

    public ToggleSetAction(boolean $sel, int $id, o0.u0_2 selectedIds) {
        this.$sel = $sel;
        this.$id = $id;
        this.$selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        // When sel is true, cb.f0_2.A is applied with the id; otherwise cb.f0_2.C is.
        // ToggleSetCallback uses the opposite pairing for its boolean, so the two must not be
        // swapped without checking both.
        this.$selectedIds.setValue(this.$sel ? cb.f0_2.A((Set) this.$selectedIds.getValue(), Integer.valueOf(this.$id)) : cb.f0_2.C((Set) this.$selectedIds.getValue(), Integer.valueOf(this.$id)));
        return Unit.INSTANCE;
    }
}
