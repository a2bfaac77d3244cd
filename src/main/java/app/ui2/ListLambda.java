/*
 * Holds a list and a callback, and when invoked with a Composer draws them with one of four list
 * composables chosen by kind: attachments, items, weekday selection or month-day selection.
 */
package app.ui2;

import java.util.List;

import app.ui.DpKt;
import app.ui.UiComposablesKt;
import bb.Unit;
import o0.Composer;
import ob.Function1;
import ob.Function2;

public final class ListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onAction;

    public ListLambda(int flags, int kind, List list, Function1 function1) {
        this.kind = kind;
        this.items = list;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Cases 0 and 1 pass the static a1.o_2.a as the modifier, where
                // ListWithStateLambda passes its stored one.
                int updateChangedFlags = o0.d_2.updateChangedFlags(1);
                AttachmentComposablesKt.AttachmentList(this.items, this.onAction, a1.o_2.a, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = o0.d_2.updateChangedFlags(1);
                DpKt.ItemList(this.items, this.onAction, a1.o_2.a, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                // The two selector calls take no modifier and use a mask built from 49 instead of
                // 1.
                UiComposablesKt.WeekdaySelector(this.items, this.onAction, composer, o0.d_2.updateChangedFlags(49));
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, including negative values, lands here.
            default:
                UiComposablesKt.MonthDaySelector(this.items, this.onAction, composer, o0.d_2.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
