package app.loader

import android.app.AlarmManager
import android.content.Context
import android.os.Build

/** The exact-alarm access, which the user grants in system settings (API 31+; before that it is always held). */
object SpecialPermissionCheck {
    @JvmStatic
    fun isGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < 31 || (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
}
