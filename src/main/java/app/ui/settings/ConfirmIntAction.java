/*
 * No-argument callback that boxes the stored int as an Integer, hands it to $onConfirm and returns
 * Unit; both branches do the same, so $switch$index does not change the outcome.
 */
package app.ui.settings;

public final class ConfirmIntAction implements ob.Function0 {
    public final int $switch$index;
    public final ob.Function1 $onConfirm;
    public final int $value;

    /**
     * Argument order: the first int is the value, the second the branch index.
     */
    public ConfirmIntAction(int i, int i2, ob.Function1 function1) {
        this.$switch$index = i2;
        this.$onConfirm = function1;
        this.$value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch$index) {
            case 0:
                this.$onConfirm.invoke(Integer.valueOf(this.$value));
                return bb.Unit.INSTANCE;
            default:
                this.$onConfirm.invoke(Integer.valueOf(this.$value));
                return bb.Unit.INSTANCE;
        }
    }
}
