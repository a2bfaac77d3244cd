package app.todo.ui;

// Shared composable lambda instances with their group keys.
public abstract class FontTokens {
    public static final w0.a_2 lightFont;
    public static final w0.a_2 mediumFont;
    public static final w0.a_2 boldFont;

    static {
        TodoSortKind lightFontBody = TodoSortKind.LIGHT_FONT;
        lightFont = new w0.a_2(lightFontBody, -71056165, false);
        TodoSortKind mediumFontBody = TodoSortKind.MEDIUM_FONT;
        mediumFont = new w0.a_2(mediumFontBody, -1288777252, false);
        EmptyParcel boldFontBody = EmptyParcel.BOLD_FONT;
        boldFont = new w0.a_2(boldFontBody, 1694366585, false);
    }
}
