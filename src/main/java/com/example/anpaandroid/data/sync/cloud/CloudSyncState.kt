package com.example.anpaandroid.data.sync.cloud

import com.example.anpaandroid.data.sync.LanSyncResult

/**
 * What the cloud-sync page shows. configured means a URL and a readable password are stored;
 * lastSyncAt is in epoch seconds, null when no sync has succeeded yet. running and lastResult live
 * only in memory.
 */
data class CloudSyncState(
    val configured: Boolean = false,
    val url: String = "",
    val username: String = "",
    val autoIntervalMinutes: Int = 0,
    val lastSyncAt: Long? = null,
    val lastError: String? = null,
    val running: Boolean = false,
    val lastResult: LanSyncResult? = null
)
