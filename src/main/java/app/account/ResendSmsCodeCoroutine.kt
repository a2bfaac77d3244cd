/*
 * Requests a new code with isSendingSms set for the call and cleared on both outcomes. Unlike the
 * first send, there is no registration check and errorCountdown is not touched.
 */
package app.account

import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

/** Requests a new SMS code and restarts the countdown. */
internal suspend fun resendSmsCodeCoroutine(
    service: BmobService,
    isSendingSms: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
    phone: MutableState<String>,
    successMsg: MutableState<String?>,
    countdown: MutableIntState,
) {
    isSendingSms.value = true
    errorMsg.value = null
    when (val result = service.requestSmsCode(phone.value)) {
        is BmobResult.Success -> {
            successMsg.value = "验证码已重新发送"
            // countdown is reset to 60 only on success, so a failed resend leaves its value as it
            // was.
            countdown.intValue = 60
        }
        is BmobResult.Error ->
            errorMsg.value = result.message
    }
    isSendingSms.value = false
}
