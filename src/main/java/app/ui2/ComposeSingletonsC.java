/*
 * Holds seven w0.a_2 wrappers, each created once during static initialization from a lambda in
 * SyncComposableLambdas or ScreenContentLambdas. Each is paired with its own fixed integer literal
 * and false. Callers read these static fields rather than building new wrappers, so every read
 * returns the same instance.
 */
package app.ui2;

public abstract class ComposeSingletonsC {
    public static final w0.a_2 lambda1 = new w0.a_2(SyncComposableLambdas.closeButton, -796124621, false);
    public static final w0.a_2 lambda2 = new w0.a_2(ScreenContentLambdas.lambda2, -324838918, false);
    public static final w0.a_2 lambda3 = new w0.a_2(SyncComposableLambdas.selectCalendarItem, 1730033834, false);
    public static final w0.a_2 lambda4 = new w0.a_2(SyncComposableLambdas.syncSpacerItem, 259331141, false);
    public static final w0.a_2 lambda5 = new w0.a_2(SyncComposableLambdas.syncInfoCard, -939338796, false);
    public static final w0.a_2 lambda6 = new w0.a_2(SyncComposableLambdas.syncDivider, -2041836062, false);
    public static final w0.a_2 lambda7 = new w0.a_2(SyncComposableLambdas.grantButton, -240818531, false);
}
