/*
 * Builds and merges JSON sync snapshots of custom categories, tasks and events. buildPayload reads
 * each kind's sync metadata from LanSyncStore, joins it with the Room rows, and writes live rows
 * and tombstones under three array keys. mergePayload does the reverse inside one database
 * transaction, and LwwDecider chooses for each remote row whether to insert, update, delete, only
 * record a tombstone, or skip. Categories are merged before tasks because task rows refer to
 * categories by sync id. Callers can run work through exclusive to serialize it on a mutex held in
 * the companion object.
 */
package com.example.anpaandroid.data.sync

import androidx.room.withTransaction
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.DefaultCategories
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SnapshotSyncEngine(
    private val database: AnpaDatabase,
    private val deviceIdProvider: () -> String
) {

    /**
     * A single Gson instance is used for every tree conversion in buildPayload.
     */
    private val gson = Gson()

    /**
     * The store is built on the same database instance, so it holds the sync metadata and
     * tombstones that the merge methods read and write next to the DAO calls.
     */
    private val store = LanSyncStore(database)

    /**
     * A missing key gives an empty list, and array elements that are not JSON objects are dropped
     * quietly.
     */
    private fun rows(obj: JsonObject, key: String): List<JsonObject> =
        (obj.getAsJsonArray(key) ?: JsonArray())
            .filter { it.isJsonObject }.map { it.asJsonObject }

    /**
     * Returns null when "id" is absent or JSON null, and each merge method then counts the row as
     * skipped.
     */
    private fun syncId(obj: JsonObject): String? = obj.get("id")?.takeIf { !it.isJsonNull }?.asString

    /**
     * A missing or null "updated_at" is read as 0.
     */
    private fun updatedAt(obj: JsonObject): Long = obj.get("updated_at")?.takeIf { !it.isJsonNull }?.asLong ?: 0L

    private fun deletedAt(obj: JsonObject): Long? = obj.get("deleted_at")?.takeIf { !it.isJsonNull }?.asLong

    /**
     * Returns null when the task has no category id or when that sync id has no local category, so
     * the task is decoded without a local category id.
     */
    private fun customCategoryLocalId(obj: JsonObject, categorySyncIdToLocalId: Map<String, Long>): Long? =
        obj.get("custom_category_id")?.takeIf { !it.isJsonNull }?.asString?.let { categorySyncIdToLocalId[it] }

    /**
     * When since is non-null, only tasks and events with a timestamp strictly greater than it are
     * exported; categories and their tombstones are always sent in full. For example, with since =
     * 100, a task updated at 100 is left out and one updated at 101 is sent.
     */
    suspend fun buildPayload(since: Long? = null): JsonObject {
        // Expired tombstones are pruned before export so they are not sent; the cutoff is passed
        // in epoch seconds.
        store.pruneTombstones(System.currentTimeMillis() / 1000L)
        val deviceId = deviceIdProvider()
        val data = JsonObject()

        val categoryMetas = store.allMeta("category")
        val customCategoryDao = database.customCategoryDao()
        // Metadata whose local category no longer exists is dropped, and the stored raw JSON of
        // the last merged row is parsed and handed to the codec as the base row.
        val categoryRows = categoryMetas.mapNotNull { meta ->
            val category = customCategoryDao.getCustomCategoryById(meta.localId) ?: return@mapNotNull null
            SyncRowCodec.categoryToRow(
                category = category,
                syncId = meta.syncId,
                updatedAt = meta.updatedAt,
                deviceId = deviceId,
                baseRow = SyncRowCodec.parseObject(meta.rawJson)
            )
        } + store.tombstones("category").map { tombstone ->
            SyncRowCodec.tombstoneRow("category", tombstone.syncId, tombstone.deletedAt, deviceId)
        }
        data.add("customCategories", gson.toJsonTree(categoryRows))

        // Only categories that still exist locally can be referenced by exported tasks.
        val categoryIdToSyncId = categoryMetas
            .filter { customCategoryDao.getCustomCategoryById(it.localId) != null }
            .associate { it.localId to it.syncId }
        // A default category's sync id is kept only if that category still exists locally, which
        // gates the legacy fallback below.
        val legacyAllowedSyncIds = categoryIdToSyncId.values
            .filter { DefaultCategories.bySyncId(it) != null }
            .toSet()

        val taskMetas = store.allMeta("task")
        val todoDao = database.todoDao()
        // The since filter applies to live rows and to tombstones alike, comparing updatedAt and
        // deletedAt with the same strict greater-than test.
        val taskRows = taskMetas.mapNotNull { meta ->
            if (since != null && meta.updatedAt <= since) return@mapNotNull null
            val todo = todoDao.getTodoById(meta.localId) ?: return@mapNotNull null
            // An explicit custom category id wins. Otherwise the legacy category maps to its
            // default sync id, but only if that default exists locally. If neither applies, the
            // task is exported with no category.
            val categorySyncId =
                todo.customCategoryId?.let { categoryIdToSyncId[it] }
                    ?: DefaultCategories.byLegacy(todo.category)?.syncId?.takeIf { it in legacyAllowedSyncIds }
            SyncRowCodec.todoToRow(
                todo = todo,
                syncId = meta.syncId,
                updatedAt = meta.updatedAt,
                customCategoryId = categorySyncId,
                deviceId = deviceId,
                baseRow = SyncRowCodec.parseObject(meta.rawJson)
            )
        } + store.tombstones("task").mapNotNull { tombstone ->
            if (since == null || tombstone.deletedAt > since) {
                SyncRowCodec.tombstoneRow("task", tombstone.syncId, tombstone.deletedAt, deviceId)
            } else null
        }
        data.add("tasks", gson.toJsonTree(taskRows))

        val eventMetas = store.allMeta("event")
        val eventDao = database.eventDao()
        val eventRows = eventMetas.mapNotNull { meta ->
            if (since != null && meta.updatedAt <= since) return@mapNotNull null
            val event = eventDao.getEventById(meta.localId) ?: return@mapNotNull null
            SyncRowCodec.eventToRow(event, meta.syncId, meta.updatedAt, deviceId, SyncRowCodec.parseObject(meta.rawJson))
        } + store.tombstones("event").mapNotNull { tombstone ->
            if (since == null || tombstone.deletedAt > since) {
                SyncRowCodec.tombstoneRow("event", tombstone.syncId, tombstone.deletedAt, deviceId)
            } else null
        }
        data.add("events", gson.toJsonTree(eventRows))
        return data
    }

    /**
     * Room rolls the whole merge back if any row throws, so a partial payload is never applied.
     * The four counters tally one outcome per input row, including rows skipped for lacking an id.
     */
    suspend fun mergePayload(data: JsonObject): LanSyncResult = database.withTransaction {
        var added = 0; var updated = 0; var deleted = 0; var skipped = 0
        fun count(outcome: MergeOutcome) {
            when (outcome) {
                MergeOutcome.ADDED -> added++
                MergeOutcome.UPDATED -> updated++
                MergeOutcome.DELETED -> deleted++
                MergeOutcome.SKIPPED -> skipped++
            }
        }
        rows(data, "customCategories").forEach { count(mergeCategory(it)) }
        // The map is read after the category merge so that tasks can resolve categories inserted
        // by this same payload.
        val categorySyncIdToLocalId =
            store.allMeta("category").associate { it.syncId to it.localId }
        rows(data, "tasks").forEach { count(mergeTask(it, categorySyncIdToLocalId)) }
        rows(data, "events").forEach { count(mergeEvent(it)) }
        LanSyncResult(added, updated, deleted, skipped)
    }

    /**
     * LwwDecider gets the remote updated and deleted times, the local metadata time (0 with no
     * metadata), whether the local row still exists, and any local tombstone time.
     */
    private suspend fun mergeCategory(remote: JsonObject): MergeOutcome {
        val id = syncId(remote) ?: return MergeOutcome.SKIPPED
        val updatedAt = updatedAt(remote)
        val deletedAt = deletedAt(remote)
        val meta = store.metaBySyncId("category", id)
        val dao = database.customCategoryDao()
        val local = meta?.let { dao.getCustomCategoryById(it.localId) }
        val tombstone = store.tombstone("category", id)

        return when (LwwDecider.decide(
            updatedAt, deletedAt,
            meta?.updatedAt ?: 0L, local != null,
            tombstone?.deletedAt
        )) {
            MergeDecision.INSERT -> {
                val entity = SyncRowCodec.categoryFromRow(remote, null)
                val newId = dao.insertCustomCategory(entity)
                // The remote row's JSON is stored as metadata and later becomes the base row when
                // buildPayload exports this category.
                store.upsertMeta("category", newId, id, updatedAt, SyncRowCodec.toJson(remote))
                // Clearing the tombstone keeps a re-inserted category from also being exported as
                // deleted.
                store.deleteTombstone("category", id)
                MergeOutcome.ADDED
            }

            MergeDecision.UPDATE -> {
                val entity = SyncRowCodec.categoryFromRow(remote, local)
                dao.updateCustomCategory(entity)
                store.upsertMeta("category", local!!.id, id, updatedAt, SyncRowCodec.toJson(remote))
                MergeOutcome.UPDATED
            }

            MergeDecision.DELETE -> {
                // Tasks that point at the category are cleared before it is deleted. The second
                // argument is the legacy value of the default category with this sync id, or null
                // when the id is not a default category.
                database.todoDao().clearEffectiveCategory(
                    local!!.id,
                    DefaultCategories.bySyncId(id)?.legacy?.value
                )
                dao.deleteCustomCategory(local)
                // The non-null assertions in this branch and in TOMBSTONE_ONLY throw if the remote
                // row has no deleted_at, and that rolls back the whole transaction.
                store.upsertTombstone("category", id, deletedAt!!)
                MergeOutcome.DELETED
            }

            // The tombstone is recorded even though nothing local changed, yet the row is counted
            // as skipped.
            MergeDecision.TOMBSTONE_ONLY -> {
                store.upsertTombstone("category", id, deletedAt!!)
                MergeOutcome.SKIPPED
            }

            MergeDecision.SKIP -> MergeOutcome.SKIPPED
        }
    }

    /**
     * Follows the same decision flow as mergeCategory, but resolves the task's category through
     * the map built after categories were merged.
     */
    private suspend fun mergeTask(
        remote: JsonObject,
        categorySyncIdToLocalId: Map<String, Long>
    ): MergeOutcome {
        val id = syncId(remote) ?: return MergeOutcome.SKIPPED
        val updatedAt = updatedAt(remote)
        val deletedAt = deletedAt(remote)
        val meta = store.metaBySyncId("task", id)
        val dao = database.todoDao()
        val local = meta?.let { dao.getTodoById(it.localId) }
        val tombstone = store.tombstone("task", id)

        return when (LwwDecider.decide(
            updatedAt, deletedAt,
            meta?.updatedAt ?: 0L, local != null,
            tombstone?.deletedAt
        )) {
            MergeDecision.INSERT -> {
                val entity =
                    SyncRowCodec.todoFromRow(remote, null, customCategoryLocalId(remote, categorySyncIdToLocalId))
                val newId = dao.insertTodo(entity)
                store.upsertMeta("task", newId, id, updatedAt, SyncRowCodec.toJson(remote))
                store.deleteTombstone("task", id)
                MergeOutcome.ADDED
            }

            MergeDecision.UPDATE -> {
                val entity =
                    SyncRowCodec.todoFromRow(remote, local, customCategoryLocalId(remote, categorySyncIdToLocalId))
                dao.updateTodo(entity)
                store.upsertMeta("task", local!!.id, id, updatedAt, SyncRowCodec.toJson(remote))
                MergeOutcome.UPDATED
            }

            MergeDecision.DELETE -> {
                // Deleting a task needs no cleanup of dependent rows, unlike a category deletion.
                dao.deleteTodo(local!!)
                store.upsertTombstone("task", id, deletedAt!!)
                MergeOutcome.DELETED
            }

            MergeDecision.TOMBSTONE_ONLY -> {
                store.upsertTombstone("task", id, deletedAt!!)
                MergeOutcome.SKIPPED
            }

            MergeDecision.SKIP -> MergeOutcome.SKIPPED
        }
    }

    /**
     * Follows the same decision flow as mergeTask, with no category lookup.
     */
    private suspend fun mergeEvent(remote: JsonObject): MergeOutcome {
        val id = syncId(remote) ?: return MergeOutcome.SKIPPED
        val updatedAt = updatedAt(remote)
        val deletedAt = deletedAt(remote)
        val meta = store.metaBySyncId("event", id)
        val dao = database.eventDao()
        val local = meta?.let { dao.getEventById(it.localId) }
        val tombstone = store.tombstone("event", id)

        return when (LwwDecider.decide(
            updatedAt, deletedAt,
            meta?.updatedAt ?: 0L, local != null,
            tombstone?.deletedAt
        )) {
            MergeDecision.INSERT -> {
                val entity = SyncRowCodec.eventFromRow(remote, null)
                val newId = dao.insertEvent(entity)
                store.upsertMeta("event", newId, id, updatedAt, SyncRowCodec.toJson(remote))
                store.deleteTombstone("event", id)
                MergeOutcome.ADDED
            }

            MergeDecision.UPDATE -> {
                val entity = SyncRowCodec.eventFromRow(remote, local)
                dao.updateEvent(entity)
                store.upsertMeta("event", local!!.id, id, updatedAt, SyncRowCodec.toJson(remote))
                MergeOutcome.UPDATED
            }

            MergeDecision.DELETE -> {
                dao.deleteEvent(local!!)
                store.upsertTombstone("event", id, deletedAt!!)
                MergeOutcome.DELETED
            }

            MergeDecision.TOMBSTONE_ONLY -> {
                store.upsertTombstone("event", id, deletedAt!!)
                MergeOutcome.SKIPPED
            }

            MergeDecision.SKIP -> MergeOutcome.SKIPPED
        }
    }

    /**
     * Each value feeds exactly one counter in mergePayload's LanSyncResult.
     */
    enum class MergeOutcome { ADDED, UPDATED, DELETED, SKIPPED }

    // Runs the block while holding the lock shared by all engine instances.
    suspend fun <T> exclusive(block: suspend SnapshotSyncEngine.() -> T): T =
        mutex.withLock { block() }

    companion object {
        /**
         * Because the mutex is in the companion object, every engine instance shares it. kotlinx
         * Mutex is not reentrant, so calling exclusive from inside its own block suspends forever.
         */
        val mutex = Mutex()
    }
}
