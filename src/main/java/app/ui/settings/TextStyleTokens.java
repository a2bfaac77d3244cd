/*
 * Creates ten static w0.a_2 instances at class load, each wrapping a content object from
 * SettingsPageContent or SettingsScreenContent2 together with its own int key and false. The
 * instances are shared by every reader and are never reassigned; the style-like names carry no
 * style data themselves.
 */
package app.ui.settings;

/**
 * Cached composable lambdas for the settings screens.
 */
public abstract class TextStyleTokens {
    /**
     * Assigned once in the static block; the first access to any field initializes this class and,
     * through it, both content holder classes.
     */
    public static final w0.a_2 titleStyle;
    public static final w0.a_2 bodyStyle;
    public static final w0.a_2 captionStyle;
    public static final w0.a_2 labelStyle;
    public static final w0.a_2 subtitleStyle;
    public static final w0.a_2 overlineStyle;
    public static final w0.a_2 headlineStyle;
    public static final w0.a_2 displayStyle;
    public static final w0.a_2 buttonStyle;
    public static final w0.a_2 chipStyle;

    static {

        // titleStyle, bodyStyle, buttonStyle and chipStyle read from SettingsPageContent, and the
        // six fields declared between them read from SettingsScreenContent2.
        SettingsPageContent titleStyleScaffold = SettingsPageContent.titleStyleContent;
        // All ten keys differ from one another and from the seventeen keys in ColorTokens, so a
        // new entry needs a key outside both lists.
        titleStyle = new w0.a_2(
            titleStyleScaffold,
            670047386,
            false
        );

        SettingsPageContent bodyStyleScaffold = SettingsPageContent.bodyStyleContent;
        bodyStyle = new w0.a_2(
            bodyStyleScaffold,
            577038905,
            false
        );

        SettingsScreenContent2 captionStyleScaffold = SettingsScreenContent2.captionStyleContent;
        captionStyle = new w0.a_2(
            captionStyleScaffold,
            -1761158599,
            false
        );

        SettingsScreenContent2 labelStyleScaffold = SettingsScreenContent2.labelStyleContent;
        labelStyle = new w0.a_2(
            labelStyleScaffold,
            853140466,
            false
        );

        SettingsScreenContent2 subtitleStyleScaffold = SettingsScreenContent2.subtitleStyleContent;
        subtitleStyle = new w0.a_2(
            subtitleStyleScaffold,
            -1595599330,
            false
        );

        SettingsScreenContent2 overlineStyleScaffold = SettingsScreenContent2.overlineStyleContent;
        overlineStyle = new w0.a_2(
            overlineStyleScaffold,
            -94618819,
            false
        );

        SettingsScreenContent2 headlineStyleScaffold = SettingsScreenContent2.headlineStyleContent;
        headlineStyle = new w0.a_2(
            headlineStyleScaffold,
            -2057464005,
            false
        );

        SettingsScreenContent2 displayStyleScaffold = SettingsScreenContent2.displayStyleContent;
        displayStyle = new w0.a_2(
            displayStyleScaffold,
            224925222,
            false
        );

        SettingsPageContent buttonStyleScaffold = SettingsPageContent.buttonStyleContent;
        buttonStyle = new w0.a_2(
            buttonStyleScaffold,
            2139700203,
            false
        );

        SettingsPageContent chipScaffold = SettingsPageContent.chipStyleContent;
        // Same pattern as the other nine entries despite the shorter local name; the order of
        // assignments here has no effect on the values, because each reads a separate source
        // field.
        chipStyle = new w0.a_2(
            chipScaffold,
            325907500,
            false
        );
    }

}
