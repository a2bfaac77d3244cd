/*
 * Converts the entities' java.time and List<String> values to and from the TEXT that Room stores.
 * Writes always use the ISO formats, or a Gson JSON array for lists. Reads try ISO first, then
 * each alternate pattern in list order. When nothing parses, they log a warning and return null,
 * or an empty list for lists, instead of throwing.
 */
package com.example.anpaandroid.data.local

import android.util.Log
import androidx.room.TypeConverter
import com.google.gson.Gson
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class Converters {
    companion object {
        private const val TAG = "Converters"
        /**
         * Gson reads into the concrete Array<String> class, and asList then wraps the array, so no
         * generic List<String> type token is needed.
         */
        private val STRING_ARRAY_TYPE = Array<String>::class.java
    }

    /**
     * Writers use only these ISO formats, so values written here parse on the first try when read
     * back.
     */
    private val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    private val timeFormatter = DateTimeFormatter.ISO_LOCAL_TIME
    private val dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    private val gson = Gson()

    /**
     * LocalDateTime 备用格式器列表
     * 当 ISO_LOCAL_DATE_TIME 解析失败时使用
     */
    private val alternateDateTimeFormatters = listOf(
        // ISO 格式（带空格分隔符）
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
        // 中文本地化格式
        DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm"),
        DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm")
    )

    /**
     * LocalDate 备用格式器列表
     * 当 ISO_LOCAL_DATE 解析失败时使用
     */
    private val alternateDateFormatters = listOf(
        // ISO 格式
        DateTimeFormatter.ofPattern("yyyy-MM-dd"),
        // 中文本地化格式
        DateTimeFormatter.ofPattern("yyyy年MM月dd日"),
        DateTimeFormatter.ofPattern("yyyy年M月d日")
    )

    /**
     * LocalTime 备用格式器列表
     * 当 ISO_LOCAL_TIME 解析失败时使用
     */
    private val alternateTimeFormatters = listOf(
        // 带秒的格式
        DateTimeFormatter.ofPattern("HH:mm:ss"),
        // 不带秒的格式
        DateTimeFormatter.ofPattern("HH:mm"),
        DateTimeFormatter.ofPattern("H:mm")
    )

    // LocalDate converters
    @TypeConverter
    fun fromLocalDate(date: LocalDate?): String? {
        return date?.format(dateFormatter)
    }

    @TypeConverter
    fun toLocalDate(dateString: String?): LocalDate? {
        // Null, empty or whitespace-only text reads as no date.
        if (dateString.isNullOrBlank()) return null

        // 首先尝试标准 ISO 格式
        try {
            return LocalDate.parse(dateString, dateFormatter)
        } catch (e: DateTimeParseException) {
            // 标准格式解析失败，尝试备用格式
        }

        // 尝试备用格式
        for (formatter in alternateDateFormatters) {
            try {
                // The first pattern that succeeds wins. The Chinese patterns with MM and dd demand
                // two digits, so only the last one accepts a single-digit month or day.
                return LocalDate.parse(dateString, formatter)
            } catch (e: DateTimeParseException) {
                continue
            }
        }

        // 所有格式都失败，记录警告并返回 null
        Log.w(TAG, "Failed to parse LocalDate: $dateString")
        // An unparseable stored value reads as null rather than throwing, so one bad row does not
        // fail the whole query.
        return null
    }

    // LocalDateTime converters
    @TypeConverter
    fun fromLocalDateTime(dateTime: LocalDateTime?): String? {
        return dateTime?.format(dateTimeFormatter)
    }

    @TypeConverter
    fun toLocalDateTime(dateTimeString: String?): LocalDateTime? {
        if (dateTimeString.isNullOrBlank()) return null

        // 首先尝试标准 ISO 格式
        try {
            return LocalDateTime.parse(dateTimeString, dateTimeFormatter)
        } catch (e: DateTimeParseException) {
            // 标准格式解析失败，尝试备用格式
        }

        // 尝试备用格式
        for (formatter in alternateDateTimeFormatters) {
            try {
                return LocalDateTime.parse(dateTimeString, formatter)
            } catch (e: DateTimeParseException) {
                continue
            }
        }

        // 所有格式都失败，记录警告并返回 null
        Log.w(TAG, "Failed to parse LocalDateTime: $dateTimeString")
        return null
    }

    // LocalTime converters
    @TypeConverter
    fun fromLocalTime(time: LocalTime?): String? {
        return time?.format(timeFormatter)
    }

    @TypeConverter
    fun toLocalTime(timeString: String?): LocalTime? {
        if (timeString.isNullOrBlank()) return null

        // 首先尝试标准 ISO 格式
        try {
            return LocalTime.parse(timeString, timeFormatter)
        } catch (e: DateTimeParseException) {
            // 标准格式解析失败，尝试备用格式
        }

        // 尝试备用格式
        for (formatter in alternateTimeFormatters) {
            try {
                // For example, "9:05" fails ISO_LOCAL_TIME, HH:mm:ss and HH:mm, which all need a
                // two-digit hour, and H:mm accepts it as 09:05.
                return LocalTime.parse(timeString, formatter)
            } catch (e: DateTimeParseException) {
                continue
            }
        }

        // 所有格式都失败，记录警告并返回 null
        Log.w(TAG, "Failed to parse LocalTime: $timeString")
        return null
    }

    // List<String> converters
    @TypeConverter
    fun fromStringList(strings: List<String>?): String? {
        // A null list is stored as SQL NULL, but toStringList reads NULL back as an empty list, so
        // null does not survive a round trip.
        return if (strings != null) {
            gson.toJson(strings)
        } else null
    }

    @TypeConverter
    fun toStringList(stringsString: String?): List<String> {
        return if (!stringsString.isNullOrEmpty()) {
            try {
                // The JSON literal null makes Gson return null, which also becomes an empty list.
                gson.fromJson(stringsString, STRING_ARRAY_TYPE)?.asList() ?: emptyList()
            } catch (e: Exception) {
                // Malformed or non-array JSON is logged and read as an empty list.
                Log.w(TAG, "Failed to parse string list from JSON: $stringsString", e)
                emptyList()
            }
        } else emptyList()
    }
}
