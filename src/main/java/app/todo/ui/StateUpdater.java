/*
 * A zero-argument callback that writes into one MutableState a value chosen by the action code
 * given at construction. Codes 2–5 shift a stored LocalDate and 23 flips a stored Boolean. Every
 * other code writes a constant: an Integer, null, a Boolean, a TabId or TabType.MAIN.
 */
package app.todo.ui;

import app.todo.tabs.TabId;
import bb.Unit;
import o0.MutableState;
import ob.Function0;

import java.time.LocalDate;

public final class StateUpdater implements Function0 {
    public final MutableState state;
    public final int action;

    /**
     * The action must match the type the state holds. Codes 2–5 need a LocalDate, otherwise the
     * cast throws ClassCastException. Code 23 needs a non-null Boolean, otherwise unboxing throws
     * NullPointerException.
     */
    public StateUpdater(final int action, final MutableState state) {
this.action = action;
this.state = state;
}
@Override
public final Object invoke() {
MutableState state = this.state;
switch (this.action) {
case 0:
state.setValue(0);
return Unit.INSTANCE;
case 1:
state.setValue(1);
return Unit.INSTANCE;
case 2:
// java.time handles month and year boundaries. One day before the first of a month gives the last
// day of the previous month, and the week shifts in cases 4–5 move exactly seven days.
state.setValue(((LocalDate)state.getValue()).minusDays(1L));
return Unit.INSTANCE;
case 3:
state.setValue(((LocalDate)state.getValue()).plusDays(1L));
return Unit.INSTANCE;
case 4:
state.setValue(((LocalDate)state.getValue()).minusWeeks(1L));
return Unit.INSTANCE;
case 5:
state.setValue(((LocalDate)state.getValue()).plusWeeks(1L));
return Unit.INSTANCE;
case 6:
state.setValue(null);
return Unit.INSTANCE;
case 7:
state.setValue(Boolean.FALSE);
return Unit.INSTANCE;
case 8:
state.setValue(Boolean.FALSE);
return Unit.INSTANCE;
case 9:
state.setValue(Boolean.FALSE);
return Unit.INSTANCE;
case 10:
state.setValue(Boolean.FALSE);
return Unit.INSTANCE;
case 11:
state.setValue(null);
return Unit.INSTANCE;
case 12:
state.setValue(Boolean.FALSE);
return Unit.INSTANCE;
case 13:
state.setValue(Boolean.FALSE);
return Unit.INSTANCE;
case 14:
state.setValue(Boolean.TRUE);
return Unit.INSTANCE;
case 15:
state.setValue(Boolean.TRUE);
return Unit.INSTANCE;
case 16:
state.setValue(null);
return Unit.INSTANCE;
case 17:
state.setValue(Boolean.TRUE);
return Unit.INSTANCE;
case 18:
state.setValue(TabId.firstTab);
return Unit.INSTANCE;
case 19:
state.setValue(TabId.secondTab);
return Unit.INSTANCE;
case 20:
state.setValue(null);
return Unit.INSTANCE;
case 21:
state.setValue(Boolean.FALSE);
return Unit.INSTANCE;
case 22:
state.setValue(true);
return Unit.INSTANCE;
case 23:
// Reads and writes in two steps, so calling this twice in a row restores the original value.
state.setValue(!(Boolean) state.getValue());
return Unit.INSTANCE;
case 24:
{
// the value itself is not used here
float spacing = ScheduleScreens.contentSpacing;
state.setValue(Boolean.TRUE);
return Unit.INSTANCE;
}
case 25:
{
// the value itself is not used here
float spacing = ScheduleScreens.contentSpacing;
state.setValue(Boolean.FALSE);
return Unit.INSTANCE;
}
case 26:
state.setValue(Boolean.TRUE);
return Unit.INSTANCE;
case 27:
state.setValue(Boolean.TRUE);
return Unit.INSTANCE;
case 28:
state.setValue(Boolean.TRUE);
return Unit.INSTANCE;
// Any code outside 0–28, including negatives, lands here.
default:
state.setValue(TabType.MAIN);
return Unit.INSTANCE;
}
}
}
