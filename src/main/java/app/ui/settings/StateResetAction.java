/*
 * Writes a fixed value into one state holder, chosen by index. Most cases store true, false or
 * null. Cases 13 and 14 step a YearMonth back or forward by one month, and case 26 goes through
 * TaskComposables.setFlag with false.
 */
package app.ui.settings;

import java.time.LocalTime;
import java.time.YearMonth;
import java.util.List;

import app.ui2.CloudSyncScreen;
import app.ui2.DatePickers;
import app.ui2.TaskComposables;

public final class StateResetAction implements ob.a_2 {
    public final o0.u0_2 state;
    public final int index;

    /**
     * The state must hold the value type its case writes, and for 13 and 14 a non-null YearMonth,
     * because those cases read and cast the current value.
     */
    public StateResetAction(int index, o0.u0_2 state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 1:
                state.setValue(null);
                return bb.p_2.a;
            case 2:
                state.setValue(null);
                return bb.p_2.a;
            case 3:
                List colorPalette2 = CategoryScreens.colorPalette;
                state.setValue(Boolean.TRUE);
                return bb.p_2.a;
            case 4:
                List colorPalette = CategoryScreens.colorPalette;
                state.setValue(null);
                return bb.p_2.a;
            case 5:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 6:
                state.setValue(Boolean.TRUE);
                return bb.p_2.a;
            case 7:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 8:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 9:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 10:
                state.setValue(Boolean.TRUE);
                return bb.p_2.a;
            case 11:
                state.setValue(Boolean.TRUE);
                return bb.p_2.a;
            case 12:
                state.setValue(Boolean.TRUE);
                return bb.p_2.a;
            case 13:
                List shortWeekdayNames2 = DatePickers.shortWeekdayNames;
                // YearMonth rolls the year over, so stepping back from January gives December of
                // the year before.
                state.setValue(((YearMonth) state.getValue()).minusMonths(1L));
                return bb.p_2.a;
            case 14:
                List shortWeekdayNames = DatePickers.shortWeekdayNames;
                state.setValue(((YearMonth) state.getValue()).plusMonths(1L));
                return bb.p_2.a;
            case 15:
                state.setValue(null);
                return bb.p_2.a;
            case 16:
                state.setValue(null);
                return bb.p_2.a;
            case 17:
                state.setValue(null);
                return bb.p_2.a;
            case 18:
                state.setValue(Boolean.TRUE);
                return bb.p_2.a;
            case 19:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 20:
                state.setValue(Boolean.TRUE);
                return bb.p_2.a;
            case 21:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 22:
                int index2 = CloudSyncScreen.index;
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 23:
                state.setValue(null);
                return bb.p_2.a;
            case 24:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 25:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 26:
                // This is the one case that does not write through setValue itself.
                TaskComposables.setFlag(state, false);
                return bb.p_2.a;
            case 27:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            case 28:
                state.setValue(Boolean.FALSE);
                return bb.p_2.a;
            default:
                // Every index above 28, and any negative index, lands here and stores true.
                LocalTime localTime = TaskComposables.END_OF_DAY;
                state.setValue(Boolean.TRUE);
                return bb.p_2.a;
        }
    }
}
