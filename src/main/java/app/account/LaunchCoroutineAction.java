/*
 * A click action that starts one of two account tasks. Kind 0 builds a SubmitAccountTask and any
 * other kind builds a SubmitPasswordTask. Each task gets the service and the same five state
 * holders, and is handed together with scope to yb.g0.v.
 */
package app.account;

import com.example.anpaandroid.data.user.BmobService;

import o0.u0_2;
import o0.y0_2;

public final class LaunchCoroutineAction implements ob.a_2 {
    public final int kind;
    public final yb.f0_2 scope;
    public final BmobService service;
    public final u0_2 phoneState;
    public final u0_2 codeState;
    public final u0_2 passwordState;
    public final u0_2 errorState;
    public final y0_2 stepState;

    /**
     * kind is the last constructor parameter even though it is the first field, so callers pass it
     * after stepState.
     */
    public LaunchCoroutineAction(yb.f0_2 scope, BmobService service, u0_2 phoneState, u0_2 codeState,
            u0_2 passwordState, u0_2 errorState, y0_2 stepState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.service = service;
        this.phoneState = phoneState;
        this.codeState = codeState;
        this.passwordState = passwordState;
        this.errorState = errorState;
        this.stepState = stepState;
    }

    // Launches the task chosen by kind in the given scope.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    SubmitAccountTask task = new SubmitAccountTask(service, phoneState, codeState, passwordState,
                            errorState, stepState, null);
                    yb.g0.v(scope, null, task, 3);
                    break;
                }
            default:
                {
                    SubmitPasswordTask task = new SubmitPasswordTask(service, phoneState, codeState, passwordState,
                            errorState, stepState, null);
                    yb.g0.v(scope, null, task, 3);
                    break;
                }
        }
        // Returns bb.p_2.a right after handing the task off. Nothing produced by the task comes
        // back through this return value.
        return bb.p_2.a;
    }
}
