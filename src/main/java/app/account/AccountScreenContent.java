/*
 * Renders one piece of account-screen content chosen by kind, and every piece is driven by the
 * same visibleState object. Kinds 1, 3, 5 and 7 draw an icon that flips between two images
 * according to the Boolean held in visibleState. Kinds 0, 2, 4, 6 and 8 build a z2_2.i button: its
 * click action is a FlagUpdateAction bound to visibleState, and its content is a nested lambda
 * bound to the same state. Kinds 2, 4, 6 and 8 nest the icon kind one below them, and kind 0 nests
 * SettingsScreenContent kind 29. Any other kind builds a z2_2.m button around
 * PasswordComposables.textButtonContent.
 */
package app.account;

import l0.p2_2;
import l0.z2_2;

import o0.u0_2;

import app.todo.ui.FlagUpdateAction;
import app.ui.settings.SettingsScreenContent;

public final class AccountScreenContent implements ob.e {
    /**
     * Picks the switch branch in invoke. Values 0 to 8 have their own cases; any other value,
     * negative ones included, falls to the default button case.
     */
    public final int kind;
    /**
     * Passed to every action and nested lambda this instance creates. A button's click handler and
     * the icon it wraps therefore hold the very same state object.
     */
    public final u0_2 visibleState;

    public AccountScreenContent(int kind, u0_2 visibleState) {
        this.kind = kind;
        this.visibleState = visibleState;
    }

    // Odd cases draw the visibility icon for the state; even cases wrap content in a button whose
    // click handler is remembered in the composition.
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        // Identity sentinel. The value from composer.M() is compared with this object using ==,
        // and only a match leads to building a new FlagUpdateAction.
        o0.p0_2 empty = o0.l_2.a;
        bb.p_2 unit = bb.p_2.a;
        u0_2 visibleState = this.visibleState;
        switch (kind) {
            case 0:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    // Works on the low two bits of changed. For changed = 6, 6 & 3 = 2, so when
                    // composer.D() is also true only composer.R() runs and nothing is built. For
                    // changed = 3, 3 & 3 = 3, so the branch always builds its content. Every case
                    // here uses this same guard.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Each remembering case runs the calls in this order: Y with a constant
                        // unique to the case, then M, then i0 only on a sentinel match, then
                        // q(false).
                        composer.Y(-563367484);
                        Object remembered = composer.M();
                        if (remembered == empty) {
                            // Each remembering case passes its own FlagUpdateAction kind: 17 here,
                            // 18, 19, 20 and 21 for kinds 2, 4, 6 and 8, and 24 in the default.
                            remembered = new FlagUpdateAction(17, visibleState);
                            composer.i0(remembered);
                        }
                        // The cast requires the object stored through i0 to implement ob.a_2. Only
                        // FlagUpdateAction instances are stored by this method.
                        ob.a_2 onClick = (ob.a_2) remembered;
                        composer.q(false);
                        // The content lambda is wrapped by w0.b_2.c with its own int key.
                        // Replacing SettingsScreenContent(29, ...) changes what appears inside the
                        // button, while the click action stays the FlagUpdateAction above.
                        z2_2.i(onClick, null, false, null,
                                w0.b_2.c(-1145977096, new SettingsScreenContent(29, visibleState), composer), composer,
                                196614, 30);
                    }
                    return unit;
                }
            case 1:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // visibleState must hold a non-null Boolean. True selects j0.d_2.M0() and
                        // false selects j0.d_2.N0(); any other value fails at the cast or at
                        // unboxing. The tint argument h1.w_2.c(0.6F, h1.w_2.d) is identical in all
                        // four icon cases.
                        p2_2.b(((Boolean) visibleState.getValue()).booleanValue() ? j0.d_2.M0() : j0.d_2.N0(), null, null,
                                h1.w_2.c(0.6F, h1.w_2.d), composer, 3120, 4);
                    }
                    return unit;
                }
            case 2:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.Y(-563308142);
                        Object remembered = composer.M();
                        if (remembered == empty) {
                            remembered = new FlagUpdateAction(18, visibleState);
                            composer.i0(remembered);
                        }
                        ob.a_2 onClick = (ob.a_2) remembered;
                        composer.q(false);
                        // Kind 2 nests AccountScreenContent kind 1, so the button's content is the
                        // icon branch reading the same visibleState that the kind 18 action
                        // receives.
                        z2_2.i(onClick, null, false, null,
                                w0.b_2.c(294530785, new AccountScreenContent(1, visibleState), composer), composer,
                                196614, 30);
                    }
                    return unit;
                }
            case 3:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        wb.e defaults = AccountDefaults.shared;
                        p2_2.b(((Boolean) visibleState.getValue()).booleanValue() ? j0.d_2.M0() : j0.d_2.N0(), null, null,
                                h1.w_2.c(0.6F, h1.w_2.d), composer, 3120, 4);
                    }
                    return unit;
                }
            case 4:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.Y(496560169);
                        Object remembered = composer.M();
                        if (remembered == empty) {
                            remembered = new FlagUpdateAction(19, visibleState);
                            composer.i0(remembered);
                        }
                        ob.a_2 onClick = (ob.a_2) remembered;
                        composer.q(false);
                        // Kind 4 nests kind 3 in the same way kind 2 nests kind 1.
                        z2_2.i(onClick, null, false, null,
                                w0.b_2.c(1708317924, new AccountScreenContent(3, visibleState), composer), composer,
                                196614, 30);
                    }
                    return unit;
                }
            case 5:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        p2_2.b(((Boolean) visibleState.getValue()).booleanValue() ? j0.d_2.M0() : j0.d_2.N0(), null, null,
                                h1.w_2.c(0.6F, h1.w_2.d), composer, 3120, 4);
                    }
                    return unit;
                }
            case 6:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.Y(-983215305);
                        Object remembered = composer.M();
                        if (remembered == empty) {
                            remembered = new FlagUpdateAction(20, visibleState);
                            composer.i0(remembered);
                        }
                        ob.a_2 onClick = (ob.a_2) remembered;
                        composer.q(false);
                        // Kind 6 nests kind 5, with FlagUpdateAction kind 20 as the click action.
                        z2_2.i(onClick, null, false, null,
                                w0.b_2.c(-733469363, new AccountScreenContent(5, visibleState), composer), composer,
                                196614, 30);
                    }
                    return unit;
                }
            case 7:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        p2_2.b(((Boolean) visibleState.getValue()).booleanValue() ? j0.d_2.M0() : j0.d_2.N0(), null, null,
                                h1.w_2.c(0.6F, h1.w_2.d), composer, 3120, 4);
                    }
                    return unit;
                }
            case 8:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.Y(-983274583);
                        Object remembered = composer.M();
                        if (remembered == empty) {
                            remembered = new FlagUpdateAction(21, visibleState);
                            composer.i0(remembered);
                        }
                        ob.a_2 onClick = (ob.a_2) remembered;
                        composer.q(false);
                        // Kind 8 nests kind 7, with FlagUpdateAction kind 21 as the click action.
                        z2_2.i(onClick, null, false, null,
                                w0.b_2.c(-1110386908, new AccountScreenContent(7, visibleState), composer), composer,
                                196614, 30);
                    }
                    return unit;
                }
            // Reached by every kind outside 0 to 8. It calls z2_2.m with more arguments and the
            // trailing ints 805306374 and 510. Its content is the static
            // PasswordComposables.textButtonContent rather than a fresh lambda, so only the click
            // action receives visibleState.
            default:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.Y(-87597709);
                        Object remembered = composer.M();
                        if (remembered == empty) {
                            remembered = new FlagUpdateAction(24, visibleState);
                            composer.i0(remembered);
                        }
                        ob.a_2 onClick = (ob.a_2) remembered;
                        composer.q(false);
                        z2_2.m(onClick, null, false, null, null, null, PasswordComposables.textButtonContent, composer,
                                805306374, 510);
                    }
                    return unit;
                }
        }
    }
}
