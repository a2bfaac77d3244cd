/*
 * Coroutine body that does nothing beyond v5.f_2.r on its input and returns Unit. It carries no
 * state, so every copy behaves the same.
 */
package app.todo.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmptySuspendAction extends SuspendLambda implements Function2 {
    public EmptySuspendAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always passes arity 2, whatever arity this instance was built with.
        return new EmptySuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptySuspendAction emptySuspendAction = (EmptySuspendAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        emptySuspendAction.invokeSuspend(unit);
        return unit;
    }

    /**
     * Starts with no continuation; create supplies one for each run.
     */
    public EmptySuspendAction() {
        this(2, null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        v5.f_2.r(obj);
        return Unit.INSTANCE;
    }
}
