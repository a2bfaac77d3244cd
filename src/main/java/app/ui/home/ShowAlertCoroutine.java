/*
 * Holds the resume state for WidgetRenderer.render, the same method ContextLoadCoroutine
 * re-enters; invokeSuspend stores the resumed value, sets the sign bit of label through
 * Integer.MIN_VALUE and calls render with itself.
 */
package app.ui.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowAlertCoroutine extends ContinuationImpl
{
    public Object result;
    public int label;
    public final WidgetRenderer owner;

    public ShowAlertCoroutine(final WidgetRenderer widgetRenderer, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = widgetRenderer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // render's return value is passed back to the caller.
        return this.owner.render(null, this);
    }
}
