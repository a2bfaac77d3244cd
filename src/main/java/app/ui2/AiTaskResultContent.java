/*
 * Holds one AI task parse result with its select and dismiss callbacks, its category catalog and a
 * flag word, and on invoke hands them all to one of two forms picked by kind. Kind 0 goes to
 * TaskComposables.TaskEditForm, and any other kind goes to CategoryComposables.aiTaskResult. The
 * first invoke argument must be an o0.p_2 or the cast throws, and the second argument is not read.
 */
package app.ui2;

import app.ui.CategoryComposables;
import com.example.anpaandroid.data.ai.AITaskParseResult;
import com.example.anpaandroid.data.model.CategoryCatalog;

public final class AiTaskResultContent implements ob.e {
    public final AITaskParseResult parseResult;
    public final ob.c_2 onSelect;
    public final ob.a_2 onDismiss;
    public final CategoryCatalog catalog;
    public final int flags;
    public final int kind;

    public AiTaskResultContent(AITaskParseResult parseResult, ob.c_2 onSelect, ob.a_2 onDismiss, CategoryCatalog catalog, int flags, int kind) {
        this.parseResult = parseResult;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.catalog = catalog;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                o0.p_2 composer = (o0.p_2) composerObject;
                // The stored flags are passed on with bit 0 forced on through o0.d_2.a0; for
                // example, stored flags 4 reach a0 as 5, and flags that already end in 1 are
                // unchanged.
                TaskComposables.TaskEditForm(this.parseResult, this.onSelect, this.onDismiss, this.catalog, composer, o0.d_2.a0(this.flags | 1));
                return bb.p_2.a;
            }
            default: {
                o0.p_2 composer = (o0.p_2) composerObject;
                CategoryComposables.aiTaskResult(this.parseResult, this.onSelect, this.onDismiss, this.catalog, composer, o0.d_2.a0(this.flags | 1));
                return bb.p_2.a;
            }
        }
    }
}
