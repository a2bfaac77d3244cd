/*
 * Adapts a no-argument Kotlin function so it can be passed wherever a Function0 that returns Unit
 * is expected. The constructor stores the action and a variant number, and invoke reads both.
 * Every branch runs the action once, throws away whatever it returned and hands back
 * Unit.INSTANCE. Nothing changes after construction, so one instance may be invoked any number of
 * times, and each call runs the action again.
 */
package calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapperLambda implements Function0 {
    /**
     * Selects a switch branch in invoke. Any value, including negatives and numbers above 24, runs
     * the same action.
     */
    public final int variant;
    public final Function0 action;

    public ActionWrapperLambda(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.variant;
        Function0 action = this.action;
        switch (kind) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            case 2:
                action.invoke();
                break;
            case 3:
                action.invoke();
                break;
            case 4:
                action.invoke();
                break;
            case 5:
                action.invoke();
                break;
            case 6:
                action.invoke();
                break;
            case 7:
                action.invoke();
                break;
            case 8:
                action.invoke();
                break;
            case 9:
                action.invoke();
                break;
            case 10:
                action.invoke();
                break;
            case 11:
                action.invoke();
                break;
            case 12:
                action.invoke();
                break;
            case 13:
                action.invoke();
                break;
            case 14:
                action.invoke();
                break;
            case 15:
                action.invoke();
                break;
            case 16:
                action.invoke();
                break;
            case 17:
                action.invoke();
                break;
            case 18:
                action.invoke();
                break;
            case 19:
                action.invoke();
                break;
            case 20:
                action.invoke();
                break;
            case 21:
                action.invoke();
                break;
            case 22:
                action.invoke();
                break;
            case 23:
                action.invoke();
                break;
            case 24:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        // The action's own return value is dropped here, so callers always see Unit whatever the
        // wrapped function produced.
        return Unit.INSTANCE;
    }
}
