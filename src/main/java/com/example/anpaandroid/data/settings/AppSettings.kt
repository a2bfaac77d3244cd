package com.example.anpaandroid.data.settings

import android.content.Context
import android.content.SharedPreferences

import com.example.anpaandroid.data.model.CategorySettings

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The constructor is private, so instances come only from getInstance. Each instance keeps its own
 * flows, and a setter call updates only the flows of the instance it was called on.
 */
class AppSettings private constructor(context: Context) {

    /**
     * MODE_PRIVATE keeps the file readable only by this app. Every key used below is a constant in
     * the companion object.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // ── Flows ──

    private val _appearanceMode = MutableStateFlow(
        AppearanceMode.fromOrdinal(prefs.getInt(KEY_APPEARANCE_MODE, 0))
    )
    /**
     * Stored as the enum's ordinal, with 0 when absent, and mapped back through fromOrdinal.
     * Reordering the AppearanceMode constants would change what already-stored values mean.
     */
    val appearanceMode: StateFlow<AppearanceMode> = _appearanceMode.asStateFlow()

    /**
     * The stored Int is a count of minutes, defaulting to 15, not an ordinal.
     * setDefaultReminderTime writes minutesBefore, so fromMinutes must accept every value that
     * setter can store.
     */
    private val _defaultReminderTime = MutableStateFlow(
        DefaultReminderTime.fromMinutes(prefs.getInt(KEY_DEFAULT_REMINDER_TIME, 15))
    )
    val defaultReminderTime: StateFlow<DefaultReminderTime> = _defaultReminderTime.asStateFlow()

    private val _confirmBeforeCreate = MutableStateFlow(
        prefs.getBoolean(KEY_CONFIRM_BEFORE_CREATE, false)
    )
    val confirmBeforeCreate: StateFlow<Boolean> = _confirmBeforeCreate.asStateFlow()

    private val _autoPostponeOverdue = MutableStateFlow(
        prefs.getBoolean(KEY_AUTO_POSTPONE_OVERDUE, false)
    )
    val autoPostponeOverdue: StateFlow<Boolean> = _autoPostponeOverdue.asStateFlow()

    private val _showCompletedTodos = MutableStateFlow(
        prefs.getBoolean(KEY_SHOW_COMPLETED_TODOS, false)
    )
    val showCompletedTodos: StateFlow<Boolean> = _showCompletedTodos.asStateFlow()

    private val _syncCalendar = MutableStateFlow(
        prefs.getBoolean(KEY_SYNC_CALENDAR, false)
    )
    val syncCalendar: StateFlow<Boolean> = _syncCalendar.asStateFlow()

    private val _syncCalendarId = MutableStateFlow(
        prefs.getLong(KEY_SYNC_CALENDAR_ID, -1L)
    )
    /**
     * Reads -1 when no id has ever been stored.
     */
    val syncCalendarId: StateFlow<Long> = _syncCalendarId.asStateFlow()

    /**
     * The Elvis fallback keeps the flow non-null, so an absent key reads as an empty string.
     */
    private val _syncCalendarName = MutableStateFlow(
        prefs.getString(KEY_SYNC_CALENDAR_NAME, "") ?: ""
    )
    val syncCalendarName: StateFlow<String> = _syncCalendarName.asStateFlow()

    // Home view's system-calendar selection
    private val _homeSystemCalendarId = MutableStateFlow(
        prefs.getLong(KEY_HOME_SYSTEM_CALENDAR_ID, -1L)
    )
    /**
     * Uses the same -1 fallback as syncCalendarId when nothing has been stored.
     */
    val homeSystemCalendarId: StateFlow<Long> = _homeSystemCalendarId.asStateFlow()

    private val _homeSystemCalendarName = MutableStateFlow(
        prefs.getString(KEY_HOME_SYSTEM_CALENDAR_NAME, "") ?: ""
    )
    val homeSystemCalendarName: StateFlow<String> = _homeSystemCalendarName.asStateFlow()

    // ── Onboarding ──

    private val _hasCompletedOnboarding = MutableStateFlow(
        prefs.getBoolean(KEY_HAS_COMPLETED_ONBOARDING, false)
    )
    val hasCompletedOnboarding: StateFlow<Boolean> = _hasCompletedOnboarding.asStateFlow()

    private val _hasCompletedWelcome = MutableStateFlow(
        prefs.getBoolean(KEY_HAS_COMPLETED_WELCOME, false)
    )
    val hasCompletedWelcome: StateFlow<Boolean> = _hasCompletedWelcome.asStateFlow()

    // ── Initial membership offer ──

    private val _hasSeenInitialMembershipOffer = MutableStateFlow(
        prefs.getBoolean(KEY_HAS_SEEN_INITIAL_MEMBERSHIP_OFFER, false)
    )
    val hasSeenInitialMembershipOffer: StateFlow<Boolean> = _hasSeenInitialMembershipOffer.asStateFlow()

    // ── Morning/evening reminders and auto update ──

    private val _morningReminderEnabled = MutableStateFlow(
        prefs.getBoolean(KEY_MORNING_REMINDER_ENABLED, false)
    )
    val morningReminderEnabled: StateFlow<Boolean> = _morningReminderEnabled.asStateFlow()

    private val _eveningReminderEnabled = MutableStateFlow(
        prefs.getBoolean(KEY_EVENING_REMINDER_ENABLED, false)
    )
    val eveningReminderEnabled: StateFlow<Boolean> = _eveningReminderEnabled.asStateFlow()

    private val _morningReminderHour = MutableStateFlow(
        prefs.getInt(KEY_MORNING_REMINDER_HOUR, 8)
    )
    /**
     * Defaults to 8 when unset. The setter stores any Int unchecked, so callers must keep the
     * value within the range they rely on.
     */
    val morningReminderHour: StateFlow<Int> = _morningReminderHour.asStateFlow()

    private val _eveningReminderHour = MutableStateFlow(
        prefs.getInt(KEY_EVENING_REMINDER_HOUR, 21)
    )
    /**
     * Defaults to 21 when unset. Like the morning hour, the setter applies no range check.
     */
    val eveningReminderHour: StateFlow<Int> = _eveningReminderHour.asStateFlow()

    private val _autoUpdateEnabled = MutableStateFlow(
        prefs.getBoolean(KEY_AUTO_UPDATE_ENABLED, true)
    )
    /**
     * Unlike most of the boolean settings here, this one defaults to true when the key is absent.
     */
    val autoUpdateEnabled: StateFlow<Boolean> = _autoUpdateEnabled.asStateFlow()

    // ── Divergent Mode ──

    private val _divergentModeEnabled = MutableStateFlow(
        prefs.getBoolean(KEY_DIVERGENT_MODE_ENABLED, false)
    )
    val divergentModeEnabled: StateFlow<Boolean> = _divergentModeEnabled.asStateFlow()

    // ── Alarm Mode ──

    private val _alarmModeEnabled = MutableStateFlow(
        prefs.getBoolean(KEY_ALARM_MODE_ENABLED, false)
    )
    val alarmModeEnabled: StateFlow<Boolean> = _alarmModeEnabled.asStateFlow()

    private val _defaultAlarmRepeatType = MutableStateFlow(
        AlarmRepeatType.fromOrdinal(prefs.getInt(KEY_DEFAULT_ALARM_REPEAT_TYPE, 0))
    )
    /**
     * Persisted by ordinal like appearanceMode, so the order of the AlarmRepeatType constants is
     * part of the stored format.
     */
    val defaultAlarmRepeatType: StateFlow<AlarmRepeatType> = _defaultAlarmRepeatType.asStateFlow()

    // ── AI Privacy Consent ──

    private val _aiPrivacyConsentGiven = MutableStateFlow(
        prefs.getBoolean(KEY_AI_PRIVACY_CONSENT, false)
    )
    val aiPrivacyConsentGiven: StateFlow<Boolean> = _aiPrivacyConsentGiven.asStateFlow()

    // ── Lunar Calendar ──

    private val _showLunarCalendar = MutableStateFlow(
        prefs.getBoolean(KEY_SHOW_LUNAR_CALENDAR, false)
    )
    val showLunarCalendar: StateFlow<Boolean> = _showLunarCalendar.asStateFlow()

    // ── Category settings ──

    private val _categorySettings = MutableStateFlow(
        CategorySettings.fromJsonString(prefs.getString(KEY_CATEGORY_SETTINGS, null))
    )
    /**
     * The flow is built from the stored JSON text, and fromJsonString receives null when the key
     * was never written. setCategorySettings writes toJsonString output, so the two must stay
     * compatible.
     */
    val categorySettings: StateFlow<CategorySettings> = _categorySettings.asStateFlow()

    // Home category filter. HOME_FILTER_ALL (-1) and HOME_FILTER_NONE (0) are
    // sentinel values; other values are category ids.
    private val _homeCategoryFilter = MutableStateFlow(
        prefs.getLong(KEY_HOME_CATEGORY_FILTER, HOME_FILTER_ALL)
    )
    /**
     * Falls back to HOME_FILTER_ALL when no filter has been saved.
     */
    val homeCategoryFilter: StateFlow<Long> = _homeCategoryFilter.asStateFlow()

    /**
     * The value is stored as given with no check against known category ids, so a deleted
     * category's id stays selected until it is replaced.
     */
    fun setHomeCategoryFilter(filter: Long) {
        prefs.edit().putLong(KEY_HOME_CATEGORY_FILTER, filter).apply()
        _homeCategoryFilter.value = filter
    }

    // Whether the category chip bar is shown in the Home list view.
    private val _showHomeCategoryBar = MutableStateFlow(
        prefs.getBoolean(KEY_SHOW_HOME_CATEGORY_BAR, true)
    )
    /**
     * Defaults to true, so the chip bar is shown until the user turns it off.
     */
    val showHomeCategoryBar: StateFlow<Boolean> = _showHomeCategoryBar.asStateFlow()

    fun setShowHomeCategoryBar(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_HOME_CATEGORY_BAR, enabled).apply()
        _showHomeCategoryBar.value = enabled
    }

    // Non-reactive: whether the default categories have already been seeded.
    val defaultCategoriesSeeded: Boolean
        get() = prefs.getBoolean(KEY_DEFAULT_CATEGORIES_SEEDED, false)

    /**
     * The getter reads prefs directly, and apply() updates the in-memory map at once, so a read
     * right after this call already sees the new value even before the disk write finishes.
     */
    fun setDefaultCategoriesSeeded(value: Boolean) {
        prefs.edit().putBoolean(KEY_DEFAULT_CATEGORIES_SEEDED, value).apply()
    }

    // Non-reactive: stable UUID for this device. Generated lazily on first call
    // and stored in SharedPreferences so it survives restarts.
    fun getOrCreateDeviceId(): String {
        // A null result means the key is absent and no id has been created yet.
        val existing = prefs.getString(KEY_DEVICE_ID, null)
        // Both a missing and a blank stored value fall through, so a blank id is replaced rather
        // than returned.
        if (!existing.isNullOrBlank()) return existing
        // A random version-4 UUID in its 36-character string form. It is saved before returning so
        // later calls return the same text.
        val fresh = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, fresh).apply()
        return fresh
    }

    // Non-reactive: the version string of the update dismissed by the user.
    val dismissedUpdateVersion: String
        get() = prefs.getString(KEY_DISMISSED_UPDATE_VERSION, "") ?: ""

    /**
     * Only stores the string. Comparing it with an offered version is left to the caller.
     */
    fun setDismissedUpdateVersion(value: String) {
        prefs.edit().putString(KEY_DISMISSED_UPDATE_VERSION, value).apply()
    }

    // ── Todo view type ──

    fun setTodoViewType(viewType: String?) {
        prefs.edit().putString(KEY_TODO_VIEW_TYPE, viewType).apply()
    }

    /**
     * Has no flow, so observers are not told when setTodoViewType changes it.
     */
    val todoViewType: String?
        get() = prefs.getString(KEY_TODO_VIEW_TYPE, null)

    // ── Setters ──

    fun setAppearanceMode(mode: AppearanceMode) {
        // Each setter persists first and then publishes to the flow. apply() has already updated
        // the in-memory prefs, so a collector that reads prefs in reaction sees the same value.
        prefs.edit().putInt(KEY_APPEARANCE_MODE, mode.ordinal).apply()
        _appearanceMode.value = mode
    }

    fun setDefaultReminderTime(time: DefaultReminderTime) {
        // Writes the minute count rather than the ordinal, matching how the constructor reads the
        // key back through fromMinutes.
        prefs.edit().putInt(KEY_DEFAULT_REMINDER_TIME, time.minutesBefore).apply()
        _defaultReminderTime.value = time
    }

    fun setConfirmBeforeCreate(confirm: Boolean) {
        prefs.edit().putBoolean(KEY_CONFIRM_BEFORE_CREATE, confirm).apply()
        _confirmBeforeCreate.value = confirm
    }

    fun setAutoPostponeOverdue(value: Boolean) {
        prefs.edit().putBoolean(KEY_AUTO_POSTPONE_OVERDUE, value).apply()
        _autoPostponeOverdue.value = value
    }

    fun setShowCompletedTodos(value: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_COMPLETED_TODOS, value).apply()
        _showCompletedTodos.value = value
    }

    fun setSyncCalendar(value: Boolean) {
        prefs.edit().putBoolean(KEY_SYNC_CALENDAR, value).apply()
        _syncCalendar.value = value
    }

    fun setSyncCalendarId(value: Long) {
        prefs.edit().putLong(KEY_SYNC_CALENDAR_ID, value).apply()
        _syncCalendarId.value = value
    }

    fun setSyncCalendarName(name: String) {
        prefs.edit().putString(KEY_SYNC_CALENDAR_NAME, name).apply()
        _syncCalendarName.value = name
    }

    fun setHomeSystemCalendarId(value: Long) {
        prefs.edit().putLong(KEY_HOME_SYSTEM_CALENDAR_ID, value).apply()
        _homeSystemCalendarId.value = value
    }

    fun setHomeSystemCalendarName(name: String) {
        prefs.edit().putString(KEY_HOME_SYSTEM_CALENDAR_NAME, name).apply()
        _homeSystemCalendarName.value = name
    }

    // ── Onboarding setters ──

    fun setHasCompletedOnboarding(value: Boolean) {
        prefs.edit().putBoolean(KEY_HAS_COMPLETED_ONBOARDING, value).apply()
        _hasCompletedOnboarding.value = value
    }

    fun setHasCompletedWelcome(value: Boolean) {
        prefs.edit().putBoolean(KEY_HAS_COMPLETED_WELCOME, value).apply()
        _hasCompletedWelcome.value = value
    }

    // ── Initial membership offer setters ──

    fun setHasSeenInitialMembershipOffer(value: Boolean) {
        prefs.edit().putBoolean(KEY_HAS_SEEN_INITIAL_MEMBERSHIP_OFFER, value).apply()
        _hasSeenInitialMembershipOffer.value = value
    }

    // ── Morning/evening reminder and auto update setters ──

    fun setMorningReminderEnabled(value: Boolean) {
        prefs.edit().putBoolean(KEY_MORNING_REMINDER_ENABLED, value).apply()
        _morningReminderEnabled.value = value
    }

    fun setEveningReminderEnabled(value: Boolean) {
        prefs.edit().putBoolean(KEY_EVENING_REMINDER_ENABLED, value).apply()
        _eveningReminderEnabled.value = value
    }

    fun setMorningReminderHour(hour: Int) {
        prefs.edit().putInt(KEY_MORNING_REMINDER_HOUR, hour).apply()
        _morningReminderHour.value = hour
    }

    fun setEveningReminderHour(hour: Int) {
        prefs.edit().putInt(KEY_EVENING_REMINDER_HOUR, hour).apply()
        _eveningReminderHour.value = hour
    }

    fun setAutoUpdateEnabled(value: Boolean) {
        prefs.edit().putBoolean(KEY_AUTO_UPDATE_ENABLED, value).apply()
        _autoUpdateEnabled.value = value
    }

    // ── Divergent Mode setter ──

    fun setDivergentModeEnabled(value: Boolean) {
        prefs.edit().putBoolean(KEY_DIVERGENT_MODE_ENABLED, value).apply()
        _divergentModeEnabled.value = value
    }

    // ── Alarm Mode setters ──

    fun setAlarmModeEnabled(value: Boolean) {
        prefs.edit().putBoolean(KEY_ALARM_MODE_ENABLED, value).apply()
        _alarmModeEnabled.value = value
    }

    fun setDefaultAlarmRepeatType(type: AlarmRepeatType) {
        prefs.edit().putInt(KEY_DEFAULT_ALARM_REPEAT_TYPE, type.ordinal).apply()
        _defaultAlarmRepeatType.value = type
    }

    // ── AI Privacy Consent setter ──

    fun setAIPrivacyConsentGiven(value: Boolean) {
        prefs.edit().putBoolean(KEY_AI_PRIVACY_CONSENT, value).apply()
        _aiPrivacyConsentGiven.value = value
    }

    fun setCategorySettings(settings: CategorySettings) {
        // Serializes the whole settings object on every call, so a partial change still rewrites
        // the full JSON string.
        prefs.edit().putString(KEY_CATEGORY_SETTINGS, settings.toJsonString()).apply()
        _categorySettings.value = settings
    }

    // ── Lunar Calendar setter ──

    fun setShowLunarCalendar(value: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_LUNAR_CALENDAR, value).apply()
        _showLunarCalendar.value = value
    }

    companion object {
        /**
         * Renaming the file or any key below makes previously saved values unreachable, and each
         * setting falls back to its default.
         */
        private const val PREFS_NAME = "anpa_settings"
        private const val KEY_APPEARANCE_MODE = "appearance_mode"
        private const val KEY_DEFAULT_REMINDER_TIME = "default_reminder_time"
        private const val KEY_CONFIRM_BEFORE_CREATE = "confirm_before_create"
        private const val KEY_AUTO_POSTPONE_OVERDUE = "auto_postpone_overdue"
        private const val KEY_SHOW_COMPLETED_TODOS = "show_completed_todos"
        private const val KEY_TODO_VIEW_TYPE = "todo_view_type"
        private const val KEY_SYNC_CALENDAR = "sync_calendar"
        private const val KEY_SYNC_CALENDAR_ID = "sync_calendar_id"
        private const val KEY_SYNC_CALENDAR_NAME = "sync_calendar_name"
        private const val KEY_CATEGORY_SETTINGS = "category_settings"
        /**
         * The getter returns false for a key that has never been written, so changing this string
         * makes the flag read false again.
         */
        private const val KEY_DEFAULT_CATEGORIES_SEEDED = "default_categories_seeded_v1"
        private const val KEY_HOME_SYSTEM_CALENDAR_ID = "home_system_calendar_id"
        private const val KEY_HOME_SYSTEM_CALENDAR_NAME = "home_system_calendar_name"
        private const val KEY_HOME_CATEGORY_FILTER = "home_category_filter"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_DISMISSED_UPDATE_VERSION = "dismissed_update_version"
        /**
         * These are public so that callers can compare homeCategoryFilter against the same
         * sentinels used for its default.
         */
        const val HOME_FILTER_ALL = -1L
        const val HOME_FILTER_NONE = 0L
        private const val KEY_SHOW_HOME_CATEGORY_BAR = "show_home_category_bar"
        private const val KEY_HAS_COMPLETED_ONBOARDING = "has_completed_onboarding"
        private const val KEY_HAS_COMPLETED_WELCOME = "has_completed_welcome"
        private const val KEY_HAS_SEEN_INITIAL_MEMBERSHIP_OFFER = "has_seen_initial_membership_offer"
        private const val KEY_MORNING_REMINDER_ENABLED = "morning_reminder_enabled"
        private const val KEY_EVENING_REMINDER_ENABLED = "evening_reminder_enabled"
        private const val KEY_MORNING_REMINDER_HOUR = "morning_reminder_hour"
        private const val KEY_EVENING_REMINDER_HOUR = "evening_reminder_hour"
        private const val KEY_AUTO_UPDATE_ENABLED = "auto_update_enabled"
        private const val KEY_DIVERGENT_MODE_ENABLED = "divergent_mode_enabled"
        private const val KEY_ALARM_MODE_ENABLED = "alarm_mode_enabled"
        private const val KEY_DEFAULT_ALARM_REPEAT_TYPE = "default_alarm_repeat_type"
        private const val KEY_AI_PRIVACY_CONSENT = "ai_privacy_consent"
        private const val KEY_SHOW_LUNAR_CALENDAR = "show_lunar_calendar"

        @Volatile
        private var INSTANCE: AppSettings? = null

        /**
         * Uses the application context, so the long-lived singleton holds no Activity or other
         * short-lived context.
         */
        fun getInstance(context: Context): AppSettings {
            // This is double-checked locking. The fast path skips the lock once the instance
            // exists.
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two instances.
                INSTANCE ?: AppSettings(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
