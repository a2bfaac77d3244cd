/*
 * Holds ten static w0.a_2 values, each wrapping a member of SettingsPageContent or
 * SettingsScreenContent2 with its own int constant and the flag false. They are built once, in
 * textual order, when the class is initialized, and the abstract class has no other members. The
 * field names do not match what they wrap (bodyStyleKey wraps AppearanceAndLanguageTitle, for
 * instance), so look up an entry by its first argument rather than by its name.
 */
package app.ui.settings;

public abstract class PrimaryStyleTokens {
    public static final w0.a_2 bodyStyleKey = new w0.a_2(SettingsPageContent.AppearanceAndLanguageTitle, 1896301052, false);
    public static final w0.a_2 titleStyleKey = new w0.a_2(SettingsPageContent.BackFromAppearance, -1861990885, false);
    public static final w0.a_2 labelStyleKey = new w0.a_2(SettingsScreenContent2.appearanceHeader, -583337247, false);
    public static final w0.a_2 captionStyleKey = new w0.a_2(SettingsScreenContent2.appearanceModeHint, -640893415, false);
    public static final w0.a_2 subtitleStyleKey = new w0.a_2(SettingsScreenContent2.languageHeader, -471641830, false);
    public static final w0.a_2 buttonStyleKey = new w0.a_2(SettingsScreenContent2.languageSettingsCard, 1937377260, false);
    public static final w0.a_2 overlineStyleKey = new w0.a_2(SettingsScreenContent2.settingsHeaderItem, -302390245, false);
    public static final w0.a_2 headerStyleKey = new w0.a_2(SettingsScreenContent2.languageDefaultHint, -133138660, false);
    public static final w0.a_2 footerStyleKey = new w0.a_2(SettingsScreenContent2.cancelLanguageButton, -1343436966, false);
    public static final w0.a_2 hintStyleKey = new w0.a_2(SettingsPageContent.AppearanceModeTitle, 1535304225, false);
}
