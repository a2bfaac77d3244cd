/*
 * Like ListLambda but with a caller-supplied Modifier: invoke draws items and onAction through
 * AttachmentList for kind 0 or ItemList for any other kind, passing state as the modifier and a
 * mask built from 1.
 */
package app.ui2;

import java.util.List;

import a1.Modifier;
import app.ui.DpKt;
import bb.Unit;
import o0.Composer;
import ob.Function1;
import ob.Function2;

public final class ListWithStateLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onAction;
    /**
     * Forwarded unchanged to whichever list composable the chosen branch calls.
     */
    public final Modifier state;

    public ListWithStateLambda(List list, Function1 function1, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.items = list;
        this.onAction = function1;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = o0.d_2.updateChangedFlags(1);
                AttachmentComposablesKt.AttachmentList(this.items, this.onAction, this.state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every kind except 0, for example 1 or -1, uses ItemList.
            default:
                int updateChangedFlags2 = o0.d_2.updateChangedFlags(1);
                DpKt.ItemList(this.items, this.onAction, this.state, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
