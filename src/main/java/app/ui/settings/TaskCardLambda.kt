/*
 * Draws a task card with an icon tile on the left and text on the right. The title and the
 * description share the top line, and the subtitle sits dimmed underneath. The icon comes from
 * TaskCardIconLambda with iconResId and kind 0, placed inside a rounded Surface tinted with
 * IconBackgroundColor. invoke only delegates to Card, so an instance can be called like a
 * composable lambda.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.IconBackgroundColor

/**
 * The constructor order does not match the screen order: description is drawn beside the title,
 * and subtitle is drawn below both.
 */
internal class TaskCardLambda(
    val iconResId: Int,
    val subtitle: String,
    val title: String,
    val description: String,
) {

    @Composable
    fun Card() {
        // Alignment.Top keeps the icon level with the title line when the subtitle wraps onto
        // several lines.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = IconBackgroundColor,
            ) {
                TaskCardIconLambda(iconResId, 0)()
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column the width left after the icon and the 12dp gap, so
            // long text wraps inside the card.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    Spacer(Modifier.width(8.dp))
                    // Same size as the title but without bold, so only weight separates the two on
                    // the shared line.
                    Text(
                        description,
                        fontSize = 16.sp,
                    )
                }
                Spacer(Modifier.height(4.dp))
                // lineHeight 20sp spaces out a subtitle that wraps, and alpha 0.7 dims it below
                // the title.
                Text(
                    subtitle,
                    fontSize = 13.sp,
                    lineHeight = 20.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                )
            }
        }
    }
    @Composable
    operator fun invoke() {
        Card()
    }
}
