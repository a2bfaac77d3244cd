/*
 * Holds the resume state for WeekDataLoader.saveWeekData; invokeSuspend stores the resumed value,
 * sets the sign bit of label and calls saveWeekData again with itself.
 */
package app.ui.home;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveCoroutine extends ContinuationImpl
{
    public Object result;
    public int label;
    public final WeekDataLoader this$0;

    public SaveCoroutine(WeekDataLoader weekDataLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = weekDataLoader;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= 0x80000000;
        // the resumed call never completes normally
        this.this$0.saveWeekData(null, this);
        // The call's own return value is dropped, and COROUTINE_SUSPENDED is returned on every
        // path.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
