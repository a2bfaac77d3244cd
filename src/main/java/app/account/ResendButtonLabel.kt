/*
 * Shows the seconds left on the countdown, for example "42s", and switches to the resend text once
 * the countdown reaches 0 or below.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ResendButtonLabel(countdown: MutableIntState) {
    Text(
        if (countdown.intValue > 0) "${countdown.intValue}s" else "重新发送",
        fontSize = 14.sp
    )
}
