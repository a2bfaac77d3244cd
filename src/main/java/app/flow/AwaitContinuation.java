/*
 * Holds the resume state for FlowController.await: when resumed, invokeSuspend stores the incoming
 * value in result, sets the sign bit of label and calls await again with this object as its
 * continuation.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl
{
    public FlowController L$0;
    public FlowScheduler L$1;
    public Object result;
    public int label;
    public final FlowController this$0;

    public AwaitContinuation(FlowController flowController, ContinuationImpl continuation)
    {
        super(continuation);
        this.this$0 = flowController;
    }

    @Override
    public final Object invokeSuspend(Object p0)
    {
        this.result = p0;
        this.label |= 0x80000000;
        return this.this$0.await(null, this);
    }
}
