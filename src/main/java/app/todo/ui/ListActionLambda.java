/*
 * Renders one of two bar charts from a stored list and flag. invoke passes both, with the Composer
 * it receives, to UiComposablesKt.WeeklyBarChart when kind is 0 and to
 * UiComposablesKt.ColumnBarChart for any other kind.
 */
package app.todo.ui;

import app.ui.UiComposablesKt;
import bb.Unit;
import java.util.List;
import o0.Composer;
import ob.Function2;

public final class ListActionLambda
		implements Function2 {

	// Selects which chart invoke renders
	public final int kind;
	public final List items;
	public final boolean flag;

	public ListActionLambda(
			int changed,
			int kind,
			List items,
			boolean flag) {
		this.kind = kind;
		this.items = items;
		this.flag = flag;
	}

	@Override // ob.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		switch (this.kind) {
			case 0:
				UiComposablesKt.WeeklyBarChart(
						this.items, this.flag, composer,
						o0.d_2.a0(
								1));
				break;
			default:
				UiComposablesKt.ColumnBarChart(
						this.items, this.flag, composer,
						o0.d_2.a0(
								1));
				break;
		}
		return Unit.INSTANCE;
	}
}
