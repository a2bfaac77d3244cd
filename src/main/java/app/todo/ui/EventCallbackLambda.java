/*
 * Binds an event to a one-argument callback so it can be fired later with no arguments. invoke
 * forwards either the event's id or the whole event, then returns Unit.
 */
package app.todo.ui;

import bb.Unit;
import com.example.anpaandroid.data.model.Event;
import ob.Function0;
import ob.Function1;

public final class EventCallbackLambda implements Function0 {
	// 0 passes the event id to the callback, otherwise the event itself
	public final int kind;
	public final Function1 callback;
	public final Event event;

	public EventCallbackLambda(
			Function1 callback,
			Event event,
			int kind) {
		this.kind = kind;
		this.callback = callback;
		this.event = event;
	}

	@Override // ob.Function0
	public final Object invoke() {
		// Any kind other than 0 takes the default branch and passes the Event object.
		switch (this.kind) {
			case 0:
				this.callback.invoke(
						this.event
								.getId());
				break;
			default:
				this.callback.invoke(this.event);
				break;
		}
		return Unit.INSTANCE;
	}
}
