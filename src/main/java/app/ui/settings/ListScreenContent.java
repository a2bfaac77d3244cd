/*
 * Holds every argument of CategoryScreens.CategoryManagementScreen and replays them, along with
 * the composer it receives, as a two-argument composable lambda.
 */
package app.ui.settings;

import java.util.List;

public final class ListScreenContent implements ob.e {
    public final List items;
    public final boolean enabled;
    public final ob.c_2 onChange;
    public final ob.a_2 onDismiss;
    public final ob.f_2 onAction;
    public final ob.c_2 onEdit;
    public final ob.c_2 onSelectAll;
    public final ob.c_2 onClear;
    public final ob.c_2 onReorder;
    public final ob.e content;

    public ListScreenContent(List items, boolean enabled, ob.c_2 onChange, ob.a_2 onDismiss, ob.f_2 onAction, ob.c_2 onEdit, ob.c_2 onSelectAll, ob.c_2 onClear, ob.c_2 onReorder, ob.e content, int changed) {
        this.items = items;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onEdit = onEdit;
        this.onSelectAll = onSelectAll;
        this.onClear = onClear;
        this.onReorder = onReorder;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        o0.p_2 composer = (o0.p_2) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are always computed from the constant 1 through o0.d_2.a0, not from
        // the incoming integer.
        int changed = o0.d_2.a0(1);
        // The list, flag and callbacks are passed in the same order the constructor stored them.
        CategoryScreens.CategoryManagementScreen(this.items, this.enabled, this.onChange, this.onDismiss, this.onAction, this.onEdit, this.onSelectAll, this.onClear, this.onReorder, this.content, composer, changed);
        return bb.p_2.a;
    }
}
