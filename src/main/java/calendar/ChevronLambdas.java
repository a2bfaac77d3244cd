/*
 * Wraps the previous and next ChevronLambda singletons in two shared ComposableLambda instances,
 * created when the class loads.
 */
package calendar;

import composable.ComposableLambda;

public abstract class ChevronLambdas {
  public static final ComposableLambda previousChevronLambda = new ComposableLambda(ChevronLambda.PREVIOUS_MONTH, -488273492, false);
  public static final ComposableLambda nextChevronLambda = new ComposableLambda(ChevronLambda.NEXT_MONTH, -2097142379, false);

}
