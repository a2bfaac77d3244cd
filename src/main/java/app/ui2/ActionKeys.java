/*
 * Holds three static w0.a_2 values, each built once at class load from a label field of another
 * class, a fixed integer and false.
 */
package app.ui2;

public abstract class ActionKeys {
    public static final w0.a_2 firstKey;
    public static final w0.a_2 secondKey;
    public static final w0.a_2 thirdKey;

    static {
        firstKey = new w0.a_2(DialogButtonLabels.confirmLabel, 234163753, false);
        secondKey = new w0.a_2(DialogButtonLabels.cancelSheetLabel, -1535307861, false);
        thirdKey = new w0.a_2(ScreenContent2.repeatModeLabel, -1648762896, false);
    }
}
