/*
 * Builds the category filter UI and the color and icon lookups used with it. CategoryFilterBar
 * lays out a scrolling row of CategoryChip items and a button that opens a bottom sheet listing
 * every category with its count. Choices leave through onSelect: the caller owns selectedId and
 * passes it back, and the only state kept here is whether the sheet is open. categoryColor and
 * categoryIcon turn a CustomCategory's stored hex string and icon key into Compose values, and
 * taskCategoryColor gives a fixed color for each TaskCategory.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.HistoryEdu
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Label
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.TaskCategory

/** “无分类”及未设置分类时使用的灰色。 */
val NoCategoryColor = Color(0xFF8E8E93)

/**
 * Holds an untyped category value for descendants, and reads return null when no ancestor provides
 * one. Because it is static, changing a provided value recomposes the whole provided subtree, not
 * only the composables that read it.
 */
val LocalCategoryValue = staticCompositionLocalOf<Any?> { null }

/**
 * Draws a pill-shaped chip. When selected, the given color supplies the 15%-alpha fill, a 1.5 dp
 * border, the icon tint and the text color; when unselected, theme surface and text colors are
 * used with no border.
 */
@Composable
fun CategoryChip(
    title: String,
    icon: ImageVector,
    isSelected: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    // Clipping before clickable keeps the press ripple inside the same 20 dp rounded shape that
    // the Surface draws.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp),
        color = if (isSelected) color.copy(alpha = 0.15f)
        else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        border = if (isSelected) BorderStroke(1.5.dp, color) else null
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = if (isSelected) color else MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = title,
                color = if (isSelected) color else MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * 分类筛选栏：selectedId 为 -1 表示“全部”，为 0 表示“无分类”。
 * 隐藏的分类只有在被选中时才显示。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryFilterBar(
    categories: List<CustomCategory>,
    selectedId: Long,
    counts: Map<Long, Int>,
    onSelect: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // The sheet's open flag is remembered across recompositions but lost on a configuration
    // change.
    var showSheet by remember { mutableStateOf(false) }
    // Hidden categories stay in the bar only while selected, so the current choice stays visible.
    // For example, with A (id 3, hidden) and B (id 5), the bar shows 全部, A, B when selectedId is
    // 3, but only 全部, B when it is 5.
    val visibleCategories = categories.filter { !it.isHidden || it.id == selectedId }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the chips whatever width the menu button leaves and lets them scroll
        // inside it, so the button stays fixed at the end.
        Row(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CategoryChip(
                title = "全部",
                icon = Icons.Outlined.Apps,
                isSelected = selectedId == -1L,
                color = MaterialTheme.colorScheme.primary,
                onClick = { onSelect(-1L) }
            )
            for (category in visibleCategories) {
                CategoryChip(
                    title = category.name,
                    icon = categoryIcon(category.icon),
                    isSelected = selectedId == category.id,
                    color = categoryColor(category),
                    onClick = { onSelect(category.id) }
                )
            }
            // The 无分类 chip is shown only while that filter is already active, and tapping it sends
            // 0 again.
            if (selectedId == 0L) {
                CategoryChip(
                    title = "无分类",
                    icon = Icons.Outlined.Folder,
                    isSelected = true,
                    color = NoCategoryColor,
                    onClick = { onSelect(0L) }
                )
            }
        }
        IconButton(
            onClick = { showSheet = true },
            modifier = Modifier.padding(end = 4.dp)
        ) {
            Icon(imageVector = Icons.Outlined.MoreVert, contentDescription = null)
        }
    }

    // The sheet lists every category, hidden ones included; a category missing from counts shows
    // 0.
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { showSheet = false }) {
            for (category in categories) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Selecting a category also closes the sheet, so one tap both applies
                            // the filter and dismisses it.
                            onSelect(category.id)
                            showSheet = false
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = categoryIcon(category.icon),
                        contentDescription = null,
                        tint = categoryColor(category)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // weight(1f) on the name pushes the count to the right edge, and the selected
                    // category's name takes its category color.
                    Text(
                        text = category.name,
                        modifier = Modifier.weight(1f),
                        color = if (category.id == selectedId) categoryColor(category)
                        else MaterialTheme.colorScheme.onSurface
                    )
                    Text(
                        text = (counts[category.id] ?: 0).toString(),
                        color = NoCategoryColor
                    )
                }
            }
        }
    }
}

/** 自定义分类的颜色；colorHex 无法解析时退回默认紫色。 */
fun categoryColor(category: CustomCategory): Color {
    // parseColor throws for strings it cannot read, such as a malformed hex value or an unknown
    // color name; any exception falls back to the fixed color.
    return try {
        Color(android.graphics.Color.parseColor(category.colorHex))
    } catch (_: Exception) {
        Color(0xFF5856D6)
    }
}

/**
 * Matching is exact and case-sensitive: "house" and "home" both give Home, but "Home" and any key
 * not listed fall back to Label.
 */
fun categoryIcon(key: String): ImageVector {
    return when (key) {
        "person" -> Icons.Outlined.Person
        "people", "person.2" -> Icons.Outlined.People
        "book", "menu_book" -> Icons.Outlined.HistoryEdu
        "briefcase", "work" -> Icons.Outlined.Business
        "heart", "favorite" -> Icons.Outlined.Favorite
        "house", "home" -> Icons.Outlined.Home
        "cart", "shopping_cart" -> Icons.Outlined.ShoppingCart
        "dollarsign.circle", "wallet" -> Icons.Outlined.CreditCard
        "folder" -> Icons.Outlined.Folder
        else -> Icons.Outlined.Label
    }
}

fun taskCategoryColor(category: TaskCategory): Color {
    // The when has no else branch, so it compiles only while it covers every TaskCategory value;
    // adding a value requires a branch here.
    return when (category) {
        // This is the same value as NoCategoryColor but written separately, so changing one does
        // not change the other.
        TaskCategory.NONE -> Color(0xFF8E8E93)
        TaskCategory.WORK -> Color(0xFF007AFF)
        TaskCategory.PERSONAL -> Color(0xFF5856D6)
        TaskCategory.HEALTH -> Color(0xFFFF3B30)
        TaskCategory.STUDY -> Color(0xFFFF9500)
        TaskCategory.SHOPPING -> Color(0xFF34C759)
        TaskCategory.FINANCE -> Color(0xFFFFCC00)
        TaskCategory.HOME -> Color(0xFFAF52DE)
        TaskCategory.SOCIAL -> Color(0xFFFF2D55)
    }
}
