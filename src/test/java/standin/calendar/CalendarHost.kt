package standin.calendar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the system calendar (start command and tests): it registers
 * [CalendarProviderStandIn] under the calendar authority, and answers the app's requests for the
 * calendar permissions as the system's permission dialog would when the person taps "allow" (or
 * "deny" when the system property standin.calendar.permission is `deny`): it grants them and
 * hands the result back to the activity. Requests for other permissions go on as before.
 */
object CalendarHost {
    private val calendarPermissions = setOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    @JvmStatic
    fun install(): CalendarProviderStandIn {
        val provider = Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarProviderStandIn.AUTHORITY)
        ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
            override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
                if (permissions.isEmpty() || !calendarPermissions.containsAll(permissions.toList())) return false
                val allow = System.getProperty("standin.calendar.permission") != "deny"
                if (allow) shadowOf(activity.application).grantPermissions(*permissions)
                val results = IntArray(permissions.size) {
                    if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                }
                // The dialog answers after the request returns, as on a device.
                Handler(Looper.getMainLooper()).post {
                    activity.onRequestPermissionsResult(requestCode, permissions, results)
                }
                return true
            }

            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
        })
        return provider
    }

    /** Undoes [install]'s permission answer, so later tests in this JVM see requests as before. */
    @JvmStatic
    fun uninstall() = ActivityCompat.setPermissionCompatDelegate(null)
}
