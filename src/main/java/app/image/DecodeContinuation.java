/*
 * Holds the state of a suspended ImageFetcher.load call: the fetcher, a cached value, the request
 * and an int label. It resumes the call by invoking load on owner with itself.
 */
package app.image;

import app.request.ImageRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public ImageFetcher target;
    public Object cachedValue;
    public ImageRequest request;
    public int label;
    public final ImageFetcher owner;
    public Object result;

    public DecodeContinuation(ImageFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.load(this);
    }
}
