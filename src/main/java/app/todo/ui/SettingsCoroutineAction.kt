/*
 * Validates a password-reset form and, when it passes, launches the reset request in the given
 * scope. The checks run in order and stop at the first failure, writing its message to result. The
 * code must be exactly 6 characters, the password at least 6, and both password entries must
 * match.
 */
package app.todo.ui

import androidx.compose.runtime.MutableState
import app.account.ResetPasswordSubmit
import com.example.anpaandroid.data.user.BmobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SettingsCoroutineAction(
    private val scope: CoroutineScope,
    private val code: MutableState<String>,
    private val result: MutableState<String>,
    private val password: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val bmobService: BmobService,
    private val onDone: () -> Unit,
    private val loading: MutableState<*>,
    private val message: MutableState<*>,
    private val state: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        if (code.value.length != 6) {
            result.value = "请输入6位验证码"
        } else if (password.value.length < 6) {
            result.value = "密码至少6位"
        } else if (password.value != confirmPassword.value) {
            result.value = "两次输入的密码不一致"
        } else {
            // Only input that passed every check reaches this point, and ResetPasswordSubmit is
            // called with the states cast to concrete types.
            scope.launch {
                @Suppress("UNCHECKED_CAST")
                ResetPasswordSubmit(bmobService, onDone, loading as MutableState<Boolean>, result as MutableState<String?>, message as MutableState<String>, code, password, state as MutableState<String?>)
            }
        }
    }
}
