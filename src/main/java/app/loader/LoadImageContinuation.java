/*
 * Suspension frame for ImageLoader.execute: its mutable fields keep the loader's state across
 * suspension, and resuming stores the value in result and re-enters execute with this same frame.
 */
package app.loader;

import android.graphics.Bitmap;

public final class LoadImageContinuation extends hb.c_2 {
    public Object result;
    public int label;
    public final ImageLoader owner;
    public l6.i_2 memoryCache;
    public l6.a_2 cacheSource;
    public Bitmap bitmap;
    public ParcelWrapper request;
    public ImageLoader loader;

    public LoadImageContinuation(ImageLoader imageLoader, hb.c_2 continuation) {
        super(continuation);
        owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flag the call as resumed before re-entering the loader.
        label |= Integer.MIN_VALUE;
        return ImageLoader.execute(owner, null, 0, this);
    }
}
