/*
 * Runs an action when the granted flag is true and otherwise takes a denial path chosen by
 * classId. The three-argument constructor fixes classId 1. The four-argument constructor takes
 * classId and an Object target whose type must fit the branch: Function1 for 0 and 1, d.h_2 for
 * any other value. A mismatched target makes the cast in invoke throw.
 */
package app.ui2;

import com.example.anpaandroid.data.user.ProFeature;
import bb.Unit;
import ob.Function0;
import ob.Function1;

public final class PermissionCheckAction implements Function0 {
    public final int classId;
    public final Function0 $action;
    public final boolean $granted;
    public final Object $target;

    public PermissionCheckAction(boolean granted, Function1 onDenied, Function0 action) {
        this.classId = 1;
        this.$granted = granted;
        this.$target = onDenied;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // On denial, case 0 passes ProFeature.DIVERGENT_MODE to the Function1, and case 1
            // passes the action itself. The default branch passes the RECORD_AUDIO permission
            // string to launcher.u.
            case 0:
                if (this.$granted) {
                    this.$action.invoke();
                } else {
                    ((Function1) this.$target).invoke(ProFeature.DIVERGENT_MODE);
                }
                return Unit.INSTANCE;
            case 1:
                boolean granted = this.$granted;
                Function0 action = this.$action;
                if (!granted) {
                    ((Function1) this.$target).invoke(action);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                d.h_2 launcher = (d.h_2) this.$target;
                if (this.$granted) {
                    this.$action.invoke();
                } else {
                    launcher.u("android.permission.RECORD_AUDIO");
                }
                return Unit.INSTANCE;
        }
    }

    public PermissionCheckAction(boolean granted, Function0 action, Object target, int classId) {
        this.classId = classId;
        this.$granted = granted;
        this.$action = action;
        this.$target = target;
    }
}
