/*
 * A suspend lambda bound to a HomeViewModel whose body does one of two things depending on
 * $r8$classId. With 0 it hands a new StartupSyncJob for the view model to yb.g0.v, and with any
 * other id it stores a freshly built UiState through the view model's uiState. create copies the
 * view model and id into a new instance for each run, and invoke runs that instance's body
 * immediately; neither branch suspends.
 */
package app.ui.settings;

import app.todo.actions.HomeViewModel;
import app.todo.actions.StartupSyncJob;
import app.todo.actions.UiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelResetCoroutine extends SuspendLambda implements Function2 {
    public final int $r8$classId;
    public final HomeViewModel f$0;

    /**
     * The third argument becomes $r8$classId and so picks which of the two bodies runs.
     */
    public ViewModelResetCoroutine(HomeViewModel homeViewModel, Continuation continuation,
                                   int $dirty_DEFAULT_MASK) {
        super(2, continuation);
        this.$r8$classId = $dirty_DEFAULT_MASK;
        this.f$0 = homeViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new ViewModelResetCoroutine(this.f$0, continuation, 0);
            default:
                return new ViewModelResetCoroutine(this.f$0, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ((ViewModelResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ViewModelResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                v5.f_2.r(obj);
                // yb.g0.v receives androidx.lifecycle.m0_2.i(f$0), null, the new StartupSyncJob
                // (built with null and 1) and 3; this body returns Unit.INSTANCE right after that
                // call.
                yb.g0.v(androidx.lifecycle.m0_2.i(this.f$0), null, new StartupSyncJob(this.f$0, null, 1), 3);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                v5.f_2.r(obj);
                // Branch for any id other than 0: the flow is read from the view model's uiState
                // field at run time.
                bc.s0_2 uiStateFlow = this.f$0.uiState;
                // The new UiState is built only from the fixed arguments false, null, false, 0,
                // false and 31, so the result does not depend on the earlier state.
                UiState reset = new UiState(false, null, false, 0, false, 31);
                // Hands null and the new UiState to uiStateFlow.h; the flow's current value is
                // never read here.
                uiStateFlow.h(null, reset);
                return Unit.INSTANCE;
        }
    }
}
