/*
 * Renders a score badge: invoke casts its first argument to a Composer and passes the stored score
 * to UiComposablesKt.ScoreBadge, then returns Unit.
 */
package app.todo.ui;

import app.ui.UiComposablesKt;
import bb.Unit;
import o0.Composer;
import ob.Function2;

public final class DeleteLambda implements Function2 {
	public final int score;

	public DeleteLambda(int score, int changed) {
		this.score = score;
	}

	@Override // ob.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		UiComposablesKt.ScoreBadge(this.score, o0.d_2.a0(
				1), composer);
		return Unit.INSTANCE;
	}
}
