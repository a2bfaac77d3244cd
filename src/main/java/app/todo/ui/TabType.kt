package app.todo.ui

/**
 * The pages of the settings tab. MAIN is the settings list; every other value is a sub-page opened
 * from it, and back returns to MAIN (SettingsNavigationAction, NavigationTargetSetter, StateUpdater).
 */
enum class TabType {
    MAIN,
    GENERAL,
    TASK_REMINDER,
    CATEGORY_MANAGEMENT,
    DATA_MANAGEMENT,
    PERMISSION_CENTER,
    PRO_UPGRADE,
    USER_MEMORY,
    PROMOTION_DETAIL,
    CHANGE_PASSWORD,
    REDEEM_CODE,
    USER_PROFILE,
    HELP_CENTER,
    QUICK_START,
    REGISTER,
    FORGOT_PASSWORD,
    LOGIN,
    ABOUT
}
