/*
 * Action that turns the time model's f() and g() values into a LocalTime, with f() as the hour and
 * g() as the minute. It stores that time in timeState and then sets visibleState to false. Both
 * kind branches perform the same steps in the same order.
 */
package app.ui2;

import java.time.LocalTime;

import l0.m8_2;

public final class TimePickerReset implements ob.a_2 {
    public final m8_2 timeModel;
    public final o0.u0_2 timeState;
    public final o0.u0_2 visibleState;
    public final int kind;

    public TimePickerReset(m8_2 timeModel, o0.u0_2 timeState, o0.u0_2 visibleState, int kind) {
        this.kind = kind;
        this.timeModel = timeModel;
        this.timeState = timeState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // LocalTime.of throws DateTimeException if the hour is outside 0 to 23 or the
                // minute is outside 0 to 59, and in that case neither state is updated.
                LocalTime time = LocalTime.of(this.timeModel.f(), this.timeModel.g());
                this.timeState.setValue(time);
                this.visibleState.setValue(Boolean.FALSE);
                return bb.p_2.a;
            }
            default: {
                LocalTime time = LocalTime.of(this.timeModel.f(), this.timeModel.g());
                this.timeState.setValue(time);
                this.visibleState.setValue(Boolean.FALSE);
                return bb.p_2.a;
            }
        }
    }
}
