/*
 * Wraps one of two composable calls as a two-argument function: kind 0 renders a language option
 * row and kind 1 renders a task action item. Each constructor fixes kind and fills the untyped
 * payload and secondary slots with exactly the types its branch casts back, so an instance only
 * takes the branch its data fits.
 */
package app.external;

import app.ui2.TaskComposables;

import bb.Unit;

import language.LanguageIconCache;

import o0.p_2;

import ob.Function2;

public final class ComponentLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final String label;
    public final Object payload;
    public final Object secondary;
    public final int flags;
    public final int index;

    /**
     * Builds kind 0: payload and secondary must be Strings, and this parameter order differs from
     * the order languageOption receives them.
     */
    public ComponentLambda(int flags, int index, String label, String payload, String secondary, boolean enabled) {
        this.kind = 0;
        this.label = label;
        this.payload = payload;
        this.secondary = secondary;
        this.enabled = enabled;
        this.flags = flags;
        this.index = index;
    }

    @Override // ob.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.payload;
                String str2 = (String) this.secondary;
                // The second argument must be an Integer or the cast throws ClassCastException;
                // its value is otherwise ignored.
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is always set before a0, so flags 4 passes 5 and flags 5 stays 5.
                int changedFlags = o0.d_2.a0(this.flags | 1);
                LanguageIconCache.languageOption(this.label, str, str2, this.enabled, composer, changedFlags, this.index);
                break;
            }
            default: {
                n1.f_2 icon = (n1.f_2) this.payload;
                w0.a_2 composableLambda = (w0.a_2) this.secondary;
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = o0.d_2.a0(this.flags | 1);
                TaskComposables.taskActionItem(icon, this.label, this.enabled, composableLambda, composer, changedFlags, this.index);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ComponentLambda(n1.f_2 icon, String label, boolean enabled, w0.a_2 composableLambda, int flags, int index) {
        this.kind = 1;
        this.payload = icon;
        this.label = label;
        this.enabled = enabled;
        this.secondary = composableLambda;
        this.flags = flags;
        this.index = index;
    }
}
