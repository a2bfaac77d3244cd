/*
 * Defers a call to LazyItemsBase.InputBar: eleven captured values, the title, change handler, two
 * booleans, six action handlers and a modifier, are forwarded when the callback runs.
 */
package app.ui2;

import app.ui.LazyItemsBase;

public final class FormContent implements ob.e {
    public final String title;
    public final ob.c_2 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final ob.a_2 onSubmit;
    public final ob.a_2 onCancel;
    public final ob.a_2 onSave;
    public final ob.a_2 onEdit;
    public final a1.r_2 modifier;
    public final ob.a_2 onDelete;
    public final ob.a_2 onClear;

    /**
     * onDelete comes before onEdit both here and in the InputBar call, unlike the field order.
     * Keep these two lists aligned when editing. The flags argument is not stored.
     */
    public FormContent(String title, ob.c_2 onValueChange, boolean enabled, boolean readOnly, ob.a_2 onSubmit, ob.a_2 onCancel, ob.a_2 onSave, ob.a_2 onDelete, ob.a_2 onEdit, ob.a_2 onClear, a1.r_2 modifier, int flags) {
        this.title = title;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onClear = onClear;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        o0.p_2 composer_ = (o0.p_2) composer;
        ((Integer) intFlag).intValue();
        // The flag argument is built from the constant 1, so it does not depend on anything passed
        // to the constructor.
        LazyItemsBase.InputBar(title, onValueChange, enabled, readOnly, onSubmit, onCancel, onSave, onDelete, onEdit, onClear, modifier, composer_, o0.d_2.a0(1));
        return bb.p_2.a;
    }
}
