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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate

/**
 * Todo アイテムの Card コンテンツ。
 * variant=0: タイトルと期限を縦に並べたカード, variant=1: 完了状態に応じて表示を変えるカード
 */
private class TodoCard private constructor(
    private val variant: Int,
    private val todo: Todo,
    private val color: Color,
    private val onClick: () -> Unit
) {
    constructor(color: Color, onClick: () -> Unit, todo: Todo) : this(0, todo, color, onClick)

    constructor(todo: Todo, color: Color, onClick: () -> Unit) : this(1, todo, color, onClick)

    /**
     * The ColumnScope argument is not used, and all layout comes from the Row or Column built
     * below.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        if (variant == 0) {
            Row(modifier = Modifier.padding(12.dp)) {
                // A 3 dp wide, 36 dp tall bar in the given color, with RoundedCornerShape(2)
                // meaning corners rounded by 2 percent.
                Box(Modifier.width(3.dp).height(36.dp).clip(RoundedCornerShape(2)).background(color))
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the text column the width left over after the bar, the spacer
                // and the 24 dp button, so a long title cuts off after two lines instead of
                // pushing the button out.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = todo.title,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    todo.dueDate?.let { due ->
                        Spacer(Modifier.height(4.dp))
                        val isOverdue = due.isBefore(LocalDate.now())
                        Text(
                            text = "截止: ${due.monthValue}/${due.dayOfMonth}",
                            fontSize = 12.sp,
                            color = if (isOverdue) AppColors.Overdue else { MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f) }
                        )
                    }
                }
                IconButton(onClick = onClick, modifier = Modifier.size(24.dp)) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
        } else {
            Column(modifier = Modifier.padding(12.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // This is the same color bar as in variant 0, but 40 dp tall to match the
                    // title row of this layout.
                    Box(Modifier.width(3.dp).height(40.dp).clip(RoundedCornerShape(2)).background(color))
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = todo.title,
                        modifier = Modifier.weight(1f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (todo.isCompleted) { MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f) } else { MaterialTheme.colorScheme.onSurface },
                        textDecoration = if (todo.isCompleted) TextDecoration.LineThrough else null,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    IconButton(onClick = onClick, modifier = Modifier.size(24.dp)) {
                        Icon(if (todo.isCompleted) Icons.Default.CheckCircle else Icons.Default.Check, contentDescription = null)
                    }
                }
                todo.dueDate?.let { due ->
                    Spacer(Modifier.height(8.dp))
                    // 完了済みの場合は期限切れでも強調しない
                    val isOverdue = due.isBefore(LocalDate.now()) && !todo.isCompleted
                    Text(
                        "截止: ${due.monthValue}/${due.dayOfMonth}",
                        fontSize = 12.sp,
                        color = if (isOverdue) AppColors.Overdue else { MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f) }
                    )
                }
            }
        }
    }
}
