/*
 * Wraps the voice-input sheet body as a callable object that takes a ColumnScope, the active
 * Composer and change flags, and forwards its 21 captured values to TaskInputComposables.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

import com.example.anpaandroid.data.ai.VoiceRecognitionState

class VoiceSheetContent(
    val onTextChange: (String) -> Unit,
    val onSelect: (Any?) -> Unit,
    val content: kotlin.jvm.functions.Function2<Any?, Any?, Any>,
    val onResult: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val isVisible: Boolean,
    val text: String,
    val recognitionState: VoiceRecognitionState,
    val isListening: Boolean,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    val onClose: () -> Unit,
    val showHints: Boolean,
    val isLoading: Boolean,
    val onConfirm: () -> Unit,
    val isEnabled: Boolean,
    val onRetry: () -> Unit,
    val hasError: Boolean,
    val lineCount: Int,
    val onClear: (Any?) -> Unit,
    val onCancel: (Any?) -> Unit
) : kotlin.jvm.functions.Function3<ColumnScope, Any?, Any?, Any> {
    override fun invoke(p1: ColumnScope, p2: Any?, p3: Any?): Any {
        val `$composer` = p2 as Composer
        val `$changed` = p3 as Int
        var `$dirty` = `$changed`
        // The body runs unless $changed masked with 0x11 equals 16 while the composer is skipping.
        // For example, $changed 16 can skip, but 17 always runs. The ColumnScope p1 is not passed
        // on.
        if (`$dirty` and 0x11 != 16 || !`$composer`.skipping) {
            // Arguments are passed by position in constructor order. Several share a type
            // (onStart, onStop and onClose are all () -> Unit), so reordering them would still
            // compile but swap their behavior.
            TaskInputComposables(onTextChange, onSelect, content, onResult, onDismiss, isVisible, text, recognitionState, isListening, onStart, onStop, onClose, showHints, isLoading, onConfirm, isEnabled, onRetry, hasError, lineCount, onClear, onCancel, `$composer`, 0)
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }
}
