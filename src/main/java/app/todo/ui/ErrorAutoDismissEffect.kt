/*
 * Shows a transient message taken from the current UI state, then clears it. This only happens
 * while showFlag is set. The function suspends, so it must run in a coroutine such as a
 * LaunchedEffect.
 */
package app.todo.ui

import androidx.compose.runtime.MutableState
import app.todo.actions.HomeViewModel
import app.todo.actions.HomeViewModel.UiState
import kotlinx.coroutines.delay

 /**
  * Success messages stay for 1.4 seconds and other non-loading messages for 2 seconds. After that
  * the message is cleared, the controller is reset and showFlag is turned off.
  */
 suspend fun errorAutoDismissEffect(controller: HomeViewModel, showFlag: MutableState<Boolean>, uiState: MutableState<UiState>, loadingFlag: MutableState<Boolean>, errorMessage: MutableState<String?>, doneFlag: MutableState<Boolean>) { if (showFlag.value) {
                // The state is read once. Changes made during the delay are not re-evaluated.
                val state = uiState.value
                when {
                    (state.isSuccess && state.message != null) -> {
                        // 成功状态
                        loadingFlag.value = false
                        errorMessage.value = state.message // 显示成功信息

                        // 1.4秒后收起
                        delay(1400)
                        errorMessage.value = null
                        controller.resetUiState()
                        showFlag.value = false
                        // doneFlag is cleared only on the success path.
                        doneFlag.value = false
                    }
                    (!state.isLoading && state.message != null) -> {
                        // For these messages every flag is left untouched, so showFlag stays true
                        // and nothing is reset.
                        if (state.message == "请确认任务信息" || 
                            state.message == "AI_QUOTA_EXHAUSTED" || 
                            state.message == "AI_PRIVACY_CONSENT_REQUIRED" || 
                            state.message.contains("PRO_FEATURE_")) {
                            // 跳过
                        } else {
                            // The error path sets loadingFlag to true, while the success path sets
                            // it to false.
                            loadingFlag.value = true
                            errorMessage.value = state.message                    // 2秒后收起错误
                    delay(2000)
                    errorMessage.value = null
                    controller.resetUiState()
                    showFlag.value = false
                        }
                    }
                }
            } }
