/*
 * Captures everything one calendar day cell needs, so that invoking it with a Composer draws that
 * cell through CalendarUiHelpers.CalendarDayCell and returns Unit.
 */
package calendar;

import modifier.Modifier;

import app.ui.CalendarUiHelpers;

import core.Unit;

import java.time.LocalDate;
import java.util.List;

import runtime.Composer;
import runtime.ComposerKt;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class CalendarDayLambda implements Function2 {
  public final LocalDate date;
  public final boolean isToday;
  public final boolean isSelected;
  public final boolean isInMonth;
  /**
   * The events list and both callbacks are handed to the cell as they are on every invoke.
   */
  public final List events;
  public final Function0 onClick;
  public final Function1 onEventSelected;
  public final boolean enabled;
  public final Modifier modifier;

  public CalendarDayLambda(LocalDate date, boolean isToday, boolean isSelected, boolean isInMonth,
      List events, Function0 onClick, Function1 onEventSelected,
      boolean enabled, Modifier modifier, int changedFlags) {
    this.date = date;
    this.isToday = isToday;
    this.isSelected = isSelected;
    this.isInMonth = isInMonth;
    this.events = events;
    this.onClick = onClick;
    this.onEventSelected = onEventSelected;
    this.enabled = enabled;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composer, Object realComposer) {
    // The first argument must be a Composer, and the flags passed on are always
    // updateChangedFlags(1), whatever changedFlags was given to the constructor.
    CalendarUiHelpers.CalendarDayCell(this.date, this.isToday, this.isSelected, this.isInMonth, this.events, this.onClick, this.onEventSelected, this.enabled, this.modifier, (Composer) composer, ComposerKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
