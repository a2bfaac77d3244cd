/*
 * Suspending wrapper that calls syncNow on the given manager.
 */
package app.ui2

import com.example.anpaandroid.data.sync.cloud.CloudSyncManager

private suspend fun syncNowCoroutine(
    syncManager: CloudSyncManager,
) {
    syncManager.syncNow()
}
