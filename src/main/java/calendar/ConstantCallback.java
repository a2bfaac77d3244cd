/*
 * Adapts a one-argument callback into a no-argument Function0 whose invoke supplies a constant and
 * returns Unit.
 */
package calendar;

import functions.Function0;
import functions.Function1;

import core.Unit;

/**
 * Calls the callback with a fixed value selected by {@code kind}.
 */
public final class ConstantCallback implements Function0 {
  public final int kind;
  public final Function1 callback;

  public ConstantCallback(Function1 callback, int kind) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 to 3 pass a ScheduleMode, 4 and 5 pass the boxed Longs -1 and 0, 6 and 7 pass
    // Boolean false and true, 8 passes null, and any other kind passes a string.
    switch(this.kind) {
      case 0:
        this.callback.invoke(ScheduleMode.DAY);
        break;
      case 1:
        this.callback.invoke(ScheduleMode.WEEK);
        break;
      case 2:
        this.callback.invoke(ScheduleMode.MONTH);
        break;
      case 3:
        this.callback.invoke(ScheduleMode.YEAR);
        break;
      case 4:
        this.callback.invoke(-1L);
        break;
      case 5:
        this.callback.invoke(0L);
        break;
      case 6:
        this.callback.invoke(false);
        break;
      case 7:
        this.callback.invoke(true);
        break;
      case 8:
        this.callback.invoke(null);
        break;
      default:
        this.callback.invoke("");
    }

    return Unit.INSTANCE;
  }
}
