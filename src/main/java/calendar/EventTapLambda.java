/*
 * Replays a call that draws one UnifiedEvent as a list item, with the stored float and tap
 * callback, each time the Compose runtime invokes it with a Composer.
 */
package calendar;

import androidx.compose.runtime.Composer;
import com.example.anpaandroid.data.model.UnifiedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.UiHelpersKt;

public final class EventTapLambda implements Function2 {
    public final UnifiedEvent event;
    public final float offsetX;
    public final Function0 onTap;

    public EventTapLambda(UnifiedEvent event, float offsetX, Function0 onTap, int changed) {
        this.event = event;
        this.offsetX = offsetX;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored fields pass through unchanged, and the constant 1 goes through o0.d_2.a0.
        UiHelpersKt.EventItem(this.event, this.offsetX, this.onTap, composer, o0.d_2.a0(1));
        return Unit.INSTANCE;
    }
}
