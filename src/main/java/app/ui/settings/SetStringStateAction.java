/*
 * Writes a captured string into a captured o0.u0_2 state holder when invoked, returning
 * Unit.INSTANCE; both $r8$classId paths run identical code.
 */
package app.ui.settings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStringStateAction implements Function0<Object> {
    public final int $r8$classId;
    public final String f$0;
    public final o0.u0_2 f$1;

    public SetStringStateAction(String str, o0.u0_2 mutableState2, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
        this.f$1 = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Reading CategoryScreens.colorPalette here initializes CategoryScreens, if it is
                // not initialized yet, before the state is written.
                List list = CategoryScreens.colorPalette;
                this.f$1.setValue(this.f$0);
                return Unit.INSTANCE;
            default:
                List list2 = CategoryScreens.colorPalette;
                this.f$1.setValue(this.f$0);
                return Unit.INSTANCE;
        }
    }
}
