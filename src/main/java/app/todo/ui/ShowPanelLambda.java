/*
 * Draws a completion rate indicator: invoke hands the stored rate and flag, with the Composer it
 * receives, to UiComposablesKt.CompletionRateIndicator and returns Unit.
 */
package app.todo.ui;

import app.ui.UiComposablesKt;
import bb.Unit;
import o0.Composer;
import ob.Function2;

public final class ShowPanelLambda
		implements Function2 {

	/**
	 * Passed on as given; no range check happens here.
	 */
	public final double rate;
	public final boolean flag;

	public ShowPanelLambda(
			double rate, int changed, boolean flag) {
		this.rate = rate;
		this.flag = flag;
	}

	@Override // ob.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		UiComposablesKt.CompletionRateIndicator(this.rate, this.flag,
				composer,
				o0.d_2.a0(
						1));
		return Unit.INSTANCE;
	}
}
