package com.example.anpaandroid.data.backup

import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.SubTask
import com.example.anpaandroid.data.model.Todo
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.repository.CustomCategoryRepository
import com.example.anpaandroid.data.sync.LanSyncStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.time.LocalDateTime

// ===== 拡張関数: Entity → バックアップ表現 変換 =====

/**
 * Todo を [BackupTodo] へ変換する。
 *
 * [customCategorySyncId] は参照先カテゴリの [BackupCategory.syncId]。未指定なら null。
 */
fun Todo.toBackupTodo(customCategorySyncId: String? = null): BackupTodo {
    // isAlarmEnabled is copied as is. Both customCategoryId and the syncId are kept, so
    // BackupCategoryRemap.resolve can match by syncId first and old ID second.
    return BackupTodo(
        title = title,
        dueDate = dueDate?.toString(),
        isCompleted = isCompleted,
        createdAt = createdAt.toString(),
        priority = priority,
        subTasks = subTasks,
        notes = notes,
        reminderDate = reminderDate?.toString(),
        repeatType = repeatType,
        repeatConfig = repeatConfig,
        isAlarmEnabled = isAlarmEnabled,
        category = category,
        customCategoryId = customCategoryId,
        customCategorySyncId = customCategorySyncId
    )
}

/**
 * Dates and times are written with toString, the ISO form that BackupEvent.toEntity reads back
 * with parse.
 */
fun Event.toBackupEvent(): BackupEvent {
    return BackupEvent(
        title = title,
        date = date.toString(),
        startTime = startTime.toString(),
        endTime = endTime?.toString(),
        location = location,
        notes = notes,
        reminderOffset = reminderOffset,
        createdAt = createdAt.toString(),
        repeatType = repeatType,
        repeatConfig = repeatConfig
    )
}

/**
 * サブタスクを [BackupSubTask] へ変換する。[parentTodoTitle] は親 Todo のタイトル。未指定なら空文字。
 */
fun SubTask.toBackupSubTask(parentTodoTitle: String = ""): BackupSubTask {
    // The parent's title is not taken from the subtask; the caller passes it, and import links by it.
    return BackupSubTask(
        parentTodoTitle = parentTodoTitle,
        title = title,
        isCompleted = isCompleted,
        sortOrder = sortOrder
    )
}

/**
 * カスタムカテゴリを [BackupCategory] へ変換する。
 *
 * [syncId] はこのカテゴリに割り振る識別子。未指定なら null。
 */
fun CustomCategory.toBackupCategory(syncId: String? = null): BackupCategory {
    return BackupCategory(
        id = this.id,
        syncId = syncId,
        name = this.name,
        icon = this.icon,
        colorHex = this.colorHex,
        sortOrder = this.sortOrder,
        isHidden = this.isHidden
    )
}

/**
 * 备份恢复管理器
 *
 * 功能：
 * - 导出：将所有数据导出到 JSON 文件
 * - 导入：从 JSON 文件恢复数据
 */
class BackupManager(
    private val context: Context
) {
    /**
     * The shared database serves both the DAO reads and writes and the sync metadata in store.
     */
    private val database = AnpaDatabase.getDatabase(context)
    /**
     * Pretty printing only affects layout; import reads either form.
     */
    private val gson = GsonBuilder().setPrettyPrinting().create()
    /**
     * Holds the category sync-ID metadata and tombstones that export reads and import rebinds.
     */
    private val store = LanSyncStore(database)

    /**
     * A null versionName or any lookup exception gives "unknown", so export never fails here.
     */
    private fun getAppVersion(): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }
    }

    /**
     * 写入已解析的备份数据，返回 [待办, 日程, 子任务, 新建分类] 的导入数量。
     *
     *  - REPLACE 模式先清空待办、日程、子任务和分类。
     *  - 单条写入失败只记录日志并跳过。
     */
    private suspend fun importInto(
        data: BackupData,
        mode: ImportMergeMode
    ): List<Int> {
        val todoDao = database.todoDao()
        val eventDao = database.eventDao()
        val subTaskDao = database.subTaskDao()
        val customCategoryDao = database.customCategoryDao()

        // If an exception escapes importInto, the transaction opened in importBackup also undoes
        // this deletion; errors caught per item do not.
        if (mode == ImportMergeMode.REPLACE) {
            todoDao.deleteAllTodos()
            eventDao.deleteAllEvents()
            subTaskDao.deleteAllSubTasks()
            customCategoryDao.deleteAllCustomCategories()
        }

        // Import time in epoch seconds, stored with each rebound sync ID.
        val importedAt = System.currentTimeMillis() / 1000
        // Read after any REPLACE deletion, so in that mode no category can be matched and each one
        // is inserted.
        val existingCategories = customCategoryDao.getAllCustomCategoriesSync()
        // 备份内分类 → 本地 category id
        val remap = BackupCategoryRemap()

        // Counts only newly inserted categories; reused local ones are registered in remap but not
        // counted.
        var categories = 0
        data.customCategories.forEach { category ->
            try {
                val syncId = category.syncId // 备份里携带的稳定 sync_id（旧备份为 null）
                // A category without a syncId reuses a local one of the same name: backup "Work"
                // and local "Work" with id 7 map to 7, and nothing is inserted. With a syncId, the
                // meta's localId is reused only if that row still exists; stale meta falls through
                // to insert.
                val mapped = if (syncId == null) {
                    // 旧备份无 sync_id：按名称匹配
                    existingCategories.firstOrNull { it.name == category.name }?.id
                } else {
                    // sync_id 在 meta 中已映射到一个仍存在的本地分类 → 复用它
                    val meta = store.metaBySyncId("category", syncId)
                    meta?.localId?.takeIf { lid ->
                        existingCategories.any { it.id == lid }
                    }
                }

                if (mapped != null) {
                    remap.register(category, mapped)
                } else {
                    // A category that matches nothing gets a new row.
                    val importedCategory = category.toEntity()
                    val newId = customCategoryDao.insertCustomCategory(importedCategory)
                    // The syncId is pointed at the new row, and any tombstone for it is removed so
                    // the category is not kept marked as deleted.
                    if (syncId != null) {
                        // 将 sync_id 重新绑定到新插入的本地分类
                        store.rebindMeta("category", newId, syncId, importedAt)
                        store.deleteTombstone("category", syncId) // 解除墓碑
                    }
                    categories++
                    remap.register(category, newId)
                }
            } catch (e: Exception) {
                Log.w(TAG, "Skip category: ${e.message}")
            }
        }

        // 待办数据（重新映射分类 ID）
        var todos = 0
        val todoIdByTitle = HashMap<String, Long>() // 备份内待办标题 → 新待办 id（子任务据此挂回父待办）
        data.todos.forEach { backupTodo ->
            try {
                // resolve tries the syncId first, then the old ID; if neither was registered, null
                // is passed.
                val todo = backupTodo.toEntity(remap.resolve(backupTodo))
                todoIdByTitle[backupTodo.title] = todoDao.insertTodo(todo)
                todos++
            } catch (e: Exception) {
                Log.w(TAG, "Skip todo: ${e.message}")
            }
        }

        // 日程数据
        var events = 0
        // Events carry no references, so they are inserted independently of the other tables.
        data.events.forEach { event ->
            try {
                eventDao.insertEvent(event.toEntity())
                events++
            } catch (e: Exception) {
                Log.w(TAG, "Skip event: ${e.message}")
            }
        }

        // 子任务
        var subTasks = 0
        data.subTasks.forEach { subTask ->
            try {
                subTaskDao.insertSubTask(subTask.toEntity().copy(parentTodoId = todoIdByTitle[subTask.parentTodoTitle] ?: 0))
                subTasks++
            } catch (e: Exception) {
                Log.w(TAG, "Skip subtask: ${e.message}")
            }
        }

        // REPLACE 且备份版本低于当前格式版本时，恢复默认分类
        if (mode == ImportMergeMode.REPLACE && data.version < BACKUP_VERSION) {
            // Runs only for REPLACE with a backup older than BACKUP_VERSION (e.g. v2 against 3),
            // after all imported rows are written.
            com.example.anpaandroid.data.repository.CustomCategoryRepository(database).restoreDefaults()
        }

        // The order is fixed; importBackup reads the counts by index 0–3.
        return listOf(todos, events, subTasks, categories)
    }

    /**
     * 导出所有数据到 JSON 文件
     *
     * @param uri 导出文件的 URI
     * @return 导出结果
     */
    suspend fun exportBackup(uri: Uri): BackupResult = withContext(Dispatchers.IO) {
        // Any exception, including a failed write, is turned into a failed result below.
        try {
            // 获取所有数据
            val todos = database.todoDao().getAllTodosSync()
            val events = database.eventDao().getAllEventsSync()
            val subTasks = database.subTaskDao().getAllSubTasksSync()
            val categories = database.customCategoryDao().getAllCustomCategoriesSync()

            // 分类 sync_id 目录：便于对端按稳定标识复用分类（而非按名称误并）
            val catalog = CategoryCatalog(categories = categories, syncIdByLocalId = store.syncIdByLocalId("category"))

            // 创建备份数据
            val backup = BackupData(
                version = BACKUP_VERSION,
                exportDate = LocalDateTime.now().toString(),
                deviceInfo = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL,
                appVersion = getAppVersion(),
                todos = todos.map { todo ->
                    val syncId = catalog.effective(todo)?.let { catalog.syncIdByLocalId[it.id] }
                    todo.toBackupTodo(syncId)
                },
                events = events.map { it.toBackupEvent() },
                subTasks = subTasks.map { sub -> sub.toBackupSubTask(todos.find { it.id == sub.parentTodoId }?.title ?: "") },
                customCategories = categories.map { category ->
                    category.toBackupCategory(catalog.syncIdByLocalId[category.id])
                },
                stats = BackupStats(
                    todoCount = todos.size,
                    eventCount = events.size,
                    subTaskCount = subTasks.size,
                    categoryCount = categories.size
                )
            )

            // 序列化为JSON
            val json = gson.toJson(backup)

            // 写入文件
            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                OutputStreamWriter(outputStream, Charsets.UTF_8).use { writer ->
                    writer.write(json)
                }
            }

            BackupResult(
                success = true,
                message = "成功导出 ${todos.size} 个待办、${events.size} 个日程",
                itemCount = todos.size + events.size
            )

        } catch (e: Exception) {
            // The exception is logged with its stack trace, and its message goes to the user.
            Log.e(TAG, "Export failed", e)
            BackupResult(
                success = false,
                message = "导出失败：${e.message}"
            )
        }
    }

    /**
     * 从 JSON 文件导入数据
     *
     * @param uri 导入文件的 URI
     * @param mode 合并模式
     * @return 导入结果
     */
    suspend fun importBackup(
        uri: Uri,
        mode: ImportMergeMode = ImportMergeMode.MERGE
    ): BackupResult = withContext(Dispatchers.IO) {
        // The whole file is read into memory; a null stream returns "cannot read file". Gson
        // returns null for empty input, which gives the invalid-format result.
        try {
            // 读取文件
            val json = context.contentResolver.openInputStream(uri)?.use { inputStream ->
                InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                    reader.readText()
                }
            } ?: return@withContext BackupResult(
                success = false,
                message = "无法读取文件"
            )

            // 解析JSON
            val backup = gson.fromJson(json, BackupData::class.java)
                ?: return@withContext BackupResult(
                    success = false,
                    message = "文件格式无效"
                )

            // 版本检查：拒绝高于当前格式版本的备份
            if (backup.version > BACKUP_VERSION) {
                // Only newer versions are refused; for example, v4 is rejected while v1–v3 are
                // imported.
                return@withContext BackupResult(
                    success = false,
                    message = "备份版本过高（v${backup.version}），请更新应用后再导入"
                )
            }

            // 在事务内导入
            val counts = database.withTransaction { importInto(backup, mode) }

            // itemCount sums all four counts, where categories means only newly created ones.
            BackupResult(
                success = true,
                message = "成功导入 ${counts[0]} 个待办、${counts[1]} 个日程、${counts[2]} 个子任务、${counts[3]} 个分类",
                itemCount = counts.sum()
            )

        } catch (e: Exception) {
            // An exception thrown inside withTransaction has already rolled back every change by
            // the time it is reported here.
            Log.e(TAG, "Import failed", e)
            BackupResult(
                success = false,
                message = "导入失败：${e.message}"
            )
        }
    }

    /**
     * BACKUP_VERSION is written into each export and compared on import, both for rejection and
     * for restoring default categories.
     */
    companion object {
        private const val TAG = "BackupManager"
        private const val MIME_TYPE = "application/json"
        // 备份格式版本
        private const val BACKUP_VERSION = 3
    }
}
