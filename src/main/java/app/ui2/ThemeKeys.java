/*
 * Holds three static w0.a_2 values built once at class load: two from DialogButtonLabels fields
 * and one from ScreenContent2.proBadge, each with a fixed integer and false.
 */
package app.ui2;

public abstract class ThemeKeys {
    public static final w0.a_2 primaryKey;
    public static final w0.a_2 secondaryKey;
    public static final w0.a_2 tertiaryKey;

    static {
        primaryKey = new w0.a_2(DialogButtonLabels.upgradeLabel, -1833356429, false);
        secondaryKey = new w0.a_2(DialogButtonLabels.notNeededLabel, -1957924282, false);
        tertiaryKey = new w0.a_2(ScreenContent2.proBadge, 1113744720, false);
    }
}
