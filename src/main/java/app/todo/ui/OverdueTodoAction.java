package app.todo.ui;

import com.example.anpaandroid.data.model.Todo;

import java.time.format.DateTimeFormatter;

public final class OverdueTodoAction implements ob.a_2 {
    public final boolean editable;
    public final Todo todo;
    public final o0.u0_2 todoState;

    public OverdueTodoAction(boolean editable, Todo todo, o0.u0_2 todoState) {
        this.editable = editable;
        this.todo = todo;
        this.todoState = todoState;
    }

    @Override
    public final Object invoke() {
        if (!this.editable) {
            Todo todo = this.todo;
            if (todo.isOverdue() || todo.getDueDate() == null) {
                DateTimeFormatter dateTimeFormatter = DateFormatHolder.dateTimeFormat;
                this.todoState.setValue(todo);
            }
        }
        return bb.p_2.a;
    }
}
