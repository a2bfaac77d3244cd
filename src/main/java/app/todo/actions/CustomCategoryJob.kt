/*
 * Deletes or updates a custom category through the repository, and resets the home filter when it
 * pointed at the deleted category.
 */
package app.todo.actions

import com.example.anpaandroid.data.model.CustomCategory

/** 删除自定义分类。删除的如果正好是当前筛选的分类，重置首页分类筛选。 */
internal suspend fun HomeViewModel.deleteCustomCategoryJob(category: CustomCategory) {
    customCategoryRepository.deleteCustomCategory(category)
    if (homeCategoryFilter.value == category.id) {
        // Writes -1L as the reset filter value.
        appSettings.setHomeCategoryFilter(-1L)
    }
}

/** 保存对自定义分类的修改。 */
internal suspend fun HomeViewModel.updateCustomCategoryJob(category: CustomCategory) {
    customCategoryRepository.updateCustomCategory(category)
}
