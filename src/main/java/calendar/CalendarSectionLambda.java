/*
 * Defers one of three composable calls until the Compose runtime invokes it with a Composer, so
 * the call can run again with the same arguments. The variant picks the target: 0 draws a week-day
 * row, 1 a mode selector, and any other value an icon with a caption. primary and secondary are
 * cast to the types the chosen target needs, so they must match the variant.
 */
package calendar;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui2.DetailComposables;
import app.ui2.TaskInputComposables;
import app.ui.ComposeHelpers;

import java.time.LocalDate;

public final class CalendarSectionLambda implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    /**
     * Flags taken from the caller. invoke ORs in 1 before passing them through o0.d_2.a0, so the
     * low bit is always set in that value.
     */
    public final int changed;

    public CalendarSectionLambda(int changed, int variant, Object primary, Object secondary, boolean flag) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.variant;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                CalendarContent.WeekDayRow((LocalDate) primary, (Function1) secondary, this.flag, composer, o0.d_2.a0(this.changed | 1));
                break;
            case 1:
                TaskInputComposables.modeSelector((DetailComposables) primary, this.flag, (Function1) secondary, composer, o0.d_2.a0(this.changed | 1));
                break;
            default:
                ComposeHelpers.iconCaption((n1.f_2) primary, (String) secondary, this.flag, composer, o0.d_2.a0(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes the variant at 1, so primary is a DetailComposables and secondary a Function1 when
     * invoke runs.
     */
    public CalendarSectionLambda(DetailComposables primary, boolean flag, Function1 secondary, int changed) {
        this.variant = 1;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.changed = changed;
    }
}
