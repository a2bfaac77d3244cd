/*
 * Carries the label and result of a suspended ImageFetcher.fetch call, and resumes it by calling
 * fetch on owner with a null first argument and itself.
 */
package app.image;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public final ImageFetcher owner;
    public Object result;

    public FetchContinuation(ImageFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.fetch(null, this);
    }
}
