/*
 * Holds the resume state for WidgetRenderer.render, with a Context field, an int, result and
 * label; invokeSuspend records the resumed value, sets the sign bit of label and calls render
 * again with itself as continuation. ShowAlertCoroutine re-enters the same render method.
 */
package app.ui.home;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextLoadCoroutine extends ContinuationImpl
{
    public WidgetRenderer L$0;

    public Context L$1;

    public int I$0;

    public Object result;

    public int label;

    public final WidgetRenderer this$0;

    public ContextLoadCoroutine(WidgetRenderer widgetRenderer, ContinuationImpl continuation)
    {
        super(continuation);
        this.this$0 = widgetRenderer;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0)
    {
        this.result = p0;
        this.label |= 0x80000000;
        // Whatever render returns is passed back; it is COROUTINE_SUSPENDED only if render suspends again.
        return this.this$0.render(null, this);
    }
}
