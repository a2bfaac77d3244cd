/*
 * Runs at most one of two stored actions, chosen by two flags, and returns Unit.
 */
package app.todo.ui;

import bb.Unit;
import ob.Function0;

public final class ConditionalInvoker implements Function0 {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final boolean isPrimary;
    public final boolean isSecondaryEnabled;

    public ConditionalInvoker(final Function0 primaryAction, final Function0 secondaryAction, final boolean isPrimary, final boolean isSecondaryEnabled) {
this.primaryAction = primaryAction;
this.secondaryAction = secondaryAction;
this.isPrimary = isPrimary;
this.isSecondaryEnabled = isSecondaryEnabled;
}
@Override
public final Object invoke() {
// When isPrimary is false, primaryAction runs whatever isSecondaryEnabled holds. When isPrimary is
// true, secondaryAction runs only if isSecondaryEnabled is false. When both flags are true,
// nothing runs.
if (!this.isPrimary) {
this.primaryAction.invoke();
} else if (!this.isSecondaryEnabled) {
this.secondaryAction.invoke();
}
return Unit.INSTANCE;
}
}
