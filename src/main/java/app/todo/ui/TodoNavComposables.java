package app.todo.ui;

public abstract class TodoNavComposables {
    /**
     * This entry wraps the INSTANCE singleton of AnimatedTextContent, whereas every other entry
     * reads a field of a class that holds lambdas.
     */
    public static final w0.a_2 animatedText = new w0.a_2(AnimatedTextContent.INSTANCE, 526610947, false);
    public static final w0.a_2 calendarSpacer = new w0.a_2(ComposeLambdaCases.calendarSpacer, -1851354725, false);
    public static final w0.a_2 calendarTitle = new w0.a_2(ComposeLambdaCases.calendarTitle, 1386163731, false);
    public static final w0.a_2 calendarSpacerB = new w0.a_2(ComposeLambdaCases.calendarSpacerB, 2034391188, false);
    public static final w0.a_2 deleteButton = new w0.a_2(TodoEditComposables.deleteButton, -795486110, false);
    public static final w0.a_2 cancelButton = new w0.a_2(TodoEditComposables.cancelButton, 1341770695, false);
    public static final w0.a_2 multiSelectButton = new w0.a_2(TodoEditComposables.multiSelectButton, -1995636409, false);
    public static final w0.a_2 systemCalendarDialog = new w0.a_2(TodoEditComposables.systemCalendarDialog, 46955470, false);
    public static final w0.a_2 lunarCalendarDialog = new w0.a_2(TodoEditComposables.lunarCalendarDialog, -780183241, false);
    public static final w0.a_2 searchScheduleHint = new w0.a_2(TodoScreenLambda2.searchScheduleHint, 1882099695, false);
    public static final w0.a_2 clearAction = new w0.a_2(TodoScreenLambda2.clearAction, -1396647474, false);
    public static final w0.a_2 clearDefaultAction = new w0.a_2(TodoScreenLambda2.clearDefaultAction, -554937675, false);
}
