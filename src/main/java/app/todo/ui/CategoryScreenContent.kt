/*
 * Lays out the category screen body for a given PaddingValues. It forwards that padding and every
 * held state holder, callback and setting into a new CategoryContent, wraps it with w0.b_2.c and
 * passes it to o0.d_2.a. That call also receives a value that CategoryUi.fallbackStyle derives
 * from the current catalog value. The class does no work of its own beyond this forwarding, so any
 * new input must be added both here and to the CategoryContent call.
 */
package app.todo.ui

import androidx.compose.foundation.layout.PaddingValues
import app.todo.actions.HomeViewModel
import app.ui2.CategoryUi
import app.core.Navigator
import app.todo.ui.CategoryContent
import com.example.anpaandroid.data.model.CategoryCatalog
import app.core.ThemeConfig

/**
 * Every on-prefixed holder past onToggle carries a nullable function, so a holder can carry no
 * handler at all.
 */
class CategoryScreenContent(
    catalog: o0.u0_2<CategoryCatalog>,
    val host: HomeViewModel,
    val scope: yb.f0_2,
    val navigator: Navigator,
    selectedCategory: o0.u0_2<String>,
    val query: o0.u0_2<String>,
    val columns: Int,
    val rows: Int,
    val filter: o0.g2_2<CategoryFilter>,
    val modifier: a2.h3_2,
    val onSelect: o0.u0_2<(String) -> Unit>,
    val onAdd: o0.u0_2<(String, String, String) -> Unit>,
    val onRemove: o0.u0_2<(String) -> Unit>,
    val onRename: o0.u0_2<(String, String) -> Unit>,
    val onToggle: o0.u0_2<(String) -> Unit>,
    val onDelete: o0.u0_2<(String) -> Unit>,
    val onReorder: o0.u0_2<(Int, Int) -> Unit>,
    sortOrder: o0.u0_2<SortOrder?>,
    selectedTab: o0.u0_2<CategoryTabScreenContent?>,
    searchText: o0.u0_2<String>,
    visibleItems: o0.u0_2<Boolean>,
    val isLoading: o0.u0_2<Boolean>,
    val errorMessage: o0.u0_2<String?>,
    headerTitle: o0.u0_2<String>,
    subtitle: o0.u0_2<String>,
    emptyMessage: o0.u0_2<String>,
    titleState: o0.u0_2<String>,
    colorState: o0.u0_2<String>,
    iconState: o0.u0_2<String>,
    badgeState: o0.u0_2<String>,
    countState: o0.u0_2<Int?>,
    val onBack: o0.u0_2<(() -> Unit)?>,
    val onRefresh: o0.u0_2<(() -> Unit)?>,
    val onDismiss: o0.u0_2<(() -> Unit)?>,
    val theme: ThemeConfig,
    val onShare: o0.u0_2<((CategoryData) -> Unit)?>,
    val onSettings: o0.u0_2<(() -> Unit)?>,
    val onHelp: o0.u0_2<(() -> Unit)?>,
    val onExport: o0.u0_2<(() -> Unit)?>
) : Function3<PaddingValues, o0.p_2, Int, Unit> {
    // Holders taken in as o0.u0_2 are stored typed as o0.g2_2. Code reading these fields,
    // including the CategoryContent call, sees them only through that type.
    val catalog: o0.g2_2<CategoryCatalog> = catalog
    val selectedCategory: o0.g2_2<String> = selectedCategory
    val sortOrder: o0.g2_2<SortOrder?> = sortOrder
    val selectedTab: o0.g2_2<CategoryTabScreenContent?> = selectedTab
    val searchText: o0.g2_2<String> = searchText
    val visibleItems: o0.g2_2<Boolean> = visibleItems
    val headerTitle: o0.g2_2<String> = headerTitle
    val subtitle: o0.g2_2<String> = subtitle
    val emptyMessage: o0.g2_2<String> = emptyMessage
    val titleState: o0.g2_2<String> = titleState
    val colorState: o0.g2_2<String> = colorState
    val iconState: o0.g2_2<String> = iconState
    val badgeState: o0.g2_2<String> = badgeState
    val countState: o0.g2_2<Int?> = countState

    override fun invoke(paddingValues: PaddingValues, composer: o0.p_2, changed: Int) {
        // Skip when the padding is unchanged and the composer allows skipping
        val dirty = if (changed and 6 == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed
        // Only paddingValues feeds the flags. If changed is 16 and composer.f returns false, dirty
        // is 18, so the skip branch runs when composer.D() is true. If changed is 0, dirty is 2 or
        // 4 and the content is always built.
        if (dirty and 0x13 == 18 && composer.D()) {
            composer.R()
        } else {
            // catalog.value is read on every pass that is not skipped. The CategoryContent built
            // below receives the catalog holder itself as well.
            o0.d_2.a(
                CategoryUi.fallbackStyle.a(catalog.value),
                w0.b_2.c(
                    -2147082516,
                    CategoryContent(paddingValues, host, scope, navigator, selectedCategory, query, columns, rows, filter, modifier, onSelect, onAdd, catalog, onRemove, onRename, onToggle, onDelete, onReorder, sortOrder, selectedTab, searchText, visibleItems, isLoading, errorMessage, headerTitle, subtitle, emptyMessage, titleState, colorState, iconState, badgeState, countState, onBack, onRefresh, onDismiss, theme, onShare, onSettings, onHelp, onExport),
                    composer
                ),
                composer,
                56
            )
        }
    }
}
