/*
 * Draws one full-width row with 12dp rounded corners showing a title in corner brackets, a small
 * forward arrow and a pill-shaped value badge. Every color comes from a constructor field. The
 * data is fixed when the object is built, and the instance is then called as a composable with the
 * surrounding AnimatedVisibilityScope.
 */
package app.todo.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 动画显示的标签行：带引号的标题、箭头图标和带底色的数值
 */
class AnimatedLabelRow(
    val backgroundColor: Color,
    val title: String,
    val titleColor: Color,
    val iconColor: Color,
    val valueBackgroundColor: Color,
    val value: String
) {
    /**
     * Declared as operator invoke so a caller renders the row with row(scope), like a function
     * call.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // Clip comes before background so the fill follows the rounded corners, and padding comes
        // after background so the inner spacing is painted too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .padding(horizontal = 16.dp, vertical = 12.dp)
,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title all the width left after the icon and badge are measured,
            // so a long title is squeezed instead of pushing the badge off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = "「${title}」",
                color = titleColor,
                fontSize = 14.sp
            )
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.ArrowForward,
                contentDescription = null,
                tint = iconColor,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(14.dp)
            )

            // The same clip-then-background order makes the badge a pill, and its text is always
            // white whatever valueBackgroundColor is.
            Text(
                text = value,
                modifier = Modifier
                .clip(CircleShape)
                .background(valueBackgroundColor)
                .padding(horizontal = 10.dp, vertical = 6.dp)
                ,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
