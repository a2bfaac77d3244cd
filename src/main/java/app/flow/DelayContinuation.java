/*
 * Holds the resume state for FlowScheduler.delay; invokeSuspend saves the resumed value in result,
 * sets the sign bit of label and calls delay again with a null first argument and itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl
{
    public FlowScheduler L$0;
    public FlowController L$1;
    public Object result;
    public int label;
    public final FlowScheduler this$0;

    public DelayContinuation(FlowScheduler flowScheduler, ContinuationImpl continuation)
    {
        super(continuation);
        this.this$0 = flowScheduler;
    }

    @Override
    public final Object invokeSuspend(Object p0)
    {
        this.result = p0;
        this.label |= 0x80000000;
        return this.this$0.delay(null, this);
    }
}
