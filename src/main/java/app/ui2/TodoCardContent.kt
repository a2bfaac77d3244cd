package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.model.Todo
import java.util.ArrayList

/**
 * selectedIndex is only shown as text in the badge and is never used to index items. color tints
 * the swatch, the badge background and the badge text.
 */
class TodoCardContent(
    private val items: ArrayList<Todo>,
    private val onEdit: (Todo) -> Unit,
    private val onDelete: (Todo) -> Unit,
    private val color: Color,
    private val title: String,
    private val selectedIndex: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            // SpaceBetween pushes the swatch and title group to the start and the badge to the end
            // of the full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A 12dp swatch with 3dp corners, filled with color. The badge below reuses
                    // the same color at 20% alpha behind its text, so the two match.
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(color)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = color.copy(alpha = 0.2f)
                ) {
                    // The number is printed in the full-strength color over its own faded tint.
                    Text(text = selectedIndex.toString(), color = color)
                }
            }
            // spacedBy puts 8dp between rows, with no gap before the first row or after the last.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(items.size) { index ->
                    TodoListItemContent(items, onEdit, onDelete, 0)(this, index)
                }
            }
        }
    }
}
