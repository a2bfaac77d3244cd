/*
 * Holds a category header's title, expanded and selected states and click handler. Invoking it
 * with a Composer draws the header through CategoryComposables.CategoryHeader, always with
 * updateChangedFlags(7).
 */
package calendar;

import app.ui.CategoryComposables;

import runtime.Composer;
import runtime.ComposerKt;

import functions.Function0;
import functions.Function2;

import core.Unit;

public final class CalendarHeaderLambda implements Function2 {
  public final String title;
  public final boolean expanded;
  public final boolean selected;
  public final Function0 onClick;

  public CalendarHeaderLambda(String title, boolean expanded, boolean selected, Function0 onClick,
      int changedFlags) {
    this.title = title;
    this.expanded = expanded;
    this.selected = selected;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object composer, Object realComposer) {
    CategoryComposables.CategoryHeader(this.title, this.expanded, this.selected, this.onClick, (Composer) composer, ComposerKt.updateChangedFlags(7));

    return Unit.INSTANCE;
  }
}
