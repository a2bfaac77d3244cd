/*
 * Static holders that each wrap one lambda in a w0.a_2 together with a fixed integer and false;
 * three lambdas come from ScreenContent2 and four from SyncComposableLambdas. Each wrapper is
 * built once, when the class initialises, and every reader of a field then shares that same
 * instance.
 */
package app.ui2;

public abstract class ComposableSingletons {
    public static final w0.a_2 lambda1 = new w0.a_2(ScreenContent2.content1, 1427681466, false);
    public static final w0.a_2 lambda2 = new w0.a_2(ScreenContent2.content2, 47896153, false);
    public static final w0.a_2 lambda3 = new w0.a_2(ScreenContent2.content3, 1655465585, false);
    public static final w0.a_2 lambda4 = new w0.a_2(SyncComposableLambdas.SaveAndSyncButton, 69939188, false);
    public static final w0.a_2 lambda5 = new w0.a_2(SyncComposableLambdas.CancelSettingsButton, 654477615, false);
    public static final w0.a_2 lambda6 = new w0.a_2(SyncComposableLambdas.ModifyConfigButton, 2116871169, false);
    public static final w0.a_2 lambda7 = new w0.a_2(SyncComposableLambdas.DisconnectButton, 1096844472, false);
}
