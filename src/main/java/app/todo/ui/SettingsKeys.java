/*
 * Gathers twenty-eight w0.a_2 objects into static constants, each pairing a member of
 * ComposableSlots or ActionContent with a fixed int and false. All of them are built once, in
 * declaration order, by the static initializer. This happens when the class is first initialized,
 * such as on the first read of any key. Other code reaches them only through these static fields.
 */
package app.todo.ui;

/**
 * Abstract and holding only static fields, so it is used through its statics rather than through
 * instances.
 */
public abstract class SettingsKeys {
    /**
     * Every key is final and assigned exactly once in the static block below. The value a reader
     * sees is whatever the referenced ComposableSlots or ActionContent member held when that block
     * ran.
     */
    public static final w0.a_2 key01;
    public static final w0.a_2 key02;
    public static final w0.a_2 key03;
    public static final w0.a_2 key04;
    public static final w0.a_2 key05;
    public static final w0.a_2 key06;
    public static final w0.a_2 key07;
    public static final w0.a_2 key08;
    public static final w0.a_2 key09;
    public static final w0.a_2 key10;
    public static final w0.a_2 key11;
    public static final w0.a_2 key12;
    public static final w0.a_2 key13;
    public static final w0.a_2 key14;
    public static final w0.a_2 key15;
    public static final w0.a_2 key16;
    public static final w0.a_2 key17;
    public static final w0.a_2 key18;
    public static final w0.a_2 key19;
    public static final w0.a_2 key20;
    public static final w0.a_2 key21;
    public static final w0.a_2 key22;
    public static final w0.a_2 key23;
    public static final w0.a_2 key24;
    public static final w0.a_2 key25;
    public static final w0.a_2 key26;
    public static final w0.a_2 key27;
    public static final w0.a_2 key28;
    
    static {
        // Each constructor call takes three things: a content member, an int constant distinct
        // from every other key's, and false. Replacing a content member or constant changes only
        // the key on that line, because no key refers to another.
        key01 = new w0.a_2(ComposableSlots.calendarDividerItem, 1995914634, false);
        key02 = new w0.a_2(ComposableSlots.emptyCalendarMessage, -150514175, false);
        key03 = new w0.a_2(ComposableSlots.todayLabel, 78191206, false);
        key04 = new w0.a_2(ComposableSlots.futureLabel, -2090055985, false);
        key05 = new w0.a_2(ComposableSlots.emptyTodoMessage, 68349453, false);
        key06 = new w0.a_2(ComposableSlots.deleteButton2, 1381432328, false);
        key07 = new w0.a_2(ComposableSlots.cancelButton7, -823135162, false);
        // key08, key11 to key23, key25 and key27 take their content from ActionContent, sixteen
        // keys in all. The other twelve take theirs from ComposableSlots.
        key08 = new w0.a_2(ActionContent.deleteScheduleLabel, 311592033, false);
        key09 = new w0.a_2(ComposableSlots.closeButton, -1333532033, false);
        key10 = new w0.a_2(ComposableSlots.cancelButton5, -581486188, false);
        key11 = new w0.a_2(ActionContent.menuLabel, -982248161, false);
        key12 = new w0.a_2(ActionContent.completedLabel, -571802818, false);
        key13 = new w0.a_2(ActionContent.aiInsightLabel, 2029088221, false);
        key14 = new w0.a_2(ActionContent.statsLabel, 335011964, false);
        key15 = new w0.a_2(ActionContent.settingsLabel, -1359064293, false);
        key16 = new w0.a_2(ActionContent.batchActionLabel, -1476531963, false);
        key17 = new w0.a_2(ActionContent.viewDetailsHint, -1903143882, false);
        key18 = new w0.a_2(ActionContent.deleteIconButton, -1238990693, false);
        key19 = new w0.a_2(ActionContent.postponeTodayLabel, 2117666048, false);
        key20 = new w0.a_2(ActionContent.tomorrowLabel, 1156378103, false);
        key21 = new w0.a_2(ActionContent.pickDateLabel, 588405880, false);
        key22 = new w0.a_2(ActionContent.moveToTodayLabel, -1861653335, false);
        key23 = new w0.a_2(ActionContent.postponeOneDayLabel, 2053567456, false);
        // Lines that build ComposableSlots keys and lines that build ActionContent keys are
        // interleaved here. The field name decides which constant a key gets, not its source
        // class.
        key24 = new w0.a_2(ComposableSlots.backToTodayButton, 1337289676, false);
        key25 = new w0.a_2(ActionContent.deleteButtonLabel, 585397412, false);
        key26 = new w0.a_2(ComposableSlots.cancelButton6, 541227079, false);
        key27 = new w0.a_2(ActionContent.pickSystemCalendarLabel, -913222688, false);
        key28 = new w0.a_2(ComposableSlots.calendarAccessButton, 479595806, false);
    }
}
