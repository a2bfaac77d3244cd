/*
 * Holds the arguments for one of two rows and forwards them on invoke: kind 0 goes to
 * CategoryComposables.textActionRow and kind 1 goes to MembershipScreens.HighlightBanner. The
 * action and label fields are typed Object because what they hold changes with kind. For kind 0
 * they hold an ob.a_2 and an a1.r_2, for kind 1 an n1.f_2 and a String, and invoke casts them back
 * accordingly.
 */
package app.ui2;

import app.account.MembershipScreens;
import app.ui.CategoryComposables;

public final class TextActionContent implements ob.e {
    public final String text;
    public final long time;
    public final boolean enabled;
    public final Object action;
    public final Object label;
    public final int kind;

    /**
     * Sets kind 0. For this kind, invoke passes the fixed value 3127 through o0.d_2.a0, not a
     * value stored from the arguments.
     */
    public TextActionContent(String text, long time, boolean enabled, ob.a_2 action, a1.r_2 modifier, int flags) {
        this.kind = 0;
        this.text = text;
        this.time = time;
        this.enabled = enabled;
        this.action = action;
        this.label = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                o0.p_2 composer = (o0.p_2) composerObject;
                ob.a_2 onAction = (ob.a_2) this.action;
                a1.r_2 modifier = (a1.r_2) this.label;
                int updatedFlags = o0.d_2.a0(3127);
                CategoryComposables.textActionRow(this.text, this.time, this.enabled, onAction, modifier, composer, updatedFlags);
                return bb.p_2.a;
            }
            default: {
                o0.p_2 composer = (o0.p_2) composerObject;
                n1.f_2 imageVector = (n1.f_2) this.action;
                String labelText = (String) this.label;
                // Kind 1 uses its own fixed value, 24577, and it also passes text after time, with
                // the label text following.
                int updatedFlags = o0.d_2.a0(24577);
                MembershipScreens.HighlightBanner(imageVector, this.time, this.text, labelText, this.enabled, composer, updatedFlags);
                return bb.p_2.a;
            }
        }
    }

    /**
     * Sets kind 1 and stores the image vector in action and the label text in label. That field
     * order must match the casts in the default branch of invoke.
     */
    public TextActionContent(n1.f_2 imageVector, long time, String text, String labelText, boolean enabled, int flags) {
        this.kind = 1;
        this.action = imageVector;
        this.time = time;
        this.text = text;
        this.label = labelText;
        this.enabled = enabled;
    }
}
