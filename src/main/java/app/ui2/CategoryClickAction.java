/*
 * Click handler for one CustomCategory. It calls the stored callback with the category's id when
 * kind is 0, and with the category object itself for any other kind, then returns bb.p_2.a.
 */
package app.ui2;

import com.example.anpaandroid.data.model.CustomCategory;

public final class CategoryClickAction implements ob.a_2 {
    public final ob.c_2 callback;
    public final CustomCategory category;
    public final int kind;

    public CategoryClickAction(ob.c_2 callback, CustomCategory category, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.category.getId());
                return bb.p_2.a;
            default:
                this.callback.invoke(this.category);
                return bb.p_2.a;
        }
    }
}
