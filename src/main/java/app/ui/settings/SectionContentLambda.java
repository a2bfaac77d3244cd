/*
 * Bundles an object, a flag and a third value, and on invocation with a composer passes them to
 * one of five row composables chosen by $r8$classId: 0 ColorSwatch, 1 CalendarItemRow, 2
 * SectionLabel, 3 PermissionRow, and any other value MembershipScreens.PlanOption. f$0 and f$2 are
 * cast per branch, so whoever constructs this must supply types that match the chosen id.
 */
package app.ui.settings;

import com.example.anpaandroid.data.calendar.CalendarInfo;

import app.ui.LazyItemsBase;
import app.ui.UiComposablesKt;
import app.todo.ui.MembershipPlan;
import app.account.MembershipScreens;
import app.todo.ui.UserStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final boolean f$1;
    public final Object f$2;

    /**
     * The branch id comes from the second argument, the object from the third, the trailing value
     * from the fourth and the flag from the fifth.
     */
    public SectionContentLambda(int objectId, int item, Object $dirty, Object setValue, boolean onEdit) {
        this.$r8$classId = item;
        this.f$0 = $dirty;
        this.f$1 = onEdit;
        this.f$2 = setValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        o0.p_2 some = (o0.p_2) p1;
        switch (this.$r8$classId) {
            case 1:
                UiComposablesKt.CalendarItemRow((CalendarInfo) this.f$0, this.f$1, (Function0) this.f$2, some, o0.d_2.a0(1));
                break;
            case 0:
                CategoryScreens.ColorSwatch((String) this.f$0, this.f$1, (Function0) this.f$2, some, o0.d_2.a0(1));
                break;
            case 2:
                // Only SectionLabel receives f$2 as an a1.r_2 modifier and o0.d_2.a0(385); the
                // other four branches expect a Function0 and pass o0.d_2.a0(1).
                LazyItemsBase.SectionLabel((String) this.f$0, this.f$1, (a1.r_2) this.f$2, some, o0.d_2.a0(385));
                break;
            case 3:
                LazyItemsBase.PermissionRow((UserStatus) this.f$0, this.f$1, (Function0) this.f$2, some, o0.d_2.a0(1));
                break;
            default:
                MembershipScreens.PlanOption((MembershipPlan) this.f$0, this.f$1, (Function0) this.f$2, some, o0.d_2.a0(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
