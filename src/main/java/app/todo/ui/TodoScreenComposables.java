package app.todo.ui;

public abstract class TodoScreenComposables {
    public static final w0.a_2 completeTextButton = new w0.a_2(ComposeLambdaCases.completeTextButton, 877669118, false);
    public static final w0.a_2 notesLabel = new w0.a_2(TodoScreenLambda2.notesLabel, -1933829051, false);
    public static final w0.a_2 addNoteAction = new w0.a_2(TodoScreenLambda2.addNoteAction, -219643201, false);
    public static final w0.a_2 completeTextButtonAlt = new w0.a_2(ComposeLambdaCases.completeTextButtonAlt, 572034589, false);
    public static final w0.a_2 scheduleInfo = new w0.a_2(TodoScreenLambda2.scheduleInfo, 2055503716, false);
    public static final w0.a_2 deleteTextButton = new w0.a_2(ComposeLambdaCases.deleteTextButton, 266400060, false);
    /**
     * The three cancel holders (C, Alt, B) are separate instances with different lambdas and keys,
     * not aliases of one button.
     */
    public static final w0.a_2 cancelTextButtonC = new w0.a_2(ComposeLambdaCases.cancelTextButtonC, 1423932350, false);
    public static final w0.a_2 confirmDeleteEntry = new w0.a_2(TodoScreenLambda2.confirmDeleteEntry, 1171103042, false);
    public static final w0.a_2 confirmDeleteAction = new w0.a_2(TodoScreenLambda2.confirmDeleteAction, 1749869187, false);
    public static final w0.a_2 deleteWarning = new w0.a_2(TodoScreenLambda2.deleteWarning, -1966331964, false);
    public static final w0.a_2 confirmConvertButton = new w0.a_2(ComposeLambdaCases.confirmConvertButton, -39234469, false);
    public static final w0.a_2 cancelTextButtonAlt = new w0.a_2(ComposeLambdaCases.cancelTextButtonAlt, 1118297821, false);
    public static final w0.a_2 convertToTodoAction = new w0.a_2(TodoScreenLambda2.convertToTodoAction, 865468513, false);
    public static final w0.a_2 convertToTodoTitle = new w0.a_2(TodoScreenLambda2.convertToTodoTitle, 1444234658, false);
    public static final w0.a_2 convertToTodoDescription = new w0.a_2(TodoScreenLambda2.convertToTodoDescription, 2023000803, false);
    public static final w0.a_2 confirmTextButton = new w0.a_2(ComposeLambdaCases.confirmTextButton, 1861001841, false);
    public static final w0.a_2 cancelTextButtonB = new w0.a_2(ComposeLambdaCases.cancelTextButtonB, -2048103053, false);
}
