/*
 * Coroutine body that clears one state holder to null each time it runs. invoke builds a fresh
 * copy through create, runs invokeSuspend once and returns Unit.
 */
package app.todo.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateAction extends SuspendLambda implements Function2 {
    public final o0.u0_2 flagState;

    public ResetStateAction(o0.u0_2 flagState, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the same holder, so the null written by any copy is what every reader of
        // that holder sees.
        return new ResetStateAction(this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetStateAction resetStateAction = (ResetStateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetStateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        v5.f_2.r(obj);
        // Repeated runs change nothing further: a holder that is already null stays null.
        this.flagState.setValue(null);
        return Unit.INSTANCE;
    }
}
