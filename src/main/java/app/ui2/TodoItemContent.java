package app.ui2;

import app.ui.AppScreens;
import com.example.anpaandroid.data.model.Todo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TodoItemContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $onDelete;
    public final Function0 $onEdit;
    public final a1.r_2 $modifier;
    public final boolean $isSelected;
    public final Function0 $onClick;
    public final boolean $showDrag;
    public final Todo $todo;

    /**
     * Parameters arrive in the same order that invoke later passes them, and changed and defaults
     * are kept exactly as given until call time.
     */
    public TodoItemContent(Todo $todo, Function0 $onClick, a1.r_2 $modifier, Function0 $onEdit, boolean $showDrag, boolean $isSelected, Function0 $onDelete, int changed, int defaults) {
        this.$todo = $todo;
        this.$onClick = $onClick;
        this.$modifier = $modifier;
        this.$onEdit = $onEdit;
        this.$showDrag = $showDrag;
        this.$isSelected = $isSelected;
        this.$onDelete = $onDelete;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        o0.p_2 composer = (o0.p_2) p1;
        // Bit 0 of the stored change value is set before o0.d_2.a0 is applied, while the default
        // bits pass through untouched; for example, a stored 0 becomes 1 and a stored 6 becomes 7.
        int changed = o0.d_2.a0(this.$$changed | 1);
        AppScreens.TodoItemRow(this.$todo, this.$onClick, this.$modifier, this.$onEdit, this.$showDrag, this.$isSelected, this.$onDelete, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
