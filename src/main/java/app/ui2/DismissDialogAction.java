/*
 * Action that first reports its stored id to the callback and then sets visibleState to false. The
 * callback therefore always runs before the flag is cleared, and if the callback throws, the flag
 * stays as it was.
 */
package app.ui2;

public final class DismissDialogAction implements ob.a_2 {
    public final ob.c_2 callback;
    public final long id;
    public final o0.u0_2 visibleState;

    public DismissDialogAction(ob.c_2 callback, long id, o0.u0_2 visibleState) {
        this.callback = callback;
        this.id = id;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.id);
        // reading the field makes sure CategoryUi is initialized
        o0.x_2 local = CategoryUi.compositionLocal;
        this.visibleState.setValue(Boolean.FALSE);
        return bb.p_2.a;
    }
}
