/*
 * Zero-argument callback that writes the captured LocalDate into the captured state holder and
 * returns bb.p_2.a.
 */
package app.ui2;

import app.todo.ui.ScheduleComponents;

import java.time.LocalDate;
import java.util.List;

public final class DateSetter implements ob.a_2 {
    public final int kind;
    public final o0.u0_2 state;
    public final LocalDate date;

    public DateSetter(LocalDate date, o0.u0_2 state, int kind) {
        this.kind = kind;
        this.date = date;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        var unit = bb.p_2.a;
        // Kinds 0, 1, 2 and every other value set the same date. kind only decides whether
        // DatePickers.items or ScheduleComponents.defaultSize is read first, and that read can
        // trigger that class's static initialization.
        switch (kind) {
            case 0: {
                List items = DatePickers.items;
                state.setValue(date);
                return unit;
            }
            case 1: {
                state.setValue(date);
                return unit;
            }
            case 2: {
                state.setValue(date);
                return unit;
            }
            default: {
                float defaultSize = ScheduleComponents.defaultSize;
                state.setValue(date);
                return unit;
            }
        }
    }
}
