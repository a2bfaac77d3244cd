package app.ui.settings

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import app.todo.ui.PermissionType
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.util.ReflectionHelpers
import standin.keystore.AndroidKeyStoreStandIn

/** 设置 → 权限管理: each permission's state, its request, and the rules the states follow. */
@RunWith(RobolectricTestRunner::class)
// Tall enough that the page shows all its rows at once (a lazy list composes only what is on screen).
@Config(qualifiers = "w411dp-h1800dp-xxhdpi")
class PermissionCenterTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun permissionCentreRequestsAPermissionAndCountsItOnceGranted() {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.tap("设置")
        Screen.tap("权限管理")
        listOf("通知", "日历", "麦克风", "相机", "全屏提醒", "精确闹钟", "已开启 0 / 6 项", "开启下一项：通知").forEach(Screen::waitFor)

        // The first 开启 is the notifications row's: the system's dialog is asked, and "allow" is tapped there.
        Screen.tap("开启")
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Screen.waitFor("已开启 1 / 6 项")
        Screen.waitFor("开启下一项：日历")

        // The full-screen alert and the exact alarm are granted in the system's own pages.
        Screen.tap("去设置")
        assertEquals("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", shadowOf(activity).nextStartedActivity.action)
        Screen.tap("去设置", 2)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        Screen.tap("跳过，稍后体验")
        Screen.waitFor("AI 记忆")
    }

    @Test
    fun statesFollowTheApiLevelAndEveryPermissionOfAnEntry() {
        fun granted() = permissionStatuses(app).filterValues { it }.keys
        assertEquals(emptySet<PermissionType>(), granted())

        // Calendar needs both its permissions; the exact alarm and (from API 34) the full-screen alert
        // are the system services' own answers, whatever the manifest permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.USE_FULL_SCREEN_INTENT)
        assertEquals(emptySet<PermissionType>(), granted())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        assertEquals(setOf(PermissionType.CALENDAR, PermissionType.EXACT_ALARM), granted())

        // Below API 34 the full-screen alert is granted at install, below 33 there is no notification
        // permission to ask for, below 31 no exact-alarm access: such entries count as held.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val sdk = Build.VERSION.SDK_INT
        try {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
            assertEquals(setOf(PermissionType.NOTIFICATION, PermissionType.CALENDAR, PermissionType.FULL_SCREEN_INTENT), granted())
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
            assertEquals(setOf(PermissionType.NOTIFICATION, PermissionType.CALENDAR, PermissionType.FULL_SCREEN_INTENT, PermissionType.EXACT_ALARM), granted())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
