/*
 * Holds seven w0.a_2 wrappers built once during static initialization, each paired with its own
 * fixed integer literal. Two wrap SyncComposableLambdas dialog buttons and five wrap
 * ScreenContentLambdas entries.
 */
package app.ui2;

public abstract class IconSingletons {
    public static final w0.a_2 lambda12 = new w0.a_2(SyncComposableLambdas.deleteButton, 526404271, false);
    public static final w0.a_2 lambda13 = new w0.a_2(SyncComposableLambdas.cancelDialogButton, 740021357, false);
    public static final w0.a_2 lambda14 = new w0.a_2(ScreenContentLambdas.lambda14, -1639158935, false);
    public static final w0.a_2 lambda15 = new w0.a_2(ScreenContentLambdas.lambda15, 615133256, false);
    public static final w0.a_2 lambda16 = new w0.a_2(ScreenContentLambdas.lambda16, -1425541849, false);
    public static final w0.a_2 lambda17 = new w0.a_2(ScreenContentLambdas.lambda17, 2083420955, false);
    public static final w0.a_2 lambda18 = new w0.a_2(ScreenContentLambdas.lambda18, 1194540765, false);
}
