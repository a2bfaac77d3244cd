/*
 * Replays a call that draws one UnifiedEvent with a Function0 callback once the Compose runtime
 * invokes it with a Composer. The variant picks the target: 0 an event block, any other value an
 * event row.
 */
package calendar;

import androidx.compose.runtime.Composer;
import com.example.anpaandroid.data.model.UnifiedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.CalendarUiHelpers;

public final class UnifiedEventLambda implements Function2 {
    public final int variant;
    public final UnifiedEvent event;
    public final Function0 action;

    public UnifiedEventLambda(UnifiedEvent event, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.event = event;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only 0 is special-cased, so variants 1, 2 and beyond all draw an event row. Both paths
        // pass a fixed 1 through o0.d_2.a0.
        switch (kind) {
            case 0:
                CalendarContent.EventBlock(this.event, this.action, composer, o0.d_2.a0(1));
                break;
            default:
                CalendarUiHelpers.EventRow(this.event, this.action, composer, o0.d_2.a0(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
