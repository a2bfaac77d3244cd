package com.example.anpaandroid.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.anpaandroid.data.model.Event
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * EventDao
 *
 * 数据访问对象接口，用于Event实体的CRUD操作
 * 使用Flow实现响应式数据更新
 */
@Dao
interface EventDao {

    /**
     * 获取所有事件
     * @return Flow<List<Event>> 所有事件的Flow
     */
    @Query("SELECT * FROM events ORDER BY date ASC, startTime ASC")
    fun getAllEvents(): Flow<List<Event>>

    /**
     * 获取今日事件
     * @param today 今天的日期
     * @return Flow<List<Event>> 今日事件的Flow
     */
    @Query("SELECT * FROM events WHERE date = :today ORDER BY startTime ASC")
    fun getTodayEvents(today: LocalDate = LocalDate.now()): Flow<List<Event>>

    /**
     * 获取即将到来的事件
     * @param today 今天的日期
     * @return Flow<List<Event>> 即将到来的事件的Flow
     */
    @Query("SELECT * FROM events WHERE date >= :today ORDER BY date ASC, startTime ASC")
    fun getUpcomingEvents(today: LocalDate = LocalDate.now()): Flow<List<Event>>

    /**
     * 获取指定时间段的事件
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @return Flow<List<Event>> 时间段内的事件Flow
     */
    @Query("SELECT * FROM events WHERE date BETWEEN :startDate AND :endDate ORDER BY date ASC, startTime ASC")
    fun getEventsInRange(startDate: LocalDate, endDate: LocalDate): Flow<List<Event>>

    /**
     * 根据ID获取事件
     * @param id 事件ID
     * @return Event?
     */
    @Query("SELECT * FROM events WHERE id = :id")
    suspend fun getEventById(id: Long): Event?

    /**
     * 获取指定日期的事件
     * @param date 目标日期
     * @return Flow<List<Event>>
     */
    @Query("SELECT * FROM events WHERE date = :date ORDER BY startTime ASC")
    fun getEventsByDate(date: LocalDate): Flow<List<Event>>

    /**
     * 插入事件
     * @param event 要插入的事件
     * @return 插入的事件ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: Event): Long

    /**
     * 更新事件
     * @param event 要更新的事件
     */
    @Update
    suspend fun updateEvent(event: Event)

    /**
     * 删除事件
     * @param event 要删除的事件
     */
    @Delete
    suspend fun deleteEvent(event: Event)

    /**
     * 删除所有事件
     */
    @Query("DELETE FROM events")
    suspend fun deleteAllEvents()

    /**
     * 获取所有事件（包括已完成的）
     * @return List<Event>
     */
    @Query("SELECT * FROM events ORDER BY id DESC")
    suspend fun getAllEventsSync(): List<Event>
}
