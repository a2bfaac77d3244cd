/*
 * Callback that writes a picked hour and minute into state holders and then hides the picker by
 * setting visibleState to false. mode selects the path: 0 writes a start time, 1 writes an end
 * time, and any other value, such as the 2 set by the four-argument constructor, merges a pending
 * date with the time. Seconds are always zero because only hour and minute are read.
 */
package app.todo.ui;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import picker.TimeSelection;
import picker.TimeSelectionState;
import runtime.MutableState2;

public final class TimeRangeUpdater implements Function0 {

    public final MutableState2 sourceState;
    public final MutableState2 targetState;
    public final MutableState2 visibleState;
    public final TimeSelection time;

    /**
     * mode is stored as given; any value other than 0 or 1 takes the date path.
     */
    public TimeRangeUpdater(TimeSelectionState time, MutableState2 sourceState, MutableState2 targetState, MutableState2 visibleState, int mode) {
        this.mode = mode;
        this.time = time;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.visibleState = visibleState;
    }

    public final int mode;

    /**
     * Here sourceState holds a LocalDate and targetState receives a LocalDateTime.
     */
    public TimeRangeUpdater(MutableState2 dateState, TimeSelection time, MutableState2 targetState, MutableState2 visibleState) {
        this.mode = 2;
        this.time = time;
        this.sourceState = dateState;
        this.targetState = targetState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Picked start time; push the end time forward if it no longer lies after it
                LocalTime startTime = LocalTime.of(time.getHour(), time.getMinute());
                sourceState.setValue(startTime);
                LocalTime value = (LocalTime) targetState.getValue();
                // A null end time stays null. Start 10:00 with end 09:30 moves the end to 11:00,
                // and plusHours wraps at midnight, so start 23:30 gives 00:30.
                if (value != null && !value.isAfter((LocalTime) sourceState.getValue())) {
                    targetState.setValue(((LocalTime) sourceState.getValue()).plusHours(1L));
                }
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Picked end time; keep it after the start time
                LocalTime v2 = LocalTime.of(time.getHour(), time.getMinute());
                // Reads sourceState without a null check, so a start time must already be set;
                // picking 08:00 with start 09:00 stores 10:00.
                if (!v2.isAfter((LocalTime) sourceState.getValue())) {
                    v2 = ((LocalTime) sourceState.getValue()).plusHours(1L);
                }
                targetState.setValue(v2);
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Combine the pending date with the picked time
                LocalDate date = (LocalDate) sourceState.getValue();
                // With no pending date nothing is written to targetState, but the picker is still
                // hidden and the date cleared.
                if (date != null) {
                    targetState.setValue(LocalDateTime.of(date, LocalTime.of(time.getHour(), time.getMinute())));
                }
                visibleState.setValue(Boolean.FALSE);
                // Clearing the date means a later call does not write targetState again until a
                // new date is stored.
                sourceState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
