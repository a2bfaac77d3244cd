/*
 * Shows a bar title. With a selection it reads 已选择 … 项 ("… selected") around selectedCount;
 * otherwise it shows the fixed heading 日程 ("schedule"), passing 34 through j0.h_2.n and n2.k_2.f
 * as style arguments.
 */
package app.todo.ui;

public final class SelectionCountBar implements ob.e {
    public final boolean hasSelection;
    public final int selectedCount;

    /**
     * The count comes first and the flag second, the reverse of the field order.
     */
    public SelectionCountBar(int selectedCount, boolean hasSelection) {
        this.hasSelection = hasSelection;
        this.selectedCount = selectedCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        o0.p_2 composer = (o0.p_2) composerArg;
        int intValue = ((Number) changed).intValue();
        if ((intValue & 3) == 2 && composer.D()) {
            composer.R();
        } else if (this.hasSelection) {
            composer.Y(1740929464);
            l0.o7_2.b(s6.j_2.f("已选择 ", this.selectedCount, " 项"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            composer.q(false);
        } else {
            composer.Y(1741006933);
            l0.o7_2.b("日程", null, 0L, j0.h_2.n(34), n2.k_2.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
            composer.q(false);
        }
        return bb.p_2.a;
    }
}
