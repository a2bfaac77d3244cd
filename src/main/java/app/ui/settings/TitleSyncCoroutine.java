/*
 * A suspend lambda over three o0.u0_2 state holders that, when run, copies the String held in f$1
 * into f$2 unless the Boolean held in f$0 is true. create builds a fresh instance with the same
 * three states and the same id for each run, invoke chains create and invokeSuspend, and
 * invokeSuspend performs the copy in one step without suspending. Both $r8$classId values behave
 * identically.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TitleSyncCoroutine extends SuspendLambda implements Function2 {
    public final int $r8$classId;
    public final o0.u0_2 f$0;
    public final o0.u0_2 f$1;
    public final o0.u0_2 f$2;

    /**
     * Arity 2 matches Function2, which takes a CoroutineScope and a Continuation. f$0 must hold a
     * Boolean and f$1 a String, or the casts in invokeSuspend throw ClassCastException.
     */
    public TitleSyncCoroutine(o0.u0_2 mutableState2, o0.u0_2 mutableState22, o0.u0_2 mutableState23, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.f$0 = mutableState2;
        this.f$1 = mutableState22;
        this.f$2 = mutableState23;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new TitleSyncCoroutine(this.f$0, this.f$1, this.f$2, continuation, 0);
            default:
                return new TitleSyncCoroutine(this.f$0, this.f$1, this.f$2, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // The body is started at once with Unit.INSTANCE as its result argument.
                return ((TitleSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TitleSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // v5.f_2.r is applied to the incoming result before any work; the body contains no
                // suspension point, so it always finishes on the first call.
                v5.f_2.r(obj);
                // Example: with f$0 false, f$1 holding "Draft" and f$2 empty, f$2 becomes "Draft";
                // with f$0 true, f$2 keeps its value. The values are read when the coroutine runs,
                // not when it is created.
                if (!((Boolean) this.f$0.getValue()).booleanValue()) {
                    this.f$2.setValue((String) this.f$1.getValue());
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                v5.f_2.r(obj);
                if (!((Boolean) this.f$0.getValue()).booleanValue()) {
                    this.f$2.setValue((String) this.f$1.getValue());
                }
                return Unit.INSTANCE;
        }
    }
}
