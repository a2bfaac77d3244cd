/*
 * Composable content that draws a header for one captured LocalDate, choosing between two header
 * composables by a variant number.
 */
package app.todo.ui;

import app.ui.TodoUiKt;

import functions.Function2;

import java.time.LocalDate;

import runtime.Composer;
import runtime.ComposerKt;

import stdlib.Unit;

public final class DateLambda implements Function2 {
    public final LocalDate date;
    public final int variant;

    public DateLambda(LocalDate date, int changed, int variant) {
        this.variant = variant;
        this.date = date;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                TodoUiKt.DateHeader(this.date, composer, ComposerKt.updateChangedFlags(1));
                break;
            default:
                ScheduleComponents.TodayHeader(this.date, composer, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
