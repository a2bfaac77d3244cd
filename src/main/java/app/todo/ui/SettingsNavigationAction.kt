package app.todo.ui

import androidx.compose.runtime.MutableState

internal class SettingsNavigationAction(
    private val screen: Int,
    private val targetState: MutableState<Any?>
) : Function0<Unit> {
    override fun invoke() {
        // For example, screen 3 stores `TASK_REMINDER`, screens 0 and 1 both store `MAIN`, and an
        // unlisted code such as 29 stores null.
        when (screen) {
            0 -> targetState.value = TabType.MAIN
            1 -> targetState.value = TabType.MAIN
            3 -> targetState.value = TabType.TASK_REMINDER
            6 -> targetState.value = TabType.CATEGORY_MANAGEMENT
            7 -> targetState.value = TabType.DATA_MANAGEMENT
            8 -> targetState.value = TabType.PERMISSION_CENTER
            9 -> targetState.value = TabType.PRO_UPGRADE
            10 -> targetState.value = TabType.USER_MEMORY
            11 -> targetState.value = TabType.PROMOTION_DETAIL
            12 -> targetState.value = TabType.CHANGE_PASSWORD
            13 -> targetState.value = TabType.REDEEM_CODE
            14 -> targetState.value = TabType.USER_PROFILE
            15 -> {
                // The state is set to false before the throw, so that write has already happened
                // when the `RuntimeException` propagates.
                targetState.value = false
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("用户触发了测试崩溃")
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("crash_test", true)
                // The trigger time is stored as epoch milliseconds converted to a string.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("trigger_time", System.currentTimeMillis().toString())
                throw RuntimeException("测试崩溃：验证 Firebase Crashlytics 集成")
            }
            26, 27, 28 -> targetState.value = true
            2, 4, 5,
            16, 17, 18, 19, 21, 22,
            23, 24 -> targetState.value = false
            // These two codes pass the state to a helper instead of assigning to it directly.
            20, 25 -> TodoEditFields.setCheckedState(targetState, false)
            else -> targetState.value = null
        }
    }
}
