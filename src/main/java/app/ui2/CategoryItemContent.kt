/*
 * Draws one of three small category labels, chosen by an integer kind: an icon-and-name row, a
 * compact name tag, or a count of list items. The item argument is untyped and is cast differently
 * for each kind, so the caller must pair each kind with a value of the matching type.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.model.CustomCategory

@Composable
fun CategoryItemContent(kind: Int, item: Any?, tint: Color) {
    when (kind) {
        0 -> {
            // Kind 0 accepts null and then falls back to the generic category icon and the 无分类
            // label.
            val c = item as CustomCategory?
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    if (c != null) categoryIcon(c.icon) else Icons.Outlined.Category,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = tint
                )
                Spacer(Modifier.width(6.dp))
                Text(c?.name ?: "无分类", color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
            }
        }
        1 -> {
            // Kind 1 casts to a non-null CustomCategory, so passing null or another type here
            // throws during composition.
            val c = item as CustomCategory
            Text(
                c.name,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = tint,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }
        else -> {
            // Every kind other than 0 or 1 lands here. Only the list's size is shown and the
            // element type is never checked, so a list of three tasks renders as 3.
            val tasks = item as List<*>
            Text(
                text = tasks.size.toString(),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = tint,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
