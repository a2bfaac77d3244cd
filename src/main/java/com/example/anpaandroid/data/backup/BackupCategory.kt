/*
 * Backup form of a custom category, convertible back to a CustomCategory row.
 */
package com.example.anpaandroid.data.backup

import com.example.anpaandroid.data.model.CustomCategory

/**
 * カスタムカテゴリのバックアップ表現。
 *
 * @property syncId カテゴリの識別子。Todo 側の customCategorySyncId から参照される。
 */
data class BackupCategory(
    val id: Long? = null,
    val syncId: String? = null,
    val name: String,
    val icon: String,
    val colorHex: String,
    val sortOrder: Int,
    val isHidden: Boolean
) {
    /**
     * id and syncId stay out; the importer links them to the new row through BackupCategoryRemap.
     */
    fun toEntity(): CustomCategory = CustomCategory(
        name = name,
        icon = icon,
        colorHex = colorHex,
        sortOrder = sortOrder,
        isHidden = isHidden
    )
}
