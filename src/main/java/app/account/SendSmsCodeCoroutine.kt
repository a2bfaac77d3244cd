/*
 * Runs checkUserExists before requesting a code. Only a Success whose data is true stops the flow;
 * an Error from the check falls through to requestSmsCode.
 */
package app.account

import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

/** Checks that the phone number is not registered yet, then requests an SMS code. */
internal suspend fun sendSmsCodeCoroutine(
    service: BmobService,
    isSendingSms: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
    phone: MutableState<String>,
    successMsg: MutableState<String?>,
    countdown: MutableIntState,
    errorCountdown: MutableIntState,
) {
    isSendingSms.value = true
    errorMsg.value = null

    val check = service.checkUserExists(phone.value)
        // For example, Success(true) stops here, while Success(false) or an Error continues to the
        // request.
        if (check is BmobResult.Success && (check as BmobResult.Success<Boolean>).data) {
            errorMsg.value = "该手机号已注册，请直接登录"
            // isSendingSms is reset here because the return skips the final reset.
            isSendingSms.value = false
            return
    }

        when (val result = service.requestSmsCode(phone.value)) {
            is BmobResult.Success -> {
                successMsg.value = "验证码已发送"
                // Success starts both counters, countdown at 60 and errorCountdown at 2. On Error
                // neither counter changes.
                countdown.intValue = 60
                errorCountdown.intValue = 2
            }
            is BmobResult.Error ->
                errorMsg.value = result.message
        }

    isSendingSms.value = false
}
