/*
 * One-argument callback that receives an hour as an Integer. For index 0 it saves the hour as the
 * morning reminder hour and schedules the morning summary; for any other index it saves and
 * schedules the evening ones. In both cases it then sets $timePickerDialog to false and returns
 * Unit.
 */
package app.ui.settings;

import android.content.Context;

import com.example.anpaandroid.data.settings.AppSettings;

public final class ReminderHourSetter implements ob.Function1 {
    public final int $switch$index;
    public final AppSettings $settings;
    public final Context $context;
    public final o0.u0_2 $timePickerDialog;

    public ReminderHourSetter(AppSettings appSettings, Context context, o0.u0_2 timePickerDialog, int i) {
        this.$switch$index = i;
        this.$settings = appSettings;
        this.$context = context;
        this.$timePickerDialog = timePickerDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast and unboxing throw ClassCastException for a non-Integer and
        // NullPointerException for null, before any setting changes.
        int hour = (Integer) obj;
        switch (this.$switch$index) {
            case 0:
                // The hour is saved before scheduling, so the stored setting holds the new value
                // even if the scheduling call throws.
                this.$settings.setMorningReminderHour(hour);
                app.alarm.ReminderScheduler.scheduleMorningSummary(this.$context, hour);
                this.$timePickerDialog.setValue(Boolean.FALSE);
                return bb.Unit.INSTANCE;
            default:
                this.$settings.setEveningReminderHour(hour);
                app.alarm.ReminderScheduler.scheduleEveningSummary(this.$context, hour);
                this.$timePickerDialog.setValue(Boolean.FALSE);
                return bb.Unit.INSTANCE;
        }
    }
}
