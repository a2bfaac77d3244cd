package com.example.anpaandroid.data.model

/**
 * 端末上のカテゴリ一式と "端末ローカルID → 同期ID" の対応。
 */
data class CategoryCatalog(
    val categories: List<CustomCategory> = emptyList(),
    /** 端末ローカルID → 同期ID */
    val syncIdByLocalId: Map<Long, String> = emptyMap()
) {
    /**
     * associateBy keeps the last category when ids repeat.
     */
    private val byId = categories.associateBy { it.id }

    /** 旧カテゴリ値 → 既定カテゴリのローカルID */
    private val defaultLocalIdByLegacy: Map<String, Long> = syncIdByLocalId.entries
        .mapNotNull { (localId, syncId) ->
            DefaultCategories.bySyncId(syncId)?.let { it.legacy.value to localId }
        }
        .toMap()

    fun byId(id: Long?): CustomCategory? = id?.let { byId[it] }

    /** 表示に使う実効カテゴリ。customCategoryId を優先、無ければ旧 category 値から移行先を解決する */
    fun effective(todo: Todo): CustomCategory? =
        byId(todo.customCategoryId) ?: run {
            // NONE is passed as null, so only a real legacy value goes to the default lookup.
            if (todo.category == TaskCategory.NONE.value) defaultFor(null)
            else defaultFor(todo.category)
        }

    /** カテゴリを選択した際に、保存すべき customCategoryId と旧 category 値を解決する */
    fun assignment(category: CustomCategory?): Pair<String, Long?> =
        if (category == null) {
            TaskCategory.NONE.value to null
        } else {
            // A category with no sync ID mapping, or whose sync ID is not a default, stores NONE
            // but keeps its own id. For example, id 7 yields (NONE.value, 7).
            val legacyValue = legacyOf(category)?.value ?: TaskCategory.NONE.value
            legacyValue to category.id
        }

    fun apply(todo: Todo, category: CustomCategory?): Todo {
        val (legacy, catId) = assignment(category)
        return todo.copy(category = legacy, customCategoryId = catId)
    }

    /** 旧カテゴリ値に対応する既定カテゴリ（無ければ null） */
    fun defaultFor(legacy: String?): CustomCategory? {
        // Returns null if the legacy value names no default, if no local ID maps to that default,
        // or if that ID is not among the categories.
        val anchor = DefaultCategories.byLegacy(legacy) ?: return null
        return byId(defaultLocalIdByLegacy[anchor.legacy.value])
    }

    /** カテゴリ → 後方互換用の旧列値（既定カテゴリに対応しなければ null） */
    fun legacyOf(category: CustomCategory): TaskCategory? =
        syncIdByLocalId[category.id]?.let { DefaultCategories.bySyncId(it)?.legacy }

    /** 表示用カテゴリ（非表示は除外） */
    fun getVisible(): List<CustomCategory> = categories.filter { !it.isHidden }

    /**
     * 選択肢用カテゴリ。非表示でも [selectedId] に一致するものは含める。
     */
    fun visibleIncluding(selectedId: Long?): List<CustomCategory> =
        categories.filter { !it.isHidden || (selectedId != null && it.id == selectedId) }
}
