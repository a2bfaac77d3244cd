/*
 * Builds, once at class load, an int table indexed by AppearanceMode ordinal that maps SYSTEM,
 * LIGHT and DARK to 1, 2 and 3, so switch statements get case numbers that do not depend on the
 * enum's declaration order.
 */
package app.ui.settings;

import com.example.anpaandroid.data.settings.AppearanceMode;

// Switch lookup table for AppearanceMode ordinals.
public abstract class AppearanceModeMap {
    public static final int[] $SwitchMap$com$example$anpaandroid$data$settings$AppearanceMode;

    static {
        int[] modes = new int[AppearanceMode.values().length];
        try {
            // Each entry sits in its own try so that a constant missing at run time
            // (NoSuchFieldError) leaves its slot at 0 instead of aborting the whole initializer.
            modes[AppearanceMode.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AppearanceMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AppearanceMode.DARK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$anpaandroid$data$settings$AppearanceMode = modes;
    }
}
