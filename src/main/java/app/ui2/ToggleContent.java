/*
 * Defers a call to ComposeHelpers.quotaCard with a captured index, enabled flag, modifier and flag
 * bits.
 */
package app.ui2;

import app.ui.ComposeHelpers;

public final class ToggleContent implements ob.e {
    public final int kind;
    public final int index;
    public final a1.r_2 modifier;
    public final boolean enabled;
    public final int flags;

    public ToggleContent(int index, boolean enabled, a1.r_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.index = index;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        int kind = this.kind;
        o0.p_2 composer_ = (o0.p_2) composer;
        ((Integer) intFlag).intValue();
        // Both branches make the same quotaCard call, so kind does not change the output.
        switch (kind) {
            case 0: {
                // The lowest flag bit is forced on, so stored flags of 2 are passed to o0.d_2.a0
                // as 3.
                ComposeHelpers.quotaCard(index, enabled, modifier, composer_, o0.d_2.a0(flags | 1));
                return bb.p_2.a;
            }
            default: {
                ComposeHelpers.quotaCard(index, enabled, modifier, composer_, o0.d_2.a0(flags | 1));
                return bb.p_2.a;
            }
        }
    }
}
