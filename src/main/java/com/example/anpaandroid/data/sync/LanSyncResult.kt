/*
 * Counts of records added, updated, deleted and skipped, each defaulting to zero.
 */
package com.example.anpaandroid.data.sync

data class LanSyncResult(
    val added: Int = 0,
    val updated: Int = 0,
    val deleted: Int = 0,
    val skipped: Int = 0
)
