/*
 * Holds four static w0.a_2 values built once at class load, each from a label field of another
 * class, a fixed integer and false. The static block assigns them in header, body, label, icon
 * order, not in declaration order.
 */
package app.ui2;

public abstract class ComposableKeys {
    public static final w0.a_2 bodyKey;
    public static final w0.a_2 headerKey;
    public static final w0.a_2 iconKey;
    public static final w0.a_2 labelKey;

    static {
        headerKey = new w0.a_2(ScreenContent2.cancelButtonAlt, -1680764285, false);
        bodyKey = new w0.a_2(ScreenContent2.clearButton, 649428189, false);
        labelKey = new w0.a_2(SyncComposableLambdas.confirmButton, 655853542, false);
        iconKey = new w0.a_2(DialogButtonLabels.cancelLabel, -1707988120, false);
    }
}
