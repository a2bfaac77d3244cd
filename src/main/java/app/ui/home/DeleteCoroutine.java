/*
 * Holds the resume state for WidgetDataManager.loadPendingTodos; invokeSuspend saves the resumed
 * value in result, sets the sign bit of label and calls loadPendingTodos again with itself.
 */
package app.ui.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteCoroutine extends ContinuationImpl
{
    public Object result;
    public int label;
    public final WidgetDataManager owner;

    public DeleteCoroutine(WidgetDataManager widgetDataManager, ContinuationImpl continuation)
    {
        super(continuation);
        this.owner = widgetDataManager;
    }

    @Override
    public final Object invokeSuspend(Object p0)
    {
        this.result = p0;
        this.label |= 0x80000000;
        return this.owner.loadPendingTodos(null, this);
    }
}
