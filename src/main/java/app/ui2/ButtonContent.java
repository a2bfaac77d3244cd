/*
 * Carries a label, an icon, a long value, an enabled switch, a click action and a flag word, and
 * on invoke passes them to one of four row or chip functions picked by kind. Three constructors
 * set kind. One fixes it at 0, another fixes it at 1, and the third takes it as an argument, so
 * values of 2 and up come only from the third. Every branch casts the first argument to o0.p_2 and
 * forwards the flags with bit 0 set through o0.d_2.a0.
 */
package app.ui2;

import app.todo.ui.TodoEditFields;
import app.ui.CategoryComposables;

public final class ButtonContent implements ob.e {
    public final String label;
    public final n1.f_2 icon;
    public final long duration;
    public final boolean enabled;
    public final ob.a_2 action;
    public final int flags;
    public final int kind;

    /**
     * Fixes kind at 0, so invoke goes to CategoryUi.CategoryChip.
     */
    public ButtonContent(String label, n1.f_2 icon, boolean enabled, long duration, ob.a_2 action, int flags) {
        this.kind = 0;
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.duration = duration;
        this.action = action;
        this.flags = flags;
    }

    public ButtonContent(int flags, int kind, long duration, String label, n1.f_2 icon, ob.a_2 action, boolean enabled) {
        this.kind = kind;
        this.label = label;
        this.icon = icon;
        this.duration = duration;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // All four callees take their arguments in the same order: flags, long value, label, icon,
        // composer, action, enabled. Because the order is shared, a branch can be swapped to
        // another callee without reordering its arguments.
        switch (this.kind) {
            case 0: {
                o0.p_2 composer = (o0.p_2) composerObject;
                int updatedFlags = o0.d_2.a0(this.flags | 1);
                CategoryUi.CategoryChip(updatedFlags, this.duration, this.label, this.icon, composer, this.action, this.enabled);
                return bb.p_2.a;
            }
            case 1: {
                o0.p_2 composer = (o0.p_2) composerObject;
                int updatedFlags = o0.d_2.a0(this.flags | 1);
                TaskInputComposables.actionButton(updatedFlags, this.duration, this.label, this.icon, composer, this.action, this.enabled);
                return bb.p_2.a;
            }
            case 2: {
                o0.p_2 composer = (o0.p_2) composerObject;
                int updatedFlags = o0.d_2.a0(this.flags | 1);
                CategoryComposables.chip(updatedFlags, this.duration, this.label, this.icon, composer, this.action, this.enabled);
                return bb.p_2.a;
            }
            default: {
                o0.p_2 composer = (o0.p_2) composerObject;
                int updatedFlags = o0.d_2.a0(this.flags | 1);
                TodoEditFields.SettingItemRow(updatedFlags, this.duration, this.label, this.icon, composer, this.action, this.enabled);
                return bb.p_2.a;
            }
        }
    }

    /**
     * Fixes kind at 1, so invoke goes to TaskInputComposables.actionButton. Its parameters start
     * with the icon and put the label after the action, so it must not be confused with the kind-0
     * constructor, which takes the same types in a different order.
     */
    public ButtonContent(n1.f_2 icon, boolean enabled, long duration, ob.a_2 action, String label, int flags) {
        this.kind = 1;
        this.icon = icon;
        this.duration = duration;
        this.enabled = enabled;
        this.action = action;
        this.label = label;
        this.flags = flags;
    }
}
