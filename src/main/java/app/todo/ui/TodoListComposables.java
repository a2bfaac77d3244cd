package app.todo.ui;

public abstract class TodoListComposables {
    public static final w0.a_2 insightLabel = new w0.a_2(TodoScreenLambda2.insightLabel, 1066793832, false);
    public static final w0.a_2 backActionAlt = new w0.a_2(TodoScreenLambda2.backActionAlt, -2028202007, false);
    public static final w0.a_2 taskInsightLabel = new w0.a_2(TodoScreenLambda2.taskInsightLabel, 35072298, false);
    public static final w0.a_2 reportLabel = new w0.a_2(TodoScreenLambda2.reportLabel, 539169697, false);
    public static final w0.a_2 insightCard = new w0.a_2(ComposeLambdaCases.insightCard, -1507943808, false);
    public static final w0.a_2 dividerItem = new w0.a_2(ComposeLambdaCases.dividerItem, -1069242574, false);
    public static final w0.a_2 spacerItem = new w0.a_2(ComposeLambdaCases.spacerItem, 1859537168, false);
    public static final w0.a_2 dailyReportLabel = new w0.a_2(TodoScreenLambda2.dailyReportLabel, -47440120, false);
    public static final w0.a_2 weeklyReportLabel = new w0.a_2(TodoScreenLambda2.weeklyReportLabel, 1049832433, false);
    public static final w0.a_2 itemSpacer = new w0.a_2(ComposeLambdaCases.itemSpacer, -515619466, false);
    public static final w0.a_2 previousPeriodAction = new w0.a_2(TodoScreenLambda2.previousPeriodAction, -995948114, false);
}
