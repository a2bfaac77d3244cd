package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.example.anpaandroid.data.model.CategoryCatalog;
import com.example.anpaandroid.data.model.RepeatConfig;
import com.example.anpaandroid.data.model.RepeatType;
import com.example.anpaandroid.data.user.BmobService;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui2.TaskComposables;
import app.todo.ui.TodoComponents;
import app.ui.AppScreens;
import app.ui.CategoryComposables;
import app.ui.TodoUiKt;
import app.ui.UiComposablesKt;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.List;

public final class ScheduleContentLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Takes the variant from the caller, so first to fourth must already match the casts of that
     * branch. A mismatch only shows up as a ClassCastException when invoke runs.
     */
    public ScheduleContentLambda(Object first, Object second, Function third, Function fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.variant;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                AppScreens.DayTodoSection((LocalDate) first, (List) second, (Function1) third, (Function1) fourth, composer, o0.d_2.a0(this.changed | 1));
                break;
            case 1:
                // Here the slots are passed in the order second, third, first, fourth, matching
                // the typed constructor that sets variant 1.
                TodoUiKt.MonthDays((YearMonth) second, (EventsByDate) third, (LocalDate) first, (Modifier) fourth, composer, o0.d_2.a0(this.changed | 1));
                break;
            case 2:
                // fourth is passed before third, so the Function0 sits in fourth and the Function1
                // in third.
                TaskComposables.TimeChip((String) first, (LocalTime) second, (Function0) fourth, (Function1) third, composer, o0.d_2.a0(this.changed | 1));
                break;
            case 3:
                UiComposablesKt.RepeatSettingsDialog((RepeatType) first, (RepeatConfig) second, (Function0) third, (Function2) fourth, composer, o0.d_2.a0(this.changed | 1));
                break;
            case 4:
                CategoryComposables.CategorySection((CategoryCatalog) first, (Long) second, (Function1) third, (Function0) fourth, composer, o0.d_2.a0(this.changed | 1));
                break;
            case 5:
                // second, the list, is passed first, and first, a Function2, is passed second.
                TodoComponents.TodoGroupList((List) second, (Function2) first, (Function0) third, (Function0) fourth, composer, o0.d_2.a0(this.changed | 1));
                break;
            default:
                // Any variant outside 0 to 5, such as 6, lands here. It casts first to BmobService
                // and the other three slots to Function0.
                AppScreens.RegisterScreen((BmobService) first, (Function0) second, (Function0) third, (Function0) fourth, composer, o0.d_2.a0(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ScheduleContentLambda(String first, LocalTime second, Function0 fourth, Function1 third, int changed) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    public ScheduleContentLambda(YearMonth second, EventsByDate third, LocalDate first, Modifier fourth, int changed) {
        this.variant = 1;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.changed = changed;
    }

    public ScheduleContentLambda(List second, Function2 first, Function0 third, Function0 fourth, int changed) {
        this.variant = 5;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }
}
