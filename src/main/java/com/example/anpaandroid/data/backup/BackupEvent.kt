/*
 * Holds one event in string form for the JSON backup and rebuilds an Event from it. Text that
 * fails to parse is replaced with fallback values, so a single bad field does not make the import
 * skip the whole event.
 */
package com.example.anpaandroid.data.backup

import com.example.anpaandroid.data.model.Event
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * イベントバックアップデータ
 */
data class BackupEvent(
    val title: String,
    val date: String,  // LocalDate as String
    val startTime: String,  // LocalTime as String
    val endTime: String?,  // LocalTime as String
    val location: String?,
    val notes: String?,
    val reminderOffset: Int,
    val createdAt: String,  // LocalDateTime as String
    val repeatType: String? = null,
    val repeatConfig: String? = null
) {
    /**
     * BackupEvent を Event Entity に変換
     */
    fun toEntity(): Event {
        // An unparsable date falls back to today's date.
        val eventDate = try {
            LocalDate.parse(date)
        } catch (e: Exception) {
            LocalDate.now()
        }

        // An unparsable start time becomes 09:00; for example, "25:00" throws and yields 09:00.
        val parsedStartTime = try {
            LocalTime.parse(startTime)
        } catch (e: Exception) {
            LocalTime.of(9, 0)
        }

        // A null end time and an unparsable one both give null; no default time is made up here,
        // unlike for the start time.
        val parsedEndTime = endTime?.let {
            try {
                LocalTime.parse(it)
            } catch (e: Exception) {
                null
            }
        }

        // A bad createdAt becomes the moment of import.
        val parsedCreatedAt = try {
            LocalDateTime.parse(createdAt)
        } catch (e: Exception) {
            LocalDateTime.now()
        }

        // A null repeatType becomes "none"; repeatConfig is passed through and may stay null.
        return Event(
            title = title,
            date = eventDate,
            startTime = parsedStartTime,
            endTime = parsedEndTime,
            location = location,
            notes = notes,
            reminderOffset = reminderOffset,
            createdAt = parsedCreatedAt,
            repeatType = repeatType ?: "none",
            repeatConfig = repeatConfig
        )
    }
}
