/*
 * Composable content that replays one ScheduleComponents.EventRow call with a captured event, its
 * selection and detail flags, and its click and long-click handlers.
 */
package app.todo.ui;

import com.example.anpaandroid.data.model.Event;

import functions.Function0;
import functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import stdlib.Unit;

public final class EventSheetLambda implements Function2 {
    public final Function0 onClick;
    public final boolean showDetails;
    public final Event event;
    public final boolean isSelected;
    public final Function0 onLongClick;

    public EventSheetLambda(Event event, boolean isSelected, boolean showDetails, Function0 onClick, Function0 onLongClick, int changed) {
        this.onClick = onClick;
        this.showDetails = showDetails;
        this.event = event;
        this.isSelected = isSelected;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is derived from the constant 1 on every call, whatever the captured values are.
        int flags = ComposerKt.updateChangedFlags(1);
        ScheduleComponents.EventRow(this.event, this.isSelected, this.showDetails, this.onClick, this.onLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
