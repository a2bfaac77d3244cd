package app.ui2;

import app.ui.LazyItemsBase;
import app.ui.CalendarUiHelpers;

import com.example.anpaandroid.data.ai.AITaskParseResult;
import com.example.anpaandroid.data.model.CategoryCatalog;
import com.example.anpaandroid.data.model.Todo;

public final class ParseResultContent implements ob.e {

    /**
     * Holds an ob.c_2 for kind 0 and an a1.r_2 for kind 1.
     */
    public final Object modifier;
    public final ob.a_2 onConfirm;
    public final int flags;

    /**
     * Holds a CategoryCatalog for kind 0 and an ob.a_2 for kind 1.
     */
    public final Object catalog;
    public final Object input;
    public final ob.a_2 onDismiss;


    public ParseResultContent(Todo input, CategoryCatalog catalog, ob.a_2 onConfirm, ob.a_2 onDismiss, ob.c_2 modifier, int flags) {
        this.kind = 0;
        this.input = input;
        this.catalog = catalog;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
    }

    public ParseResultContent(AITaskParseResult input, ob.a_2 onConfirm, ob.a_2 onDismiss, ob.a_2 catalog, a1.r_2 modifier, int flags) {
        this.kind = 1;
        this.input = input;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.catalog = catalog;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        o0.p_2 composer_ = (o0.p_2) composer;
        // The casts in each branch rely on kind matching the constructor that set it; any other
        // pairing throws ClassCastException.
        switch (kind) {
            case 0: {
                Todo todo = (Todo) input;
                CategoryCatalog catalog = (CategoryCatalog) this.catalog;
                ob.c_2 function1 = (ob.c_2) modifier;

                ((Integer) intFlag).intValue();
                CalendarUiHelpers.TodoRow(todo, catalog, onConfirm, onDismiss, function1, composer_, o0.d_2.a0(flags | 1));
                return bb.p_2.a;
            }
            default: {
                final AITaskParseResult aiTaskParseResult = (AITaskParseResult) input;
                ob.a_2 function0 = (ob.a_2) catalog;
                a1.r_2 modifier = (a1.r_2) this.modifier;
                ((Integer) intFlag).intValue();
                // Forwards to LazyItemsBase.TaskCard, passing catalog as the extra handler and
                // modifier as the layout modifier.
                LazyItemsBase.TaskCard(aiTaskParseResult, onConfirm, onDismiss, function0, modifier, composer_, o0.d_2.a0(flags | 1));
                return bb.p_2.a;
            }
        }
    }

    public final int kind;
}
