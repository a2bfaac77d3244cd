/*
 * Carries the static FlowController.collect across suspensions: typed fields for the values the
 * call keeps, an int, result for the resumed value and label for the resume state; invokeSuspend
 * records the value and re-enters collect.
 */
package app.flow;

import auth.PasswordInfo;
import auth.PasswordResult;
import image.DisposeHandle;
import image.PhoneCredential;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import loader.ParcelWrapper;

public final class CollectContinuation extends ContinuationImpl
{
    public FlowController L$0;
    public ParcelWrapper L$1;
    public PasswordInfo L$2;
    public PhoneCredential L$3;
    public Object L$4;
    public DisposeHandle L$5;
    public PasswordResult L$6;
    public int I$0;
    public Object result;
    public int label;
    public final FlowController this$0;

    public CollectContinuation(FlowController flowController, ContinuationImpl continuation)
    {
        super(continuation);
        this.this$0 = flowController;
    }

    @Override
    public final Object invokeSuspend(Object p0)
    {
        this.result = p0;
        // sign bit tells the suspend function it is being resumed
        this.label |= 0x80000000;
        // Passes null for all six other arguments and this object as the last one; whatever
        // collect returns is returned unchanged to the caller.
        return FlowController.collect(this.this$0, null, null, null, null, null, null, this);
    }
}
