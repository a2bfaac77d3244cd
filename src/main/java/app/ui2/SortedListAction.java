/*
 * Deferred action that, when invoked, derives a new list from items and position and hands it to
 * onResult, then returns Unit.
 */
package app.ui2;

import java.util.List;

import bb.Unit;
import cb.CollectionsKt;
import ob.Function0;
import ob.Function1;

public final class SortedListAction implements Function0 {
    public final boolean ascending;
    public final int kind;
    public final List items;
    public final int position;
    public final Function1 onResult;

    /**
     * Only the list reference is stored, so if the list is mutated before invoke runs, the result
     * reflects those changes.
     */
    public SortedListAction(boolean ascending, List list, int position, Function1 function1, int kind) {
        this.kind = kind;
        this.ascending = ascending;
        this.items = list;
        this.position = position;
        this.onResult = function1;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                boolean ascending = this.ascending;
                List items = this.items;
                int position = this.position;
                // ascending selects CollectionsKt.Z and false selects b0, each given items and the
                // position boxed with Integer.valueOf; the result passes through e0 before
                // onResult receives it, once per invoke, on the calling thread.
                List sorted = CollectionsKt.e0(ascending ? CollectionsKt.Z(items, Integer.valueOf(position)) : CollectionsKt.b0(items, Integer.valueOf(position)));
                this.onResult.invoke(sorted);
                return Unit.INSTANCE;
            // Identical to case 0, so every kind value gives the same result.
            default:
                boolean ascending2 = this.ascending;
                List items2 = this.items;
                int position2 = this.position;
                List sorted2 = CollectionsKt.e0(ascending2 ? CollectionsKt.Z(items2, Integer.valueOf(position2)) : CollectionsKt.b0(items2, Integer.valueOf(position2)));
                this.onResult.invoke(sorted2);
                return Unit.INSTANCE;
        }
    }
}
