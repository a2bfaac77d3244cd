package com.example.anpaandroid.data.sync.cloud

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The periodic work `anpa_cloud_sync_periodic` that [CloudSyncManager] schedules: one sync per
 * run. A failed run is recorded in the manager's lastError and waits for the next period.
 */
class CloudSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        CloudSyncManager.getInstance(applicationContext).syncNow().fold(
            onSuccess = { Result.success() },
            onFailure = {
                Log.w("CloudSyncWorker", "定时云同步失败: ${it.message}")
                Result.failure()
            }
        )
}
