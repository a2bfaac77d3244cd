/*
 * Replays a call that draws one UnifiedEvent as a card, using two stored floats and a tap
 * callback, whenever the Compose runtime invokes it with a Composer. All fields are fixed at
 * construction.
 */
package calendar;

import androidx.compose.runtime.Composer;
import com.example.anpaandroid.data.model.UnifiedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventPlacementLambda implements Function2 {
    public final UnifiedEvent event;
    public final float offsetX;
    public final float offsetY;
    public final Function0 onTap;

    public EventPlacementLambda(UnifiedEvent event, float offsetX, float offsetY, Function0 onTap, int changed) {
        this.event = event;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the constant 1 is passed through o0.d_2.a0 here.
        CalendarContent.EventCard(this.event, this.offsetX, this.offsetY, this.onTap, composer, o0.d_2.a0(1));
        return Unit.INSTANCE;
    }
}
