/*
 * Passes event reads and writes straight through to EventDao, adding only the current date for the
 * upcoming and today queries and a lookup before deleting by id. Flow methods return streams to
 * observe, while suspend methods run once.
 */
package com.example.anpaandroid.data.repository

import com.example.anpaandroid.data.local.EventDao
import com.example.anpaandroid.data.model.Event
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class EventRepository(private val eventDao: EventDao) {
    
    fun getAllEvents(): Flow<List<Event>> = eventDao.getAllEvents()
    
    fun getEventsByDate(date: LocalDate): Flow<List<Event>> = eventDao.getEventsByDate(date)
    
    /**
     * LocalDate.now() is read once when the Flow is built, here and in getTodayEvents, so a stream
     * kept past midnight still uses the earlier date.
     */
    fun getUpcomingEvents(): Flow<List<Event>> = eventDao.getUpcomingEvents(LocalDate.now())
    
    fun getTodayEvents(): Flow<List<Event>> = eventDao.getTodayEvents(LocalDate.now())
    
    fun getEventsInRange(start: LocalDate, end: LocalDate): Flow<List<Event>> {
        return eventDao.getEventsInRange(start, end)
    }
    
    suspend fun getEventById(id: Long): Event? = eventDao.getEventById(id)
    
    suspend fun addEvent(event: Event): Long = eventDao.insertEvent(event)
    
    suspend fun updateEvent(event: Event) {
        eventDao.updateEvent(event)
    }
    
    suspend fun deleteEvent(event: Event) {
        eventDao.deleteEvent(event)
    }
    
    /**
     * Fetches the event first because the DAO deletes by entity; an unknown id does nothing.
     */
    suspend fun deleteEventById(id: Long) {
        val event = getEventById(id)
        event?.let { eventDao.deleteEvent(it) }
    }
}
