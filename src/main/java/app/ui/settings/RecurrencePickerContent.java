/*
 * Supplies four composable bodies chosen by index, each linked to a handler object that holds
 * valueState and changeState. Every branch follows the same steps: if the incoming flags' low two
 * bits equal 2 and composer.D() is true, only composer.R() runs. Otherwise the branch opens a
 * keyed group, reuses or creates its click handler, closes the group with q(false), and emits its
 * widget. Branches 0 and 2 emit z2_2.m with different text styles, branch 1 emits a
 * TaskComposables.SelectorField, and the default emits z2_2.i with a key icon.
 */
package app.ui.settings;

import com.example.anpaandroid.data.ai.RecurrenceType;

import java.time.LocalTime;

import app.todo.ui.TypographyTokens;
import app.account.LoginComposables;
import app.ui2.RepeatConfigActions;
import app.ui2.TaskComposables;
import l0.z2_2;

public final class RecurrencePickerContent implements ob.e {
    public final o0.u0_2 valueState;
    public final o0.u0_2 changeState;
    public final int index;

    /**
     * valueState must hold the type its branch reads: a RecurrenceType for index 1 and a String
     * for the default branch.
     */
    public RecurrencePickerContent(int index, o0.u0_2 valueState, o0.u0_2 changeState) {
        this.index = index;
        this.valueState = valueState;
        this.changeState = changeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        bb.p_2 unit = bb.p_2.a;
        o0.p0_2 empty = o0.l_2.a;
        o0.u0_2 changeState = this.changeState;
        o0.u0_2 valueState = this.valueState;
        switch (index) {
            case 0: {
                o0.p_2 composer = (o0.p_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Each branch uses its own constant group key, so the handler stored for one
                    // branch is never handed to another.
                    composer.Y(1922772096);
                    // Remembered click handler, created once per composition.
                    Object remembered = composer.M();
                    // The handler is built only when composer.M() returns the o0.l_2.a sentinel;
                    // it is then stored with i0, so later passes reuse the same instance.
                    if (remembered == empty) {
                        remembered = new StatePairAction(1, valueState, changeState);
                        composer.i0(remembered);
                    }
                    ob.a_2 onClick = (ob.a_2) remembered;
                    // The group must be closed before the widget is emitted, so only the handler
                    // lookup sits inside it.
                    composer.q(false);
                    z2_2.m(onClick, null, false, null, null, null,
                            TextStyleTokens.displayStyle,
                            composer, 805306374, 510);
                }
                return unit;
            }
            case 1: {
                o0.p_2 composer2 = (o0.p_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer2.D()) {
                    composer2.R();
                } else {
                    LocalTime endOfDay = TaskComposables.END_OF_DAY;
                    // The field label is derived from the current RecurrenceType, so changing
                    // valueState updates the text shown.
                    String label = j0.d_2.X0((RecurrenceType) valueState.getValue());
                    composer2.Y(1801354886);
                    Object remembered = composer2.M();
                    if (remembered == empty) {
                        // Unlike the other branches, this handler receives only changeState.
                        remembered = new RepeatConfigActions(5, changeState);
                        composer2.i0(remembered);
                    }
                    ob.a_2 onClick = (ob.a_2) remembered;
                    composer2.q(false);
                    TaskComposables.SelectorField(label, onClick, true, composer2, 432, 0);
                }
                return unit;
            }
            case 2: {
                o0.p_2 composer3 = (o0.p_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer3.D()) {
                    composer3.R();
                } else {
                    composer3.Y(-1671867796);
                    Object remembered = composer3.M();
                    if (remembered == empty) {
                        remembered = new StatePairAction(13, valueState, changeState);
                        composer3.i0(remembered);
                    }
                    ob.a_2 onClick = (ob.a_2) remembered;
                    composer3.q(false);
                    z2_2.m(onClick, null, false, null, null, null,
                            TypographyTokens.caption,
                            composer3, 805306374, 510);
                }
                return unit;
            }
            default: {
                o0.p_2 composer4 = (o0.p_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer4.D()) {
                    composer4.R();
                } else if (((String) valueState.getValue()).length() > 0) {
                    composer4.Y(-1703011890);
                    Object remembered = composer4.M();
                    if (remembered == empty) {
                        remembered = new StatePairAction(19, valueState, changeState);
                        composer4.i0(remembered);
                    }
                    ob.a_2 onClick = (ob.a_2) remembered;
                    composer4.q(false);
                    z2_2.i(onClick, null, false, null, LoginComposables.keyIconLambda, composer4, 196614, 30);
                }
                return unit;
            }
        }
    }
}
