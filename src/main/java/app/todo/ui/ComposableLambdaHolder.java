package app.todo.ui;

/**
 * Abstract and holding only static state; nothing here is meant to be instantiated.
 */
public abstract class ComposableLambdaHolder {
    public static final w0.a_2 backLambda;
    public static final w0.a_2 clearCompletedLambda;
    public static final w0.a_2 completedLambda;
    public static final w0.a_2 confirmClearLambda;
    public static final w0.a_2 deleteLambda;
    public static final w0.a_2 moreLambda;
    public static final w0.a_2 replayLambda;
    public static final w0.a_2 restoreLambda;
    public static final w0.a_2 scheduleLambda;
    public static final w0.a_2 secondaryLambda1;
    public static final w0.a_2 secondaryLambda2;
    public static final w0.a_2 secondaryLambda3;

    static {
        completedLambda = new w0.a_2(TodoScreenLambda2.completedMessage, -800221779, false);
        backLambda = new w0.a_2(TodoScreenLambda2.backAction, -866652980, false);
        secondaryLambda1 = new w0.a_2(ComposeLambdaCases.clearTextButton, 959511040, false);
        secondaryLambda2 = new w0.a_2(ComposeLambdaCases.clearTextButtonAlt, -174661705, false);
        secondaryLambda3 = new w0.a_2(ComposeLambdaCases.cancelTextButton, 473931065, false);
        clearCompletedLambda = new w0.a_2(TodoScreenLambda2.clearCompletedAction, -542817410, false);
        confirmClearLambda = new w0.a_2(TodoScreenLambda2.confirmClearAction, 1928962623, false);
        moreLambda = new w0.a_2(TodoScreenLambda2.moreAction, 576558389, false);
        restoreLambda = new w0.a_2(TodoScreenLambda2.restoreAction, -1608289491, false);
        replayLambda = new w0.a_2(TodoScreenLambda2.replayIcon, -619606774, false);
        deleteLambda = new w0.a_2(TodoScreenLambda2.deleteAction, -285057322, false);
        scheduleLambda = new w0.a_2(TodoScreenLambda2.scheduleToday, 651261299, false);
    }
}
