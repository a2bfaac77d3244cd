/*
 * Applies an input mode change: VOICE and IMAGE are blocked for non-Pro users, and any other
 * accepted change is stored, with attachment and text cleared unless the new mode is IMAGE.
 */
package app.ui2

import androidx.compose.runtime.MutableState

/**
 * 入力モード切替: PRO 機能の制限チェック付き
 */
private class InputModeHandler(
    private val isPro: Boolean,
    private val onProRequired: (com.example.anpaandroid.data.user.ProFeature) -> Unit,
    private val modeState: MutableState<DetailComposables>,
    private val attachmentState: MutableState<Any?>,
    private val textState: MutableState<String>
) : Function1<DetailComposables, Unit> {
    override fun invoke(mode: DetailComposables) {
        // A non-Pro request for a gated mode reports the matching feature and returns before
        // modeState is written, so the current mode stays.
        if (!isPro && mode == DetailComposables.VOICE) {
            onProRequired(com.example.anpaandroid.data.user.ProFeature.VOICE_INPUT)
            return
        }
        if (!isPro && mode == DetailComposables.IMAGE) {
            onProRequired(com.example.anpaandroid.data.user.ProFeature.IMAGE_RECOGNITION)
            return
        }
        modeState.value = mode
        // Choosing any mode other than IMAGE discards the attachment and text, while IMAGE keeps
        // them.
        if (mode != DetailComposables.IMAGE) {
            attachmentState.value = null
            textState.value = ""
        }
    }
}
