/*
 * Holds one static w0.a_2 value built at class load from ScreenContent2.confirmCreateDialog, a
 * fixed integer and false.
 */
package app.ui2;

public abstract class KeyHolder {
    public static final w0.a_2 key;

    static {
        key = new w0.a_2(ScreenContent2.confirmCreateDialog, -1647552243, false);
    }
}
