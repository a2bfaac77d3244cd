/*
 * Captures every argument of one calendar-day composable call and repeats that call when the
 * Compose runtime invokes it with a Composer. The arguments include the date, the events list, the
 * tap and action callbacks, and the Modifier. There is a single shape with no variant, and all
 * fields are final, so each call draws the same day from the same inputs.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.UiHelpersKt;

import java.time.LocalDate;
import java.util.List;

public final class DayEventsLambda implements Function2 {
    public final LocalDate date;
    public final boolean enabled;
    public final List events;
    public final float floatValue;
    public final boolean isToday;
    public final Function1 onAction;
    public final Function0 onTap;
    public final Modifier state;
    public final int changed;

    public DayEventsLambda(LocalDate date, boolean isToday, List events, Function0 onTap, Function1 onAction, float floatValue, boolean enabled, Modifier state, int changed) {
        this.date = date;
        this.isToday = isToday;
        this.events = events;
        this.onTap = onTap;
        this.onAction = onAction;
        this.floatValue = floatValue;
        this.enabled = enabled;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed flags, ORed with 1, go through o0.d_2.a0, not the changedArg handed
        // to invoke.
        UiHelpersKt.CalendarDay(this.date, this.isToday, this.events, this.onTap, this.onAction, this.floatValue, this.enabled, this.state, composer, o0.d_2.a0(this.changed | 1));
        return Unit.INSTANCE;
    }
}
