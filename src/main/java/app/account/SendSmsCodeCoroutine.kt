package app.account

import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import o0.u0_2
import o0.y0_2

/** Checks that the phone number is not registered yet, then requests an SMS code. */
internal suspend fun sendSmsCodeCoroutine(
    service: BmobService,
    isSendingSms: u0_2<Boolean>,
    errorMsg: u0_2<String?>,
    phone: u0_2<String>,
    successMsg: u0_2<String?>,
    countdown: y0_2,
    errorCountdown: y0_2,
) {
    isSendingSms.value = true
    errorMsg.value = null

    val check = service.checkUserExists(phone.value)
        // Only a confirmed true blocks the request. An Error from checkUserExists falls through,
        // and an SMS is still requested.
        if (check is BmobResult.Success && (check as BmobResult.Success<Boolean>).data) {
            errorMsg.value = "该手机号已注册，请直接登录"
            isSendingSms.value = false
            return
    }

        when (val result = service.requestSmsCode(phone.value)) {
            is BmobResult.Success -> {
                successMsg.value = "验证码已发送"
                // Both counters are set only after the code request succeeds. On failure they keep
                // their previous values.
                countdown.g(60)
                errorCountdown.g(2)
            }
            is BmobResult.Error ->
                errorMsg.value = result.message
        }

    isSendingSms.value = false
}
