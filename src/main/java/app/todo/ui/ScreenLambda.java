/*
 * Captures the fourteen arguments and two flag words of a
 * ScheduleScreens.conditionalScheduleScreen call and replays them with the Composer given to
 * invoke. The change flags gain bit 0 before use. The default mask gets no OR, so the callee
 * receives defaults derived only from what the original call supplied. p1 is never read, and Unit
 * is returned.
 */
package app.todo.ui;

import bb.Unit;
import calendar.ScheduleMode;
import o0.Composer;
import ob.Function0;
import ob.Function1;
import ob.Function2;

public final class ScreenLambda implements Function2 {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isSelected;
    public final int count;
    public final boolean isActive;
    public final ScheduleMode viewModel;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 state;
    public final Function1 sheetState;
    public final String title;
    public final int $$changed;
    public final int $$default;

    /**
     * The parameter order differs from the field declaration order: title is the sixth parameter
     * but is declared after sheetState. invoke forwards values in this constructor order, not in
     * field order, so both must be changed together.
     */
    public ScreenLambda(final boolean isEnabled, final boolean isVisible, final boolean isSelected, final int count, final boolean isActive, final String title, final Function0 onClick, final Function0 onLongClick, final Function0 onDismiss, final Function0 onConfirm, final Function0 onCancel, final Function1 state, final ScheduleMode viewModel, final Function1 sheetState, final int $changed, final int $$default) {
this.isEnabled = isEnabled;
this.isVisible = isVisible;
this.isSelected = isSelected;
this.count = count;
this.isActive = isActive;
this.title = title;
this.onClick = onClick;
this.onLongClick = onLongClick;
this.onDismiss = onDismiss;
this.onConfirm = onConfirm;
this.onCancel = onCancel;
this.state = state;
this.viewModel = viewModel;
this.sheetState = sheetState;
this.$$changed = $changed;
this.$$default = $$default;
}
@Override
public final Object invoke( Object p0, Object p1) {
Composer $composer;
$composer = (Composer)p0;
// For example, a stored $$changed of 8 becomes 9 before a0, so bit 0 is always set on the replayed
// call.
int changed = o0.d_2.a0($$changed | 1);
// defaults is derived from $$default alone, without the OR with 1 that changed receives. Adding it
// would alter the default mask the callee sees.
int defaults = o0.d_2.a0($$default);
ScheduleScreens.conditionalScheduleScreen(this.isEnabled, this.isVisible, this.isSelected, this.count, this.isActive, this.title, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.onCancel, this.state, this.viewModel, this.sheetState, $composer, changed, defaults);
return Unit.INSTANCE;
}
}
