/*
 * Performs one login attempt through BmobService in the mode held by authMode, reading inputs from
 * Compose state and writing loading, error and success back into it; it suspends, so callers must
 * launch it in a coroutine.
 */
package app.account

import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

internal suspend fun login(
    bmobService: BmobService,
    onLoginSuccess: () -> Unit,
    account: MutableState<String>,
    authMode: MutableState<LoginMethod>,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>,
    phoneText: MutableState<String>,
    smsPassword: MutableState<String>,
    password: MutableState<String>,
    emailText: MutableState<String>,
    successMessage: MutableState<String?>
) {
    val trimmedAccount = account.value.trim()
    // Only PASSWORD mode is checked here: the trimmed account passes if either phoneRegex or
    // emailRegex matches it.
    if (authMode.value == LoginMethod.PASSWORD && !phoneRegex.matches(trimmedAccount) && !emailRegex.matches(trimmedAccount)) {
        errorMessage.value = "请输入正确的手机号或邮箱"
        return
    }
    loading.value = true
    errorMessage.value = null
    // SMS and EMAIL both send smsPassword as the code.
    val result: BmobResult<*> = when (authMode.value) {
        LoginMethod.SMS -> bmobService.loginWithSmsCode(
            phone = phoneText.value,
            code = smsPassword.value
        )

        LoginMethod.PASSWORD -> bmobService.loginWithPassword(
            account = trimmedAccount,
            password = password.value
        )

        LoginMethod.EMAIL -> bmobService.loginWithEmailCode(
            email = emailText.value,
            code = smsPassword.value
        )
    }
    when (result) {
        is BmobResult.Error -> errorMessage.value = result.message
        is BmobResult.Success -> {
            successMessage.value = "登录成功"
            // Keeps the success message visible for 300 ms before onLoginSuccess runs, and loading
            // is cleared only after that callback returns.
            delay(300)
            onLoginSuccess()
        }
    }
    loading.value = false
}
