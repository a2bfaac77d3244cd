/*
 * Runs one of two dialog callbacks, picked by index, which is set only by the constructor used.
 * Index 0 hands the category to onResult and then sets dialogState to null. Index 1 sets
 * dialogState to false and calls onResult with null only when a category is present.
 */
package app.ui.settings;

import com.example.anpaandroid.data.model.CustomCategory;

import java.util.List;

public final class CategoryDialogAction implements ob.a_2 {
    public final CustomCategory category;
    public final ob.c_2 onResult;
    public final o0.u0_2 dialogState;
    public final int index;

    /**
     * The two constructors differ only in argument order, and that order alone picks the branch,
     * so swapping onResult and category changes behaviour.
     */
    public CategoryDialogAction(CustomCategory category, ob.c_2 onResult, o0.u0_2 dialogState) {
        this.index = 1;
        this.category = category;
        this.onResult = onResult;
        this.dialogState = dialogState;
    }

    public CategoryDialogAction(ob.c_2 onResult, CustomCategory category, o0.u0_2 dialogState) {
        this.index = 0;
        this.onResult = onResult;
        this.category = category;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        if (index == 0) {
            onResult.invoke(category);
            List colorPalette = CategoryScreens.colorPalette;
            dialogState.setValue(null);
            return bb.p_2.a;
        }

            // A null category only closes the dialog state; onResult is not called.
            dialogState.setValue(Boolean.FALSE);
            if (category != null) {
                onResult.invoke(null);
            }
            return bb.p_2.a;

    }
}
