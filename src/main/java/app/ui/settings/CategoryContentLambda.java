/*
 * Holds the arguments for one of three composable calls and replays them when invoked with a
 * composer, choosing by $r8$classId: 0 calls AppearanceSettingsScreen.SettingsClickableRow, 1
 * calls SettingsSwitchRow, and any other value calls CategoryComposables.CategoryIconLabel. Fields
 * f$0 to f$6 are shared by all branches, and f$3 and f$5 are cast to whatever type each target
 * expects. The second invoke argument is ignored.
 */
package app.ui.settings;

import app.ui.CategoryComposables;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryContentLambda implements Function2 {
    public final int $r8$classId;
    public final n1.f_2 f$0;
    public final long f$1;
    public final String f$2;
    public final Object f$3;
    public final boolean f$4;
    public final Function f$5;
    public final int f$6;

    /**
     * Fixes the id at 2, so invoke takes the default branch; here f$3 receives the a1.r_2 modifier
     * and f$5 a Function0, matching the casts in that branch.
     */
    public CategoryContentLambda(n1.f_2 imageVector, String str, boolean z, long j, Function0 function0, a1.r_2 modifier, int i) {
        this.$r8$classId = 2;
        this.f$0 = imageVector;
        this.f$2 = str;
        this.f$4 = z;
        this.f$1 = j;
        this.f$5 = function0;
        this.f$3 = modifier;
        this.f$6 = i;
    }

    /**
     * The last argument becomes $r8$classId and selects the branch; with 0 or 1 the fourth
     * argument must be a String and the sixth a Function0 or an ob.c_2 respectively, or the casts
     * in invoke throw ClassCastException.
     */
    public CategoryContentLambda(n1.f_2 icon, long onClick, String contentDescription, String tint, boolean modifier, Function cornerRadius, int shape, int $dirty) {
        this.$r8$classId = $dirty;
        this.f$0 = icon;
        this.f$1 = onClick;
        this.f$2 = contentDescription;
        this.f$3 = tint;
        this.f$4 = modifier;
        this.f$5 = cornerRadius;
        this.f$6 = shape;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0: {
                o0.p_2 composer = (o0.p_2) p1;
                // f$6 | 1 forces the lowest bit on before the value is passed through o0.d_2.a0;
                // all three branches do the same with their stored int.
                AppearanceSettingsScreen.SettingsClickableRow(this.f$0, this.f$1, this.f$2, (String) this.f$3, this.f$4, (Function0) this.f$5, composer, o0.d_2.a0(this.f$6 | 1));
                break;
            }
            case 1: {
                o0.p_2 composer = (o0.p_2) p1;
                AppearanceSettingsScreen.SettingsSwitchRow(this.f$0, this.f$1, this.f$2, (String) this.f$3, this.f$4, (ob.c_2) this.f$5, composer, o0.d_2.a0(this.f$6 | 1));
                break;
            }
            default: {
                o0.p_2 composer = (o0.p_2) p1;
                CategoryComposables.CategoryIconLabel(this.f$0, this.f$2, this.f$4, this.f$1, (Function0) this.f$5, (a1.r_2) this.f$3, composer, o0.d_2.a0(this.f$6 | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
