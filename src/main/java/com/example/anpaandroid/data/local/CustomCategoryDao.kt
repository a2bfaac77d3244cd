package com.example.anpaandroid.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.anpaandroid.data.model.CustomCategory
import kotlinx.coroutines.flow.Flow

/**
 * CustomCategoryDao
 *
 * 自定义分类数据访问对象
 * 提供自定义分类的增删改查操作
 */
@Dao
interface CustomCategoryDao {

    /**
     * 获取所有自定义分类
     * @return Flow<List<CustomCategory>> 自定义分类列表
     */
    @Query("SELECT * FROM custom_categories ORDER BY sortOrder ASC, id ASC")
    fun getAllCustomCategories(): Flow<List<CustomCategory>>

    /**
     * 获取所有可见的自定义分类
     * @return Flow<List<CustomCategory>> 可见的自定义分类列表
     */
    @Query("SELECT * FROM custom_categories WHERE isHidden = 0 ORDER BY sortOrder ASC, id ASC")
    fun getVisibleCustomCategories(): Flow<List<CustomCategory>>

    /**
     * 根据ID获取自定义分类
     * @param id 分类ID
     * @return CustomCategory?
     */
    @Query("SELECT * FROM custom_categories WHERE id = :id")
    suspend fun getCustomCategoryById(id: Long): CustomCategory?

    /**
     * 插入自定义分类
     * @param category 自定义分类对象
     * @return 插入的分类ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomCategory(category: CustomCategory): Long

    /**
     * 更新自定义分类
     * @param category 自定义分类对象
     */
    @Update
    suspend fun updateCustomCategory(category: CustomCategory)

    /**
     * 删除自定义分类
     * @param category 自定义分类对象
     */
    @Delete
    suspend fun deleteCustomCategory(category: CustomCategory)

    /**
     * 删除所有自定义分类
     */
    @Query("DELETE FROM custom_categories")
    suspend fun deleteAllCustomCategories()

    /**
     * 获取所有自定义分类（同步方法）
     * @return List<CustomCategory>
     */
    @Query("SELECT * FROM custom_categories ORDER BY id ASC")
    suspend fun getAllCustomCategoriesSync(): List<CustomCategory>

    /**
     * 获取分类数量
     * @return Int
     */
    @Query("SELECT COUNT(*) FROM custom_categories")
    suspend fun getCustomCategoryCount(): Int

    /**
     * 获取最大排序号
     * @return Int?
     */
    @Query("SELECT MAX(sortOrder) FROM custom_categories")
    suspend fun maxSortOrder(): Int?

    /**
     * 更新分类排序
     * @param categories 分类列表（按新顺序）
     */
    suspend fun updateSortOrder(categories: List<CustomCategory>) {
        // Writes each object as given, one update per row, so callers must set sortOrder on every
        // item before calling. Items whose id matches no row are skipped by @Update without error.
        categories.forEach { updateCustomCategory(it) }
    }
}
