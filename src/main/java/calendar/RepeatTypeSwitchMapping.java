/*
 * Builds a lookup table once, when the class loads, that turns a RepeatType constant's ordinal
 * into a fixed case number from 1 to 10. A switch can then use these numbers no matter how the
 * enum's constants are ordered. For example, DAILY maps to 1 and NONE to 10.
 */
package calendar;

import com.example.anpaandroid.data.model.RepeatType;

public abstract class RepeatTypeSwitchMapping {
    public static final int[] $SwitchMap$com$example$anpaandroid$data$model$RepeatType;

    static {
        // Sized from the enum as loaded at runtime, so any constant not listed below keeps the
        // default 0, which matches no case number.
        int[] mapping = new int[RepeatType.values().length];
        // Each assignment is guarded on its own. If a constant is missing at runtime, its
        // NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            mapping[RepeatType.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RepeatType.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RepeatType.BIWEEKLY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RepeatType.MONTHLY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RepeatType.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RepeatType.WEEKDAYS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RepeatType.WEEKENDS.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RepeatType.CUSTOM_WEEKLY.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RepeatType.CUSTOM_MONTHLY.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RepeatType.NONE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$example$anpaandroid$data$model$RepeatType = mapping;
    }
}
