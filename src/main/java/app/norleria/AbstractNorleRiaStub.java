/*
 * Abstract base extending zzb, with null passed to its constructor, implementing Account2 and
 * exposing DEFAULT as 0.
 */
package app.norleria;

import com.google.android.gms.internal.auth.zzb;

public abstract class AbstractNorleRiaStub extends zzb implements Account2 {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    protected AbstractNorleRiaStub() {
        super(null);
    }
}
