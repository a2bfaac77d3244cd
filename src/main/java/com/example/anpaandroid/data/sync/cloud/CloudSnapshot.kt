package com.example.anpaandroid.data.sync.cloud

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * anpa-sync/snapshot.json: the [com.example.anpaandroid.data.sync.SnapshotSyncEngine] payload
 * (`tasks`, `events`, `customCategories`) with a header saying which version it is and who wrote
 * it. The whole object goes to mergePayload, which reads only the three arrays.
 */
object CloudSnapshot {
    /** Newest snapshot format this app can read and the one it writes. */
    const val SCHEMA_VERSION = 1

    private val ROW_KEYS = listOf("tasks", "events", "customCategories")

    sealed class Parsed {
        /** No snapshot on the server yet (404 or an empty file). */
        object Empty : Parsed()
        data class Valid(val snapshot: JsonObject) : Parsed()
        data class Invalid(val reason: String) : Parsed()
    }

    fun parse(body: String?): Parsed {
        if (body.isNullOrBlank()) return Parsed.Empty
        val root = try {
            JsonParser.parseString(body)
        } catch (_: Exception) {
            return Parsed.Invalid("云端快照不是有效的 JSON")
        }
        if (!root.isJsonObject) return Parsed.Invalid("云端快照格式无效")
        val snapshot = root.asJsonObject
        val version = snapshot.get("schemaVersion")?.takeIf { !it.isJsonNull }
            ?.let { runCatching { it.asInt }.getOrNull() ?: return Parsed.Invalid("云端快照格式无效（schemaVersion）") }
            ?: SCHEMA_VERSION
        if (version > SCHEMA_VERSION) return Parsed.Invalid("云端快照版本（$version）较新，请先升级应用")
        ROW_KEYS.forEach { key ->
            val value = snapshot.get(key)
            if (value != null && !value.isJsonNull && !value.isJsonArray) {
                return Parsed.Invalid("云端快照格式无效（$key）")
            }
        }
        return Parsed.Valid(snapshot)
    }

    /**
     * The next snapshot: the local payload (already merged with [previous]) under a new header.
     * revision counts the uploads, starting at 1 when there was no previous snapshot.
     */
    fun compose(
        payload: JsonObject,
        deviceId: String,
        deviceName: String,
        now: Long,
        previous: JsonObject?
    ): JsonObject {
        val previousRevision = previous?.get("revision")?.let { runCatching { it.asLong }.getOrNull() } ?: 0L
        return JsonObject().apply {
            addProperty("schemaVersion", SCHEMA_VERSION)
            addProperty("revision", previousRevision + 1)
            addProperty("updatedAt", now)
            addProperty("deviceId", deviceId)
            addProperty("deviceName", deviceName)
            payload.entrySet().forEach { (key, value) -> add(key, value) }
        }
    }

    /** anpa-sync/meta.json: who uploaded last and when (epoch seconds). */
    fun meta(deviceId: String, deviceName: String, now: Long): JsonObject = JsonObject().apply {
        addProperty("schemaVersion", SCHEMA_VERSION)
        addProperty("deviceId", deviceId)
        addProperty("deviceName", deviceName)
        addProperty("updatedAt", now)
    }
}
