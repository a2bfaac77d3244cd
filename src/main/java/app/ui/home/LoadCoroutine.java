/*
 * Holds the resume state for WeekDataLoader.loadWeekData, with one untyped saved field beside
 * result and label; invokeSuspend stores the value, sets the sign bit of label and calls
 * loadWeekData again with itself.
 */
package app.ui.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCoroutine extends ContinuationImpl
{
    public Object L$0;
    public Object result;
    public int label;
    public final WeekDataLoader this$0;

    public LoadCoroutine(WeekDataLoader weekDataLoader, ContinuationImpl continuation)
    {
        super(continuation);
        this.this$0 = weekDataLoader;
    }

    @Override
    public final Object invokeSuspend(Object p0)
    {
        this.result = p0;
        this.label |= 0x80000000;
        return this.this$0.loadWeekData(null, this);
    }
}
