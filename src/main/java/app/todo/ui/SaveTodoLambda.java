/*
 * Captures the arguments of HomeScreenKt.AnimatedPanel and replays them when invoked with a
 * Composer, returning Unit. The visibility, text, text-change callback, enabled and selected
 * values and the six no-argument actions pass through unchanged, in constructor order. The meaning
 * of firstAction to sixthAction is therefore set only by their position in AnimatedPanel's
 * parameter list. Reordering constructor arguments or fields changes which action receives which
 * role without any error.
 */
package app.todo.ui;

import bb.Unit;
import o0.Composer;
import ob.Function0;
import ob.Function1;
import ob.Function2;

public final class SaveTodoLambda implements Function2 {
	public final boolean visible;
	public final String text;
	public final Function1 onTextChange;
	public final boolean enabled;
	public final boolean selected;
	public final Function0 firstAction;
	public final Function0 secondAction;
	public final Function0 thirdAction;
	public final Function0 fourthAction;
	public final Function0 fifthAction;
	public final Function0 sixthAction;

	public SaveTodoLambda(
			boolean visible,
			String text,
			Function1 onTextChange,
			boolean enabled,
			boolean selected,
			Function0 firstAction,
			Function0 secondAction,
			Function0 thirdAction,
			Function0 fourthAction,
			Function0 fifthAction,
			Function0 sixthAction,
			int changed) {
		this.visible = visible;
		this.text = text;
		this.onTextChange = onTextChange;
		this.enabled = enabled;
		this.selected = selected;
		this.firstAction = firstAction;
		this.secondAction = secondAction;
		this.thirdAction = thirdAction;
		this.fourthAction = fourthAction;
		this.fifthAction = fifthAction;
		this.sixthAction = sixthAction;
	}

	@Override // ob.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		HomeScreenKt.AnimatedPanel(
				this.visible, this.text, this.onTextChange,
				this.enabled, this.selected, this.firstAction,
				this.secondAction, this.thirdAction, this.fourthAction,
				this.fifthAction, this.sixthAction, composer,
				o0.d_2.a0(
						385));
		return Unit.INSTANCE;
	}
}
