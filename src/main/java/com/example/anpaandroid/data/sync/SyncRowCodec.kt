package com.example.anpaandroid.data.sync

import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatEndType
import com.example.anpaandroid.data.model.TaskCategory
import com.example.anpaandroid.data.model.Todo
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

// snake_case の同期行と Android エンティティを相互変換する。
// 時刻は epoch 秒で扱う。
object SyncRowCodec {
    /**
     * Shared Gson instance, used both for whole rows and for the JSON-encoded list columns.
     */
    private val gson = Gson()
    /**
     * Captured once when the object is initialized, so a later change of the device time zone is
     * not seen by the conversions below.
     */
    private val zone: ZoneId = ZoneId.systemDefault()

    // ---- ローカル ↔ 行 ----

    fun todoToRow(
        todo: Todo,
        syncId: String,
        updatedAt: Long,
        customCategoryId: String?,
        deviceId: String,
        baseRow: JsonObject? = null,
    ) = (baseRow?.deepCopy() ?: JsonObject()).apply {
        // The method works on a deep copy of baseRow, so the caller's row is untouched and columns
        // not written here are carried over.
        addProperty("id", syncId)
        addProperty("title", todo.title)
        // A null local date is written as an explicit JSON null rather than omitted, so a value
        // inherited from baseRow is cleared.
        todo.dueDate?.let { addProperty("due_date", epochSeconds(it)) } ?: add("due_date", JsonNull.INSTANCE)
        todo.reminderDate?.let { addProperty("reminder_date", epochSeconds(it)) } ?: add("reminder_date", JsonNull.INSTANCE)
        addProperty("priority", todo.priority)
        addProperty("is_completed", if (todo.isCompleted) 1 else 0)
        todo.completedAt?.let { addProperty("completed_at", epochSeconds(it)) } ?: add("completed_at", JsonNull.INSTANCE)
        // A non-null source already in baseRow is kept; only a missing or null one becomes manual.
        if (!has("source") || get("source").isJsonNull) {
            addProperty("source", "manual")
        }
        addProperty("category", todo.category)
        customCategoryId?.let { addProperty("custom_category_id", it) } ?: add("custom_category_id", JsonNull.INSTANCE)
        addProperty("sub_tasks_json", gson.toJson(todo.subTasks))
        addProperty("notes", todo.notes)
        // Fans repeatType and the JSON repeatConfig out into the recurrence_* columns.
        applyRecurrenceToRow(this, todo.repeatType, todo.repeatConfig)
        // 元の行に無い項目だけ既定値で埋める。
        if (!has("attachment_file_names_json")) addProperty("attachment_file_names_json", "[]")
        if (!has("image_count")) addProperty("image_count", 0)
        if (!has("audio_count")) addProperty("audio_count", 0)
        addProperty("is_alarm", if (todo.isAlarmEnabled) 1 else 0)
        addProperty("created_at", epochSeconds(todo.createdAt))
        addProperty("updated_at", updatedAt)
        // Writing a live entity always clears deleted_at, so re-saving an item revives a row that
        // baseRow had marked deleted.
        add("deleted_at", JsonNull.INSTANCE)
        addProperty("device_id", deviceId)
    }

    fun todoFromRow(row: JsonObject, existing: Todo?, resolvedCustomCategoryId: Long?): Todo {
        val createdAt = longOrNull(row, "created_at")?.let { localDateTimeFromEpoch(it) }
        val base = existing ?: Todo(title = str(row, "title") ?: "", createdAt = createdAt ?: LocalDateTime.now())
        val (repeatType, repeatConfig) = recurrenceFromRow(row)
        // A sub_tasks_json key that is present but null or unparsable yields an empty list, while
        // a missing key keeps base.subTasks. is_completed and is_alarm are true only when the
        // value is exactly 1.
        return base.copy(
            title = str(row, "title") ?: base.title,
            dueDate = longOrNull(row, "due_date")?.let { localDateFromEpoch(it) },
            reminderDate = longOrNull(row, "reminder_date")?.let { localDateTimeFromEpoch(it) },
            priority = intOrNull(row, "priority") ?: base.priority,
            isCompleted = (intOrNull(row, "is_completed") ?: if (base.isCompleted) 1 else 0) == 1,
            completedAt = longOrNull(row, "completed_at")?.let { localDateTimeFromEpoch(it) },
            category = str(row, "category") ?: TaskCategory.NONE.value,
            customCategoryId = resolvedCustomCategoryId,
            subTasks = if (row.has("sub_tasks_json")) stringList(row, "sub_tasks_json") else base.subTasks,
            notes = str(row, "notes"),
            repeatType = repeatType,
            repeatConfig = repeatConfig,
            isAlarmEnabled = (intOrNull(row, "is_alarm") ?: if (base.isAlarmEnabled) 1 else 0) == 1,
        )
    }

    fun eventToRow(
        event: Event,
        syncId: String,
        updatedAt: Long,
        deviceId: String,
        baseRow: JsonObject? = null,
    ) = (baseRow?.deepCopy() ?: JsonObject()).apply {
        val startDateTime = event.startDateTime
        // Rows always carry an end: without one it is the start plus one hour, e.g. 10:00 gives
        // 11:00.
        val endDateTime = event.endDateTime ?: startDateTime.plusHours(1)
        addProperty("id", syncId)
        addProperty("title", event.title)
        addProperty("start_date", epochSeconds(startDateTime))
        addProperty("end_date", epochSeconds(endDateTime))
        if (!has("is_all_day")) addProperty("is_all_day", 0)
        addProperty("reminder_offset", event.reminderOffset)
        addProperty("location", event.location)
        addProperty("notes", event.notes)
        if (!has("source") || get("source").isJsonNull) {
            addProperty("source", "manual")
        }
        applyRecurrenceToRow(this, event.repeatType, event.repeatConfig)
        if (!has("attachment_file_names_json")) addProperty("attachment_file_names_json", "[]")
        if (!has("image_count")) addProperty("image_count", 0)
        if (!has("audio_count")) addProperty("audio_count", 0)
        addProperty("created_at", epochSeconds(event.createdAt))
        addProperty("updated_at", updatedAt)
        add("deleted_at", JsonNull.INSTANCE)
        addProperty("device_id", deviceId)
    }

    /**
     * start_date fills both date and startTime. With no start_date and no existing Event, the
     * default is today at 09:00.
     */
    fun eventFromRow(row: JsonObject, existing: Event?): Event {
        val startDateTime = longOrNull(row, "start_date")?.let { localDateTimeFromEpoch(it) }
        val endEpoch = longOrNull(row, "end_date")
        val createdAt = longOrNull(row, "created_at")?.let { localDateTimeFromEpoch(it) }
        val base = existing ?: Event(
            title = str(row, "title") ?: "",
            date = startDateTime?.toLocalDate() ?: LocalDate.now(),
            startTime = startDateTime?.toLocalTime() ?: LocalTime.of(9, 0),
            createdAt = createdAt ?: LocalDateTime.now(),
        )
        var endTime: LocalTime? = null
        // endTime is kept only when it falls later on the same day as the start. For example, a
        // 23:30 start with no end is written by eventToRow as 00:30 the next day, and reading that
        // row back gives null. An end equal to the start also yields null.
        if (endEpoch != null && startDateTime != null) {
            val endDateTime = localDateTimeFromEpoch(endEpoch)
            if (endDateTime.toLocalDate() == startDateTime.toLocalDate() && endDateTime.isAfter(startDateTime)) {
                endTime = endDateTime.toLocalTime()
            }
        }
        val (repeatType, repeatConfig) = recurrenceFromRow(row)
        return base.copy(
            title = str(row, "title") ?: base.title,
            date = startDateTime?.toLocalDate() ?: base.date,
            startTime = startDateTime?.toLocalTime() ?: base.startTime,
            endTime = endTime,
            location = str(row, "location"),
            notes = str(row, "notes"),
            reminderOffset = intOrNull(row, "reminder_offset") ?: base.reminderOffset,
            repeatType = repeatType,
            repeatConfig = repeatConfig,
        )
    }

    /**
     * Unlike the task and event writers, it sets no source or attachment defaults.
     */
    fun categoryToRow(
        category: CustomCategory,
        syncId: String,
        updatedAt: Long,
        deviceId: String,
        baseRow: JsonObject? = null,
    ) = (baseRow?.deepCopy() ?: JsonObject()).apply {
        addProperty("id", syncId)
        addProperty("name", category.name)
        addProperty("icon", category.icon)
        addProperty("color_hex", category.colorHex)
        addProperty("sort_order", category.sortOrder)
        addProperty("is_hidden", if (category.isHidden) 1 else 0)
        // The entity's milliseconds become seconds by integer division, which drops the sub-second
        // part, e.g. 5_999 becomes 5.
        addProperty("created_at", category.createdAt / 1000L)
        addProperty("updated_at", updatedAt)
        add("deleted_at", JsonNull.INSTANCE)
        addProperty("device_id", deviceId)
    }

    /**
     * created_at seconds are scaled back to milliseconds only when building a new category; an
     * existing one keeps its createdAt, and other absent columns keep base values.
     */
    fun categoryFromRow(row: JsonObject, existing: CustomCategory?): CustomCategory {
        val base = existing ?: CustomCategory(
            name = str(row, "name") ?: "",
            createdAt = longOrNull(row, "created_at")?.let { it * 1000L } ?: System.currentTimeMillis(),
        )
        return base.copy(
            name = str(row, "name") ?: base.name,
            icon = str(row, "icon") ?: base.icon,
            colorHex = str(row, "color_hex") ?: base.colorHex,
            sortOrder = intOrNull(row, "sort_order") ?: base.sortOrder,
            isHidden = (intOrNull(row, "is_hidden") ?: if (base.isHidden) 1 else 0) == 1,
        )
    }

    // 繰り返し設定をローカル2フィールド ↔ サーバー側カラムで相互変換する(Task/Event共通)。
    private fun applyRecurrenceToRow(row: JsonObject, repeatType: String, repeatConfigJson: String?) {
        // The local config string is parsed by RepeatConfig.fromJsonString, and its parts become
        // separate server columns.
        val config = RepeatConfig.fromJsonString(repeatConfigJson)
        row.addProperty("recurrence_type", repeatType)
        row.addProperty("recurrence_end_type", config.endType.value)
        config.endDate?.let { row.addProperty("recurrence_end_date", epochSeconds(it)) }
            ?: row.add("recurrence_end_date", JsonNull.INSTANCE)
        // The occurrence count is sent only for a COUNT end with a positive count; a COUNT with 0
        // or any other end type writes null.
        if (config.endType == RepeatEndType.COUNT && config.repeatCount > 0) {
            row.addProperty("recurrence_end_occurrence_count", config.repeatCount)
        } else {
            row.add("recurrence_end_occurrence_count", JsonNull.INSTANCE)
        }
        // Week and month days travel as JSON-encoded strings, not as nested JSON arrays.
        row.addProperty("recurrence_week_days_json", gson.toJson(config.weekDays))
        row.addProperty("recurrence_month_days_json", gson.toJson(config.monthDays))
        row.addProperty("recurrence_interval", config.interval)
    }

    /**
     * Rebuilds the local repeat type and config JSON from the columns. Defaults are type none, end
     * type NEVER, count 0, interval 1 and empty day lists.
     */
    private fun recurrenceFromRow(row: JsonObject): Pair<String, String?> {
        val typeStr = str(row, "recurrence_type") ?: "none"
        val endType = RepeatEndType.fromValue(str(row, "recurrence_end_type") ?: RepeatEndType.NEVER.value)
        val endDate = longOrNull(row, "recurrence_end_date")?.let { localDateFromEpoch(it) }
        val occurrenceCount = intOrNull(row, "recurrence_end_occurrence_count") ?: 0
        val weekDays = intList(row, "recurrence_week_days_json")
        val monthDays = intList(row, "recurrence_month_days_json")
        val interval = intOrNull(row, "recurrence_interval") ?: 1
        val config = RepeatConfig(
            weekDays,
            monthDays,
            interval,
            endType,
            occurrenceCount,
            endDate,
            0,
        )
        // A blank serialization becomes a null config.
        val json = config.toJsonString().ifBlank { null }
        return typeStr to json
    }

    // ---- 補助 ----

    fun epochSeconds(date: LocalDate): Long =
        date.atStartOfDay(zone).toEpochSecond()

    /**
     * The local date-time is read in the device zone; java.time moves a time inside a
     * daylight-saving gap forward by the gap, so it may not round-trip exactly.
     */
    fun epochSeconds(dateTime: LocalDateTime): Long =
        dateTime.atZone(zone).toEpochSecond()

    /**
     * Dates are stored as the epoch second of local midnight and read back in the same zone, so a
     * device in another zone can see the previous or next day.
     */
    fun localDateFromEpoch(epochSeconds: Long): LocalDate =
        Instant.ofEpochSecond(epochSeconds).atZone(zone).toLocalDate()

    fun localDateTimeFromEpoch(epochSeconds: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), zone)

    /**
     * Builds a fresh row with deleted_at, updated_at and created_at all equal to deletedAt, plus
     * placeholder values per entity type. An unrecognised entityType gets only the common fields.
     */
    fun tombstoneRow(entityType: String, syncId: String, deletedAt: Long, deviceId: String): JsonObject =
        JsonObject().apply {
            addProperty("id", syncId)
            addProperty("title", "")
            addProperty("updated_at", deletedAt)
            addProperty("deleted_at", deletedAt)
            addProperty("created_at", deletedAt)
            addProperty("device_id", deviceId)
            when (entityType) {
                "task" -> { addProperty("priority", 1); addProperty("is_completed", 0) }
                "event" -> { addProperty("start_date", 0); addProperty("end_date", 0); addProperty("is_all_day", 0); addProperty("reminder_offset", -1) }
                "category" -> { addProperty("name", "") }
            }
        }

    /**
     * Returns null for null, blank or malformed input, and for any exception thrown while parsing.
     */
    fun parseObject(json: String?): JsonObject? =
        try { if (json.isNullOrBlank()) null else gson.fromJson(json, JsonObject::class.java) } catch (_: Exception) { null }

    fun toJson(row: JsonObject): String = gson.toJson(row)

    /**
     * Absent keys and JSON nulls both map to null, so callers cannot tell them apart.
     */
    private fun str(o: JsonObject, key: String): String? =
        if (o.has(key) && !o[key].isJsonNull) o[key].asString else null

    private fun intOrNull(o: JsonObject, key: String): Int? =
        if (o.has(key) && !o[key].isJsonNull) o[key].asInt else null

    private fun longOrNull(o: JsonObject, key: String): Long? =
        if (o.has(key) && !o[key].isJsonNull) o[key].asLong else null

    /**
     * Reads a column that holds a JSON array encoded as a string. Null entries are dropped, and a
     * missing, null or unparsable column yields an empty list.
     */
    private fun stringList(o: JsonObject, key: String): List<String> {
        val json = str(o, key) ?: return emptyList()
        return try {
            gson.fromJson(json, JsonArray::class.java)?.mapNotNull { it.takeIf { e -> !e.isJsonNull }?.asString } ?: emptyList()
        } catch (_: Exception) { emptyList() }
    }

    /**
     * Works like stringList for integers. One non-numeric element throws inside the try, which
     * makes the whole list empty.
     */
    private fun intList(o: JsonObject, key: String): List<Int> {
        val json = str(o, key) ?: return emptyList()
        return try {
            gson.fromJson(json, JsonArray::class.java)?.mapNotNull { it.takeIf { e -> !e.isJsonNull }?.asInt } ?: emptyList()
        } catch (_: Exception) { emptyList() }
    }
}
