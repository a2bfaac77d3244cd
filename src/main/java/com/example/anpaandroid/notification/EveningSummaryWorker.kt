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
 * Shows evening summary notification
 * Reviews completed tasks and today's events
 */
class EveningSummaryWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val database = AnpaDatabase.getDatabase(appContext)
            val today = LocalDate.now()

            // Count completed todos
            val allTodos = database.todoDao().getAllTodos().first()
            val completedTodos = allTodos.count { it.isCompleted }

            // Get today's events
            val allEvents = database.eventDao().getAllEvents().first()
            // An event matches when its date equals LocalDate.now(), which uses the device's
            // default time zone.
            val todayEvents = allEvents.filter { it.date == today }

            // The evening call passes false and a final 0, where the morning worker passes true
            // and its high-priority count.
            DailySummaryNotifier.showSummary(
                appContext,
                false,
                completedTodos,
                todayEvents.size,
                0
            )

            Result.success()
        } catch (e: Exception) {
            android.util.Log.e("EveningSummaryWorker", "Failed to show evening summary", e)
            // Any exception ends with failure rather than retry, so WorkManager does not rerun
            // this attempt.
            Result.failure()
        }
    }
}
