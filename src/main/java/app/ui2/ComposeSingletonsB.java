/*
 * Holds two w0.a_2 wrappers, each built once during static initialization from a
 * SyncComposableLambdas button lambda.
 */
package app.ui2;

public abstract class ComposeSingletonsB {
    public static final w0.a_2 lambda11 = new w0.a_2(SyncComposableLambdas.selectAllButton, -1245125558, false);
    public static final w0.a_2 lambda12 = new w0.a_2(SyncComposableLambdas.cancelSyncButton, -491686029, false);
}
