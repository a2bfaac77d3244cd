package calendar

/**
 * The views of the schedule tab: the timeline of today and the days ahead, and the four calendar
 * views that page through a day, a week, a month or a year.
 */
enum class ScheduleMode {
    TIMELINE, DAY, WEEK, MONTH, YEAR;

    /** Every view but the timeline is a calendar view with a period header. */
    fun isCalendarMode(): Boolean = this != TIMELINE
}
