/*
 * Draws one small part of a category's label row when invoked with a composer and an int, choosing
 * by $r8$classId: 0 draws a show or hide toggle icon, 1 the category name as text, and any other
 * value the category's own icon tinted with its category color. Each branch first tests the int
 * and composer.D(); on a match it calls composer.R() and draws nothing.
 */
package app.ui.settings;

import com.example.anpaandroid.data.model.CustomCategory;

import app.ui.CategoryComposables;
import app.ui2.CategoryUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o7_2;
import l0.p2_2;

public final class CategoryLabelLambda implements Function2 {
    public final int $r8$classId;
    public final CustomCategory f$0;

    public CategoryLabelLambda(CustomCategory customCategory, int i) {
        this.$r8$classId = i;
        this.f$0 = customCategory;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                o0.p_2 composer = (o0.p_2) p1;
                // Drawing is skipped only when (p2 & 3) == 2 and composer.D() is true; for
                // example, p2 = 6 gives 6 & 3 = 2, so D decides, while p2 = 1 gives 1 and always
                // draws.
                if ((((Number) p2).intValue() & 3) != 2 || !composer.D()) {
                    // Icon and label are the opposite of the current state: a hidden category gets
                    // the show icon with label 显示, and a visible one gets the hide icon with 隐藏.
                    n1.f_2 hidden = this.f$0.isHidden() ? CategoryComposables.showIcon() : CategoryComposables.hideIcon();
                    String string = this.f$0.isHidden() ? "显示" : "隐藏";
                    long color;
                    // Hidden categories use h1.w_2.c with factor 0.4F on field q of the value read
                    // through composer.k, and visible ones use field a directly; each branch
                    // brackets its read between composer.Y with its own key and composer.q(false).
                    if (this.f$0.isHidden()) {
                        composer.Y(-937088749);
                        color = h1.w_2.c(0.4F, ((l0.l1_2) composer.k(l0.n1_2.a)).q);
                        composer.q(false);
                    } else {
                        composer.Y(-937086520);
                        color = ((l0.l1_2) composer.k(l0.n1_2.a)).a;
                        composer.q(false);
                    }
                    // The size argument 18 and the base modifier a1.o_2.a are the same as in the
                    // default branch; the flags argument is 384 here and 432 there.
                    p2_2.b(hidden, string, androidx.compose.foundation.layout.c_2.l(a1.o_2.a, 18), color, composer, 384, 0);
                    break;
                } else {
                    composer.R();
                    return Unit.INSTANCE;
                }
            case 1:
                o0.p_2 composer2 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer2.D()) {
                    o7_2.b(this.f$0.getName(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.R();
                    return Unit.INSTANCE;
                }
            default:
                o0.p_2 composer3 = (o0.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer3.D()) {
                    // No label is passed (null); both the icon and its tint come from CategoryUi
                    // helpers applied to f$0.
                    p2_2.b(CategoryUi.categoryIcon(this.f$0.getIcon()), null, androidx.compose.foundation.layout.c_2.l(a1.o_2.a, 18), CategoryUi.categoryColor(this.f$0), composer3, 432, 0);
                    break;
                } else {
                    composer3.R();
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
