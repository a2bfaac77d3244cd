/*
 * Writes a fixed set of values into three state holders, chosen by classId. Cases 0 and 1 store
 * RepeatType.CUSTOM_WEEKLY or CUSTOM_MONTHLY with flag TRUE and text FALSE. Case 2 stores TRUE,
 * null and FALSE. Any other classId stores FALSE, null and an empty string.
 */
package app.ui2;

import com.example.anpaandroid.data.model.RepeatType;
import bb.Unit;
import ob.Function0;

public final class RepeatResetAction implements Function0 {
    public final int classId;
    public final o0.u0_2 flagState;
    /**
     * textState receives a Boolean in cases 0 to 2 and a String only in the default case, so
     * whatever reads it must accept both types.
     */
    public final o0.u0_2 textState;
    public final o0.u0_2 valueState;

    public RepeatResetAction(o0.u0_2 valueState, o0.u0_2 flagState, o0.u0_2 textState, int classId) {
        this.classId = classId;
        this.valueState = valueState;
        this.flagState = flagState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.valueState.setValue(RepeatType.CUSTOM_WEEKLY);
                Boolean bool = Boolean.TRUE;
                this.flagState.setValue(bool);
                this.textState.setValue(Boolean.FALSE);
                break;
            case 1:
                this.valueState.setValue(RepeatType.CUSTOM_MONTHLY);
                Boolean bool2 = Boolean.TRUE;
                this.flagState.setValue(bool2);
                this.textState.setValue(Boolean.FALSE);
                break;
            case 2:
                this.valueState.setValue(Boolean.TRUE);
                this.flagState.setValue(null);
                this.textState.setValue(Boolean.FALSE);
                break;
            default:
                this.valueState.setValue(Boolean.FALSE);
                this.flagState.setValue(null);
                this.textState.setValue("");
                break;
        }
        return Unit.INSTANCE;
    }
}
