/*
 * Handles a reminder switch change: kind 0 acts on the morning summary, and any other kind acts on
 * the evening one. The flag is saved to AppSettings first. Then the summary is either scheduled at
 * the hour read from hourState at that moment, or its unique work is cancelled by name and a debug
 * line is logged.
 */
package app.ui.settings

import android.content.Context
import android.util.Log
import androidx.compose.runtime.State
import androidx.work.WorkManager
import app.alarm.ReminderScheduler
import com.example.anpaandroid.data.settings.AppSettings

class ReminderToggleHandler(
    val settings: AppSettings,
    val context: Context,
    val hourState: State<Int>,
    val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (kind == 0) {
            settings.setMorningReminderEnabled(enabled)
            if (enabled) {
                ReminderScheduler.scheduleMorningSummary(context, hourState.value)
            } else {
                WorkManager.getInstance(context).cancelUniqueWork("morning_summary_work")
                Log.d("ReminderScheduler", "Cancelled morning summary")
            }
        } else {
            settings.setEveningReminderEnabled(enabled)
            if (enabled) {
                ReminderScheduler.scheduleEveningSummary(context, hourState.value)
            } else {
                WorkManager.getInstance(context).cancelUniqueWork("evening_summary_work")
                Log.d("ReminderScheduler", "Cancelled evening summary")
            }
        }
    }
}
