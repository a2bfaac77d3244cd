/*
 * Captures the arguments of one EventScreens.EventEditor call, including the caller's change
 * flags. It replays them with the Composer passed to invoke and returns Unit.
 */
package app.todo.ui;

import bb.Unit;
import com.example.anpaandroid.data.model.Event;
import o0.Composer;
import ob.Function0;
import ob.Function1;
import ob.Function2;

import java.util.List;

public final class EventItemLambda implements Function2 {
    public final Event event;
    public final List attendees;
    public final Function0 onEdit;
    public final Function1 onChange;
    public final Function0 onDelete;
    public final Function0 onClose;
    public final Function1 onSave;
    /**
     * Kept exactly as received. The adjustment happens only in invoke, so the stored value stays
     * the caller's original.
     */
    public final int $$changed;

    public EventItemLambda(final Event event, final List attendees, final Function0 onEdit, final Function1 onChange, final Function0 onDelete, final Function0 onClose, final Function1 onSave, final int $changed) {
this.event = event;
this.attendees = attendees;
this.onEdit = onEdit;
this.onChange = onChange;
this.onDelete = onDelete;
this.onClose = onClose;
this.onSave = onSave;
this.$$changed = $changed;
}
@Override
public final Object invoke( Object p0, Object p1) {
Composer $composer;
$composer = (Composer)p0;
// The stored flags are ORed with 1 before a0, so bit 0 is always set on the replayed call whatever
// $changed held. For example, a stored 4 becomes 5, and a stored 5 stays 5.
int changed = o0.d_2.a0($$changed | 1);
EventScreens.EventEditor(this.event, this.attendees, this.onEdit, this.onChange, this.onDelete, this.onClose, this.onSave, $composer, changed);
return Unit.INSTANCE;
}
}
