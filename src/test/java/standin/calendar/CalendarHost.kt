package standin.calendar

import android.Manifest
import androidx.core.app.ActivityCompat
import com.example.anpaandroid.Device
import org.robolectric.Robolectric

/**
 * The host's part of the system calendar (start command and tests): it registers
 * [CalendarProviderStandIn] under the calendar authority, and answers the app's requests for the
 * calendar permissions as the system's permission dialog would when the person taps "allow" (or
 * "deny" when the system property standin.calendar.permission is `deny`), see
 * [Device.answerPermissions]. Requests for other permissions go on as before.
 */
object CalendarHost {
    private val calendarPermissions = setOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    @JvmStatic
    fun install(): CalendarProviderStandIn {
        val provider = Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarProviderStandIn.AUTHORITY)
        Device.answerPermissions(calendarPermissions::contains)
        return provider
    }

    /** Undoes [install]'s permission answer, so later tests in this JVM see requests as before. */
    @JvmStatic
    fun uninstall() = ActivityCompat.setPermissionCompatDelegate(null)
}
