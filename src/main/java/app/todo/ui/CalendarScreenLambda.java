/*
 * Holds the arguments of one ScheduleScreens.calendarScreen call so the call can be run later as a
 * two-argument function. invoke casts its first argument to the Composer and ignores the second.
 * It then forwards all twelve stored values unchanged, in constructor order, and returns Unit.
 */
package app.todo.ui;

import bb.Unit;
import o0.Composer;
import ob.Function1;
import ob.Function2;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CalendarScreenLambda implements Function2 {
    public final LocalDate date;
    public final LocalTime time;
    public final List events;
    public final List tasks;
    public final Map eventsByDate;
    public final Map tasksByDate;
    public final boolean isSelectedDay;
    public final boolean isLoading;
    public final Set expandedIds;
    public final Function1 onDateSelected;
    public final Function1 onTodoToggled;
    public final a1.r_2 uiState;

    /**
     * $changed is accepted but not stored. invoke always passes flags built from the constant 1,
     * whatever value the caller gave here.
     */
    public CalendarScreenLambda(final LocalDate date, final LocalTime time, final List events, final List tasks, final Map eventsByDate, final Map tasksByDate, final boolean isSelectedDay, final boolean isLoading, final Set expandedIds, final Function1 onDateSelected, final Function1 onTodoToggled, final a1.r_2 uiState, final int $changed) {
this.date = date;
this.time = time;
this.events = events;
this.tasks = tasks;
this.eventsByDate = eventsByDate;
this.tasksByDate = tasksByDate;
this.isSelectedDay = isSelectedDay;
this.isLoading = isLoading;
this.expandedIds = expandedIds;
this.onDateSelected = onDateSelected;
this.onTodoToggled = onTodoToggled;
this.uiState = uiState;
}
@Override
public final Object invoke( Object p0, Object p1) {
Composer $composer;
// p0 must be a Composer or the cast throws ClassCastException. p1 is never read.
$composer = (Composer)p0;
int changed = o0.d_2.a0(1);
ScheduleScreens.calendarScreen(this.date, this.time, this.events, this.tasks, this.eventsByDate, this.tasksByDate, this.isSelectedDay, this.isLoading, this.expandedIds, this.onDateSelected, this.onTodoToggled, this.uiState, $composer, changed);
return Unit.INSTANCE;
}
}
