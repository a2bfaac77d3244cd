/*
 * Hands the current text of a state holder to one of two callbacks and then clears the holder.
 * When invoked, the string at .a.a of $textState's value is checked with wb.g_2.a0. If that
 * returns true, nothing happens and $onFinished is not called. Otherwise $useFirst picks $onFirst
 * or $onSecond, the holder is reset to a new z_2 built from an empty string, and $onFinished runs
 * last. Both classId branches run the same steps, so classId does not change the outcome.
 */
package app.ui2;

import o2.z_2;
import bb.Unit;
import ob.Function0;
import ob.Function1;

public final class ClearTextAction implements Function0 {
    public final int classId;
    public final boolean $useFirst;
    public final Function0 $onFinished;
    public final Function1 $onFirst;
    public final Function1 $onSecond;
    public final o0.u0_2 $textState;

    public ClearTextAction(boolean useFirst, Function1 onFirst, Function1 onSecond, Function0 onFinished, o0.u0_2 textState, int classId) {
        this.classId = classId;
        $useFirst = useFirst;
        $onFirst = onFirst;
        $onSecond = onSecond;
        $onFinished = onFinished;
        $textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                if (!wb.g_2.a0(((z_2) $textState.getValue()).a.a)) {
                    if ($useFirst) {
                        String text = ((z_2) $textState.getValue()).a.a;
                        Function1 function1 = $onFirst;
                        function1.invoke(text);
                    } else {
                        String text2 = ((z_2) $textState.getValue()).a.a;
                        Function1 function12 = $onSecond;
                        function12.invoke(text2);
                    }
                    // The reset comes after the callback, so the callback receives the text before
                    // it is cleared. It comes before $onFinished, so that callback already sees
                    // the emptied holder.
                    $textState.setValue(new z_2("", 0L, 6));
                    $onFinished.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!wb.g_2.a0(((z_2) $textState.getValue()).a.a)) {
                    if ($useFirst) {
                        String text3 = ((z_2) $textState.getValue()).a.a;
                        Function1 function13 = $onFirst;
                        function13.invoke(text3);
                    } else {
                        String text4 = ((z_2) $textState.getValue()).a.a;
                        Function1 function14 = $onSecond;
                        function14.invoke(text4);
                    }
                    $textState.setValue(new z_2("", 0L, 6));
                    $onFinished.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
