package app.ui2;

import com.example.anpaandroid.data.model.Todo;
import bb.Unit;
import ob.Function0;
import ob.Function1;

public final class TodoCallbackAction implements Function0 {
    public final int classId;
    public final Function1 $callback;
    public final Todo $todo;

    public TodoCallbackAction(Function1 callback, Todo todo, int classId) {
        this.classId = classId;
        $callback = callback;
        $todo = todo;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                $callback.invoke($todo);
                return Unit.INSTANCE;
            case 1:
                ((Function1) $callback).invoke($todo);
                return Unit.INSTANCE;
            case 2:
                $callback.invoke($todo);
                return Unit.INSTANCE;
            case 3:
                $callback.invoke($todo);
                return Unit.INSTANCE;
            case 4:
                $callback.invoke($todo);
                return Unit.INSTANCE;
            case 5:
                $callback.invoke($todo);
                return Unit.INSTANCE;
            case 6:
                $callback.invoke($todo);
                return Unit.INSTANCE;
            case 7:
                $callback.invoke($todo);
                return Unit.INSTANCE;
            case 8:
                Function1 function1 = $callback;
                function1.invoke($todo.getId());
                return Unit.INSTANCE;
            case 9:
                ((Function1) $callback).invoke($todo);
                return Unit.INSTANCE;
            case 10:
                $callback.invoke($todo);
                return Unit.INSTANCE;
            default:
                Function1 function12 = $callback;
                function12.invoke($todo.getId());
                return Unit.INSTANCE;
        }
    }
}
