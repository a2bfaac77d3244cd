package app.todo.ui;

/**
 * Four shared holders created at class load, each with its own integer key.
 */
public abstract class CalendarComposables {
    public static final w0.a_2 permissionSettingsLabel = new w0.a_2(TodoScreenLambda2.permissionSettingsLabel, -846903591, false);
    public static final w0.a_2 setLaterAction = new w0.a_2(TodoScreenLambda2.setLaterAction, 1449203610, false);
    public static final w0.a_2 laterTextButton = new w0.a_2(ComposeLambdaCases.laterTextButton, 1875386827, false);
    public static final w0.a_2 loginHintTextButton = new w0.a_2(ComposeLambdaCases.loginHintTextButton, 2068946661, false);
}
