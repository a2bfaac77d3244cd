package app.ui2;

import app.ui.TodoUiKt;
import app.ui.UiHelpersKt;

import com.example.anpaandroid.data.model.Todo;

public final class TodoActionContent implements ob.e {
    public final int kind;
    public final Todo todo;
    public final ob.a_2 onDismiss;
    public final ob.a_2 onConfirm;

    public TodoActionContent(Todo todo, ob.a_2 onDismiss, ob.a_2 onConfirm, int unused, int kind) {
        this.kind = kind;
        this.todo = todo;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        int kind = this.kind;
        o0.p_2 composer_ = (o0.p_2) composer;
        ((Integer) intFlag).intValue();
        switch (kind) {
            case 0: {
                // Both branches pass the constant flag 1 instead of any value from the
                // constructor.
                UiHelpersKt.TodoItem(todo, onDismiss, onConfirm, composer_, o0.d_2.a0(1));
                return bb.p_2.a;
            }
            default: {
                TodoUiKt.TodoItem(todo, onDismiss, onConfirm, composer_, o0.d_2.a0(1));
                return bb.p_2.a;
            }
        }
    }
}
