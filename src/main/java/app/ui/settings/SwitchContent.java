/*
 * Passes its content to one of three section composables chosen by kind, with change flags
 * computed by o0.d_2.a0(7).
 */
package app.ui.settings;

import app.todo.ui.SettingsComposablesKt;

public final class SwitchContent implements ob.e {
    public final w0.a_2 content;
    public final int kind;

    /**
     * The index argument is not stored; only kind selects the target.
     */
    public SwitchContent(w0.a_2 content, int index, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o0.p_2 composer = (o0.p_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                int changed = o0.d_2.a0(7);
                CategoryScreens.SectionDivider(this.content, composer, changed);
                break;
            }
            case 1: {
                int changed = o0.d_2.a0(7);
                AppearanceSettingsScreen.SettingsCard(this.content, composer, changed);
                break;
            }
            // Any kind other than 0 or 1 renders through SettingsComposablesKt.SectionCard.
            default: {
                int changed = o0.d_2.a0(7);
                SettingsComposablesKt.SectionCard(this.content, composer, changed);
                break;
            }
        }
        return bb.p_2.a;
    }
}
