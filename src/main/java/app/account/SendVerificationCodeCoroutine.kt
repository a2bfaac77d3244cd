/*
 * Requests a verification code by email or SMS through BmobService after checking the address
 * format, and on success clears the error, shows a message and sets countdownTimer to 60.
 */
package app.account

import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

internal suspend fun sendVerificationCode(
    bmobService: BmobService,
    loginMethod: MutableState<LoginMethod>,
    emailText: MutableState<String>,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>,
    phoneText: MutableState<String>,
    successMessage: MutableState<String?>,
    countdownTimer: MutableIntState
) {
    // Any mode other than EMAIL, PASSWORD included, takes the phone branch, and an invalid address
    // returns early without touching loading.
    val result: BmobResult<*> = if (loginMethod.value == LoginMethod.EMAIL) {
        if (!emailRegex.matches(emailText.value)) {
            errorMessage.value = "请输入正确的邮箱"
            return
        }
        loading.value = true
        bmobService.sendEmailCode(emailText.value)
    } else {
        if (!phoneRegex.matches(phoneText.value)) {
            errorMessage.value = "请输入正确的11位手机号"
            return
        }
        loading.value = true
        bmobService.requestSmsCode(phoneText.value)
    }
    // Loading is reset before the result is inspected, so both outcomes leave it false.
    loading.value = false
    when (result) {
        is BmobResult.Error -> errorMessage.value = result.message
        is BmobResult.Success -> {
            errorMessage.value = null
            successMessage.value = "验证码已发送"
            countdownTimer.intValue = 60
        }
    }
}
