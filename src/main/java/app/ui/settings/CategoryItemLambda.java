/*
 * Captures a CustomCategory, four booleans and five callbacks so that, when invoked with a
 * composer, it redraws CategoryScreens.CategoryRow with exactly those values; the second invoke
 * argument is ignored.
 */
package app.ui.settings;

import com.example.anpaandroid.data.model.CustomCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryItemLambda implements Function2 {
    public final CustomCategory f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final boolean f$4;
    public final Function0 f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final Function0 f$8;
    public final Function0 f$9;

    /**
     * Fields follow the parameter order one to one, f$0 to f$9, and CategoryRow receives them in
     * that same order.
     */
    public CategoryItemLambda(CustomCategory category, boolean isFirst, boolean isLast, boolean canMoveUp, boolean canMoveDown, Function0 onClick, Function0 onMoveUp, Function0 onMoveDown, Function0 onAddTodo, Function0 onAdd, int $dirty) {
        this.f$0 = category;
        this.f$1 = isFirst;
        this.f$2 = isLast;
        this.f$3 = canMoveUp;
        this.f$4 = canMoveDown;
        this.f$5 = onClick;
        this.f$6 = onMoveUp;
        this.f$7 = onMoveDown;
        this.f$8 = onAddTodo;
        this.f$9 = onAdd;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        o0.p_2 composer = (o0.p_2) p1;
        // The last argument is always o0.d_2.a0(1), a constant that does not depend on the
        // incoming p2.
        CategoryScreens.CategoryRow(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, composer, o0.d_2.a0(1));
        return Unit.INSTANCE;
    }
}
