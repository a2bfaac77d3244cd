package calendar;

import composable.ComposableLambda;

public abstract class DayStyleLambdas {
  /**
   * One shared wrapper, created when the class loads and reused by every caller.
   */
  public static final ComposableLambda lambdaCache = new ComposableLambda(CalendarContentLambda.DAY_STYLE, 779436333, false);

}
