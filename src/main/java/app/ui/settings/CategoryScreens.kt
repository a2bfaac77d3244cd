package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.categoryColor
import app.ui2.categoryIcon
import com.example.anpaandroid.data.model.CustomCategory
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ====================== Category Form Dialog ======================

@Composable
internal fun CategoryForm(
    title: String,
    initName: String,
    initColor: String,
    initIcon: String,
    onSave: (String, String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // These are remembered without keys, so the fields take their initial values only when the
    // dialog enters composition. Changes to initName, initColor or initIcon while it stays open
    // are ignored.
    var name by remember { mutableStateOf(initName) }
    var colorHex by remember { mutableStateOf(initColor) }
    var selectedIcon by remember { mutableStateOf(initIcon) }

    // A hex string that parseColor rejects falls back to a fixed color, the same value as the add
    // form's default "#5856D6", so a bad stored hex still gives a tint.
    val categoryColor = try { Color(android.graphics.Color.parseColor(colorHex)) } catch (_: Exception) { Color(0xFF5856D6) }

    // The dialog's slots delegate to the helper composables below; the form state lives here and
    // reaches them only as values and setter lambdas.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { CategoryFormTitleLambda(title) },
        text = {
            CategoryFormContentLambda(
                name = name,
                onNameChange = { name = it },
                colorHex = colorHex,
                onColorChange = { colorHex = it },
                categoryColor = categoryColor,
                selectedIcon = selectedIcon,
                onIconChange = { selectedIcon = it }
            )
        },
        confirmButton = { CategoryConfirmLambda(name, colorHex, selectedIcon, onSave) },
        dismissButton = { CategoryDismissLambda(onDismiss) }
    )
}

// ====================== Category Management Screen ======================

@Composable
internal fun CategoryManagementScreen(categories: List<CustomCategory>, homeCategoryBarEnabled: Boolean, onToggleHomeCategoryBar: (Boolean) -> Unit, onNavigateBack: () -> Unit, onAddCategory: (String, String, String) -> Unit, onUpdateCategory: (CustomCategory) -> Unit, onDeleteCategory: (CustomCategory) -> Unit, onReorder: (List<CustomCategory>) -> Unit, onRestoreDefaults: (Int) -> Unit, countTodos: suspend (CustomCategory) -> Int) {
    // Each dialog has its own state: showAddForm for adding, a non-null editingCategory for
    // editing and a non-null deletingCategory for delete confirmation.
    var showAddForm by remember { mutableStateOf(false) }
    var editingCategory by remember { mutableStateOf<CustomCategory?>(null) }
    var deletingCategory by remember { mutableStateOf<CustomCategory?>(null) }
    var deletingTodoCount by remember { mutableStateOf<Int?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = { CategoryTopBarLambda(onNavigateBack) { showAddForm = true } },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = { padding ->
            CategoryListContentLambda(
                categories, padding, homeCategoryBarEnabled, onToggleHomeCategoryBar, onRestoreDefaults, countTodos,
                { editingCategory = it },
                { cat, count ->
                    deletingTodoCount = count
                    // The count is written before the category, so when the non-null category
                    // opens the dialog below, it already reads the count for this click.
                    deletingCategory = cat
                },
                onReorder, onUpdateCategory, scope, snackbarHostState
            )
        }
    )

    // Add form
    if (showAddForm) {
        // Starts empty, with a preset color and the "label" icon. Save stays disabled until the
        // name has non-blank text, and the form closes only through save or dismiss.
        CategoryForm(
            title = "添加分类",
            initName = "",
            initColor = "#5856D6",
            initIcon = "label",
            onSave = { name, color, icon ->
                onAddCategory(name, color, icon)
                showAddForm = false
            },
            onDismiss = { showAddForm = false }
        )
    }

    // Edit form
    editingCategory?.let { cat ->
        CategoryForm(
            title = "编辑分类",
            initName = cat.name,
            initColor = cat.colorHex,
            initIcon = cat.icon,
            onSave = { name, color, icon ->
                onUpdateCategory(cat.copy(name = name, colorHex = color, icon = icon))
                editingCategory = null
            },
            onDismiss = { editingCategory = null }
        )
    }

    // Delete confirmation
    deletingCategory?.let { cat ->
        val todoCount = deletingTodoCount
        // Dismissing clears only deletingCategory; deletingTodoCount keeps its last value until
        // the next delete request overwrites it.
        CategoryDeleteDialogLambda(cat, todoCount, { deletingCategory = null }, onDeleteCategory)
    }
}

/**
 * One row of the grouped list. Tapping the row edits it, the arrows move it by one place, the eye
 * button flips isHidden and the trash button requests deletion. Hidden categories stay listed, but
 * their name is drawn at 40% opacity.
 */
@Composable
private fun CategoryRow(
    category: CustomCategory,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onToggleHidden: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    val catColor = categoryColor(category)
    // Only the first and last rows of the group get rounded corners
    val topRadius = if (isFirst) 12.dp else 0.dp
    val bottomRadius = if (isLast) 12.dp else 0.dp

    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(topStart = topRadius, topEnd = topRadius, bottomEnd = bottomRadius, bottomStart = bottomRadius))
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
    ) {
        Row(
            Modifier.fillMaxWidth()
                .clickable(onClick = onEdit)
                .padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon badge tinted with the category color
            Box(
                Modifier.size(32.dp).clip(RoundedCornerShape(8.dp)).background(catColor.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(categoryIcon(category.icon), null, Modifier.size(18.dp), tint = catColor)
            }

            Spacer(Modifier.width(12.dp))

            // Name
            Text(
                category.name,
                Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (category.isHidden) 0.4f else 1f),
                fontSize = 15.sp
            )

            // Move up/down buttons
            IconButton(onMoveUp, Modifier.size(36.dp), enabled = canMoveUp) { Icon(Icons.Filled.KeyboardArrowUp, null, tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), modifier = Modifier.size(20.dp)) }
            // At the list ends the arrows are disabled rather than removed, so every row keeps the
            // same button layout.
            IconButton(onMoveDown, Modifier.size(36.dp), enabled = canMoveDown) { Icon(Icons.Filled.KeyboardArrowDown, null, tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), modifier = Modifier.size(20.dp)) }
            // Hide/show button
            IconButton(onToggleHidden, Modifier.size(36.dp)) { Icon(if (category.isHidden) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility, null, tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), modifier = Modifier.size(16.dp)) }
            // Delete button
            IconButton(onDelete, Modifier.size(36.dp)) { Icon(Icons.Outlined.Delete, null, tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), modifier = Modifier.size(16.dp)) }
        }
        if (!isLast) {
            // Inset by 60.dp, which is the 16.dp row start padding plus the 32.dp badge plus the
            // 12.dp spacer, so the line starts under the name text. The last row gets no divider
            // because the group's rounded bottom ends it.
            HorizontalDivider(
                Modifier.padding(start = 60.dp),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
            )
        }
    }
}

// ====================== Color Swatch Helper ======================

@Composable
private fun ColorSwatch(hex: String, isSelected: Boolean, onClick: () -> Unit) {
    // An unparseable hex gives a transparent swatch that can still be tapped and selected.
    val c = try { Color(android.graphics.Color.parseColor(hex)) } catch (_: Exception) { Color.Transparent }
    Box(
        Modifier.size(32.dp).clip(CircleShape).background(c).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A white check over the swatch marks the chosen color.
        if (isSelected) Icon(Icons.Filled.Check, null, tint = Color.White, modifier = Modifier.size(18.dp))
    }
}

/**
 * Despite its name, this is a container rather than a line. It is a flat card with the same 20.dp
 * inset, 12.dp corners and half-alpha surfaceVariant fill as the CategoryRow group, so settings
 * blocks and the category list share one look.
 */
@Composable
internal fun SectionDivider(content: @Composable ColumnScope.() -> Unit) {
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        content = content
    )
}

// ====================== Extracted Compose Lambdas ======================

@Composable
private fun CategoryFormTitleLambda(title: String) {
    Text(title)
}

@Composable
private fun CategoryFormContentLambda(
    name: String,
    onNameChange: (String) -> Unit,
    colorHex: String,
    onColorChange: (String) -> Unit,
    categoryColor: Color,
    selectedIcon: String,
    onIconChange: (String) -> Unit
) {
    Column {
        // The name field has no label or length limit; the confirm button's blank check is its
        // only check.
        OutlinedTextField(
            value = name,
            onValueChange = onNameChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
        Spacer(Modifier.height(16.dp))
        // Ten preset colors split into rows of five, giving two rows. The check shows only when
        // colorHex equals a preset exactly, so a stored hex in other letter case, or one outside
        // the presets, shows no check.
        presetColors.chunked(5).forEach { rowColors ->
            Row(Modifier.padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                rowColors.forEach { hex -> ColorSwatch(hex, hex == colorHex) { onColorChange(hex) } }
            }
        }
        Spacer(Modifier.height(16.dp))
        // The ten icon names also make two rows of five. The selected icon is tinted with the
        // parsed category color and the rest use onSurfaceVariant.
        iconNames.chunked(5).forEach { rowIcons ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                rowIcons.forEach { iconName ->
                    IconButton(onClick = { onIconChange(iconName) }) {
                        Icon(
                            categoryIcon(iconName),
                            null,
                            tint = if (iconName == selectedIcon) categoryColor else MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CategoryConfirmLambda(name: String, colorHex: String, selectedIcon: String, onSave: (String, String, String) -> Unit) {
    // The name is passed as typed, without trimming; only an empty or whitespace-only name keeps
    // the button disabled.
    TextButton(onClick = { onSave(name, colorHex, selectedIcon) }, enabled = name.isNotBlank()) {
        Text("保存")
    }
}

@Composable
private fun CategoryDismissLambda(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) {
        Text("取消")
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CategoryTopBarLambda(onNavigateBack: () -> Unit, onAdd: () -> Unit) {
    // The add action only raises showAddForm in the caller; CategoryManagementScreen composes the
    // form itself.
    TopAppBar(
        title = { Text("分类管理") },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        },
        actions = {
            IconButton(onClick = onAdd) { Icon(Icons.Filled.Add, null) }
        }
    )
}

@Composable
private fun CategoryListContentLambda(
    categories: List<CustomCategory>,
    padding: PaddingValues,
    homeCategoryBarEnabled: Boolean,
    onToggleHomeCategoryBar: (Boolean) -> Unit,
    onRestoreDefaults: (Int) -> Unit,
    countTodos: suspend (CustomCategory) -> Int,
    onEditCategory: (CustomCategory) -> Unit,
    onRequestDelete: (CustomCategory, Int) -> Unit,
    onReorder: (List<CustomCategory>) -> Unit,
    onUpdateCategory: (CustomCategory) -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // Layout order is the home category bar toggle card, then one row per category, then the
    // restore defaults button.
    LazyColumn(Modifier.fillMaxSize().padding(padding)) {
        item {
            SectionDivider {
                // Both the whole row and the Switch toggle the setting: the row sends the negation
                // of the current value, and the Switch sends its new checked value.
                Row(
                    Modifier.fillMaxWidth()
                        .clickable { onToggleHomeCategoryBar(!homeCategoryBarEnabled) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("首页分类栏", Modifier.weight(1f), fontSize = 15.sp)
                    Switch(checked = homeCategoryBarEnabled, onCheckedChange = onToggleHomeCategoryBar)
                }
            }
            Spacer(Modifier.height(16.dp))
        }
        // Moves copy the list and swap neighbors. For example, moving index 2 up swaps positions 2
        // and 1 and sends the whole new order to onReorder. Nothing changes on screen until the
        // caller supplies the reordered list. canMoveUp and canMoveDown keep index - 1 and index +
        // 1 inside the list.
        itemsIndexed(categories) { index, category ->
            CategoryRow(
                category = category,
                canMoveUp = index > 0,
                canMoveDown = index < categories.lastIndex,
                isFirst = index == 0,
                isLast = index == categories.lastIndex,
                onMoveUp = { onReorder(categories.toMutableList().also { Collections.swap(it, index, index - 1) }) },
                onMoveDown = { onReorder(categories.toMutableList().also { Collections.swap(it, index, index + 1) }) },
                onToggleHidden = { onUpdateCategory(category.copy(isHidden = !category.isHidden)) },
                onEdit = { onEditCategory(category) },
                // The todo count is loaded before the confirmation dialog opens
                onDelete = { scope.launch { onRequestDelete(category, countTodos(category)) } }
            )
        }
        item {
            Spacer(Modifier.height(16.dp))
            // Passes the current category count to onRestoreDefaults and shows the snackbar as
            // soon as that call returns.
            TextButton(
                onClick = {
                    onRestoreDefaults(categories.size)
                    scope.launch { snackbarHostState.showSnackbar("已恢复默认分类") }
                },
                modifier = Modifier.padding(horizontal = 20.dp)
            ) { Text("恢复默认分类") }
        }
    }
}

@Composable
private fun CategoryDeleteDialogLambda(
    category: CustomCategory,
    todoCount: Int?,
    onDismiss: () -> Unit,
    onDeleteCategory: (CustomCategory) -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDeleteCategory(category)
                onDismiss()
            }) { Text("删除") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text("删除分类") },
        text = {
            Text("确定删除「${category.name}」？" + if ((todoCount ?: 0) > 0) "（$todoCount 个待办）" else "")
        }
    )
}

/**
 * Ten hex strings offered as color choices; CategoryFormContentLambda lays them out five per row.
 */
private val presetColors = listOf(
    "#007AFF", "#5856D6", "#FF3B30", "#FF9500", "#34C759", "#FFCC00",
    "#AF52DE", "#FF2D55", "#5AC8FA", "#FF6B35"
)

/**
 * Ten icon keys passed to categoryIcon; the add form's default "label" is the last of them.
 */
private val iconNames = listOf(
    "briefcase", "person", "heart", "book", "cart",
    "dollarsign.circle", "house", "person.2", "folder", "label"
)
