package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.Todo

@Composable
fun ColumnScope.TodoCardContent2(
    items: List<Todo>,
    catalog: CategoryCatalog,
    onItemClick: (Todo) -> Unit,
    onItemDelete: (Todo) -> Unit,
    onToggle: (Todo, Boolean) -> Unit,
    sectionColor: Color,
    sectionTitle: String
) {
    // Everything is wrapped in its own padded Column, so the receiver's ColumnScope adds nothing
    // inside.
    Column(Modifier.padding(12.dp)) {
        // 标题栏
        Row(
            Modifier.fillMaxWidth().padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 10dp dot is clipped to a circle and filled with sectionColor, which also tints
            // the badge, so each section keeps one color.
            Box(Modifier.size(10.dp).clip(CircleShape).background(sectionColor))
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the title the leftover width, so the badge stays at the right edge
            // and a long title is cut to one line with an ellipsis.
            Text(
                sectionTitle,
                Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The badge uses sectionColor at 20% alpha behind text in full sectionColor; with
            // three items it shows 3.
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = sectionColor.copy(alpha = 0.2f)
            ) {
                // 数量标记
                Text(
                    text = "${items.size}",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = sectionColor,
                    fontSize = 12.sp
                )
            }
        }

        // 内容区域
        if (items.isEmpty()) {
            // An empty list gets a fixed 80dp box with the placeholder text centered, at 40% alpha
            // of onSurface.
            Box(Modifier.fillMaxWidth().height(80.dp), contentAlignment = Alignment.Center) {
                Text(
                    "暂无待办",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    fontSize = 14.sp
                )
            }
        } else {
            // Rows are spaced 8dp apart.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(items = items, key = { it.id }) { item ->
                    val text = if (item.location.isNotBlank()) {
                        "${item.title} - @${item.getDisplayLocation(catalog)}"
                    } else {
                        "${item.title}"
                    }

                    TodoCard(
                        title = text,
                        todo = item,
                        onClick = { onItemClick(item) },
                        onDelete = { onItemDelete(item) },
                        onToggle = { checked -> onToggle(item, checked) },
                        isEvent = false
                    )
                }
            }
        }
    }
}
