/*
 * Holds the arguments for one of two composable calls and makes that call when invoked with a
 * Composer. The constructor used fixes kind. The one taking a Function0 sets 0, and invoke then
 * calls ComposeHelpers.progressStepper. The one taking a String sets 1, and invoke then calls
 * UiComposablesKt.LabeledCount.
 */
package app.todo.ui;

import app.ui.ComposeHelpers;
import app.ui.UiComposablesKt;
import bb.Unit;
import ob.Function0;
import ob.Function2;
import o0.Composer;

public final class EventActionLambda implements Function2 {

	// Selects which composable invoke renders
	public final int kind;
	public final int number;
	public final long count;
	/**
	 * Typed Object because it holds a Function0 when kind is 0 and a String when kind is 1; invoke
	 * casts it back to match.
	 */
	public final Object content;

	public EventActionLambda(
			int number,
			int changed,
			long count,
			String content) {
		this.kind = 1;
		this.count = count;
		this.content = content;
		this.number = number;
	}

	public EventActionLambda(
			int number,
			long count,
			Function0 content,
			int changed) {
		this.kind = 0;
		this.number = number;
		this.count = count;
		this.content = content;
	}

	@Override // ob.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		switch (this.kind) {
			case 0:
				ComposeHelpers.progressStepper(
						this.number,
						this.count,
						(Function0)
								this.content, composer,
						o0.d_2.a0(
								433));
				break;
			default:
				UiComposablesKt.LabeledCount(
						this.count,
						(String)
								this.content,
						this.number, composer,
						o0.d_2.a0(
								55));
				break;
		}
		return Unit.INSTANCE;
	}
}
