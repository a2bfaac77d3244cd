/*
 * Maps each recurrence kind to its lowercase wire string; fromString matches case-insensitively
 * and returns NONE for unknown or empty input.
 */
package com.example.anpaandroid.data.ai

enum class RecurrenceType(val value: String) {
    NONE("none"),
    DAILY("daily"),
    WEEKLY("weekly"),
    BIWEEKLY("biweekly"),
    MONTHLY("monthly"),
    YEARLY("yearly"),
    WEEKDAYS("weekdays"),
    WEEKENDS("weekends"),
    CUSTOM_WEEKLY("custom_weekly"),
    CUSTOM_MONTHLY("custom_monthly");

    companion object {
        fun fromString(value: String): RecurrenceType {
            return entries.find { it.value.equals(value, ignoreCase = true) } ?: NONE
        }
    }
}
