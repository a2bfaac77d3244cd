/*
 * Bundles the application context of the given Context, the shared p6.d_2.a defaults and a new
 * p6.i_2 for each instance.
 */
package app.loader;

import android.content.Context;

public final class LoaderComponents {
    public final Context appContext;
    public final l6.c_2 defaults;
    public final p6.i_2 pool;

    public LoaderComponents(Context context) {
        appContext = context.getApplicationContext();
        defaults = p6.d_2.a;
        pool = new p6.i_2();
    }
}
