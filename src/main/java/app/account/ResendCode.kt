/*
 * Requests a fresh SMS code for the phone without checking first whether it is registered, and
 * restarts the countdown at 60 on success. It leaves any attempt counter untouched. A failure puts
 * the service's message into errorMessage, and isLoading is set before the call and cleared after
 * it.
 */
package app.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService

suspend fun ResendCode(
    bmobService: BmobService,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    phone: MutableState<String>,
    successMessage: MutableState<String?>,
    countdown: MutableIntState
) {
    isLoading.value = true
    errorMessage.value = null

    when (val result = bmobService.requestSmsCode(phone.value)) {
        is BmobResult.Success -> {
            successMessage.value = "验证码已重新发送"
            countdown.intValue = 60
        }

        is BmobResult.Error -> {
            errorMessage.value = result.message
        }
    }

    isLoading.value = false
}
