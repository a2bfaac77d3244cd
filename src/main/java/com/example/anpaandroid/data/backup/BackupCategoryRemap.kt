package com.example.anpaandroid.data.backup

/**
 * バックアップ上のカテゴリ参照（ID / syncId）から、取り込み後の新しいカテゴリ ID への対応表。
 */
class BackupCategoryRemap {
    private val byBackupId = LinkedHashMap<Long, Long>()
    private val bySyncId = LinkedHashMap<String, Long>()

    /** [category] の ID と syncId を、新しく割り振られた [newId] に対応付けて登録する。 */
    fun register(category: BackupCategory, newId: Long) {
        // A null id or syncId is skipped, and a repeated key keeps the last newId.
        category.id?.let { byBackupId[it] = newId }
        category.syncId?.let { bySyncId[it] = newId }
    }

    /**
     * [todo] が参照している syncId（優先）または古い ID から、新しいカテゴリ ID を返す。
     * 対応が見つからなければ null。
     */
    fun resolve(todo: BackupTodo): Long? {
        // syncId wins; an unmatched syncId still falls back to the old ID.
        todo.customCategorySyncId?.let { syncId ->
            bySyncId[syncId]?.let { return it }
        }
        todo.customCategoryId?.let { id ->
            byBackupId[id]?.let { return it }
        }
        return null
    }
}
