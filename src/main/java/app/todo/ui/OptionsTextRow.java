/*
 * Draws the icon from j0.d_2.L() with the content description 显示选项 ("show options"). Its tint
 * depends on the two flags given at construction.
 */
package app.todo.ui;

public final class OptionsTextRow implements ob.e {
    public final boolean showOptions;
    public final boolean compact;

    public OptionsTextRow(boolean showOptions, boolean compact) {
        this.showOptions = showOptions;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        o0.p_2 composer = (o0.p_2) composerArg;
        int intValue = ((Number) changed).intValue();
        // When changed & 3 equals 2 and composer.D() is true, only composer.R() runs and no icon
        // is drawn.
        if ((intValue & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            n1.f_2 defaultIcon = j0.d_2.L();
            long tint;
            // If either flag is true the tint is field a of the l0.l1_2 read from the composer.
            // Only when both are false is it field q of that value passed through h1.w_2.c with
            // 0.6f. Each branch calls Y with its own key before the read and q(false) after it.
            if (this.showOptions || this.compact) {
                composer.Y(-1141336565);
                tint = ((l0.l1_2) composer.k(l0.n1_2.a)).a;
                composer.q(false);
            } else {
                composer.Y(-1141332810);
                tint = h1.w_2.c(0.6f, ((l0.l1_2) composer.k(l0.n1_2.a)).q);
                composer.q(false);
            }
            l0.p2_2.b(defaultIcon, "显示选项", null, tint, composer, 48, 4);
        }
        return bb.p_2.a;
    }
}
