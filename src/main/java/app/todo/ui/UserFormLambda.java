/*
 * Holds the user object and six callbacks for one ProfileScreens.ProUpgradeBanner call. It replays
 * them with the Composer given to invoke and returns Unit.
 */
package app.todo.ui;

import bb.Unit;
import com.example.anpaandroid.data.user.BmobUser;
import o0.Composer;
import ob.Function0;
import ob.Function2;

public final class UserFormLambda implements Function2 {
    public final BmobUser user;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final Function0 onCancel;

    /**
     * $changed is accepted but not stored. invoke passes flags derived from the constant 1
     * regardless of its value.
     */
    public UserFormLambda(final BmobUser user, final Function0 onOpen, final Function0 onClose, final Function0 onRetry, final Function0 onSuccess, final Function0 onFailure, final Function0 onCancel, final int $changed) {
this.user = user;
this.onOpen = onOpen;
this.onClose = onClose;
this.onRetry = onRetry;
this.onSuccess = onSuccess;
this.onFailure = onFailure;
this.onCancel = onCancel;
}
@Override
public final Object invoke( Object p0, Object p1) {
Composer $composer;
// p0 must be a Composer or the cast throws ClassCastException. p1 is ignored.
$composer = (Composer)p0;
int changed = o0.d_2.a0(1);
ProfileScreens.ProUpgradeBanner(this.user, this.onOpen, this.onClose, this.onRetry, this.onSuccess, this.onFailure, this.onCancel, $composer, changed);
return Unit.INSTANCE;
}
}
