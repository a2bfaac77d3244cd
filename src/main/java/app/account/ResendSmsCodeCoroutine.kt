package app.account

import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import o0.u0_2
import o0.y0_2

/** Requests a new SMS code and restarts the countdown. */
internal suspend fun resendSmsCodeCoroutine(
    service: BmobService,
    isSendingSms: u0_2<Boolean>,
    errorMsg: u0_2<String?>,
    phone: u0_2<String>,
    successMsg: u0_2<String?>,
    countdown: y0_2,
) {
    isSendingSms.value = true
    errorMsg.value = null
    // Unlike the first send, no existence check runs and errorCountdown is left untouched. Only
    // countdown is given 60.
    when (val result = service.requestSmsCode(phone.value)) {
        is BmobResult.Success -> {
            successMsg.value = "验证码已重新发送"
            countdown.g(60)
        }
        is BmobResult.Error ->
            errorMsg.value = result.message
    }
    isSendingSms.value = false
}
