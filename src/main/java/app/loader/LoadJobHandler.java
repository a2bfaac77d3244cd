/*
 * Implements d0_2 over fb.a_2 with a mode recording the constructor used: the ImageLoader one
 * passes the fixed key c0_2.a and sets 0, and the key one sets 1.
 */
package app.loader;

import app.coroutines.c0_2;
import app.coroutines.d0_2;

public final class LoadJobHandler extends fb.a_2 implements d0_2 {
    public final int mode;

    public LoadJobHandler(ImageLoader imageLoader) {
        super(c0_2.a);
        mode = 0;
    }

    public LoadJobHandler(fb.h_2 key) {
        super(key);
        mode = 1;
    }

    private void notifyFailure(Throwable th) {}

    private void notifyCancelled(Throwable th) {}

    // Exceptions that reach this handler are swallowed.
    @Override // yb.d0_2
    public final void J(Throwable th) {
        int i = mode;
    }
}
