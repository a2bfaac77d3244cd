/*
 * Renders a settings row with a title, a dimmed caption and a scaled-down switch, and wraps that
 * row in a SectionCard when kind is not 0. The switch shows only the checked value it was given
 * and reports taps through onCheckedChange, so the caller must feed the new value back as checked
 * for the switch to move. Every non-zero kind builds a fresh kind-0 instance inside the card, so
 * the row content exists once and the card variant reuses it.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.SectionCard

internal class HomeSectionLambda(
    val kind: Int,
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            // Content of the section card: labels on the left, switch on the right
            0 -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all width left after the switch, so long labels
                // wrap instead of pushing the switch off the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text("首页显示分类栏", fontSize = 15.sp)
                    Text(
                        "在待办首页顶部按分类快速筛选",
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    )
                }
                // scale(0.8f) only shrinks how the switch is drawn, and its layout slot keeps the
                // full size.
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.scale(0.8f),
                )
            }
            // List item wrapping the content above in a section card
            else -> SectionCard {
                // Kind 0 is passed explicitly because any non-zero kind here would build another
                // card and recurse without end.
                HomeSectionLambda(0, onCheckedChange, checked)()
            }
        }
    }
}
