package app.todo.ui

import android.Manifest

/**
 * The feature permissions that the permission centre lists, in its order (LazyItemsBase.PermissionScreen
 * and PermissionRow, ComposeSlotContent kinds 5 and 6, AlarmPermissionMapping). The decompiled files name
 * this one enum PermissionType, AuthorizationStatus and PermissionKind; PermissionType is the name its
 * compiled switch map ($SwitchMap$app$todo$ui$PermissionType) carries, and the other two point at it.
 *
 * Only EXACT_ALARM (ordinal 5) is named in the code. Ordinal 0 is supported only from API 33, so it is
 * the notification permission; 1 to 3 are the runtime permissions that the app requests elsewhere
 * (calendar, microphone, camera). Nothing says what ordinal 4 is: it is the manifest's remaining
 * user-facing permission, USE_FULL_SCREEN_INTENT (the reminders' full-screen alert).
 */
enum class PermissionType(val label: String) {
    NOTIFICATION("通知"),
    CALENDAR("日历"),
    MICROPHONE("麦克风"),
    CAMERA("相机"),
    FULL_SCREEN_INTENT("全屏提醒"),
    EXACT_ALARM("精确闹钟");

    /**
     * The runtime permissions to request; null for the exact alarm and the full-screen alert, which are
     * granted in system settings.
     */
    fun requiredPermissions(): Array<String>? = when (this) {
        NOTIFICATION -> arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        CALENDAR -> arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        MICROPHONE -> arrayOf(Manifest.permission.RECORD_AUDIO)
        CAMERA -> arrayOf(Manifest.permission.CAMERA)
        FULL_SCREEN_INTENT, EXACT_ALARM -> null
    }
}

typealias AuthorizationStatus = PermissionType

typealias PermissionKind = PermissionType
