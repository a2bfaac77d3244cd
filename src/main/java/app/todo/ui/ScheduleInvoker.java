/*
 * Passes index and count to one of two composables chosen by kind and returns bb.p_2.a. Kind 0
 * calls j0.a_2.g, and any other kind calls SettingsComposablesKt.ActionButtonPair, each with
 * o0.d_2.a0(1) as the last argument.
 */
package app.todo.ui;

public final class ScheduleInvoker implements ob.e {
    public final int kind;
    public final int index;
    public final int count;

    /**
     * kind is the fourth argument here although it is the first field, so callers must pass it
     * last.
     */
    public ScheduleInvoker(int index, int count, int flags, int kind) {
        this.kind = kind;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        o0.p_2 composer = (o0.p_2) composerArg;
        switch (kind) {
            case 0:
                j0.a_2.g(this.index, this.count, composer, o0.d_2.a0(1));
                return bb.p_2.a;
            default:
                SettingsComposablesKt.ActionButtonPair(this.index, this.count, composer, o0.d_2.a0(1));
                return bb.p_2.a;
        }
    }
}
