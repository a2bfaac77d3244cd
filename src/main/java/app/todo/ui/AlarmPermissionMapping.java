/*
 * Lookup table from a PermissionType ordinal to a case number: EXACT_ALARM gives 1 and every other
 * ordinal stays 0.
 */
package app.todo.ui;

public abstract class AlarmPermissionMapping {
    public static final int[] $SwitchMap$app$todo$ui$PermissionType;

    static {
        int[] is = new int[PermissionType.values().length];
        try {
            PermissionType exactAlarm = PermissionType.EXACT_ALARM;
            // 5 is the ordinal of EXACT_ALARM
            is[5] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$todo$ui$PermissionType = is;
    }
}
