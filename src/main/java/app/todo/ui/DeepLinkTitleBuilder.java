/*
 * Applies a deep-link action to two state holders. A Create action fills titleState from its title
 * and date and opens the dialog through doneState; a Voice action only opens the dialog; any other
 * action changes nothing. invoke copies itself through create and runs invokeSuspend, which
 * finishes without suspending.
 */
package app.todo.ui;

import com.example.anpaandroid.data.deeplink.DeepLinkManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeepLinkTitleBuilder extends SuspendLambda implements Function2 {
    public final DeepLinkManager.DeepLinkAction action;
    public final o0.u0_2 doneState;
    public final o0.u0_2 titleState;

    /**
     * Parameters arrive as action, titleState, doneState, and create must keep that order: both
     * holders share one type, so a swap would still compile.
     */
    public DeepLinkTitleBuilder(DeepLinkManager.DeepLinkAction action, o0.u0_2 titleState, o0.u0_2 doneState, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.titleState = titleState;
        this.doneState = doneState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        o0.u0_2 titleState = this.titleState;
        o0.u0_2 doneState = this.doneState;
        return new DeepLinkTitleBuilder(this.action, titleState, doneState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeepLinkTitleBuilder deepLinkTitleBuilder = (DeepLinkTitleBuilder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deepLinkTitleBuilder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        v5.f_2.r(obj);
        DeepLinkManager.DeepLinkAction deepLinkAction = this.action;
        boolean isCreate = deepLinkAction instanceof DeepLinkManager.DeepLinkAction.Create;
        o0.u0_2 doneState = this.doneState;
        if (isCreate) {
            // The array keeps the title first and the date second, which fixes their order in the
            // joined text.
            String[] parts = new String[2];
            DeepLinkManager.DeepLinkAction.Create create = (DeepLinkManager.DeepLinkAction.Create) deepLinkAction;
            parts[0] = create.getTitle();
            parts[1] = create.getDate();
            // title and date joined with a space, then trimmed
            String title = wb.g_2.t0(cb.o_2.W(cb.m_2.Q(parts), " ", null, null, null, 62)).toString();
            this.titleState.setValue(title);
            HomeScreenKt.setDialogVisible(doneState, true);
        } else if (deepLinkAction instanceof DeepLinkManager.DeepLinkAction.Voice) {
            // Voice leaves titleState untouched, so a title from an earlier run stays in place.
            HomeScreenKt.setDialogVisible(doneState, true);
        }
        return Unit.INSTANCE;
    }
}
