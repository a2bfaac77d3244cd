/*
 * Shows a control that, when triggered, runs a TimePickerReset action for the stored time model
 * and its two state holders. The action is kept in the slot read by composer.M(), so it is rebuilt
 * only when the model changes, and it is passed to l0.z2_2.m together with fixed content. Kind 0
 * builds a reset of kind 0 with TimePickerButtons.firstConfirmContent; any other kind builds kind
 * 1 with secondConfirmContent. Both branches skip everything and call composer.R() when the low
 * two bits of the changed argument are 2 and composer.D() returns true.
 */
package app.ui2;

import l0.m8_2;
import l0.n8_2;

public final class TimePickerContent implements ob.e {
    public final m8_2 timeModel;
    public final o0.u0_2 timeState;
    public final o0.u0_2 visibleState;
    public final int kind;

    public TimePickerContent(n8_2 timeModel, o0.u0_2 timeState, o0.u0_2 visibleState, int kind) {
        this.kind = kind;
        this.timeModel = timeModel;
        this.timeState = timeState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                o0.p_2 composer = (o0.p_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.D()) {
                    composer.Y(-1383115600);
                    m8_2 timeModel = this.timeModel;
                    // A new action is built when composer.h reports a change in the model, or when
                    // the slot still holds o0.l_2.a; otherwise the stored action is reused. Only
                    // timeModel is checked here, so a cached action keeps the timeState and
                    // visibleState it was first built with, even if later instances carry
                    // different ones.
                    boolean changed = composer.h(timeModel);
                    Object cachedValue = composer.M();
                    if (changed || cachedValue == o0.l_2.a) {
                        cachedValue = new TimePickerReset(timeModel, this.timeState, this.visibleState, 0);
                        composer.i0(cachedValue);
                    }
                    composer.q(false);
                    // Only the first argument and the content lambda vary between the two
                    // branches; the integers 805306368 and 510 are fixed.
                    l0.z2_2.m((ob.a_2) cachedValue, null, false, null, null, null, TimePickerButtons.firstConfirmContent, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return bb.p_2.a;
            }
            default: {
                o0.p_2 composer = (o0.p_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.D()) {
                    composer.Y(-1383147665);
                    m8_2 timeModel = this.timeModel;
                    boolean changed = composer.h(timeModel);
                    Object cachedValue = composer.M();
                    if (changed || cachedValue == o0.l_2.a) {
                        cachedValue = new TimePickerReset(timeModel, this.timeState, this.visibleState, 1);
                        composer.i0(cachedValue);
                    }
                    composer.q(false);
                    l0.z2_2.m((ob.a_2) cachedValue, null, false, null, null, null, TimePickerButtons.secondConfirmContent, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return bb.p_2.a;
            }
        }
    }
}
