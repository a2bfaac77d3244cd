/*
 * Draws a summary card whose layout depends on kind. Kind 0 builds an inline row with a tinted
 * circular icon badge beside two text lines, and every other kind passes both counts to
 * PermissionOverviewCard. The counts are shown exactly as given.
 */
package app.todo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import theme.AccentColor

@Composable
fun EnabledItemsCard(kind: Int, enabledCount: Int, totalCount: Int) {
    when (kind) {
        // Kind 0 fills the width with 16dp padding and centers its children vertically, so the
        // 42dp badge and the two-line text share a midline.
        0 -> Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Badge: a 42dp circle filled with AccentColor at 14% alpha; clip comes before
            // background so the fill is drawn inside the circle rather than as a square.
            Box(
                Modifier.size(42.dp).clip(CircleShape).background(AccentColor.copy(alpha = 0.14f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(j0.d_2.D0(), null, Modifier.size(22.dp), tint = AccentColor)
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the 42dp badge and 12dp
            // spacer.
            Column(Modifier.weight(1f)) {
                Text("按需授权，选择权在你", color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.Medium)
                // Second line shows the counts, e.g. enabledCount 3 and totalCount 8 render as 3 /
                // 8, in 13sp at 70% opacity so it reads as secondary.
                Text("已开启 $enabledCount / $totalCount 项", fontSize = 13.sp, color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f))
            }
        }
        else -> PermissionOverviewCard(enabledCount, totalCount)
    }
}
