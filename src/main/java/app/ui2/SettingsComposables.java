/*
 * Creates three ComposableLambdaImpl holders once at class initialization, two around
 * SyncComposableLambdas entries and one around ScreenContent2 index 0.
 */
package app.ui2;

import w0.ComposableLambdaImpl;

public abstract class SettingsComposables {
    public static final ComposableLambdaImpl AiPrivacyDialogComposable;
    public static final ComposableLambdaImpl AiPrivacyComposable = new ComposableLambdaImpl(SyncComposableLambdas.AgreeButton, 1016266392, false);
    public static final ComposableLambdaImpl MonthNavComposable = new ComposableLambdaImpl(SyncComposableLambdas.NotNowButton, -971116569, false);

    static {
        // Runs after the two field initializers above, following Java's textual order of static
        // initialization.
        ScreenContent2 aiPrivacyDialog = ScreenContent2.AiPrivacyDialog;
        AiPrivacyDialogComposable = new ComposableLambdaImpl(aiPrivacyDialog, 1745174444, false);
    }
}
