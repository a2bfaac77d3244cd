package calendar;

import androidx.compose.runtime.Composer;
import com.example.anpaandroid.data.model.Todo;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.todo.ui.TodoComponents;
import app.ui.UiHelpersKt;

import java.time.LocalDate;
import java.util.List;

public final class ScheduleLambda implements Function2 {
    public final int variant;
    public final Object subject;
    public final Function firstCallback;
    public final Function secondCallback;
    public final Object extra;
    public final boolean flag;
    public final int changed;

    /**
     * extra holds a Function0 here, while the week-view variants keep a List in it.
     */
    public ScheduleLambda(Todo subject, boolean flag, Function0 firstCallback, Function2 secondCallback, Function0 extra, int changed) {
        this.variant = 2;
        this.subject = subject;
        this.flag = flag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.variant;
        Object extra = this.extra;
        Function secondCallback = this.secondCallback;
        Function firstCallback = this.firstCallback;
        Object subject = this.subject;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Both week branches pass the same arguments in the same order and differ only in
                // the composable they call.
                CalendarContent.WeekView((LocalDate) subject, (Function1) firstCallback, (List) extra, (Function1) secondCallback, this.flag, composer, o0.d_2.a0(this.changed | 1));
                break;
            case 1:
                UiHelpersKt.CalendarWeek((LocalDate) subject, (Function1) firstCallback, (List) extra, (Function1) secondCallback, this.flag, composer, o0.d_2.a0(this.changed | 1));
                break;
            default:
                TodoComponents.TodoItemRow((Todo) subject, this.flag, (Function0) firstCallback, (Function2) secondCallback, (Function0) extra, composer, o0.d_2.a0(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ScheduleLambda(LocalDate subject, Function1 firstCallback, List extra, Function1 secondCallback, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.firstCallback = firstCallback;
        this.extra = extra;
        this.secondCallback = secondCallback;
        this.flag = flag;
        this.changed = changed;
    }
}
