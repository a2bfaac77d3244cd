/*
 * Holds thirty-nine static w0.a_2 values, each built from a member of SettingsPageContent,
 * GuideItems or SettingsScreenContent2, its own int constant and the flag false. The abstract
 * class has no other members and is never instantiated; the values are created once, in textual
 * order, when the class is first initialized, and then shared by every reader. As in the other
 * token holders, the field names do not always describe what they wrap, so the first argument is
 * the reliable link to the content.
 */
package app.ui.settings;

public abstract class SecondaryStyleTokens {
    /**
     * secondaryBodyKey and secondaryTitleKey wrap AboutAnpaTitle and BackFromUpdateLog, so their
     * names say nothing about those members.
     */
    public static final w0.a_2 secondaryBodyKey = new w0.a_2(SettingsPageContent.AboutAnpaTitle, -1575230463, false);
    public static final w0.a_2 secondaryTitleKey = new w0.a_2(SettingsPageContent.BackFromUpdateLog, 2103369376, false);
    /**
     * From here on, members of GuideItems are mixed with those of the two settings classes; when
     * reordering, keep each field paired with its own first argument and int constant, since
     * nothing else ties them together.
     */
    public static final w0.a_2 feedbackButtonKey = new w0.a_2(GuideItems.FeedbackButton, 1130822456, false);
    public static final w0.a_2 helpCenterTitleKey = new w0.a_2(SettingsPageContent.HelpCenterTitle, 1939834652, false);
    public static final w0.a_2 backFromHelpCenterKey = new w0.a_2(SettingsPageContent.BackFromHelpCenter, -59025443, false);
    public static final w0.a_2 quickStartHeaderKey = new w0.a_2(GuideItems.QuickStartHeader, 437507543, false);
    public static final w0.a_2 howToCreateGroupKey = new w0.a_2(GuideItems.HowToCreateGroup, 521894607, false);
    public static final w0.a_2 scheduleVsTodoHeaderKey = new w0.a_2(GuideItems.ScheduleVsTodoHeader, -674208384, false);
    public static final w0.a_2 advancedTipsHeaderKey = new w0.a_2(GuideItems.AdvancedTipsHeader, -228671073, false);
    /**
     * The run from calendarSyncCardKey to paddingValuesContentKey wraps only
     * SettingsScreenContent2 members.
     */
    public static final w0.a_2 calendarSyncCardKey = new w0.a_2(SettingsScreenContent2.calendarSyncCard, 1412969229, false);
    public static final w0.a_2 faqItemKey = new w0.a_2(SettingsScreenContent2.faqItem, 216866238, false);
    public static final w0.a_2 commonQuestionsHeaderKey = new w0.a_2(SettingsScreenContent2.commonQuestionsHeader, 662403549, false);
    public static final w0.a_2 aiAccuracyCardKey = new w0.a_2(SettingsScreenContent2.aiAccuracyCard, -1990923445, false);
    public static final w0.a_2 faqMoreItemKey = new w0.a_2(SettingsScreenContent2.faqMoreItem, 1107940860, false);
    public static final w0.a_2 paddingValuesContentKey = new w0.a_2(SettingsScreenContent2.paddingValuesContent, 708128235, false);
    /**
     * quickStartTitleKey and backFromQuickStartKey wrap SettingsPageContent again and are followed
     * by two more SettingsScreenContent2 entries.
     */
    public static final w0.a_2 quickStartTitleKey = new w0.a_2(SettingsPageContent.QuickStartTitle, 1778715591, false);
    public static final w0.a_2 backFromQuickStartKey = new w0.a_2(SettingsPageContent.BackFromQuickStart, 1801620390, false);
    public static final w0.a_2 welcomeCardKey = new w0.a_2(SettingsScreenContent2.welcomeCard, 1898077534, false);
    public static final w0.a_2 defaultItemKey = new w0.a_2(SettingsScreenContent2.defaultItem, 86751724, false);
    /**
     * From spacerLargeKey to milkReminderSampleKey, GuideItems spacer entries alternate with hint
     * or sample entries, and both kinds are wrapped the same way, with false as the last argument.
     */
    public static final w0.a_2 spacerLargeKey = new w0.a_2(GuideItems.SpacerLarge, -1571583005, false);
    public static final w0.a_2 inputTaskHintKey = new w0.a_2(GuideItems.InputTaskHint, 591719204, false);
    public static final w0.a_2 spacerMediumKey = new w0.a_2(GuideItems.SpacerMedium, -1539945883, false);
    public static final w0.a_2 aiParseHintKey = new w0.a_2(GuideItems.AiParseHint, 623356326, false);
    public static final w0.a_2 spacerMedium2Key = new w0.a_2(GuideItems.SpacerMedium2, -1508308761, false);
    public static final w0.a_2 confirmCreateHintKey = new w0.a_2(GuideItems.ConfirmCreateHint, 654993448, false);
    public static final w0.a_2 spacerMedium3Key = new w0.a_2(GuideItems.SpacerMedium3, -1476671639, false);
    public static final w0.a_2 manageTimeHintKey = new w0.a_2(GuideItems.ManageTimeHint, 686630570, false);
    public static final w0.a_2 spacerLarge2Key = new w0.a_2(GuideItems.SpacerLarge2, -1445034517, false);
    public static final w0.a_2 tryInputTextKey = new w0.a_2(GuideItems.TryInputText, 1019056037, false);
    public static final w0.a_2 spacerSmallKey = new w0.a_2(GuideItems.SpacerSmall, -1112609050, false);
    public static final w0.a_2 tomorrowMeetingSampleKey = new w0.a_2(GuideItems.TomorrowMeetingSample, 1050693159, false);
    public static final w0.a_2 spacerXSmallKey = new w0.a_2(GuideItems.SpacerXSmall, -1080971928, false);
    public static final w0.a_2 weekendReportSampleKey = new w0.a_2(GuideItems.WeekendReportSample, 1082330281, false);
    public static final w0.a_2 spacerXSmall2Key = new w0.a_2(GuideItems.SpacerXSmall2, -1049334806, false);
    public static final w0.a_2 milkReminderSampleKey = new w0.a_2(GuideItems.MilkReminderSample, 1113967403, false);
    /**
     * paddingValuesColumnKey and closeButtonKey are the last GuideItems entries in this holder.
     */
    public static final w0.a_2 paddingValuesColumnKey = new w0.a_2(GuideItems.PaddingValuesColumn, 776097368, false);
    public static final w0.a_2 closeButtonKey = new w0.a_2(GuideItems.CloseButton, -1986821693, false);
    /**
     * The last two wrap SettingsPageContent members; like all the fields here they are assigned
     * after every line above has run, since static initializers execute top to bottom.
     */
    public static final w0.a_2 updateLogTitleKey = new w0.a_2(SettingsPageContent.UpdateLogTitle, 1843101258, false);
    public static final w0.a_2 aiSettingsPanelKey = new w0.a_2(SettingsPageContent.AiSettingsPanel, 1369075275, false);
}
