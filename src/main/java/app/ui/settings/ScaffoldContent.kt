/*
 * Returns the scaffold body as a lambda of the scaffold's inner padding. The lambda shows a
 * full-size LazyColumn padded by that value, with an extra 24dp at the bottom. Its list content is
 * a remembered ListScreenContent built from every argument.
 */
package app.ui.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import l0.z5_2

/**
 * The function is plain, but the lambda it returns is composable and must run inside composition
 * because it calls remember.
 */
fun ScaffoldContent(
    scope: dc.e,
    items: List<String>,
    snackbarState: z5_2,
    titleState: MutableState<String>,
    subtitleState: MutableState<String?>,
    emptyState: MutableState<kotlin.Pair<String, String>?>,
    onBack: (String) -> Unit,
    onEdit: (String) -> Unit,
    onDelete: (String) -> Unit,
    onSelect: (String) -> Unit,
    onItemClick: (Int, Long) -> Unit,
    loading: Boolean,
): @Composable (PaddingValues) -> Unit = { p1 ->
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(p1), 
        contentPadding = PaddingValues(bottom = 24.dp), 
        // the list builder is only recreated when one of these inputs changes
        content = remember(loading, onBack, items, onEdit, onDelete, scope, onItemClick, onSelect) {
            // snackbarState, titleState, subtitleState and emptyState are passed in but are not
            // remember keys. Passing a different instance of any of them alone does not rebuild
            // this content, and the earlier instance stays in use.
            ListScreenContent(
                scope,
                items,
                snackbarState,
                titleState,
                subtitleState,
                emptyState,
                onBack,
                onEdit,
                onDelete,
                onSelect,
                onItemClick,
                loading,
            )
        },
    )
}
