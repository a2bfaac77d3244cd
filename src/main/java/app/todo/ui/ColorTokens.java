/*
 * Creates one w0.a_2 per color token at class load, each from an enum constant body, a fixed
 * integer and false. The tokens are kept in public static finals for callers to share.
 */
package app.todo.ui;

// Shared composable lambda instances with their group keys.
public abstract class ColorTokens {
    /**
     * Assigned only in the static block below, so every token is set before any read from outside
     * the class.
     */
    public static final w0.a_2 surface;
    public static final w0.a_2 onSurface;
    public static final w0.a_2 background;
    public static final w0.a_2 onBackground;
    public static final w0.a_2 error;
    public static final w0.a_2 onError;
    public static final w0.a_2 outline;
    public static final w0.a_2 divider;
    public static final w0.a_2 accent;
    public static final w0.a_2 success;
    public static final w0.a_2 warning;
    public static final w0.a_2 info;
    public static final w0.a_2 muted;
    public static final w0.a_2 highlight;
    public static final w0.a_2 shadow;
    public static final w0.a_2 overlay;
    public static final w0.a_2 placeholder;
    public static final w0.a_2 ripple;

    static {
        TodoIconKind surfaceBody = TodoIconKind.SURFACE;
        // Each integer key here differs from every other key in this class.
        surface = new w0.a_2(surfaceBody, 1456717065, false);
        TodoIconKind onSurfaceBody = TodoIconKind.ON_SURFACE;
        onSurface = new w0.a_2(onSurfaceBody, 904668122, false);
        TodoSortKind backgroundBody = TodoSortKind.BACKGROUND;
        background = new w0.a_2(backgroundBody, 1104982389, false);
        TodoSortKind onBackgroundBody = TodoSortKind.ON_BACKGROUND;
        onBackground = new w0.a_2(onBackgroundBody, -2140115692, false);
        TodoIconKind errorBody = TodoIconKind.ERROR;
        error = new w0.a_2(errorBody, 1768622826, false);
        EmptyParcel onErrorBody = EmptyParcel.ON_ERROR;
        onError = new w0.a_2(onErrorBody, -1223526416, false);
        EmptyParcel outlineBody = EmptyParcel.OUTLINE;
        outline = new w0.a_2(outlineBody, -236434130, false);
        EmptyParcel dividerBody = EmptyParcel.DIVIDER;
        divider = new w0.a_2(dividerBody, 750658156, false);
        EmptyParcel accentBody = EmptyParcel.ACCENT;
        accent = new w0.a_2(accentBody, -2103566319, false);
        TodoIconKind successBody = TodoIconKind.SUCCESS;
        success = new w0.a_2(successBody, -1116474033, false);
        TodoIconKind warningBody = TodoIconKind.WARNING;
        warning = new w0.a_2(warningBody, -129381747, false);
        TodoSortKind infoBody = TodoSortKind.INFO;
        info = new w0.a_2(infoBody, 746600964, false);
        TodoIconKind mutedBody = TodoIconKind.MUTED;
        muted = new w0.a_2(mutedBody, -200152847, false);
        TodoIconKind highlightBody = TodoIconKind.HIGHLIGHT;
        highlight = new w0.a_2(highlightBody, -590769244, false);
        TodoIconKind shadowBody = TodoIconKind.SHADOW;
        shadow = new w0.a_2(shadowBody, -622654078, false);
        TodoIconKind overlayBody = TodoIconKind.OVERLAY;
        overlay = new w0.a_2(overlayBody, 2123578425, false);
        TodoSortKind placeholderBody = TodoSortKind.PLACEHOLDER;
        placeholder = new w0.a_2(placeholderBody, -255587140, false);
        TodoIconKind rippleBody = TodoIconKind.RIPPLE;
        ripple = new w0.a_2(rippleBody, 542409121, false);
    }
}
