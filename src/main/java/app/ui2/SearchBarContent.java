/*
 * Stores the arguments for TaskInputComposables.inputField, namely a view state, a click callback,
 * three booleans, a clear action and a flag word. On invoke it forwards them in that same order,
 * together with the first argument cast to o0.p_2. The flags gain bit 0 through o0.d_2.a0, and the
 * second invoke argument is not read.
 */
package app.ui2;

public final class SearchBarContent implements ob.e {
    public final o2.z_2 viewState;
    public final ob.c_2 onClick;
    public final boolean isVisible;
    public final boolean enabled;
    public final boolean hasFocus;
    public final ob.a_2 clearAction;
    public final int flags;

    public SearchBarContent(o2.z_2 viewState, ob.c_2 onClick, boolean isVisible, boolean enabled, boolean hasFocus, ob.a_2 clearAction, int flags) {
        this.viewState = viewState;
        this.onClick = onClick;
        this.isVisible = isVisible;
        this.enabled = enabled;
        this.hasFocus = hasFocus;
        this.clearAction = clearAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o0.p_2 composer = (o0.p_2) composerObject;
        TaskInputComposables.inputField(this.viewState, this.onClick, this.isVisible, this.enabled, this.hasFocus, this.clearAction, composer, o0.d_2.a0(this.flags | 1));
        return bb.p_2.a;
    }
}
