package app.todo.ui;

import bb.Unit;
import com.example.anpaandroid.data.model.Todo;
import o0.Composer;
import ob.Function0;
import ob.Function2;

public final class TodoItemLambda implements Function2 {
    public final Todo todo;
    public final Function0 onToggle;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final boolean isCompleted;
    public final boolean isHighlighted;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int $$changed;
    public final int $$default;

    public TodoItemLambda(final Todo todo, final Function0 onToggle, final Function0 onEdit, final Function0 onDelete, final boolean isCompleted, final boolean isHighlighted, final Function0 onClick, final Function0 onLongClick, final int $changed, final int $$default) {
this.todo = todo;
this.onToggle = onToggle;
this.onEdit = onEdit;
this.onDelete = onDelete;
this.isCompleted = isCompleted;
this.isHighlighted = isHighlighted;
this.onClick = onClick;
this.onLongClick = onLongClick;
this.$$changed = $changed;
this.$$default = $$default;
}
@Override
public final Object invoke( Object p0, Object p1) {
Composer $composer;
$composer = (Composer)p0;
// For example, a stored $$changed of 6 becomes 7 before a0, and the result replaces the raw flags
// in the call below.
int changed = o0.d_2.a0($$changed | 1);
TodoScreens.SwipeableTodoItem(this.todo, this.onToggle, this.onEdit, this.onDelete, this.isCompleted, this.isHighlighted, this.onClick, this.onLongClick, $composer, changed, $$default);
return Unit.INSTANCE;
}
}
