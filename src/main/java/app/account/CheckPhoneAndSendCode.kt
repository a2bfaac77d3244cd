/*
 * Runs the first step of SMS verification: it asks the service whether the phone is registered,
 * stops with an error message if it is not, and otherwise requests an SMS code. Results go back
 * into the caller's Compose state holders, so the UI updates without any return value.
 */
package app.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService

suspend fun CheckPhoneAndSendCode(
    bmobService: BmobService,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    phone: MutableState<String>,
    successMessage: MutableState<String?>,
    countdown: MutableIntState,
    remainingAttempts: MutableIntState
) {
    // Loading stays true across both network calls and is cleared on each exit, the early return
    // included.
    isLoading.value = true
    errorMessage.value = null
    when (val existsResult = bmobService.checkUserExists(phone.value)) {
        is BmobResult.Success -> {
            if (!existsResult.data) {
                errorMessage.value = "该手机号未注册"
                isLoading.value = false
                return
            }
        }

        is BmobResult.Error -> {
        }
    }
    when (val sendResult = bmobService.requestSmsCode(phone.value)) {
        is BmobResult.Success -> {
            successMessage.value = "验证码已发送"
            // A successful send starts a 60-second countdown and resets the remaining attempts to
            // 2.
            countdown.intValue = 60
            remainingAttempts.intValue = 2
        }

        is BmobResult.Error -> {
            errorMessage.value = sendResult.message
        }
    }

    isLoading.value = false
}
