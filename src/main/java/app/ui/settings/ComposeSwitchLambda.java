/*
 * Two-argument callback that draws one of four labelled rows, chosen by $switch$index, from the
 * stored label, value, icon and color. The first argument is cast to o0.p_2 and passed on with a
 * fixed integer from o0.d_2.a0, the second is not read, and the result is always Unit. Each
 * constructor fixes the branch: the first sets index 3, the second sets index 2, and the third
 * takes the index from its caller.
 */
package app.ui.settings;

import java.time.LocalTime;
import java.util.List;

public final class ComposeSwitchLambda implements ob.Function2 {
    public final int $switch$index;
    public final String label;
    public final Object value;
    public final Object icon;
    public final long labelColor;

    /**
     * Stores hint as value and description as icon, so the default branch later reads both back as
     * Strings.
     */
    public ComposeSwitchLambda(String label2, String hint, String description, long color, int i) {
        this.$switch$index = 3;
        this.label = label2;
        this.value = hint;
        this.icon = description;
        this.labelColor = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch$index) {
            case 0:
                AppInfoScreens.InfoRow((n1.f_2) this.icon, this.labelColor, this.label, (String) this.value, (o0.p_2) obj, o0.d_2.a0(3505));
                return bb.Unit.INSTANCE;
            case 1:
                schedule.CompareUtils.TimeRow((n1.f_2) this.icon, this.labelColor, this.label, (LocalTime) this.value, (o0.p_2) obj, o0.d_2.a0(433));
                return bb.Unit.INSTANCE;
            case 2:
                app.todo.ui.TodoAnalysisUi.BulletList(this.label, (n1.f_2) this.icon, this.labelColor, (List) this.value, (o0.p_2) obj, o0.d_2.a0(391));
                return bb.Unit.INSTANCE;
            // Index 3, set by the first constructor, and any index other than 0, 1 or 2 land here;
            // icon must then hold a String or the cast throws ClassCastException.
            default:
                app.account.AccountScreens.InfoRow(this.label, (String) this.value, (String) this.icon, this.labelColor, (o0.p_2) obj, o0.d_2.a0(3511));
                return bb.Unit.INSTANCE;
        }
    }

    public ComposeSwitchLambda(String formattedTime, n1.f_2 icon, long todayPLocalDate, List selectedDays, int i) {
        this.$switch$index = 2;
        this.label = formattedTime;
        this.icon = icon;
        this.labelColor = todayPLocalDate;
        this.value = selectedDays;
    }

    /**
     * Index 0 needs value to be a String and index 1 a LocalTime; a wrong type is only detected as
     * ClassCastException when invoke runs, not at construction.
     */
    public ComposeSwitchLambda(n1.f_2 icon, long labelColor, String label, Object value, int i, int switchIndex) {
        this.$switch$index = switchIndex;
        this.icon = icon;
        this.labelColor = labelColor;
        this.label = label;
        this.value = value;
    }
}
