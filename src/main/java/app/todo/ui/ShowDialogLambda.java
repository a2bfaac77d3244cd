/*
 * Renders one of four ComposeHelpers sections, passing the stored flag and the Composer it
 * receives. Kind 0 gives the reminder features section, 1 the brand header, 2 the sync section and
 * any other kind the task demo section. Each call takes the flag last, after the Composer.
 */
package app.todo.ui;

import app.ui.ComposeHelpers;
import bb.Unit;
import o0.Composer;
import ob.Function2;

public final class ShowDialogLambda implements Function2 {
	// Selects which section invoke renders
	public final int kind;
	public final boolean flag;

	public ShowDialogLambda(
			int changed, int kind, boolean flag) {
		this.kind = kind;
		this.flag = flag;
	}

	@Override // ob.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		switch (this.kind) {
			case 0:
				ComposeHelpers
						.reminderFeaturesSection(o0.d_2.a0(
										1), composer,
								this.flag);
				break;
			case 1:
				ComposeHelpers.brandHeader(
						o0.d_2.a0(
								1), composer,
						this.flag);
				break;
			case 2:
				ComposeHelpers.syncSection(
						o0.d_2.a0(
								1), composer,
						this.flag);
				break;
			default:
				ComposeHelpers.taskDemoSection(
						o0.d_2.a0(
								1), composer,
						this.flag);
				break;
		}
		return Unit.INSTANCE;
	}
}
