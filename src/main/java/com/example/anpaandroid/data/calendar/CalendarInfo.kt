/*
 * Describes one calendar by id, display name, owning account and color value.
 */
package com.example.anpaandroid.data.calendar

data class CalendarInfo(
    val id: Long,
    val name: String,
    val accountName: String,
    val color: Int
)
