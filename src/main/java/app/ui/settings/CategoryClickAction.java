/*
 * Click handler for one custom category. Invoking it stores the category in $selectedCategory,
 * sets $editingCategory to null, then builds an a1.v_2 from the color callback, the category and
 * $editingCategory and passes it to yb.g0.v with $scope and the fixed 3, returning Unit.
 */
package app.ui.settings;

import com.example.anpaandroid.data.model.CustomCategory;

import java.util.List;

public final class CategoryClickAction implements ob.Function0 {
    public final CustomCategory $category;
    public final dc.e $scope;
    public final o0.u0_2 $selectedCategory;
    public final o0.u0_2 $editingCategory;
    public final ob.Function2 $onColorSelected;

    public CategoryClickAction(CustomCategory category, dc.e scope, o0.u0_2 selectedCategory, o0.u0_2 editingCategory, ob.Function2 onColorSelected) {
        this.$category = category;
        this.$scope = scope;
        this.$selectedCategory = selectedCategory;
        this.$editingCategory = editingCategory;
        this.$onColorSelected = onColorSelected;
    }

    @Override
    public final Object invoke() {
        List palette = CategoryScreens.colorPalette;
        // The selection is written and the editing slot cleared before the task is built, so both
        // values are already in place when yb.g0.v receives it.
        this.$selectedCategory.setValue(this.$category);
        this.$editingCategory.setValue(null);
        a1.v_2 task = new a1.v_2(this.$onColorSelected, this.$category, this.$editingCategory, null);
        yb.g0.v(this.$scope, null, task, 3);
        return bb.Unit.INSTANCE;
    }
}
