/*
 * Renders the given text as one 24sp semibold line in the theme's onBackground color, padded 20dp
 * sideways and 4dp vertically, as content inside an animated content transition.
 */
package app.todo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

@Composable
fun AnimatedTextContent(scope: AnimatedContentScope, text: String) {
    Text(
        text,
        Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold
    )
}
