/*
 * Eight shared w0.a_2 wrappers, each around one button lambda from SyncComposableLambdas together
 * with its own fixed integer and false. Each wrapper is created once, when the class initialises,
 * so every use hands out that same instance rather than building a new one.
 */
package app.ui2;

public abstract class ThemeIconCache {
    public static final w0.a_2 lambda1 = new w0.a_2(SyncComposableLambdas.EnableSyncServiceButton, 802639514, false);
    public static final w0.a_2 lambda2 = new w0.a_2(SyncComposableLambdas.CloseServiceButton, 208511022, false);
    public static final w0.a_2 lambda3 = new w0.a_2(SyncComposableLambdas.ConnectButton, 850865695, false);
    public static final w0.a_2 lambda4 = new w0.a_2(SyncComposableLambdas.StartSyncButton, -1157903032, false);
    public static final w0.a_2 lambda5 = new w0.a_2(SyncComposableLambdas.DisconnectConfirmButton, -1204496869, false);
    public static final w0.a_2 lambda6 = new w0.a_2(SyncComposableLambdas.GotItButton, 1648542790, false);
    public static final w0.a_2 lambda7 = new w0.a_2(SyncComposableLambdas.ConnectDialogButton, -803379723, false);
    public static final w0.a_2 lambda8 = new w0.a_2(SyncComposableLambdas.CancelConnectButton, 1874147123, false);
}
