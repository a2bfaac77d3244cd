/*
 * Supplies the content of a skip button: a fixed 14sp line of text coloured with skipLabelColor,
 * placed in the button's row scope.
 */
package app.todo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

class SkipButtonLabel(
    private val skipLabelColor: Color
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text(
            text = "跳过，稍后体验",
            color = skipLabelColor,
            fontSize = 14.sp
        )
    }
}
