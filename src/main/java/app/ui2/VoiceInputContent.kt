/*
 * Draws a 34dp rounded action button for use inside AnimatedContent, choosing its look from an
 * integer state. State 1 shows a send button that calls onSend, state 2 shows a spinner with no
 * click handler, and every other value shows a voice button that calls onStart. recording only
 * affects that last case, switching its background to the theme error color and its icon between
 * stop and mic. All three boxes share size, corner radius and centring, so changing state keeps
 * the button's footprint.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AccentColor

/**
 * recording is a val fixed per instance, so a change in recording state needs a new instance
 * before the button reflects it.
 */
class VoiceInputContent(
    private val onSend: () -> Unit,
    private val onStart: () -> Unit,
    private val recording: Boolean
) {
    // State 1: send button, state 2: busy indicator, otherwise: voice input toggle
    @Composable
    operator fun invoke(scope: AnimatedContentScope, state: Int) {
        // Any state other than 1 or 2, including 0 or a negative value, falls through to the voice
        // button.
        when (state) {
            1 -> {
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AccentColor)
                        .clickable(onClick = onSend),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Send,
                        contentDescription = "发送",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            }
            // This box has no clickable modifier, so taps in the busy state do nothing.
            2 -> {
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AccentColor),
                    contentAlignment = Alignment.Center
                ) {
                    // An 18dp spinner centred in the 34dp box, drawn white to match the icons of
                    // the other states.
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }
            }
            else -> {
                // onStart is the only handler for both starting and stopping. recording changes
                // only the look, so the callback itself must decide which action to take.
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (recording) MaterialTheme.colorScheme.error else AccentColor)
                        .clickable(onClick = onStart),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon and its content description follow the same recording flag, so
                    // screen readers hear the action that matches the icon shown.
                    Icon(
                        imageVector = if (recording) Icons.Default.Stop else Icons.Default.Mic,
                        contentDescription = if (recording) "停止录音" else "语音输入",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
