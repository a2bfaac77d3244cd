/*
 * Builds a lookup table that maps each TaskCategory ordinal to a case number from 1 (NONE) to 9
 * (SOCIAL), so a switch can branch on a stable number instead of the ordinal itself. The array is
 * sized from values().length, so any constant not listed keeps 0.
 */
package app.ui2;

import com.example.anpaandroid.data.model.TaskCategory;

public abstract class TaskCategorySwitchMap {
    public static final int[] $SwitchMap$com$example$anpaandroid$data$model$TaskCategory;

    static {
        int[] is = new int[TaskCategory.values().length];
        // A NoSuchFieldError from a constant absent at run time is caught, leaving that slot 0
        // while the remaining constants are still mapped; for example, HEALTH maps to 4 whenever
        // it exists.
        try {
            is[TaskCategory.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskCategory.WORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskCategory.PERSONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskCategory.HEALTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskCategory.STUDY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskCategory.SHOPPING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskCategory.FINANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskCategory.HOME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskCategory.SOCIAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$anpaandroid$data$model$TaskCategory = is;
    }
}
