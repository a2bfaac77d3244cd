/*
 * Renders an icon-picker form with a single-line name field, a grid of color swatches and a grid
 * of icons, each grid laid out five to a row. All state lives in the three MutableState holders
 * the caller passes in, so every edit is written straight back to them and the caller reads the
 * result from the same holders. Reading their values during composition makes Compose recompose
 * the picker when they change. The chosen color is kept in filterText and matched ignoring case,
 * while the chosen icon is kept in selectedItem and matched exactly.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.CategoryUi

class IconPickerContent(
    title: MutableState<String>,
    filterText: MutableState<String>,
    private val selectedColor: Color,
    selectedItem: MutableState<String>
) : @Composable () -> Unit {

    /**
     * These keep references to the caller's state holders rather than copies, so writes here are
     * visible to whoever created them.
     */
    private val selectedItem = selectedItem
    private val title = title
    private val filterText = filterText

    @Composable
    override fun invoke() {
        // One 8dp value serves as swatch gap, row bottom padding and icon corner radius.
        val padding = 8.dp
        Column {
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                label = { Text("图标名称") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(Modifier.height(16.dp))
            Text("颜色", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
            Spacer(Modifier.height(padding))

            // Chunk colors into rows of 5
            val colorChunks = colorPalette.chunked(5)
            // With 12 colors, chunked(5) yields rows of 5, 5 and 2, and the short last row stays
            // left-aligned; an empty palette draws no rows.
            colorChunks.forEach { chunk ->
                Row(
                    modifier = Modifier.padding(bottom = padding),
                    horizontalArrangement = Arrangement.spacedBy(padding)
                ) {
                    chunk.forEach { colorName ->
                        val isSelected = filterText.value.equals(colorName, ignoreCase = true)
                        ColorSwatch(
                            colorName = colorName,
                            isSelected = isSelected,
                            onClick = { filterText.value = colorName }
                        )
                    }
                }
            }

            Spacer(Modifier.height(padding))

            Text("图标", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
            Spacer(Modifier.height(padding))

            // Chunk icons into rows of 5
            val iconChunks = iconNames.chunked(5)
            iconChunks.forEach { chunk ->
                Row(
                    modifier = Modifier.padding(bottom = padding),
                    horizontalArrangement = Arrangement.spacedBy(padding)
                ) {
                    chunk.forEach { iconName ->
                        val isSelected = selectedItem.value == iconName
                        // Selected icons get a 15% alpha fill of selectedColor and a full-strength
                        // border, while the rest stay transparent with a faint outline.
                        val bgColor =
                            if (isSelected) selectedColor.copy(alpha = 0.15f) else Color.Transparent
                        val borderColor =
                            if (isSelected) selectedColor else MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(RoundedCornerShape(padding))
                                .background(bgColor)
                                .border(1.dp, borderColor, RoundedCornerShape(padding))
                                .clickable { selectedItem.value = iconName },
                            contentAlignment = Alignment.Center
                        ) {
                            // With contentDescription null, accessibility services get no label
                            // for the icon.
                            Icon(
                                imageVector = CategoryUi.categoryIcon(iconName),
                                contentDescription = null,
                                tint = if (isSelected) selectedColor else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    }
                }
            }
        }

    }
}
