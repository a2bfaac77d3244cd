/*
 * A no-argument action that forwards a captured Event to a captured Function1. Kind 0 passes only
 * the event's getId() value; any other kind passes the Event itself.
 */
package app.todo.ui;

import com.example.anpaandroid.data.model.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventCallbackAction implements Function0 {
    public final Function1 callback;
    public final Event event;
    public final int kind;

    public EventCallbackAction(final Function1 callback, final Event event, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The id is read when the action is invoked, not when it is constructed.
                final Long id = this.event.getId();
                this.callback.invoke((Object)id);
                return unit;
            }
            default: {
                this.callback.invoke((Object)this.event);
                return unit;
            }
        }
    }
}
