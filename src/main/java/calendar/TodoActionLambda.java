package calendar;

import com.example.anpaandroid.data.model.Todo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TodoActionLambda implements Function0 {
    public final int variant;
    public final Function1 action;
    public final Todo todo;

    public TodoActionLambda(Function1 action, Todo todo, int variant) {
        this.variant = variant;
        this.action = action;
        this.todo = todo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke(this.todo);
                break;
            case 1:
                this.action.invoke(this.todo);
                break;
            case 2:
                this.action.invoke(this.todo);
                break;
            case 3:
                this.action.invoke(this.todo);
                break;
            case 4:
                this.action.invoke(this.todo);
                break;
            default:
                this.action.invoke(this.todo);
                break;
        }
        return Unit.INSTANCE;
    }
}
