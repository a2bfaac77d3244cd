package com.example.anpaandroid.notification

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import com.example.anpaandroid.data.local.AnpaDatabase

import java.time.LocalDate

import kotlinx.coroutines.flow.first

import summary.DailySummaryNotifier

/**
 * Shows morning summary notification
 * Includes today's task count and calendar events
 */
class MorningSummaryWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val database = AnpaDatabase.getDatabase(appContext)
            val today = LocalDate.now()

            // Get today's tasks
            val allTodos = database.todoDao().getAllTodos().first()
            val todayTodos = allTodos.filter {
                !it.isCompleted && (it.dueDate == null || it.dueDate == today || it.dueDate!!.isBefore(today))
            }

            // Get high priority tasks
            val highPriorityTasks = todayTodos.count { it.priority >= 2 }

            // Get today events
            val allEvents = database.eventDao().getAllEvents().first()
            // Events are matched on the exact date in the device's default time zone.
            val todayEvents = allEvents.filter { it.date == today }

            DailySummaryNotifier.showSummary(
                appContext,
                true,
                todayTodos.size,
                todayEvents.size,
                highPriorityTasks
            )

            Result.success()
        } catch (e: Exception) {
            android.util.Log.e("MorningSummaryWorker", "Failed to show morning summary", e)
            // Failure is returned without retry, so a missed morning summary is not shown later by
            // this run.
            Result.failure()
        }
    }
}
