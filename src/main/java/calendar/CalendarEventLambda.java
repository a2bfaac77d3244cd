/*
 * One Function2 type serves three composables, chosen by which constructor ran: a timeline for a
 * date, a segment chip with an icon and label, or a calendar event item. The fields are shared
 * across the three shapes, so their meaning and runtime type depend on kind.
 */
package calendar;

import com.example.anpaandroid.data.calendar.SystemCalendarEvent;

import java.time.LocalDate;
import java.util.List;

import vector.ImageVector;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import app.ui2.TaskComposables;

import app.todo.ui.TodoComponents;

import runtime.Composer;
import runtime.ComposerKt;

import core.FunctionBase;
import core.Unit;

public final class CalendarEventLambda implements Function2 {
  public final int kind;
  public final Object event;
  public final boolean flag;
  public final Object label;
  /**
   * Typed as FunctionBase because it holds a Function1 for kind 0 and a Function0 for kinds 1 and
   * 2; invoke casts it to match.
   */
  public final FunctionBase onClick;
  /**
   * For kind 0 this is a plain argument of TimelineContent; for kinds 1 and 2 it is OR-ed with 1
   * and passed through updateChangedFlags.
   */
  public final int count;

  public CalendarEventLambda(ImageVector event, String label, boolean flag, Function0 onClick,
      int count) {
    this.kind = 1;
    this.event = event;
    this.label = label;
    this.flag = flag;
    this.onClick = onClick;
    this.count = count;
  }

  /**
   * Here label holds a Function0, which invoke passes to the event item as its third argument.
   */
  public CalendarEventLambda(SystemCalendarEvent event, boolean flag, Function0 label,
      Function0 onClick, int count) {
    this.kind = 2;
    this.event = event;
    this.flag = flag;
    this.label = label;
    this.onClick = onClick;
    this.count = count;
  }

  public CalendarEventLambda(LocalDate event, List label, boolean flag, int count, Function1 onClick, int changedFlags) {
    this.kind = 0;
    this.event = event;
    this.label = label;
    this.flag = flag;
    this.count = count;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object composer, Object realComposer) {
    // Any kind other than 0 or 1 falls to the event-item branch, which only the
    // SystemCalendarEvent constructor produces.
    switch(this.kind) {
      case 0:
        CalendarContent.TimelineContent((LocalDate)this.event, (List)this.label, this.flag, this.count, (Function1)this.onClick, (Composer)composer, ComposerKt.updateChangedFlags(1));
        break;
      case 1:
        TaskComposables.SegmentChip((ImageVector)this.event, (String)this.label, this.flag, (Function0)this.onClick, (Composer)composer, ComposerKt.updateChangedFlags(this.count | 1));
        break;
      default:
        TodoComponents.CalendarEventItem((SystemCalendarEvent)this.event, this.flag, (Function0)this.label, (Function0)this.onClick, (Composer)composer, ComposerKt.updateChangedFlags(this.count | 1));
        break;
    }

    return Unit.INSTANCE;
  }
}
