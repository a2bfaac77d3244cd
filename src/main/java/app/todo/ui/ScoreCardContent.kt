/*
 * Draws the body of a score card as one padded row, with a text column on the left holding a fixed
 * heading and the label, and a round badge on the right showing the score. The single color
 * textColor tints the label and the score digits, and at 20% opacity the badge background, so that
 * one value sets the card's whole accent.
 */
package app.todo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ScoreCardContent(
    private val label: String,
    private val textColor: Color,
    private val score: Int
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // SpaceBetween pushes the text column and the badge to opposite ends of the full-width
        // row, and they are centred vertically against each other.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    text = "效率评分",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = label,
                    color = textColor,
                    fontSize = 14.sp
                )
            }
            // Circular badge holding the score
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(textColor.copy(alpha = 0.2f)),
                contentAlignment = Alignment.Center
            ) {
                // The badge size is fixed at 64dp, so the circle stays the same size whether score
                // is 7 or 1234; only the digits inside change.
                Text(
                    text = score.toString(),
                    color = textColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
    }
}
