/*
 * Holds the resume state for WidgetDataManager.loadTodayEvents; invokeSuspend keeps the resumed
 * value in result, sets the sign bit of label and returns whatever the re-entered loadTodayEvents
 * call returns.
 */
package app.ui.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final WidgetDataManager owner;

    public ListContinuation(WidgetDataManager widgetDataManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = widgetDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return owner.loadTodayEvents(null, this);
    }
}
