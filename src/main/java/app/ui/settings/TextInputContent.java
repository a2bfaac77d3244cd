/*
 * Holds the four strings and two callbacks for CategoryScreens.CategoryForm and replays them,
 * along with the composer it receives, as a two-argument composable lambda.
 */
package app.ui.settings;

public final class TextInputContent implements ob.e {
    public final String primaryText;
    public final String secondaryText;
    public final String placeholder;
    public final String defaultText;
    public final ob.f_2 onConfirm;
    public final ob.a_2 onDismiss;
    public final int changedBits;

    public TextInputContent(String primaryText, String secondaryText, String placeholder, String defaultText, ob.f_2 onConfirm, ob.a_2 onDismiss, int changedBits) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.placeholder = placeholder;
        this.defaultText = defaultText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        o0.p_2 composer = (o0.p_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is always forced on before a0 is applied; for example, a changedBits of 6 is
        // passed as 7, and 7 stays 7.
        int changed = o0.d_2.a0(this.changedBits | 1);
        // The strings and callbacks are passed in the same order the constructor stored them.
        CategoryScreens.CategoryForm(this.primaryText, this.secondaryText, this.placeholder, this.defaultText, this.onConfirm, this.onDismiss, composer, changed);
        return bb.p_2.a;
    }
}
