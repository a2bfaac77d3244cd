/*
 * Writes one of two fixed values into a shared o0.u0_2 holder when invoked and returns bb.p_2.a
 * either way.
 */
package app.todo.ui;

import java.time.format.DateTimeFormatter;

public final class FlagSetter implements ob.a_2 {
    public final int kind;
    public final o0.u0_2 flag;

    public FlagSetter(int kind, o0.u0_2 flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        o0.u0_2 flag = this.flag;
        bb.p_2 unit = bb.p_2.a;
        // Only kind 0 clears the holder to null; kind 1, any larger value or a negative kind falls
        // to default and stores Boolean.TRUE.
        switch (kind) {
            case 0:
                DateTimeFormatter dateTimeFormatter = DateFormatHolder.dateTimeFormat;
                flag.setValue(null);
                return unit;
            default:
                DateTimeFormatter dateTimeFormatter2 = DateFormatHolder.dateTimeFormat;
                flag.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
