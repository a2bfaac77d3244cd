/*
 * Holds the state of a suspended ReleaseUpdater.checkUpdate call, namely an updater, a version
 * string and a timestamp, and resumes it by calling checkUpdate on owner with null, zero and
 * itself.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManifestContinuation extends ContinuationImpl {
    public ReleaseUpdater updater;
    public int label;
    public final ReleaseUpdater owner;
    public Object result;
    public String version;
    public long timestamp;

    public ManifestContinuation(ReleaseUpdater owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.checkUpdate(null, 0L, this);
    }
}
