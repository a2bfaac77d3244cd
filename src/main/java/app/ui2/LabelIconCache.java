/*
 * One shared w0.a_2 wrapper around the SyncComposableLambdas NoTasksItem lambda, built once when
 * the class initialises.
 */
package app.ui2;

public abstract class LabelIconCache {
    public static final w0.a_2 lambda1 = new w0.a_2(SyncComposableLambdas.NoTasksItem, -1728215217, false);
}
