package com.example.anpaandroid.data.calendar

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances
import androidx.core.content.ContextCompat
import com.example.anpaandroid.data.model.Event
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 系统日历访问层
 * 通过 CalendarContract 读写系统日历：查找/创建 Anpa 日历、写入事件、读取事件、删除事件
 */
class CalendarSyncService(private val context: Context) {

    private val contentResolver get() = context.contentResolver

    /**
     * 检查是否同时拥有日历读写权限
     */
    fun hasCalendarPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 查找应用自己的 Anpa 日历（本地账户）
     * @return 日历 ID，不存在或无权限时返回 null
     */
    fun findAnpaCalendarId(): Long? {
        if (!hasCalendarPermission()) return null

        contentResolver.query(
            Calendars.CONTENT_URI,
            arrayOf(Calendars._ID),
            "${Calendars.ACCOUNT_NAME} = ? AND ${Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(ANPA_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getLong(0)
            }
        }
        return null
    }

    /**
     * 获取 Anpa 日历 ID，不存在时以本地账户创建
     * @return 日历 ID，创建失败或无权限时返回 null
     */
    fun getOrCreateAnpaCalendar(): Long? {
        if (!hasCalendarPermission()) return null
        findAnpaCalendarId()?.let { return it }

        // 本地账户的日历只能以同步适配器身份创建
        val uri = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, ANPA_ACCOUNT_NAME)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()

        val values = ContentValues().apply {
            put(Calendars.ACCOUNT_NAME, ANPA_ACCOUNT_NAME)
            put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.NAME, ANPA_CALENDAR_NAME)
            put(Calendars.CALENDAR_DISPLAY_NAME, ANPA_CALENDAR_NAME)
            put(Calendars.CALENDAR_COLOR, ANPA_CALENDAR_COLOR)
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.OWNER_ACCOUNT, ANPA_ACCOUNT_NAME)
            put(Calendars.VISIBLE, 1)
            put(Calendars.SYNC_EVENTS, 1)
            put(Calendars.CALENDAR_TIME_ZONE, ZoneId.systemDefault().id)
        }

        return contentResolver.insert(uri, values)?.let { ContentUris.parseId(it) }
    }

    /**
     * 获取系统事件所在的日历 ID
     * @return 日历 ID，事件不存在或无权限时返回 null
     */
    fun getEventCalendarId(eventId: Long): Long? {
        if (!hasCalendarPermission()) return null

        contentResolver.query(
            ContentUris.withAppendedId(Events.CONTENT_URI, eventId),
            arrayOf(Events.CALENDAR_ID),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getLong(0)
            }
        }
        return null
    }

    /**
     * 把应用事件写入指定日历：已关联且仍在该日历中的系统事件被更新，否则新建
     * @return 系统事件 ID，失败时返回 null
     */
    fun syncEventToCalendar(event: Event, calendarId: Long): Long? {
        if (!hasCalendarPermission()) return null

        val zone = ZoneId.systemDefault()
        val start = event.startDateTime
        // 没有结束时间的事件按一小时计算
        val end = event.endDateTime ?: start.plusHours(1)

        val values = ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId)
            put(Events.TITLE, event.title)
            put(Events.DESCRIPTION, event.notes)
            put(Events.EVENT_LOCATION, event.location)
            put(Events.DTSTART, start.atZone(zone).toInstant().toEpochMilli())
            put(Events.DTEND, end.atZone(zone).toInstant().toEpochMilli())
            put(Events.EVENT_TIMEZONE, zone.id)
        }

        val existingId = event.systemCalendarEventId
        if (existingId != null && getEventCalendarId(existingId) == calendarId) {
            val updated = contentResolver.update(
                ContentUris.withAppendedId(Events.CONTENT_URI, existingId),
                values,
                null,
                null
            )
            if (updated > 0) return existingId
        }

        return contentResolver.insert(Events.CONTENT_URI, values)?.let { ContentUris.parseId(it) }
    }

    /**
     * 读取时间范围内所有日历的事件（重复事件按每次发生各占一条，ID 相同）
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    fun fetchSystemEvents(
        startTime: LocalDateTime,
        endTime: LocalDateTime = LocalDateTime.now().plusDays(90)
    ): List<SystemCalendarEvent> {
        if (!hasCalendarPermission()) return emptyList()

        val zone = ZoneId.systemDefault()
        val uri = Instances.CONTENT_URI.buildUpon().also { builder ->
            ContentUris.appendId(builder, startTime.atZone(zone).toInstant().toEpochMilli())
            ContentUris.appendId(builder, endTime.atZone(zone).toInstant().toEpochMilli())
        }.build()

        val projection = arrayOf(
            Instances.EVENT_ID,
            Instances.TITLE,
            Instances.DESCRIPTION,
            Instances.EVENT_LOCATION,
            Instances.BEGIN,
            Instances.END,
            Instances.CALENDAR_ID,
            Instances.CALENDAR_DISPLAY_NAME,
            Instances.ALL_DAY
        )

        val events = mutableListOf<SystemCalendarEvent>()
        contentResolver.query(uri, projection, null, null, "${Instances.BEGIN} ASC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // 全天事件以 UTC 零点存储，按 UTC 换算以保持日期不变
                val eventZone = if (cursor.getInt(8) == 1) ZoneOffset.UTC else zone
                events += SystemCalendarEvent(
                    id = cursor.getLong(0),
                    title = cursor.getString(1) ?: "",
                    description = cursor.getString(2),
                    location = cursor.getString(3),
                    startDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(4)), eventZone),
                    endDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(5)), eventZone),
                    calendarId = cursor.getLong(6),
                    calendarName = cursor.getString(7) ?: ""
                )
            }
        }
        return events
    }

    /**
     * 删除系统事件
     * @return 是否删除了事件
     */
    fun deleteEventFromCalendar(eventId: Long): Boolean {
        if (!hasCalendarPermission()) return false

        return contentResolver.delete(
            ContentUris.withAppendedId(Events.CONTENT_URI, eventId),
            null,
            null
        ) > 0
    }

    /**
     * 获取系统中的所有日历
     */
    suspend fun getAvailableCalendars(): List<CalendarInfo> = withContext(Dispatchers.IO) {
        if (!hasCalendarPermission()) return@withContext emptyList()

        val calendars = mutableListOf<CalendarInfo>()
        contentResolver.query(
            Calendars.CONTENT_URI,
            arrayOf(
                Calendars._ID,
                Calendars.CALENDAR_DISPLAY_NAME,
                Calendars.ACCOUNT_NAME,
                Calendars.CALENDAR_COLOR
            ),
            null,
            null,
            "${Calendars._ID} ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                calendars += CalendarInfo(
                    id = cursor.getLong(0),
                    name = cursor.getString(1) ?: "",
                    accountName = cursor.getString(2) ?: "",
                    color = cursor.getInt(3)
                )
            }
        }
        calendars
    }

    companion object {
        // 名称需包含 "Anpa"：导入和合并时按名称跳过应用自己的日历
        private const val ANPA_CALENDAR_NAME = "Anpa"
        private const val ANPA_ACCOUNT_NAME = "Anpa"
        private const val ANPA_CALENDAR_COLOR = 0xFF4A90E2.toInt()
    }
}
