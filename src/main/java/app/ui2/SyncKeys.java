/*
 * Holds two static w0.a_2 values built at class load, each from a DialogButtonLabels field, a
 * fixed integer and false.
 */
package app.ui2;

public abstract class SyncKeys {
    public static final w0.a_2 firstKey;
    public static final w0.a_2 secondKey;

    static {
        firstKey = new w0.a_2(DialogButtonLabels.openCalendarLabel, 755365942, false);
        secondKey = new w0.a_2(DialogButtonLabels.closeLabel, 2025911113, false);
    }
}
