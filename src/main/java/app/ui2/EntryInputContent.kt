/*
 * Renders one of two composable bodies, picked by a private switchId that is fixed at
 * construction. Branch 0 draws the decoration box of a text field, and branch 1 draws the content
 * of a button row. The two public constructors differ only in parameter order, and that order
 * picks the branch: (String, Boolean) gives 0 and (Boolean, String?) gives 1. invoke takes an
 * untyped argument that only branch 0 reads, casting it to the inner text field lambda.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class EntryInputContent private constructor(private val switchId: Int) {
    private var text: String? = null
    private var active: Boolean = false

    /**
     * Text must not be null here, because branch 0 dereferences it with !!.
     */
    constructor(text: String, active: Boolean) : this(0) {
        this.text = text
        this.active = active
    }

    /**
     * Text may be null here, because branch 1 only checks it for null to choose the label. For
     * example, (false, null) shows the check icon with the second label.
     */
    constructor(active: Boolean, text: String?) : this(1) {
        this.active = active
        this.text = text
    }

    @Composable
    operator fun invoke(p: Any) {
        if (switchId == 0) {
            // Decoration box of the input field: placeholder shown while the text is empty
            @Suppress("UNCHECKED_CAST")
            val innerTextField = p as @Composable () -> Unit
            Box(contentAlignment = Alignment.CenterStart) {
                // An empty string shows a placeholder, one of two fixed strings chosen by active.
                // Any typed character hides it.
                if (text!!.isEmpty()) {
                    Text(
                        text = if (active) "正在聆听…" else "例如：明天下午3点和产品开会",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                // The field is drawn after the placeholder, so it lies on top of it in the same
                // Box.
                innerTextField()
            }
        } else {
            // Button content: progress indicator while busy, otherwise an icon
            if (active) {
                // When active, a 20dp spinner takes the place of the check icon. Both paths add
                // the same 8dp spacer, so the label does not shift.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
                Spacer(Modifier.width(8.dp))
            } else {
                Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(
                text = if (text != null) "开始使用 Anpa" else "记录这件事",
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
