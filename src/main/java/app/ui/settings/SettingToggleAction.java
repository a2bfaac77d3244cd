/*
 * Writes a Boolean to one AppSettings setter picked by index; indexes 0 to 4 map to specific
 * settings, and any other index sets auto-update.
 */
package app.ui.settings;

import com.example.anpaandroid.data.settings.AppSettings;

public final class SettingToggleAction implements ob.c_2 {
    public final AppSettings settings;
    public final int index;

    public SettingToggleAction(AppSettings settings, int i) {
        this.index = i;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Boolean: null fails on unboxing, and any other type fails on the
        // cast.
        boolean b = ((Boolean) obj).booleanValue();
        switch (index) {
            case 0: settings.setConfirmBeforeCreate(b); break;
            case 1: settings.setAutoPostponeOverdue(b); break;
            case 2: settings.setShowCompletedTodos(b); break;
            case 3: settings.setDivergentModeEnabled(b); break;
            case 4: settings.setAlarmModeEnabled(b); break;
            default: settings.setAutoUpdateEnabled(b); break;
        }
        return bb.p_2.a;
    }
}
