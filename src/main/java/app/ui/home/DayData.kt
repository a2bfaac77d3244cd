/*
 * Holds one calendar day's counts and flags for the week view.
 */
package app.ui.home

import java.time.LocalDate

data class DayData(
    val date: LocalDate,
    val isToday: Boolean,
    val todoCount: Int,
    val eventCount: Int,
    val hasUrgent: Boolean
)
