/*
 * Composable content that redraws one timeline entry by passing a captured event, its time,
 * selection and first/last position flags, and two click handlers to
 * ScheduleComponents.TimelineEventItem.
 */
package app.todo.ui;

import com.example.anpaandroid.data.model.Event;

import functions.Function0;
import functions.Function2;

import java.time.LocalTime;

import runtime.Composer;
import runtime.ComposerKt;

import stdlib.Unit;

public final class EventTimeLambda implements Function2 {
    public final Event event;
    public final LocalTime time;
    public final Function0 onClick;
    public final boolean isSelected;
    public final boolean isFirst;
    public final boolean isLast;
    public final Function0 onLongClick;

    /**
     * All fields are final, so a changed event, time or flag needs a new instance.
     */
    public EventTimeLambda(Event event, LocalTime time, boolean isSelected, boolean isFirst, boolean isLast, Function0 onClick, Function0 onLongClick, int changed) {
        this.event = event;
        this.time = time;
        this.isSelected = isSelected;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask comes from the constant 1 each time.
        int flags = ComposerKt.updateChangedFlags(1);
        ScheduleComponents.TimelineEventItem(this.event, this.time, this.isSelected, this.isFirst, this.isLast, this.onClick, this.onLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
