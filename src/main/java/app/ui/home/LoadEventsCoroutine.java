/*
 * Holds the resume state for WidgetDataManager.countPendingTodos; invokeSuspend records the
 * resumed value, sets the sign bit of label and passes back whatever the re-entered
 * countPendingTodos call returns.
 */
package app.ui.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadEventsCoroutine extends ContinuationImpl
{
    public Object result;
    public int label;
    public final WidgetDataManager owner;

    public LoadEventsCoroutine(WidgetDataManager widgetDataManager, ContinuationImpl continuation)
    {
        super(continuation);
        this.owner = widgetDataManager;
    }

    @Override
    public final Object invokeSuspend(Object p0)
    {
        this.result = p0;
        this.label |= 0x80000000;
        return this.owner.countPendingTodos(null, this);
    }
}
