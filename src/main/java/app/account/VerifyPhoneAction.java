/*
 * A click action that checks the entered phone number before starting a code request. Kind 0
 * launches a SendCodeTask and any other kind a ResendCodeTask, both through yb.g0.v with scope.
 * With either kind, a wrong-length number only writes a fixed message to errorState and launches
 * nothing.
 */
package app.account;

import com.example.anpaandroid.data.user.BmobService;

import o0.u0_2;
import o0.y0_2;

public final class VerifyPhoneAction implements ob.a_2 {
    public final int kind;
    public final yb.f0_2 scope;
    public final u0_2 phoneState;
    public final u0_2 errorState;
    public final BmobService service;
    public final u0_2 loadingState;
    public final u0_2 resultState;
    public final y0_2 countdownState;
    public final y0_2 pageState;

    /**
     * The parameter order differs from the field order. It also differs from the order the tasks
     * take (service, loadingState, errorState, phoneState, resultState, countdownState,
     * pageState), so check positions when adding or moving a state holder.
     */
    public VerifyPhoneAction(yb.f0_2 scope, u0_2 phoneState, u0_2 errorState, BmobService service, u0_2 loadingState,
            u0_2 resultState, y0_2 countdownState, y0_2 pageState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.phoneState = phoneState;
        this.errorState = errorState;
        this.service = service;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.countdownState = countdownState;
        this.pageState = pageState;
    }

    // Rejects phone numbers that are not 11 characters long, otherwise launches the request in the scope.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    u0_2 phoneState = this.phoneState;
                    // phoneState must hold a non-null String. Only the length is checked: "12345"
                    // gives 5 and sets the error, while any 11-character string passes, since this
                    // method does not examine the characters themselves.
                    int length = ((String) phoneState.getValue()).length();
                    u0_2 errorState = this.errorState;
                    if (length != 11) {
                        errorState.setValue("\u8bf7\u8f93\u5165\u6b63\u786e\u768411\u4f4d\u624b\u673a\u53f7");
                    } else {
                        // errorState is not cleared on this path. The task receives it along with
                        // the other holders.
                        SendCodeTask task = new SendCodeTask(service, loadingState, errorState, phoneState, resultState,
                                countdownState, pageState, null);
                        yb.g0.v(scope, null, task, 3);
                    }
                    return bb.p_2.a;
                }
            default:
                {
                    u0_2 phoneState = this.phoneState;
                    int length = ((String) phoneState.getValue()).length();
                    u0_2 errorState = this.errorState;
                    if (length != 11) {
                        errorState.setValue("\u8bf7\u8f93\u5165\u6b63\u786e\u768411\u4f4d\u624b\u673a\u53f7");
                    } else {
                        // Same validation and hand-off as kind 0; only the task type differs.
                        ResendCodeTask task = new ResendCodeTask(service, loadingState, errorState, phoneState, resultState,
                                countdownState, pageState, null);
                        yb.g0.v(scope, null, task, 3);
                    }
                    return bb.p_2.a;
                }
        }
    }
}
