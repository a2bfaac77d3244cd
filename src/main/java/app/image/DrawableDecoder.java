/*
 * Turns image data already in memory into a decode result, and tags every result with the MEMORY
 * data source. The kind given to the constructor fixes how data is cast, so a mismatched pair
 * fails with a ClassCastException when decode runs. Bitmaps become BitmapDrawables. Byte buffers
 * are copied into a ByteStream and wrapped as a PhoneCredential. Drawables pass through as they
 * are, except vector ones, which are rasterised to a bitmap first.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.bitmap.BitmapConfigs;
import app.graphics.VectorLikeDrawable;
import app.io.ByteStream;
import app.options.PasswordInfo;
import app.source.DataSource;
import app.source.OAuthCredential;
import app.ui.DpKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class DrawableDecoder implements Decoder {
    public final int kind;
    public final Object data;
    public final PasswordInfo options;

    /**
     * data and options are stored as given; options supplies the Context used for Resources and,
     * for vector drawables, the target width, height, config and precision.
     */
    public DrawableDecoder(Object data, PasswordInfo options, int kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object decode(Continuation continuation) {
        int kind = this.kind;
        boolean isVector = false;
        Object input = data;
        PasswordInfo options = this.options;
        // kind picks the input type: 0 is a bitmap, 1 a byte buffer, anything else a drawable
        switch (kind) {
            case 0:
                {
                    // The bitmap is wrapped rather than copied, using the Context's Resources, and
                    // is reported with false as its second flag.
                    Bitmap bitmap = (Bitmap) input;
                    Resources resources = options.context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    DataSource source = DataSource.MEMORY;
                    return new DrawableResult(drawable, false, source);
                }
            case 1:
                {
                    ByteBuffer buffer = (ByteBuffer) input;
                    ByteStream stream;
                    // The finally rewinds the caller's buffer to position 0 even if copying
                    // throws, whatever the copy did to its position, so the same buffer can be
                    // read again later.
                    try {
                        stream = new ByteStream();
                        stream.write(buffer);
                    } finally {
                        ((Buffer) buffer).position(0);
                    }
                    Context context = options.context;
                    OAuthCredential credential = new OAuthCredential(stream, null);
                    DataSource source = DataSource.MEMORY;
                    return new PhoneCredential(credential, null, source);
                }
            default:
                {
                    Drawable drawable = (Drawable) input;
                    Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                    if (drawable instanceof VectorDrawable || drawable instanceof VectorLikeDrawable) {
                        isVector = true;
                    }
                    // Rasterising at the size in options turns a resolution-independent vector
                    // into a fixed bitmap, and the true flag passed on records that this
                    // conversion happened; other drawables go out unchanged with false.
                    if (isVector) {
                        Bitmap bitmap = DpKt.toBitmap(drawable, options.width, options.height, options.config, options.precision);
                        Resources resources = options.context.getResources();
                        drawable = new BitmapDrawable(resources, bitmap);
                    }
                    DataSource source = DataSource.MEMORY;
                    return new DrawableResult(drawable, isVector, source);
                }
        }
    }
}
