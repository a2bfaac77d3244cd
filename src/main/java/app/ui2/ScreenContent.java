package app.ui2;

import android.content.Context;

import com.example.anpaandroid.data.user.BmobService;

import app.account.ChangePasswordValidator;
import app.account.PasswordComposables;
import app.todo.actions.HomeViewModel;
import app.ui.TodoUiKt;

public final class ScreenContent implements ob.e {
    // 0: password form list, 1: re-enter password button
    public final int kind;
    public final o0.u0_2 oldPasswordState;
    /**
     * Holds a d.h_2 for kind 0 and a BmobService for kind 1.
     */
    public final Object host;
    public final dc.e palette;
    /**
     * Holds a HomeViewModel for kind 0 and a Context for kind 1.
     */
    public final Object holder;
    public final o0.u0_2 newPasswordState;
    public final o0.u0_2 errorMessageState;
    public final o0.u0_2 confirmPasswordState;
    /**
     * Holds the errorMsgState argument for kind 0, cast to o0.g2_2 later, and the signInAuth
     * callback for kind 1.
     */
    public final Object extra;

    /**
     * passwordState is stored as oldPasswordState and errorMsgState is stored as extra.
     */
    public ScreenContent(o0.u0_2 passwordState, d.h_2 host, dc.e palette, HomeViewModel holder, o0.u0_2 errorMsgState, o0.u0_2 errorMessageState, o0.u0_2 newPasswordState, o0.u0_2 confirmPasswordState) {
        this.kind = 0;
        this.oldPasswordState = passwordState;
        this.host = host;
        this.palette = palette;
        this.holder = holder;
        this.extra = errorMsgState;
        this.errorMessageState = errorMessageState;
        this.newPasswordState = newPasswordState;
        this.confirmPasswordState = confirmPasswordState;
    }

    public ScreenContent(Context context, BmobService host, dc.e palette, o0.u0_2 oldPasswordState, o0.u0_2 errorMessageState, o0.u0_2 newPasswordState, o0.u0_2 confirmPasswordState, ob.a_2 signInAuth) {
        this.kind = 1;
        this.palette = palette;
        this.host = host;
        this.holder = context;
        this.extra = signInAuth;
        this.oldPasswordState = oldPasswordState;
        this.errorMessageState = errorMessageState;
        this.newPasswordState = newPasswordState;
        this.confirmPasswordState = confirmPasswordState;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        int i13 = this.kind;
        switch (i13) {
            case 0: {
                HomeViewModel viewModel = (HomeViewModel) holder;
                o0.p_2 composer_ = (o0.p_2) composer;
                if ((((Number) intFlag).intValue() & 3) == 2 && composer_.D()) {
                    composer_.R();
                } else {
                    a1.r_2 modifier = androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0F);
                    t.g_2 spacedBy = t.j_2.g(12);
                    composer_.Y(1343836238);
                    // Using | instead of || makes every comparison run on each pass, so the number
                    // and order of these calls stay constant whether or not an earlier one reports
                    // a change.
                    boolean changed = composer_.f(oldPasswordState) | composer_.h((d.h_2) host);
                    boolean anyChanged = changed | composer_.h(palette) | composer_.h(viewModel) | composer_.f((o0.g2_2) extra);
                    d.h_2 hostValue = (d.h_2) host;
                    o0.g2_2 extraState = (o0.g2_2) extra;
                    Object keyObject = composer_.M();
                    // The EmailCredential is rebuilt only when oldPasswordState, host, palette,
                    // viewModel or extra changed, or the slot is empty. A new errorMessageState,
                    // newPasswordState or confirmPasswordState alone keeps the earlier instance.
                    if (anyChanged || keyObject == o0.l_2.a) {
                        EmailCredential emailCredential = new EmailCredential(hostValue, oldPasswordState, errorMessageState, newPasswordState, palette, viewModel, confirmPasswordState, extraState);
                        composer_.i0(emailCredential);
                        keyObject = emailCredential;
                    }
                    ob.c_2 content = (ob.c_2) keyObject;
                    composer_.q(false);
                    // The column uses full width and spacing of 12 between the items that content
                    // adds.
                    TodoUiKt.ScrollingColumn(modifier, null, null, spacedBy, null, null, false, content, composer_, 24582, 238);
                }
                return bb.p_2.a;
            }
            default: {
                BmobService service = (BmobService) host;
                o0.p_2 composer_ = (o0.p_2) composer;
                if ((((Number) intFlag).intValue() & 3) == 2 && composer_.D()) {
                    composer_.R();
                } else {
                    composer_.Y(-87629706);
                    // The validator is keyed on palette, service, context and onDone only. The
                    // four password states are captured but are not part of the check.
                    boolean changed = composer_.h(palette) | composer_.h(service) | composer_.h((Context) holder) | composer_.f((ob.a_2) extra);
                    Context context = (Context) holder;
                    ob.a_2 onDone = (ob.a_2) extra;
                    Object rememberedValue4 = composer_.M();
                    if (changed || rememberedValue4 == o0.l_2.a) {
                        rememberedValue4 = new ChangePasswordValidator(context, service, palette, oldPasswordState, errorMessageState, newPasswordState, confirmPasswordState, onDone);
                        composer_.i0(rememberedValue4);
                    }
                    ob.a_2 onClick = (ob.a_2) rememberedValue4;
                    composer_.q(false);
                    // The button's onClick is the remembered validator, and its content is the
                    // shared PasswordComposables.reenterPasswordScreenLambda.
                    l0.z2_2.m(onClick, null, false, null, null, null, PasswordComposables.reenterPasswordScreenLambda, composer_, 805306368, 510);
                }
                return bb.p_2.a;
            }
        }
    }
}
