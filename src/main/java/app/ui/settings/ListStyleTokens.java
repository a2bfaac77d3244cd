/*
 * Holds nine static w0.a_2 values, each built from a member of SettingsPageContent or
 * TaskListLambda, its own int constant and the flag false. They are created once, top to bottom,
 * when the class is initialized and shared by every reader; the abstract class has no other
 * members, so it only serves as their holder. A field's name says nothing reliable about its
 * content.
 */
package app.ui.settings;

public abstract class ListStyleTokens {
    public static final w0.a_2 listItemKey = new w0.a_2(SettingsPageContent.AiMemoryTitle, -572642822, false);
    public static final w0.a_2 listHeaderKey = new w0.a_2(SettingsPageContent.BackFromAiMemory, -244447591, false);
    public static final w0.a_2 reanalyzeButtonKey = new w0.a_2(TaskListLambda.reanalyzeButton, 723346376, false);
    public static final w0.a_2 identityInfoItemKey = new w0.a_2(TaskListLambda.identityInfoItem, 638642271, false);
    public static final w0.a_2 enterNameTitleKey = new w0.a_2(SettingsPageContent.EnterNameTitle, -1719985838, false);
    public static final w0.a_2 aiInfoMessageKey = new w0.a_2(SettingsPageContent.AiInfoMessage, -1071758381, false);
    public static final w0.a_2 inferenceItemKey = new w0.a_2(TaskListLambda.inferenceItem, 1472297496, false);
    public static final w0.a_2 categoriesItemKey = new w0.a_2(TaskListLambda.categoriesItem, 337594682, false);
    public static final w0.a_2 aiDescriptionItemKey = new w0.a_2(TaskListLambda.aiDescriptionItem, -1526214886, false);
}
