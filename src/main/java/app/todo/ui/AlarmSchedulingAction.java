/*
 * Function2 that takes a composer and an Integer and calls ScheduleComponents.EventCard with the
 * eight values captured at construction.
 */
package app.todo.ui;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlarmSchedulingAction implements Function2 {
    public final a1.r_2 alarmRule;
    public final boolean allDay;
    public final LocalTime description;
    public final String endTime;
    public final boolean repeating;
    public final String reminder;
    public final LocalTime startTime;
    public final boolean title;

    public AlarmSchedulingAction(String endTime, LocalTime startTime, LocalTime description, String reminder, boolean allDay, boolean repeating, boolean title, a1.r_2 alarmRule, int changed) {
        this.endTime = endTime;
        this.startTime = startTime;
        this.description = description;
        this.reminder = reminder;
        this.allDay = allDay;
        this.repeating = repeating;
        this.title = title;
        this.alarmRule = alarmRule;
    }

    /**
     * Throws ClassCastException if the first argument is not a composer or the second not an
     * Integer, and NullPointerException for a null Integer. The Integer's value is not passed on.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        o0.p_2 composer = (o0.p_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = o0.d_2.a0(1);
        // Arguments follow the constructor's parameter order, so reordering those parameters needs
        // the same change here.
        ScheduleComponents.EventCard(this.endTime, this.startTime, this.description, this.reminder, this.allDay, this.repeating, this.title, this.alarmRule, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
