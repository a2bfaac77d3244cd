package app.todo.ui;

import java.util.ArrayList;
import java.util.List;

public final class LoadTodosAction implements ob.a_2 {
    public final dc.e scope;
    public final o0.u0_2 loading;
    public final o0.u0_2 refreshing;
    public final int filterMode;
    public final List items;
    public final ArrayList ids;
    public final List categories;
    public final o0.u0_2 syncing;

    public LoadTodosAction(dc.e scope, o0.u0_2 loading, o0.u0_2 refreshing, int filterMode, List items, ArrayList ids, List categories, o0.u0_2 syncing) {
        this.scope = scope;
        this.loading = loading;
        this.refreshing = refreshing;
        this.filterMode = filterMode;
        this.items = items;
        this.ids = ids;
        this.categories = categories;
        this.syncing = syncing;
    }

    @Override
    public final Object invoke() {
        Boolean enabled = Boolean.TRUE;
        o0.u0_2 loading = this.loading;
        loading.setValue(enabled);
        o0.u0_2 refreshing = this.refreshing;
        refreshing.setValue(Boolean.FALSE);
        // The coroutine gets refreshing before loading, then null, and the trailing 3 goes to
        // yb.g0.v unchanged.
        yb.g0.v(this.scope, null, new WeeklyFocusCoroutine(this.filterMode, this.items, this.ids, this.categories, this.syncing, refreshing, loading, null), 3);
        return bb.p_2.a;
    }
}
