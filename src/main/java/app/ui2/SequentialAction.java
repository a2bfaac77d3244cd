/*
 * Combines two zero-argument callbacks into one that runs first and then second, returning
 * bb.p_2.a.
 */
package app.ui2;

public final class SequentialAction implements ob.a_2 {
    public final int kind;
    public final ob.a_2 first;
    public final ob.a_2 second;

    public SequentialAction(ob.a_2 first, ob.a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // All three branches behave the same, so kind has no effect. If first throws, second does
        // not run.
        switch (this.kind) {
            case 0: {
                first.invoke();
                second.invoke();
                return bb.p_2.a;
            }
            case 1:
                first.invoke();
                second.invoke();
                return bb.p_2.a;
            default: {
                first.invoke();
                second.invoke();
                return bb.p_2.a;
            }
        }
    }
}
