/*
 * Creates seventeen static w0.a_2 instances at class load, each wrapping one content object taken
 * from SettingsPageContent or SettingsScreenContent2 together with a fixed int key and the flag
 * false. The fields never change after initialization, so every reader shares the same instance.
 * No color value is computed here; each field holds only what its wrapper was given.
 */
package app.ui.settings;

/**
 * Cached composable lambdas for the settings screens.
 */
public abstract class ColorTokens {
    /**
     * Every field is assigned exactly once in the static block below. Reading any of them
     * initializes this class, and the block's reads then initialize SettingsPageContent and
     * SettingsScreenContent2 if they are not initialized yet.
     */
    public static final w0.a_2 primaryColor;
    public static final w0.a_2 onPrimaryColor;
    public static final w0.a_2 secondaryColor;
    public static final w0.a_2 onSecondaryColor;
    public static final w0.a_2 errorColor;
    public static final w0.a_2 onErrorColor;
    public static final w0.a_2 surfaceColor;
    public static final w0.a_2 backgroundColor;
    public static final w0.a_2 outlineColor;
    public static final w0.a_2 dividerColor;
    public static final w0.a_2 hintColor;
    public static final w0.a_2 disabledColor;
    public static final w0.a_2 focusColor;
    public static final w0.a_2 pressedColor;
    public static final w0.a_2 selectedColor;
    public static final w0.a_2 unselectedColor;
    public static final w0.a_2 shadowColor;

    static {

        // Sources alternate between two holder classes: primary, surface, background, hint,
        // disabled, focus, pressed and shadow read from SettingsPageContent, and the other nine
        // read from SettingsScreenContent2.
        SettingsPageContent primaryColorScaffold = SettingsPageContent.primaryColorContent;
        // Each entry pairs its content with its own int constant and false. All seventeen
        // constants differ from one another, so a new entry should use a constant not already
        // listed here or in TextStyleTokens.
        primaryColor = new w0.a_2(
            primaryColorScaffold,
            1379828969,
            false
        );

        // The content reference is copied into a local first and only then wrapped, so the wrapper
        // gets whatever value the holder's static field has at the moment this block runs.
        SettingsScreenContent2 onPrimaryColorScaffold = SettingsScreenContent2.onPrimaryColorContent;
        onPrimaryColor = new w0.a_2(
            onPrimaryColorScaffold,
            801209303,
            false
        );

        SettingsScreenContent2 secondaryColorScaffold = SettingsScreenContent2.secondaryColorContent;
        secondaryColor = new w0.a_2(
            secondaryColorScaffold,
            -219437227,
            false
        );

        SettingsScreenContent2 onSecondaryColorScaffold = SettingsScreenContent2.onSecondaryColorContent;
        onSecondaryColor = new w0.a_2(
            onSecondaryColorScaffold,
            1619042811,
            false
        );

        SettingsScreenContent2 errorColorScaffold = SettingsScreenContent2.errorColorContent;
        errorColor = new w0.a_2(
            errorColorScaffold,
            342573784,
            false
        );

        SettingsScreenContent2 onErrorColorScaffold = SettingsScreenContent2.onErrorColorContent;
        onErrorColor = new w0.a_2(
            onErrorColorScaffold,
            2100065814,
            false
        );

        SettingsPageContent surfaceColorScaffold = SettingsPageContent.surfaceColorContent;
        // As with every entry, the key may be negative; it is passed through unchanged as a plain
        // int.
        surfaceColor = new w0.a_2(
            surfaceColorScaffold,
            -1431227686,
            false
        );

        SettingsPageContent backgroundColorScaffold = SettingsPageContent.backgroundColorContent;
        backgroundColor = new w0.a_2(
            backgroundColorScaffold,
            -2102074693,
            false
        );

        SettingsScreenContent2 outlineColorScaffold = SettingsScreenContent2.outlineColorContent;
        outlineColor = new w0.a_2(
            outlineColorScaffold,
            1056624940,
            false
        );

        SettingsScreenContent2 dividerColorScaffold = SettingsScreenContent2.dividerColorContent;
        dividerColor = new w0.a_2(
            dividerColorScaffold,
            1255642813,
            false
        );

        SettingsPageContent hintColorScaffold = SettingsPageContent.hintColorContent;
        hintColor = new w0.a_2(
            hintColorScaffold,
            211512984,
            false
        );

        SettingsPageContent disabledColorScaffold = SettingsPageContent.disabledColorContent;
        disabledColor = new w0.a_2(
            disabledColorScaffold,
            -1519423981,
            false
        );

        SettingsPageContent focusColorScaffold = SettingsPageContent.focusColorContent;
        focusColor = new w0.a_2(
            focusColorScaffold,
            1108924,
            false
        );

        SettingsPageContent pressedColorScaffold = SettingsPageContent.pressedColorContent;
        pressedColor = new w0.a_2(
            pressedColorScaffold,
            1008178682,
            false
        );

        SettingsScreenContent2 selectedColorScaffold = SettingsScreenContent2.selectedColorContent;
        selectedColor = new w0.a_2(
            selectedColorScaffold,
            -375932982,
            false
        );

        SettingsScreenContent2 unselectedColorScaffold = SettingsScreenContent2.unselectedColorContent;
        unselectedColor = new w0.a_2(
            unselectedColorScaffold,
            -1196315367,
            false
        );

        SettingsPageContent shadowColorScaffold = SettingsPageContent.shadowColorContent;
        // This is the last assignment; a field added above must also be assigned in this block,
        // because a static final field left unassigned does not compile.
        shadowColor = new w0.a_2(
            shadowColorScaffold,
            2016061871,
            false
        );
    }

}
