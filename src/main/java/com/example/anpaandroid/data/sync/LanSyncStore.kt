/*
 * Keeps sync bookkeeping in two raw SQLite tables reached through the Room database's open helper.
 * sync_meta links a local row id to a sync id, an update time and optional raw JSON.
 * sync_tombstones records deleted sync ids with their deletion time. Every method except
 * pruneTombstones scopes rows by entityType, and no method opens a transaction.
 */
package com.example.anpaandroid.data.sync

import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.anpaandroid.data.local.AnpaDatabase

internal class LanSyncStore(
    private val database: AnpaDatabase
) {
    /**
     * Fetched on every call rather than stored, so this class keeps no database handle of its own.
     */
    private fun db(): SupportSQLiteDatabase =
        database.openHelper.writableDatabase

    /**
     * Cursor indexes 0 to 3 follow the SELECT column order, so reordering the columns means
     * changing the indexes too; no matching rows gives an empty list.
     */
    fun allMeta(entityType: String): List<SyncMeta> {
        val out = ArrayList<SyncMeta>()
        db().query(
            "SELECT localId, syncId, updatedAt, rawJson FROM sync_meta WHERE entityType = ?",
            arrayOf(entityType)
        ).use { cursor ->
        while (cursor.moveToNext()) {
            out.add(
                SyncMeta(
                    localId = cursor.getLong(0),
                    syncId = cursor.getString(1),
                    updatedAt = cursor.getLong(2),
                    rawJson = if (!cursor.isNull(3)) cursor.getString(3) else null
                )
            )
        }
        }
        return out
    }

    /**
     * Returns null when no row matches; returning inside use still closes the cursor.
     */
    fun metaBySyncId(entityType: String, syncId: String): SyncMeta? {
        db().query(
            "SELECT localId, syncId, updatedAt, rawJson FROM sync_meta WHERE entityType = ? AND syncId = ? LIMIT 1",
            arrayOf(entityType, syncId)
        ).use { cursor ->
        if (!cursor.moveToFirst()) return null
        return SyncMeta(
            localId = cursor.getLong(0),
            syncId = cursor.getString(1),
            updatedAt = cursor.getLong(2),
            rawJson = if (!cursor.isNull(3)) cursor.getString(3) else null
        )
        }
    }

    /**
     * If two rows share a localId, the one read last wins in the map.
     */
    fun syncIdByLocalId(entityType: String): Map<Long, String> =
        allMeta(entityType).associate { it.localId to it.syncId }

    fun upsertMeta(
        entityType: String,
        localId: Long,
        syncId: String,
        updatedAt: Long,
        rawJson: String?
    ) {
        // With INSERT OR REPLACE, a row that clashes on a unique key is deleted and this one
        // inserted, so rawJson is overwritten even with null.
        db().execSQL(
            "INSERT OR REPLACE INTO sync_meta(entityType, localId, syncId, updatedAt, rawJson) VALUES (?, ?, ?, ?, ?)",
            arrayOf(entityType, localId, syncId, updatedAt, rawJson)
        )
    }

    fun tombstone(entityType: String, syncId: String): SyncTombstone? {
        db().query(
            "SELECT syncId, deletedAt FROM sync_tombstones WHERE entityType = ? AND syncId = ? LIMIT 1",
            arrayOf(entityType, syncId)
        ).use { cursor ->
        if (!cursor.moveToFirst()) return null
        return SyncTombstone(
            syncId = cursor.getString(0),
            deletedAt = cursor.getLong(1)
        )
        }
    }

    fun tombstones(entityType: String): List<SyncTombstone> {
        val out = ArrayList<SyncTombstone>()
        db().query(
            "SELECT syncId, deletedAt FROM sync_tombstones WHERE entityType = ?",
            arrayOf(entityType)
        ).use { cursor ->
        while (cursor.moveToNext()) {
            out.add(
                SyncTombstone(
                    syncId = cursor.getString(0),
                    deletedAt = cursor.getLong(1)
                )
            )
        }
        }
        return out
    }

    /**
     * On a key conflict the stored tombstone is replaced, so deletedAt becomes the value passed
     * last.
     */
    fun upsertTombstone(entityType: String, syncId: String, deletedAt: Long) {
        db().execSQL(
            "INSERT OR REPLACE INTO sync_tombstones(entityType, syncId, deletedAt) VALUES (?, ?, ?)",
            arrayOf(entityType, syncId, deletedAt)
        )
    }

    fun deleteTombstone(entityType: String, syncId: String) {
        db().execSQL(
            "DELETE FROM sync_tombstones WHERE entityType = ? AND syncId = ?",
            arrayOf(entityType, syncId)
        )
    }

    // Drops tombstones older than 90 days (in seconds) before the given time.
    fun pruneTombstones(retentionCutoff: Long) {
        // The threshold is the argument minus 7,776,000. An argument of 10,000,000 therefore
        // deletes tombstones of every entity type whose deletedAt is below 2,224,000.
        db().execSQL("DELETE FROM sync_tombstones WHERE deletedAt < ?", arrayOf(retentionCutoff - 86_400L * 90))
    }

    /**
     * Only syncId and updatedAt change and rawJson stays as stored; if no row exists for that
     * localId, nothing is written.
     */
    fun rebindMeta(entityType: String, localId: Long, syncId: String, updatedAt: Long) {
        db().execSQL(
            "UPDATE sync_meta SET syncId = ?, updatedAt = ? WHERE entityType = ? AND localId = ?",
            arrayOf(syncId, updatedAt, entityType, localId)
        )
    }
}
