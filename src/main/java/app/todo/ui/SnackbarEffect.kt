/*
 * Shows one of four fixed snackbar messages chosen by variant.
 */
package app.todo.ui

import androidx.compose.material3.SnackbarHostState

suspend fun SnackbarEffect(variant: Int, snackbarHost: androidx.compose.material3.SnackbarHostState) {
    // Each call suspends until the snackbar is dismissed; any variant other than 0, 1 or 2 shows
    // the last message, with no action label and withDismissAction false.
    when (variant) {
        0 -> snackbarHost.showSnackbar("事件已删除", null as String?, false)
        1 -> snackbarHost.showSnackbar("待办已删除", null as String?, false)
        2 -> snackbarHost.showSnackbar("今日 AI 次数已用完，可手动创建", null as String?, false)
        else -> snackbarHost.showSnackbar("已改期", null as String?, false)
    }
}
