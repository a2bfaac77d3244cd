/*
 * Holds a deleted entity's sync ID and its deletion timestamp.
 */
package com.example.anpaandroid.data.sync

data class SyncTombstone(val syncId: String, val deletedAt: Long)
