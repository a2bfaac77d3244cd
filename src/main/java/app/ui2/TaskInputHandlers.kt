package app.ui2

import android.net.Uri
import java.time.LocalDate
import androidx.compose.runtime.MutableState

/**
 * タスク入力画面の各コールバック。
 * kind=0: 撮影結果, kind=1: 日付選択, kind=2: テキスト解析, それ以外: 日付設定
 */
private class TaskInputHandlers(
    private val uiState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val kind: Int,
    private val otherState: MutableState<Any?> = flagState
) : Function1<Any?, Unit> {
    /**
     * This overload drops anotherState and always builds kind 1, the date selection handler, which
     * writes the picked date to flagState or otherState by the flag in uiState.
     */
    constructor(
        uiState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        otherState: MutableState<Any?>,
        anotherState: MutableState<Any?>,
        resultState: MutableState<Any?>
    ) : this(uiState, flagState, resultState, 1, otherState)

    /**
     * Each kind casts p1 to its own type, so passing the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // 撮影結果: 成功時に画像を確定して IMAGE モードへ
                val confirmed = p1 as Boolean
                // The pending Uri is confirmed and the mode switches to IMAGE only when capture
                // succeeded; otherwise nothing changes.
                if (confirmed && (uiState.value as Uri?) != null) {
                    flagState.value = uiState.value as Uri?
                    resultState.value = DetailComposables.IMAGE
                }
            }
            1 -> {
                // 日付選択
                val date = p1 as LocalDate
                val isNewText = TaskComposables.getFlag(uiState)
                if (isNewText) flagState.value = date
                else otherState.value = date
                resultState.value = false
            }
            2 -> {
                // テキスト解析
                val title = p1 as String
                // Both flags are cleared before the parsed title result is published.
                uiState.value = false
                flagState.value = false
                resultState.value = TaskComposables.createTitleResult(title)
            }
            else -> {
                // 日付を設定してフラグを切り替える
                val date = p1 as LocalDate
                // Stores the date, clears flagState and sets resultState to true.
                uiState.value = date
                flagState.value = false
                resultState.value = true
            }
        }
    }
}
