package app.ui2;

import app.todo.ui.TodoEditFields;
import app.ui.CategoryComposables;

public final class ListItemContent implements ob.e {
    public final n1.f_2 icon;
    public final long duration;
    public final String title;
    public final String subtitle;
    public final ob.a_2 onClick;
    /**
     * Typed as Object because it holds an h1.w_2 for kind 0 and an ob.a_2 for every other kind. A
     * value of the wrong type is not caught at construction; it throws ClassCastException only
     * when invoke runs.
     */
    public final Object extra;
    public final int flags;
    public final int flags2;
    public final int kind;

    public ListItemContent(n1.f_2 icon, long duration, String title, String subtitle, ob.a_2 onClick, Object extra, int flags, int flags2, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.duration = duration;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                h1.w_2 color = (h1.w_2) this.extra;
                o0.p_2 composer = (o0.p_2) composerObject;
                // Only flags gets bit 0 set through o0.d_2.a0; flags2 is passed through unchanged,
                // in both branches.
                int updatedFlags = o0.d_2.a0(this.flags | 1);
                CategoryComposables.listItem(this.icon, this.duration, this.title, this.subtitle, this.onClick, color, composer, updatedFlags, this.flags2);
                return bb.p_2.a;
            }
            default: {
                ob.a_2 secondaryAction = (ob.a_2) this.extra;
                o0.p_2 composer = (o0.p_2) composerObject;
                int updatedFlags = o0.d_2.a0(this.flags | 1);
                TodoEditFields.InfoRowWithLabel(this.icon, this.duration, this.title, this.subtitle, this.onClick, secondaryAction, composer, updatedFlags, this.flags2);
                return bb.p_2.a;
            }
        }
    }
}
