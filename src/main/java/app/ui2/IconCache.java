/*
 * Two shared w0.a_2 wrappers around SyncComposableLambdas lambdas, each built once when the class
 * initialises.
 */
package app.ui2;

public abstract class IconCache {
    public static final w0.a_2 lambda1 = new w0.a_2(SyncComposableLambdas.CloseDialogButton, -1744104530, false);
    public static final w0.a_2 lambda2 = new w0.a_2(SyncComposableLambdas.RetryButton, 983860449, false);
}
