/*
 * Holds fifteen static w0.a_2 values, each wrapping a member of SettingsPageContent, GuideItems or
 * TaskListLambda with its own int constant and the flag false. They are built once, in textual
 * order, when the class is initialized; the abstract class has no other members. tertiaryBodyKey
 * and tertiaryTitleKey wrap TasksAndRemindersTitle and BackFromReminderTime, so the names do not
 * describe the content.
 */
package app.ui.settings;

public abstract class TertiaryStyleTokens {
    public static final w0.a_2 tertiaryBodyKey = new w0.a_2(SettingsPageContent.TasksAndRemindersTitle, -1502739712, false);
    public static final w0.a_2 tertiaryTitleKey = new w0.a_2(SettingsPageContent.BackFromReminderTime, 1218948191, false);
    public static final w0.a_2 reminderHeaderKey = new w0.a_2(GuideItems.ReminderHeader, 1072669093, false);
    public static final w0.a_2 defaultReminderTextKey = new w0.a_2(GuideItems.DefaultReminderText, 1097907933, false);
    /**
     * The five entries from createTaskItemKey to smartModeItemKey wrap TaskListLambda members; the
     * rest wrap GuideItems or SettingsPageContent.
     */
    public static final w0.a_2 createTaskItemKey = new w0.a_2(TaskListLambda.createTaskItem, 261112990, false);
    public static final w0.a_2 createHintItemKey = new w0.a_2(TaskListLambda.createHintItem, -1412476896, false);
    public static final w0.a_2 manageTaskItemKey = new w0.a_2(TaskListLambda.manageTaskItem, 2045695457, false);
    public static final w0.a_2 autoPostponeItemKey = new w0.a_2(TaskListLambda.autoPostponeItem, 372105571, false);
    public static final w0.a_2 smartModeItemKey = new w0.a_2(TaskListLambda.smartModeItem, -464689372, false);
    public static final w0.a_2 burstModeTextKey = new w0.a_2(GuideItems.BurstModeText, -717672545, false);
    public static final w0.a_2 dailyReminderHeaderKey = new w0.a_2(GuideItems.DailyReminderHeader, -1554467488, false);
    public static final w0.a_2 dailyReminderTextKey = new w0.a_2(GuideItems.DailyReminderText, 1066909922, false);
    public static final w0.a_2 cancelButtonKey = new w0.a_2(GuideItems.CancelButton, -185443566, false);
    public static final w0.a_2 dismissButtonKey = new w0.a_2(GuideItems.DismissButton, 2048699093, false);
    /**
     * defaultReminderTimeTitleKey is the only SettingsPageContent entry after the TaskListLambda
     * group.
     */
    public static final w0.a_2 defaultReminderTimeTitleKey = new w0.a_2(SettingsPageContent.DefaultReminderTimeTitle, 724947740, false);
}
