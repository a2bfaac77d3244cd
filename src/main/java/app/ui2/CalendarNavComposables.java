/*
 * Builds four ComposableLambdaImpl holders once, when the class initializes, each around an
 * existing lambda singleton with its own fixed int key and false.
 */
package app.ui2;

import w0.ComposableLambdaImpl;

public abstract class CalendarNavComposables {
    public static final ComposableLambdaImpl CategoryHeaderComposable = new ComposableLambdaImpl(SyncComposableLambdas.TodayButton, 2001557715, false);
    /**
     * This holder and the next one wrap ScreenContent2 indices 1 and 2; the other two wrap
     * SyncComposableLambdas entries.
     */
    public static final ComposableLambdaImpl PreviousMonthComposable = new ComposableLambdaImpl(ScreenContent2.PreviousMonthIcon, -1796082829, false);
    public static final ComposableLambdaImpl NextMonthComposable = new ComposableLambdaImpl(ScreenContent2.NextMonthLabel, -1471663062, false);
    public static final ComposableLambdaImpl CategoryFooterComposable = new ComposableLambdaImpl(SyncComposableLambdas.CancelButton, -3309366, false);
}
