/*
 * Both jobs are thin suspend wrappers that hand their work to customCategoryRepository on the
 * HomeViewModel receiver and add no logic of their own.
 */
package app.todo.actions

import com.example.anpaandroid.data.model.CustomCategory

/** 添加自定义分类，排在现有分类之后。 */
internal suspend fun HomeViewModel.addCustomCategoryJob(name: String, colorHex: String, icon: String) {
    customCategoryRepository.addCustomCategory(CustomCategory(name = name, icon = icon, colorHex = colorHex))
}

/** 恢复默认分类，返回恢复的个数。 */
internal suspend fun HomeViewModel.restoreDefaultCategoriesJob(): Int = customCategoryRepository.restoreDefaults()
