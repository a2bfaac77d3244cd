package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.CategorySection

/**
 * CategoryTodoSection の itemsIndexed ラムダ。
 */
private class CategoryTodoSection(
    private val categories: List<com.example.anpaandroid.data.model.CustomCategory>,
    private val todosByCategory: Map<Long, List<com.example.anpaandroid.data.model.Todo>>,
    private val catalog: com.example.anpaandroid.data.model.CategoryCatalog,
    private val onTodoClick: (com.example.anpaandroid.data.model.Todo) -> Unit,
    private val onTodoToggle: (com.example.anpaandroid.data.model.Todo) -> Unit,
    private val onCustomAction: (com.example.anpaandroid.data.model.Todo, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within categories; an out-of-range index throws instead of rendering
        // nothing.
        val category = categories[index]
        CategorySection(
            name = category.name,
            color = categoryColor(category),
            todos = todosByCategory[category.id] ?: emptyList(),
            catalog = catalog,
            onTodoClick = onTodoClick,
            onTodoToggle = onTodoToggle,
            onCustomAction = onCustomAction
        )
    }
}
