/*
 * Captures every argument of an input dialog so the dialog can be drawn later from a call that
 * supplies only a Composer and an Integer. invoke passes these values unchanged and in this order
 * to ComposeHelpers.inputDialog: visibility flag, text, change callback, enabled flag, label,
 * confirm callback and dismiss callback. It then returns Unit.
 */
package app.todo.ui;

import app.ui.ComposeHelpers;
import bb.Unit;
import o0.Composer;
import ob.Function0;
import ob.Function1;
import ob.Function2;

public final class SaveEventLambda implements Function2 {
	public final boolean show;
	public final String value;
	public final Function1 onValueChange;
	public final boolean enabled;
	public final String label;
	public final Function0 onConfirm;
	public final Function0 onDismiss;

	public SaveEventLambda(
			boolean show,
			String value,
			Function1 onValueChange,
			boolean enabled,
			String label,
			Function0 onConfirm,
			Function0 onDismiss,
			int changed) {
		this.show = show;
		this.value = value;
		this.onValueChange = onValueChange;
		this.enabled = enabled;
		this.label = label;
		this.onConfirm = onConfirm;
		this.onDismiss = onDismiss;
	}

	@Override // ob.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		ComposeHelpers.inputDialog(
				this.show, this.value, this.onValueChange, this.enabled,
				this.label, this.onConfirm, this.onDismiss, composer,
				o0.d_2.a0(
						385));
		return Unit.INSTANCE;
	}
}
