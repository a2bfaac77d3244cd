/*
 * Action that, when invoked, runs action1 if condition is true and action2 otherwise, then returns
 * bb.p_2.a. Only the chosen action runs. Because condition is fixed at construction, a given
 * instance always picks the same action; a different choice needs a new instance.
 */
package app.ui2;

public final class ConditionalAction implements ob.a_2 {
    public final boolean condition;
    public final ob.a_2 action1;
    public final ob.a_2 action2;
    public final int kind;

    public ConditionalAction(boolean condition, ob.a_2 action1, ob.a_2 action2, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.action1 = action1;
        this.action2 = action2;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 each have their own branch, and every other value, negatives included,
        // falls to the default branch. Each branch applies the same condition test.
        switch (this.kind) {
            case 0:
                if (this.condition) {
                    this.action1.invoke();
                } else {
                    this.action2.invoke();
                }
                return bb.p_2.a;
            case 1:
                if (this.condition) {
                    this.action1.invoke();
                } else {
                    this.action2.invoke();
                }
                return bb.p_2.a;
            case 2:
                if (this.condition) {
                    this.action1.invoke();
                } else {
                    this.action2.invoke();
                }
                return bb.p_2.a;
            default:
                if (this.condition) {
                    this.action1.invoke();
                } else {
                    this.action2.invoke();
                }
                return bb.p_2.a;
        }
    }
}
