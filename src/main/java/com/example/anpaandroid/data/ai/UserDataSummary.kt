/*
 * Holds one immutable snapshot of task counts by status, priority and recency, event counts, a
 * completion rate, per-source counts and a peak hour.
 */
package com.example.anpaandroid.data.ai

/**
 * Every count defaults to zero and the map to empty, so a no-argument instance means no data;
 * peakHour alone defaults to 9.
 */
data class UserDataSummary(
    val totalTasks: Int = 0,
    val completedTasks: Int = 0,
    val pendingTasks: Int = 0,
    val overdueTasks: Int = 0,
    val highPriorityCount: Int = 0,
    val mediumPriorityCount: Int = 0,
    val lowPriorityCount: Int = 0,
    val recentCompletedTasks: Int = 0,
    val recentCreatedTasks: Int = 0,
    val totalEvents: Int = 0,
    val upcomingEvents: Int = 0,
    val pastEvents: Int = 0,
    val completionRate: Double = 0.0,
    val sourceDistribution: Map<String, Int> = emptyMap(),
    val peakHour: Int = 9
)
