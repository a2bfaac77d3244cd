package calendar;

import java.time.LocalDate;
import java.util.List;

import modifier.Modifier;

import app.ui.AppScreens;

import app.ui2.TaskComposables;

import runtime.Composer;
import runtime.ComposerKt;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import core.Unit;

public final class CategoryPickerAction implements Function2 {
  public final int kind;
  /**
   * first and second hold the category list and name function for kind 0, or the start and end
   * dates for kind 1.
   */
  public final Object first;
  public final Object second;
  public final boolean flag;
  public final Function1 onSelect;
  /**
   * Holds a Modifier for kind 0 and a Function0 click handler for kind 1.
   */
  public final Object selector;

  public CategoryPickerAction(List categories, Function1 onSelect, Function1 name, boolean grayBorder, Modifier modifier, int changedFlags) {
    this.kind = 0;
    this.first = categories;
    this.onSelect = onSelect;
    this.second = name;
    this.flag = grayBorder;
    this.selector = modifier;
  }

  public CategoryPickerAction(LocalDate startDate, LocalDate endDate, boolean isLoading, Function1 onSelect, Function0 onClick, int changedFlags) {
    this.kind = 1;
    this.first = startDate;
    this.second = endDate;
    this.flag = isLoading;
    this.onSelect = onSelect;
    this.selector = onClick;
  }

  @Override
  public final Object invoke(Object composer, Object realComposer) {
    // Any kind other than 0 takes the date range branch, and each branch passes its own fixed
    // constant through updateChangedFlags.
    switch(this.kind) {
      case 0:
        AppScreens.TodoCalendarView((List)this.first, this.onSelect, (Function1)this.second, this.flag, (Modifier)this.selector, (Composer)composer, ComposerKt.updateChangedFlags(24577));
        break;
      default:
        TaskComposables.DateRangeField((LocalDate)this.first, (LocalDate)this.second, this.flag, this.onSelect, (Function0)this.selector, (Composer)composer, ComposerKt.updateChangedFlags(27649));
        break;
    }

    return Unit.INSTANCE;
  }
}
