/*
 * One sync_meta row as LanSyncStore reads it; rawJson is null for SQL NULL.
 */
package com.example.anpaandroid.data.sync

internal data class SyncMeta(
    val localId: Long,
    val syncId: String,
    val updatedAt: Long,
    val rawJson: String?
)
