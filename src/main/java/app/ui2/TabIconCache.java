/*
 * Four shared w0.a_2 wrappers, each built once when the class initialises. Each wraps one
 * ScreenContent2 content lambda together with its own fixed integer and false.
 */
package app.ui2;

public abstract class TabIconCache {
    public static final w0.a_2 lambda1 = new w0.a_2(ScreenContent2.content4, 1753373619, false);
    public static final w0.a_2 lambda2 = new w0.a_2(ScreenContent2.content5, 1531657130, false);
    public static final w0.a_2 lambda3 = new w0.a_2(ScreenContent2.content6, -1253825497, false);
    public static final w0.a_2 lambda4 = new w0.a_2(ScreenContent2.content7, 1841264701, false);
}
