/*
 * Holds one event read from a system calendar, with its time span and its calendar's id and name.
 */
package com.example.anpaandroid.data.calendar

import java.time.LocalDateTime

data class SystemCalendarEvent(
    val id: Long,
    val title: String,
    val description: String?,
    val location: String?,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val calendarId: Long,
    val calendarName: String,
)
