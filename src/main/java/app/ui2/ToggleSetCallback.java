/*
 * Updates a set of integer ids held in a state from a boolean argument. It applies cb.f0_2.C with
 * the id when the boolean is true and cb.f0_2.A when it is false.
 */
package app.ui2;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleSetCallback implements Function1 {
    public final int $id;
    public final o0.u0_2 $selectedIds;

    public ToggleSetCallback(int $id, o0.u0_2 selectedIds) {
        this.$id = $id;
        this.$selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a non-null Boolean: null fails with NullPointerException during
        // unboxing, and any other type fails with ClassCastException.
        boolean b = (Boolean) p1;
        this.$selectedIds.setValue(b ? cb.f0_2.C((Set) this.$selectedIds.getValue(), Integer.valueOf(this.$id)) : cb.f0_2.A((Set) this.$selectedIds.getValue(), Integer.valueOf(this.$id)));
        return Unit.INSTANCE;
    }
}
