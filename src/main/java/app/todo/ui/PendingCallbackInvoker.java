/*
 * Coroutine body that calls the stored callback's a() unless HomeScreenKt.isSaving reports true
 * for flagState; a null callback is skipped. invoke copies the instance through create and runs it
 * to completion without suspending.
 */
package app.todo.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PendingCallbackInvoker extends SuspendLambda implements Function2 {
    public final a2.h3_2 callback;
    public final o0.u0_2 flagState;

    public PendingCallbackInvoker(a2.h3_2 callback, o0.u0_2 flagState, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PendingCallbackInvoker(this.callback, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingCallbackInvoker pendingCallbackInvoker = (PendingCallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pendingCallbackInvoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        v5.f_2.r(obj);
        // Saving is checked first, so nothing runs while it reports true, even when a callback is
        // present.
        if (!HomeScreenKt.isSaving(this.flagState)) {
            a2.h3_2 callback = this.callback;
            // The callback is cast to a2.d2_2 before a() is called, so any other a2.h3_2
            // implementation throws ClassCastException.
            if (callback != null) {
                ((a2.d2_2) callback).a();
            }
        }
        return Unit.INSTANCE;
    }
}
