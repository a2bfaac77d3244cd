/*
 * Holds one shared ComposableLambda around CalendarContentLambda.MONTH, created once when the
 * class loads.
 */
package calendar;

import composable.ComposableLambda;

public abstract class CalendarLambdas {
  public static final ComposableLambda monthLambdaCache = new ComposableLambda(CalendarContentLambda.MONTH, 1250140435, false);

}
