/*
 * Draws a priority distribution chart from three counts and a flag. invoke passes them, with the
 * Composer it receives, to UiComposablesKt.PriorityDistributionChart and returns Unit.
 */
package app.todo.ui;

import app.ui.UiComposablesKt;
import bb.Unit;
import o0.Composer;
import ob.Function2;

public final class UpdateRangeLambda implements Function2 {
	public final int highCount;
	public final int mediumCount;
	public final int lowCount;
	public final boolean flag;

	/**
	 * The flag comes first here but is passed last to the chart, so the constructor order and the
	 * call order differ.
	 */
	public UpdateRangeLambda(
			boolean flag,
			int highCount,
			int mediumCount,
			int lowCount,
			int changed) {
		this.highCount = highCount;
		this.mediumCount = mediumCount;
		this.lowCount = lowCount;
		this.flag = flag;
	}

	@Override // ob.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		UiComposablesKt.PriorityDistributionChart(this.highCount,
				this.mediumCount, this.lowCount,
				this.flag, composer,
				o0.d_2.a0(
						1));
		return Unit.INSTANCE;
	}
}
