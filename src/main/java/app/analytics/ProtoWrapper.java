/*
 * Holds one zzdy value in a public final field set at construction.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzdy;

public final class ProtoWrapper {

    public final zzdy proto;

    public ProtoWrapper(zzdy proto) {
        this.proto = proto;
    }
}
