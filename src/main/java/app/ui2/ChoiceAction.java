/*
 * Writes a fixed choice into an integer state holder when invoked: 0 and 1 are stored as given and
 * every other value collapses to 2.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChoiceAction implements Function0 {
    public final int $choice;
    public final o0.y0_2 $choiceState;

    public ChoiceAction(int $choice, o0.y0_2 choiceState) {
        this.$choice = $choice;
        this.$choiceState = choiceState;
    }

    @Override
    public final Object invoke() {
        // For example, a choice of 5 or -1 stores 2, so this action only ever writes 0, 1 or 2.
        switch (this.$choice) {
            case 0:
                this.$choiceState.g(0);
                break;
            case 1:
                this.$choiceState.g(1);
                break;
            default:
                this.$choiceState.g(2);
                break;
        }
        return Unit.INSTANCE;
    }
}
