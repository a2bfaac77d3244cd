/*
 * Builds two lookup tables that map enum ordinals to case numbers 1 to 10, one for RecurrenceType
 * and one for RepeatType, so a switch can index by ordinal and branch on a stable number. Both
 * tables list the same ten constant names in the same order, so a RecurrenceType and a RepeatType
 * with equal names get equal numbers. Each array is sized from values().length, and any constant
 * not listed keeps the default 0.
 */
package app.ui2;

import com.example.anpaandroid.data.ai.RecurrenceType;
import com.example.anpaandroid.data.model.RepeatType;

public abstract class RepeatSwitchMaps {
    /**
     * Indexed by RecurrenceType.ordinal(); for example, DAILY yields 2 and CUSTOM_MONTHLY yields
     * 10.
     */
    public static final int[] $SwitchMap$com$example$anpaandroid$data$ai$RecurrenceType;
    public static final int[] $SwitchMap$com$example$anpaandroid$data$model$RepeatType;

    static {
        // Each assignment sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError, which is swallowed. That constant's slot stays 0 while the remaining
        // constants are still filled in.
        int[] is = new int[RecurrenceType.values().length];
        try {
            is[RecurrenceType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceType.DAILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceType.WEEKLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceType.BIWEEKLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceType.MONTHLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceType.YEARLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceType.WEEKDAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceType.WEEKENDS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceType.CUSTOM_WEEKLY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceType.CUSTOM_MONTHLY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The array is stored in the static field only after every entry has been attempted.
        $SwitchMap$com$example$anpaandroid$data$ai$RecurrenceType = is;
        int[] is1 = new int[RepeatType.values().length];
        try {
            is1[RepeatType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RepeatType.DAILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RepeatType.WEEKLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RepeatType.BIWEEKLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RepeatType.MONTHLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RepeatType.YEARLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RepeatType.WEEKDAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RepeatType.WEEKENDS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RepeatType.CUSTOM_WEEKLY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RepeatType.CUSTOM_MONTHLY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$anpaandroid$data$model$RepeatType = is1;
    }
}
