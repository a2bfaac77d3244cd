package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.todo.ui.TodoAnalysisUi;
import app.ui.TodoUiKt;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

public final class DateRangeLambda implements Function2 {
    public final int variant;
    public final Object leading;
    public final boolean flag;
    public final Object middle;
    public final Object extra;
    public final Function callback;
    public final Object trailing;

    public DateRangeLambda(YearMonth leading, boolean flag, EventsByDate middle, LocalDate extra, Function0 callback, Modifier trailing, int changed) {
        this.variant = 0;
        this.leading = leading;
        this.flag = flag;
        this.middle = middle;
        this.extra = extra;
        this.callback = callback;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.variant;
        Object trailing = this.trailing;
        Function callback = this.callback;
        Object extra = this.extra;
        boolean flag = this.flag;
        Object middle = this.middle;
        Object leading = this.leading;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // A fixed 1 goes through o0.d_2.a0 here, while the other two branches pass 28033
                // and 3073.
                TodoUiKt.MonthCard((YearMonth) leading, flag, (EventsByDate) middle, (LocalDate) extra, (Function0) callback, (Modifier) trailing, composer, o0.d_2.a0(1));
                break;
            case 1:
                // Here callback is the fourth argument and extra the fifth, the reverse of their
                // positions in the weekly panel branch.
                TodoAnalysisUi.DateNavigator((String) leading, flag, (String) middle, (Function0) callback, (Function0) extra, (Function0) trailing, composer, o0.d_2.a0(28033));
                break;
            default:
                TodoAnalysisUi.WeeklyTodoPanel((List) leading, (List) middle, flag, (Function1) extra, (Function1) callback, (Modifier) trailing, composer, o0.d_2.a0(3073));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets variant 1. leading and middle are Strings, and extra and trailing hold Function0
     * callbacks rather than a date and a Modifier.
     */
    public DateRangeLambda(String leading, boolean flag, String middle, Function0 callback, Function0 extra, Function0 trailing, int changed) {
        this.variant = 1;
        this.leading = leading;
        this.flag = flag;
        this.middle = middle;
        this.callback = callback;
        this.extra = extra;
        this.trailing = trailing;
    }

    public DateRangeLambda(List leading, List middle, boolean flag, Function1 extra, Function1 callback, Modifier trailing, int changed) {
        this.variant = 2;
        this.leading = leading;
        this.middle = middle;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
        this.trailing = trailing;
    }
}
