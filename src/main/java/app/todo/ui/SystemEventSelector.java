/*
 * Stores a system calendar event into a shared selected-event holder when invoked and returns
 * bb.p_2.a. The switch on kind has four branches, and every one runs the same setValue(event), so
 * the result does not depend on kind.
 */
package app.todo.ui;

import com.example.anpaandroid.data.calendar.SystemCalendarEvent;

import java.time.format.DateTimeFormatter;

public final class SystemEventSelector implements ob.a_2 {
    public final int kind;
    public final SystemCalendarEvent event;
    public final o0.u0_2 selectedEvent;

    /**
     * The event and its holder come before kind, unlike the field order, where kind is first.
     */
    public SystemEventSelector(SystemCalendarEvent event, o0.u0_2 selectedEvent, int kind) {
        this.kind = kind;
        this.event = event;
        this.selectedEvent = selectedEvent;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        o0.u0_2 selectedEvent = this.selectedEvent;
        SystemCalendarEvent event = this.event;
        bb.p_2 unit = bb.p_2.a;
        // Kind 0, 1, 2 and every other value, negatives included, reach identical code. Whatever
        // event was stored, null included, is passed to setValue as it is.
        switch (kind) {
            case 0:
                DateTimeFormatter dateTimeFormatter = DateFormatHolder.dateTimeFormat;
                selectedEvent.setValue(event);
                return unit;
            case 1:
                DateTimeFormatter dateTimeFormatter2 = DateFormatHolder.dateTimeFormat;
                selectedEvent.setValue(event);
                return unit;
            case 2:
                DateTimeFormatter dateTimeFormatter3 = DateFormatHolder.dateTimeFormat;
                selectedEvent.setValue(event);
                return unit;
            default:
                DateTimeFormatter dateTimeFormatter4 = DateFormatHolder.dateTimeFormat;
                selectedEvent.setValue(event);
                return unit;
        }
    }
}
