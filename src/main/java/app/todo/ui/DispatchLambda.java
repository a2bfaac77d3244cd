/*
 * Stores two arguments, the caller's flags and a kind selector, so that one class can replay
 * either of two composable calls with a Composer.
 */
package app.todo.ui;

import app.account.AccountScreens;
import bb.Unit;
import o0.Composer;
import ob.Function0;
import ob.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * first and second are typed Object. Kind 0 needs two Strings, and every other kind, including
     * negatives, needs two Function0 values. Otherwise the casts in invoke throw
     * ClassCastException.
     */
    public DispatchLambda(final Object first, final int changedFlags, final int kind, final Object second) {
this.kind = kind;
this.first = first;
this.second = second;
this.changedFlags = changedFlags;
}
@Override
public final Object invoke( Object p0,  Object p1) {
Composer $composer;
$composer = (Composer)p0;
int changed;
switch (this.kind) {
case 0:
// Both branches set bit 0 on the stored flags before passing them through a0. For example, a
// stored 2 becomes 3.
changed = o0.d_2.a0(this.changedFlags | 1);
EventScreens.TitleValueRow((String) this.first, (String) this.second, $composer, changed);
break;
default:
changed = o0.d_2.a0(this.changedFlags | 1);
AccountScreens.AccountScreen((Function0) this.first, (Function0) this.second, $composer, changed);
break;
}
return Unit.INSTANCE;
}
}
