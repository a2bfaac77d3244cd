package app.ui2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.todo.ui.SelectableOptionRow
import app.ui2.NoCategoryColor
import app.ui2.categoryColor
import app.ui2.categoryIcon
import com.example.anpaandroid.data.model.CategoryCatalog

/**
 * 选择分类：“无分类”加上目录中可见的分类（当前选中的隐藏分类也列出）。
 * A tap reports the id at once (null for no category); the dialog only closes through the caller.
 */
@Composable
fun CategoryPickerDialog(
    catalog: CategoryCatalog,
    selectedId: Long?,
    onSelect: (Long?) -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("关闭") }
        },
        title = { Text("选择分类") },
        text = {
            Column(
                modifier = Modifier
                    .heightIn(max = 480.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                SelectableOptionRow(
                    text = "无分类",
                    icon = Icons.Outlined.Folder,
                    color = NoCategoryColor,
                    selected = selectedId == null,
                    onClick = { onSelect(null) }
                )
                for (category in catalog.visibleIncluding(selectedId)) {
                    SelectableOptionRow(
                        text = category.name,
                        icon = categoryIcon(category.icon),
                        color = categoryColor(category),
                        selected = category.id == selectedId,
                        onClick = { onSelect(category.id) }
                    )
                }
            }
        }
    )
}
