/*
 * Sends the phone, the code and the new password to the service in one call and copies the result
 * into the caller's state. On success it shows a message, waits briefly, then navigates back.
 */
package app.account

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import kotlinx.coroutines.delay

// 通过短信验证码重置密码，成功后返回上一页
suspend fun ResetPasswordSubmit(
    bmobService: BmobService,
    onNavigateBack: () -> Unit,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    phone: MutableState<String>,
    code: MutableState<String>,
    newPassword: MutableState<String>,
    successMessage: MutableState<String?>
) {
    isLoading.value = true
    errorMessage.value = null
    // The phone, the code and the new password are passed through without any local check.
    when (val resetResult = bmobService.resetPasswordWithSms(phone.value, code.value, newPassword.value)) {
        is BmobResult.Success -> {
            successMessage.value = "密码重置成功！"
            // The 500 ms pause keeps the success message on screen for half a second before
            // onNavigateBack runs.
            delay(500)
            onNavigateBack()
        }

        is BmobResult.Error -> {
            errorMessage.value = resetResult.message
        }
    }

    // isLoading is cleared on both branches. On success this happens only after onNavigateBack has
    // returned.
    isLoading.value = false
}
