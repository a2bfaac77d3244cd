/*
 * Captures a month view's inputs and, when invoked with a Composer, draws it through
 * CalendarUiHelpers.MonthCalendar.
 */
package calendar;

import app.ui.CalendarUiHelpers;

import core.Unit;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import runtime.Composer;
import runtime.ComposerKt;

import functions.Function1;
import functions.Function2;

public final class CalendarMonthLambda implements Function2 {
  public final YearMonth month;
  public final Function1 onSelectDate;
  public final List events;
  public final Function1 onEventClick;
  public final boolean highlighted;
  public final LocalDate selectedDate;
  /**
   * These flags are kept, unlike in the day cell. invoke forwards changedFlags OR-ed with 1
   * through updateChangedFlags, so 4 becomes 5, and passes defaultFlags unchanged.
   */
  public final int changedFlags;
  public final int defaultFlags;

  public CalendarMonthLambda(YearMonth month, Function1 onSelectDate, List events,
      Function1 onEventClick, boolean highlighted, LocalDate selectedDate, int changedFlags,
      int defaultFlags) {
    this.month = month;
    this.onSelectDate = onSelectDate;
    this.events = events;
    this.onEventClick = onEventClick;
    this.highlighted = highlighted;
    this.selectedDate = selectedDate;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object realComposer) {
    CalendarUiHelpers.MonthCalendar(this.month, this.onSelectDate, this.events, this.onEventClick, this.highlighted, this.selectedDate, (Composer) composer, ComposerKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
    return Unit.INSTANCE;
  }
}
