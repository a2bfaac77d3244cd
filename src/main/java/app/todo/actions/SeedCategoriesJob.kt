package app.todo.actions

import android.util.Log

import com.example.anpaandroid.data.model.CustomCategory

/** 在需要时写入默认分类，失败只记录日志。 */
internal suspend fun HomeViewModel.seedCategoriesJob() {
    // runCatching stops a seeding failure from reaching the caller.
    runCatching { customCategoryRepository.seedDefaultsIfNeeded(appSettings) }.onFailure { throwable -> Log.w("AnpaViewModel", "写入默认分类失败", throwable) }
}

/** 计算某个分类名下的待办数量。 */
internal suspend fun HomeViewModel.countTodosJob(category: CustomCategory): Int = customCategoryRepository.countTodos(category)
