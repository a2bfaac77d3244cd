/*
 * Defers one of two composables, chosen by kind. The Object fields hold different types per kind.
 * Kind 0 holds an ArrayList in items and ob.c_2 handlers in callback and action. Kind 1 holds an
 * n1.f_2 in items, a String in callback and an ob.a_2 in action.
 */
package app.ui2;

import app.ui.UiHelpersKt;

import java.util.ArrayList;

import app.todo.ui.SettingsComposablesKt;

public final class TaskListContent implements ob.e {
    public final int kind;
    public final bb.c_2 action;
    public final Object callback;
    public final String charSequence;
    public final Object items;
    public final long timestamp;
    public final int flags;

    /**
     * The final int i is not stored. flags here is the panel's second argument, not the composer
     * flag.
     */
    public TaskListContent(String name, int flags, long timestamp, ArrayList items, ob.c_2 callback, ob.c_2 action, int i) {
        this.kind = 0;
        this.charSequence = name;
        this.flags = flags;
        this.timestamp = timestamp;
        this.items = items;
        this.callback = callback;
        this.action = action;
    }

    /**
     * Here flags holds the composer flag bits, not a panel value.
     */
    public TaskListContent(n1.f_2 imageVector, String charSequence, String str, long j, ob.a_2 onClick, int i) {
        this.kind = 1;
        this.items = imageVector;
        this.charSequence = charSequence;
        this.callback = str;
        this.timestamp = j;
        this.action = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        int i = kind;
        o0.p_2 composer_ = (o0.p_2) composer;
        ((Integer) intFlag).intValue();
        switch (i) {
            case 0: {
                // The composer flag is the constant 391, independent of the stored fields.
                UiHelpersKt.DayEventsPanel(charSequence, flags, timestamp, (ArrayList) items, (ob.c_2) callback, (ob.c_2) action, composer_, o0.d_2.a0(391));
                return bb.p_2.a;
            }
            default: {
                // The stored flags get their lowest bit forced on, for example 0 becomes 1.
                SettingsComposablesKt.item((n1.f_2) items, charSequence, (String) callback, timestamp, (ob.a_2) action, composer_, o0.d_2.a0(flags | 1));
                return bb.p_2.a;
            }
        }
    }
}
