/*
 * Wraps a rounded, tinted message box in AnimatedVisibility, so toggling visible animates the box
 * in and out instead of swapping it at once. The caller's modifier goes on the animated wrapper,
 * not on the box.
 */
package app.todo.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A short message under a detail section, shown while [visible]. */
@Composable
fun MessageBanner(message: String, visible: Boolean, modifier: Modifier = Modifier) {
    // Once visible turns false, the content leaves composition after its exit animation and then
    // takes no space.
    AnimatedVisibility(visible = visible, modifier = modifier) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.secondaryContainer,
        ) {
            // The text colour is paired with the secondaryContainer fill, so the contrast follows
            // the theme.
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 13.sp,
            )
        }
    }
}
