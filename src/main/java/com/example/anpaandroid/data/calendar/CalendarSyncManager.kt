/*
 * Keeps app events and the device's system calendar in step through CalendarSyncService, using one
 * dedicated calendar whose id is cached in anpaCalendarId and saved in AppSettings. On export,
 * initialize resolves or creates that calendar, then syncEventToCalendar writes each event and
 * stores the returned system event id back through EventRepository. On import,
 * importEventsFromCalendar reads system events, skips the dedicated calendar, and then updates,
 * links or creates app events. performFullSync runs export before import. ensureAnpaCalendarId
 * resolves the id lazily from the cache, then settings, then a lookup, and never creates a
 * calendar.
 */
package com.example.anpaandroid.data.calendar

import android.content.Context
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.repository.EventRepository
import com.example.anpaandroid.data.settings.AppSettings
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * 日历同步管理器
 * 负责应用事件与系统日历之间的同步
 */
class CalendarSyncManager(
    private val context: Context,
    private val eventRepository: EventRepository
) {
    private val calendarService = CalendarSyncService(context)
    /**
     * Resolved on first use, so building the manager does not touch settings.
     */
    private val appSettings: AppSettings by lazy { AppSettings.getInstance(context) }
    /**
     * Null until initialize or ensureAnpaCalendarId resolves it; several methods read and
     * overwrite this cache.
     */
    private var anpaCalendarId: Long? = null
    
    /**
     * 检查是否有日历权限
     */
    fun hasCalendarPermission(): Boolean {
        return calendarService.hasCalendarPermission()
    }
    
    /**
     * 初始化日历同步
     * @return 是否初始化成功
     */
    suspend fun initialize(): Boolean = withContext(Dispatchers.IO) {
        // Without permission, initialize returns before any provider call and leaves the cached id
        // as it was.
        if (!calendarService.hasCalendarPermission()) {
            return@withContext false
        }
        
        // Each call asks the service again and overwrites the cache; the id is saved to settings
        // only when non-null.
        anpaCalendarId = calendarService.getOrCreateAnpaCalendar()
        anpaCalendarId?.let { appSettings.setSyncCalendarId(it) }
        anpaCalendarId != null
    }
    
    /**
     * 同步应用事件到系统日历
     * @param event 要同步的事件
     * @return 是否同步成功
     */
    suspend fun syncEventToCalendar(event: Event): Boolean = withContext(Dispatchers.IO) {
        var calendarId = anpaCalendarId
        if (calendarId == null) {
            if (!initialize()) return@withContext false
            // initialize only returns true when the id is non-null, so this elvis mainly gives the
            // compiler a local non-null value, since the var property cannot be smart-cast.
            calendarId = anpaCalendarId ?: return@withContext false
        }
        
        // 检查事件是否已同步，并且该事件不在其他日历中
        val existingCalendarId = event.systemCalendarEventId?.let { 
            // Finds which calendar currently holds the linked system event; it is null when the
            // event has no link or the service reports no calendar.
            calendarService.getEventCalendarId(it) 
        }
        
        // 如果事件存在且在其他日历中，跳过
        if (existingCalendarId != null && existingCalendarId != calendarId) {
            return@withContext true
        }
        
        // 同步到 Anpa 日历
        val systemEventId = calendarService.syncEventToCalendar(event, calendarId)
        
        // The repository is written only when the id changes, so re-syncing an already linked
        // event does not write again.
        if (systemEventId != null && event.systemCalendarEventId != systemEventId) {
            // 更新本地事件的系统日历ID
            val updatedEvent = event.copy(systemCalendarEventId = systemEventId)
            eventRepository.updateEvent(updatedEvent)
        }
        
        systemEventId != null
    }
    
    /**
     * 同步所有应用事件到系统日历
     * @return 同步的事件数量
     */
    suspend fun syncAllEventsToCalendar(): Int = withContext(Dispatchers.IO) {
        // Every bulk sync re-runs initialize, so the calendar id is re-queried even when it is
        // already cached.
        if (!initialize()) return@withContext 0
        
        // first() takes one snapshot of the event list; events added while the loop runs are not
        // exported in this pass.
        val events = eventRepository.getAllEvents().first()
        var count = 0
        
        events.forEach { event ->
            if (!event.isPast()) { // 只同步未过去的事件
                // Events are synced one after another; the count includes events skipped as
                // success at the other-calendar check.
                if (syncEventToCalendar(event)) {
                    count++
                }
            }
        }
        
        count
    }
    
    /**
     * 从系统日历导入事件到应用
     * @param startTime 开始时间
     * @param calendarIds 可选的日历 ID 列表，只导入这些日历的事件。如果为 null，导入所有日历（除了 Anpa）
     * @return 导入的事件数量
     */
    suspend fun importEventsFromCalendar(
        startTime: LocalDateTime = LocalDateTime.now(),
        calendarIds: List<Long>? = null
    ): Int = withContext(Dispatchers.IO) {
        // Import checks only permission and never calls initialize, so it never creates the
        // dedicated calendar.
        if (!hasCalendarPermission()) return@withContext 0
        
        // 确保 anpaCalendarId 已初始化
        val currentAnpaCalendarId = ensureAnpaCalendarId()
        
        // Only the start bound is passed; the end of the window is whatever the service uses by
        // default.
        val systemEvents = calendarService.fetchSystemEvents(startTime = startTime)
        val existingEvents = eventRepository.getAllEvents().first()
        
        var importedCount = 0
        
        // 创建一个可变的事件列表副本，用于跟踪在导入过程中新添加的事件
        val allEvents = existingEvents.toMutableList()
        
        // 创建一个映射表：系统日历事件ID -> 应用事件（用于快速查找）
        val systemEventIdToEventMap = allEvents
            .mapNotNull { event ->
                event.systemCalendarEventId?.let { systemId -> systemId to event }
            }
            .toMap()
            .toMutableMap()
        
        systemEvents.forEach { systemEvent ->
            // 如果指定了日历列表，只导入这些日历的事件
            if (calendarIds != null && !calendarIds.contains(systemEvent.calendarId)) {
                return@forEach
            }
            
            // 跳过来自 Anpa 日历的事件
            // 1. 通过日历 ID 检查
            if (currentAnpaCalendarId != null && systemEvent.calendarId == currentAnpaCalendarId) {
                return@forEach
            }
            
            // 2. 通过日历名称检查
            if (systemEvent.calendarName.contains("Anpa")) {
                return@forEach
            }
            
            // 转换为应用事件
            val eventDate = systemEvent.startDateTime.toLocalDate()
            val startTimeOfDay = systemEvent.startDateTime.toLocalTime()
            // Only the start date is kept, so an event from 22:00 to 01:00 the next day becomes a
            // 22:00 start and a 01:00 end on the start date.
            val endTimeOfDay = systemEvent.endDateTime.toLocalTime()
            
            // 检查是否已存在相同的系统事件（通过系统事件ID快速查找）
            val existingEvent = systemEventIdToEventMap[systemEvent.id]
            
            if (existingEvent != null) {
                // 如果已存在且来自系统日历，检查是否需要更新
                val updatedEvent = existingEvent.copy(
                    title = systemEvent.title,
                    date = eventDate,
                    startTime = startTimeOfDay,
                    endTime = endTimeOfDay,
                    location = systemEvent.location,
                    notes = systemEvent.description,
                    systemCalendarEventId = systemEvent.id
                )
                
                // Copy equality skips the repository write when nothing from the system event
                // changed.
                if (updatedEvent != existingEvent) {
                    eventRepository.updateEvent(updatedEvent)
                    // 更新可变列表中的事件
                    val index = allEvents.indexOfFirst { it.id == existingEvent.id }
                    // The index guard covers map entries with no match by id in the list.
                    if (index >= 0) {
                        allEvents[index] = updatedEvent
                    }
                    // 更新映射表
                    systemEventIdToEventMap[systemEvent.id] = updatedEvent
                }
            } else {
                // 检查是否已存在相似的事件（基于标题、开始时间、地点和备注）
                // 如果存在但没有关联系统事件ID，更新它以关联系统事件
                val similarEvent = allEvents.firstOrNull { event ->
                    event.systemCalendarEventId == null &&
                    event.title == systemEvent.title &&
                    event.startDateTime == systemEvent.startDateTime &&
                    (event.location ?: "") == (systemEvent.location ?: "") &&
                    (event.notes ?: "") == (systemEvent.description ?: "")
                }
                
                if (similarEvent != null) {
                    // 找到相似的事件，更新它以关联系统事件ID
                    val updatedEvent = similarEvent.copy(systemCalendarEventId = systemEvent.id)
                    eventRepository.updateEvent(updatedEvent)
                    // 更新可变列表中的事件
                    val index = allEvents.indexOfFirst { it.id == similarEvent.id }
                    if (index >= 0) {
                        allEvents[index] = updatedEvent
                    }
                    // 更新映射表
                    systemEventIdToEventMap[systemEvent.id] = updatedEvent
                } else {
                    // 完全不存在，创建新事件
                    val newAppEvent = Event(
                        0L,
                        systemEvent.title,
                        eventDate,
                        startTimeOfDay,
                        endTimeOfDay,
                        systemEvent.location,
                        systemEvent.description,
                        10,
                        systemCalendarEventId = systemEvent.id
                    )
                    
                    // The id returned by the repository replaces the 0L placeholder, so later
                    // lookups in this loop refer to the stored event.
                    val newEventId = eventRepository.addEvent(newAppEvent)
                    val newEvent = newAppEvent.copy(id = newEventId)
                    // 添加到可变列表，以便后续循环中可以正确识别
                    allEvents.add(newEvent)
                    // 添加到映射表
                    systemEventIdToEventMap[systemEvent.id] = newEvent
                    // Only newly created events are counted; updates and newly linked events are
                    // not.
                    importedCount++
                }
            }
        }
        
        importedCount
    }
    
    /**
     * 双向同步：同步所有事件到系统日历，并从系统日历导入新事件
     * @param importCalendarIds 可选的日历 ID 列表，只导入这些日历的事件。如果为 null，导入所有日历（除了 Anpa）
     * @return 同步结果
     */
    suspend fun performFullSync(importCalendarIds: List<Long>? = null): SyncResult = withContext(Dispatchers.IO) {
        // initialize runs outside the try, so an exception from it reaches the caller instead of
        // becoming a failed SyncResult.
        if (!initialize()) {
            return@withContext SyncResult(
                success = false,
                exportedCount = 0,
                importedCount = 0,
                errorMessage = "无法初始化日历同步，请检查权限"
            )
        }
        
        try {
            // 第一步：同步应用事件到系统日历
            val syncedCount = syncAllEventsToCalendar()
            
            // 第二步：从系统日历导入新事件
            val importedCount = importEventsFromCalendar(
                startTime = LocalDateTime.now(),
                calendarIds = importCalendarIds
            )
            
            SyncResult(
                success = true,
                exportedCount = syncedCount,
                importedCount = importedCount,
                errorMessage = null
            )
        } catch (e: Exception) {
            // Any failure reports zero for both counts, even if the export step had already
            // written events.
            e.printStackTrace()
            SyncResult(
                success = false,
                exportedCount = 0,
                importedCount = 0,
                errorMessage = "同步失败：${e.message}"
            )
        }
    }
    
    /**
     * 从系统日历删除事件
     * @param event 要删除的事件
     * @return 是否删除成功
     */
    suspend fun deleteEventFromCalendar(event: Event): Boolean = withContext(Dispatchers.IO) {
        // An event with no system link counts as deleted.
        event.systemCalendarEventId?.let { systemEventId ->
            // 确保 anpaCalendarId 已初始化
            val currentAnpaCalendarId = ensureAnpaCalendarId() ?: return@withContext false
            
            // 检查事件是否在 Anpa 日历中
            val eventCalendarId = calendarService.getEventCalendarId(systemEventId)
            if (eventCalendarId == null) {
                // 事件不存在于系统日历中，认为删除成功
                return@withContext true
            }
            // Events linked into other calendars are never deleted from here, but the method still
            // reports success.
            if (eventCalendarId != currentAnpaCalendarId) {
                // 事件不在 Anpa 日历中，不删除
                return@withContext true
            }
            
            // 从 Anpa 日历删除事件
            calendarService.deleteEventFromCalendar(systemEventId)
        } ?: true // 如果没有系统日历事件ID，认为删除成功
    }
    
    /**
     * 根据系统事件ID删除系统日历事件
     * @param systemEventId 系统事件ID
     */
    suspend fun deleteSystemEventById(systemEventId: Long) = withContext(Dispatchers.IO) {
        // 直接删除，不检查日历 ID
        calendarService.deleteEventFromCalendar(systemEventId)
    }
    
    /**
     * 清除所有事件的系统日历ID
     */
    suspend fun clearSyncInfo() = withContext(Dispatchers.IO) {
        // This only unlinks app events, one repository update per linked event; events in the
        // system calendar are left in place.
        val events = eventRepository.getAllEvents().first()
        events.forEach { event ->
            if (event.systemCalendarEventId != null) {
                val updatedEvent = event.copy(systemCalendarEventId = null)
                eventRepository.updateEvent(updatedEvent)
            }
        }
    }
    
    /**
     * 获取可用的日历列表
     */
    suspend fun getAvailableCalendars() = calendarService.getAvailableCalendars()
    
    /**
     * 获取指定日历中的事件
     * @param calendarId 日历 ID
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 该日历的事件列表
     */
    suspend fun fetchEventsByCalendar(
        calendarId: Long,
        startTime: LocalDateTime = LocalDateTime.now().toLocalDate().atStartOfDay(),
        endTime: LocalDateTime = LocalDateTime.now().plusDays(90)
    ): List<SystemCalendarEvent> = withContext(Dispatchers.IO) {
        // The default window runs from the start of today to 90 days from now, and the calendar
        // filter is applied after fetching every calendar's events.
        if (!hasCalendarPermission()) return@withContext emptyList()
        
        val allEvents = calendarService.fetchSystemEvents(startTime, endTime)
        // 过滤出指定日历的事件
        allEvents.filter { it.calendarId == calendarId }
    }
    
    /**
     * 获取系统日历中的所有事件
     * 注意：排除来自 Anpa 日历的事件
     */
    suspend fun fetchSystemCalendarEvents(
        startTime: LocalDateTime = LocalDateTime.now().minusDays(60),
        endTime: LocalDateTime = LocalDateTime.now().plusDays(90)
    ): List<SystemCalendarEvent> = withContext(Dispatchers.IO) {
        if (!hasCalendarPermission()) return@withContext emptyList()
        
        // 确保 anpaCalendarId 已初始化
        val currentAnpaCalendarId = ensureAnpaCalendarId()
        
        // The same two checks as import, by id and by name, remove the dedicated calendar's
        // events.
        val allEvents = calendarService.fetchSystemEvents(startTime, endTime)
        // 过滤掉来自 Anpa 日历的事件
        allEvents.filter { event ->
            // 1. 通过日历 ID 检查
            val isFromAnpaById = currentAnpaCalendarId != null && event.calendarId == currentAnpaCalendarId
            // 2. 通过日历名称检查
            val isFromAnpaByName = event.calendarName.contains("Anpa")
            !isFromAnpaById && !isFromAnpaByName
        }
    }
    
    /**
     * 确保 anpaCalendarId 已初始化
     * @return Anpa 日历 ID，如果无法获取则返回 null
     */
    suspend fun ensureAnpaCalendarId(): Long? = withContext(Dispatchers.IO) {
        // 如果已经初始化，直接返回
        if (anpaCalendarId != null) {
            return@withContext anpaCalendarId
        }
        
        // 尝试从设置中获取
        val savedId = appSettings.syncCalendarId.value
        // A saved value of zero or below is treated as unset.
        if (savedId > 0) {
            anpaCalendarId = savedId
            return@withContext savedId
        }
        
        // 如果都没有，尝试查找 Anpa 日历
        val foundId = calendarService.findAnpaCalendarId()
        if (foundId != null) {
            anpaCalendarId = foundId
            appSettings.setSyncCalendarId(foundId)
        }
        
        // When nothing is found, the cache stays null, so the next call searches again.
        foundId
    }
}
