/*
 * Manages task categories in the Room database and keeps each one tied to its LAN sync metadata
 * through a shared LanSyncStore under the "category" kind. Categories flow out as lists or as a
 * catalog paired with their sync ids. Default categories are linked by sync id, so a legacy value
 * can be found from a local id. Deletion, reordering, seeding and restoring each run in one
 * database transaction. Seeding runs once, guarded by a settings flag.
 */
package com.example.anpaandroid.data.repository

import androidx.room.withTransaction
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.local.CustomCategoryDao
import com.example.anpaandroid.data.local.TodoDao
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.DefaultCategories
import com.example.anpaandroid.data.model.TaskCategory
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.sync.LanSyncStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CustomCategoryRepository(private val database: AnpaDatabase) {
    private val dao = database.customCategoryDao()
    private val todoDao = database.todoDao()
    private val store = LanSyncStore(database)

    /** ローカル id から既定カテゴリのレガシー値を引く。既定カテゴリ以外は null */
    private fun legacyValueOf(id: Long): String? =
        store.syncIdByLocalId("category")[id]?.let { sync ->
            DefaultCategories.bySyncId(sync)?.legacy?.value
        }

    fun getAllCustomCategories(): Flow<List<CustomCategory>> = dao.getAllCustomCategories()

    /** カテゴリ一覧と同期 id の対応を束ねたカタログ */
    fun catalogFlow(): Flow<CategoryCatalog> =
        dao.getAllCustomCategories().map { CategoryCatalog(it, store.syncIdByLocalId("category")) }
            .flowOn(Dispatchers.IO)

    suspend fun getCustomCategoryById(id: Long): CustomCategory? = dao.getCustomCategoryById(id)

    suspend fun addCustomCategory(category: CustomCategory): Long {
        // Any incoming sortOrder is replaced so the new category goes last: an empty table gives
        // null, so -1, so 0, and a max of 4 gives 5.
        val nextOrder = (dao.maxSortOrder() ?: -1) + 1
        return dao.insertCustomCategory(category.copy(sortOrder = nextOrder))
    }

    suspend fun updateCustomCategory(category: CustomCategory) {
        dao.updateCustomCategory(category)
    }

    /** カテゴリ削除時は紐づく課題を未分類（カテゴリ無し）に戻す。既定カテゴリのレガシー列も空に戻す */
    suspend fun deleteCustomCategory(category: CustomCategory) {
        database.withTransaction {
            // Tasks are cleared before the category row is removed, inside the same transaction.
            // The legacy value is null for categories that are not defaults.
            todoDao.clearEffectiveCategory(category.id, legacyValueOf(category.id))
            dao.deleteCustomCategory(category)
        }
    }

    /**
     * Uses the same id and legacy-value matching as the delete above, so the count is the set of
     * tasks that deletion would clear.
     */
    suspend fun countTodos(category: CustomCategory): Int =
        todoDao.countByEffectiveCategory(category.id, legacyValueOf(category.id))

    /** 一覧の新しい表示順をそのまま sort_order として保存する（変わった行だけ更新） */
    suspend fun updateSortOrder(ordered: List<CustomCategory>) {
        database.withTransaction {
            // The list position becomes the sortOrder. For stored orders [0, 2, 1], only the
            // second and third rows are written, as 1 and 2.
            ordered.forEachIndexed { index, category ->
                if (category.sortOrder != index) dao.updateCustomCategory(category.copy(sortOrder = index))
            }
        }
    }

    /** 既定カテゴリを不足分だけ補充し、既存カテゴリはその後ろへずらす。起動ごとに呼んでも1回目で収束する */
    suspend fun seedDefaultsIfNeeded(settings: AppSettings) {
        // The flag is set only after the transaction completes, so a run that fails is attempted
        // again on the next call.
        if (settings.defaultCategoriesSeeded) return
        // 旧設定の表示順と非表示指定を一度だけ反映する
        val snapshot = settings.categorySettings.value
        // Maps each legacy value to its position once NONE is removed, so [NONE, A, B] gives A→0
        // and B→1.
        val legacyOrder = snapshot.builtinOrder
            .filter { it != TaskCategory.NONE.value }
            .withIndex().associate { it.value to it.index }
        // この回の補充では時刻を1つに固定する
        val now = System.currentTimeMillis() / 1000
        database.withTransaction {
            // Read before any insert, so the later shift moves only categories that existed
            // beforehand.
            val existing = dao.getAllCustomCategoriesSync()
            var seeded = 0
            for (def in DefaultCategories.all) {
                // 追加済み（同期メタあり）と削除済み（トゥームストーン）は勝手に戻さない
                if (store.metaBySyncId("category", def.syncId) != null) continue
                if (store.tombstone("category", def.syncId) != null) continue
                val hidden = def.legacy.value in snapshot.hiddenBuiltin
                // 旧設定で非表示・並べ替え済みならメタの更新時刻を現在時刻、既定のままなら 1 にする
                val orderRev = legacyOrder[def.legacy.value] ?: def.sortOrder
                // A default counts as unchanged only if it is visible and its old position equals
                // its built-in sortOrder.
                val isDefaultOrder = !hidden && orderRev == def.sortOrder
                val id = dao.insertCustomCategory(
                    CustomCategory(
                        name = def.name, icon = def.icon, colorHex = def.colorHex,
                        sortOrder = orderRev, isHidden = hidden, createdAt = 1000L
                    )
                )
                // Revision 1 marks an untouched default; customised ones take the time of this
                // run.
                store.rebindMeta("category", id, def.syncId, if (isDefaultOrder) 1L else now)
                seeded++
            }
            // 既定群ぶん既存カテゴリを後ろへずらす（既定カテゴリが先頭に並ぶ）
            if (seeded > 0) {
                // Each earlier category moves back by the number of default definitions, so with 5
                // definitions sortOrder 0 becomes 5.
                val shift = DefaultCategories.all.size
                existing.forEach { dao.updateCustomCategory(it.copy(sortOrder = it.sortOrder + shift)) }
            }
        }
        settings.setDefaultCategoriesSeeded(true)
    }

    /**
     * 既定カテゴリを復元する。同期メタの無い既定カテゴリを末尾に出し直し、
     * トゥームストーンを消す。戻した件数を返す。
     */
    suspend fun restoreDefaults(): Int = database.withTransaction {
        val now = System.currentTimeMillis() / 1000
        // Restored defaults are placed after the current last category, in definition order.
        var sortOrder = (dao.maxSortOrder() ?: -1) + 1
        var restored = 0
        for (def in DefaultCategories.all) {
            // Unlike seeding, a tombstone does not block restoring; it is deleted below instead.
            if (store.metaBySyncId("category", def.syncId) != null) continue
            // createdAt is this run's second count times 1000, while seeding stores a fixed 1000.
            val id = dao.insertCustomCategory(
                CustomCategory(name = def.name, icon = def.icon, colorHex = def.colorHex,
                    sortOrder = sortOrder, createdAt = now * 1000)
            )
            store.rebindMeta("category", id, def.syncId, now)
            store.deleteTombstone("category", def.syncId)
            restored++
            sortOrder++
        }
        // This is 0 when every default already has sync metadata.
        restored
    }
}
