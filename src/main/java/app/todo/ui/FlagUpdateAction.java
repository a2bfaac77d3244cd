package app.todo.ui;

import java.time.format.DateTimeFormatter;

import app.account.LoginScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wb.e;

public final class FlagUpdateAction implements Function0 {
    /**
     * Picks the branch in invoke. Values outside 0 to 23, negatives included, fall to the default
     * and set FALSE.
     */
    public final int kind;
    public final o0.u0_2 state;

    public FlagUpdateAction(int kind, o0.u0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        o0.u0_2 state = this.state;
        switch (kind) {
            // Cases 0, 3, 7 and 23 set TRUE; cases 1, 8 and 22 set FALSE, the same as the default.
            case 0:
                state.setValue(Boolean.TRUE);
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                return unit;
            case 2:
                // Cases 2 and 11 delegate with true instead of writing the holder directly.
                TodoEditFields.setCheckedState(state, true);
                return unit;
            case 3:
                state.setValue(Boolean.TRUE);
                return unit;
            case 4:
                // Cases 4, 6, 9, 10, 12 and 13 clear the holder to null.
                state.setValue(null);
                return unit;
            case 5:
                // Inverts the current value: TRUE becomes FALSE, and a second call restores TRUE.
                // The cast and unboxing throw ClassCastException for a non-Boolean and
                // NullPointerException for null, so an inverting kind must not run on a holder
                // that a null-setting kind has just cleared.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 6:
                state.setValue(null);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(null);
                return unit;
            case 10:
                state.setValue(null);
                return unit;
            case 11:
                TodoComponents.setFlag(state, true);
                return unit;
            case 12:
                // the formatter is read but not used
                DateTimeFormatter dateTimeFormatter = TodoComponents.DATE_FORMATTER;
                state.setValue(null);
                return unit;
            case 13:
                DateTimeFormatter dateTimeFormatter2 = TodoComponents.DATE_FORMATTER;
                state.setValue(null);
                return unit;
            case 14:
                // Cases 14 through 21 invert the value in the same way as case 5.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 15:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 16:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 17:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 18:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 19:
                // the value is read but not used
                e value = LoginScreenKt.BTC_MINIMUM_WITHDRAWAL;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 20:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 21:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                state.setValue(Boolean.TRUE);
                return unit;
            // Any kind not listed above ends here and writes FALSE.
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
