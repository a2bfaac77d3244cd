/*
 * Creates the typography tokens once at class load, each a w0.a_2 built from an enum constant
 * body, a fixed integer key and false, and exposes them as public static finals. The bodies come
 * from three enums, and the grouping does not follow the token names. Each assignment below is the
 * only place that shows which body a token uses.
 */
package app.todo.ui;

// Shared composable lambda instances with their group keys.
public abstract class TypographyTokens {
    /**
     * Assigned only in the static block, so all tokens are set before any read from outside the
     * class.
     */
    public static final w0.a_2 titleLarge;
    public static final w0.a_2 titleMedium;
    public static final w0.a_2 titleSmall;
    public static final w0.a_2 bodyLarge;
    public static final w0.a_2 bodyMedium;
    public static final w0.a_2 bodySmall;
    public static final w0.a_2 labelLarge;
    public static final w0.a_2 labelMedium;
    public static final w0.a_2 labelSmall;
    public static final w0.a_2 headlineLarge;
    public static final w0.a_2 headlineMedium;
    public static final w0.a_2 headlineSmall;
    public static final w0.a_2 displayLarge;
    public static final w0.a_2 displayMedium;
    public static final w0.a_2 displaySmall;
    public static final w0.a_2 caption;
    public static final w0.a_2 overline;
    public static final w0.a_2 subtitle;
    public static final w0.a_2 button;
    public static final w0.a_2 link;
    public static final w0.a_2 hintText;
    public static final w0.a_2 code;
    public static final w0.a_2 quote;
    public static final w0.a_2 note;
    public static final w0.a_2 tag;
    public static final w0.a_2 badge;
    public static final w0.a_2 chip;
    public static final w0.a_2 tooltip;
    public static final w0.a_2 footer;

    static {
        TodoSortKind titleLargeBody = TodoSortKind.TITLE_LARGE;
        // Every integer key in this class differs from every other key.
        titleLarge = new w0.a_2(titleLargeBody, -788634603, false);
        TodoSortKind titleMediumBody = TodoSortKind.TITLE_MEDIUM;
        titleMedium = new w0.a_2(titleMediumBody, 1487772596, false);
        TodoSortKind titleSmallBody = TodoSortKind.TITLE_SMALL;
        titleSmall = new w0.a_2(titleSmallBody, 555502915, false);
        TodoSortKind bodyLargeBody = TodoSortKind.BODY_LARGE;
        bodyLarge = new w0.a_2(bodyLargeBody, -1776414228, false);
        // bodyMedium is the only body size with an EmptyParcel body.
        EmptyParcel bodyMediumBody = EmptyParcel.BODY_MEDIUM;
        bodyMedium = new w0.a_2(bodyMediumBody, -665115677, false);
        TodoSortKind bodySmallBody = TodoSortKind.BODY_SMALL;
        bodySmall = new w0.a_2(bodySmallBody, -13699722, false);
        TodoSortKind labelLargeBody = TodoSortKind.LABEL_LARGE;
        labelLarge = new w0.a_2(labelLargeBody, 301412397, false);
        // labelMedium and labelSmall are the only tokens here with LabelContent bodies.
        LabelContent labelMediumBody = LabelContent.LABEL_MEDIUM;
        labelMedium = new w0.a_2(labelMediumBody, -939864161, false);
        LabelContent labelSmallBody = LabelContent.LABEL_SMALL;
        labelSmall = new w0.a_2(labelSmallBody, 164699528, false);
        TodoSortKind headlineLargeBody = TodoSortKind.HEADLINE_LARGE;
        headlineLarge = new w0.a_2(headlineLargeBody, 499853095, false);
        TodoSortKind headlineMediumBody = TodoSortKind.HEADLINE_MEDIUM;
        headlineMedium = new w0.a_2(headlineMediumBody, -1283785169, false);
        TodoSortKind headlineSmallBody = TodoSortKind.HEADLINE_SMALL;
        headlineSmall = new w0.a_2(headlineSmallBody, 705445336, false);
        TodoSortKind displayLargeBody = TodoSortKind.DISPLAY_LARGE;
        displayLarge = new w0.a_2(displayLargeBody, 383379974, false);
        TodoSortKind displayMediumBody = TodoSortKind.DISPLAY_MEDIUM;
        displayMedium = new w0.a_2(displayMediumBody, -1675507546, false);
        EmptyParcel displaySmallBody = EmptyParcel.DISPLAY_SMALL;
        displaySmall = new w0.a_2(displaySmallBody, 2069195815, false);
        EmptyParcel captionBody = EmptyParcel.CAPTION;
        caption = new w0.a_2(captionBody, 1669689385, false);
        EmptyParcel overlineBody = EmptyParcel.OVERLINE;
        overline = new w0.a_2(overlineBody, 1934613126, false);
        EmptyParcel subtitleBody = EmptyParcel.SUBTITLE;
        subtitle = new w0.a_2(subtitleBody, 1535106696, false);
        TodoSortKind buttonBody = TodoSortKind.BUTTON;
        button = new w0.a_2(buttonBody, -1273998580, false);
        TodoSortKind linkBody = TodoSortKind.LINK;
        link = new w0.a_2(linkBody, 673731853, false);
        TodoSortKind hintTextBody = TodoSortKind.HINT_TEXT;
        hintText = new w0.a_2(hintTextBody, -1673505010, false);
        EmptyParcel codeBody = EmptyParcel.CODE;
        code = new w0.a_2(codeBody, 1800030437, false);
        EmptyParcel quoteBody = EmptyParcel.QUOTE;
        quote = new w0.a_2(quoteBody, 1400524007, false);
        TodoSortKind noteBody = TodoSortKind.NOTE;
        note = new w0.a_2(noteBody, -1408581269, false);
        TodoSortKind tagBody = TodoSortKind.TAG;
        tag = new w0.a_2(tagBody, 539149164, false);
        TodoSortKind badgeBody = TodoSortKind.BADGE;
        badge = new w0.a_2(badgeBody, -1808087699, false);
        EmptyParcel chipBody = EmptyParcel.CHIP;
        chip = new w0.a_2(chipBody, 1530865059, false);
        TodoSortKind tooltipBody = TodoSortKind.TOOLTIP;
        tooltip = new w0.a_2(tooltipBody, 269983786, false);
        // footer is the last assignment. Adding a token means a new field above and a new pair of
        // lines here, with a key distinct from the others.
        TodoSortKind footerBody = TodoSortKind.FOOTER;
        footer = new w0.a_2(footerBody, -1069118989, false);
    }
}
