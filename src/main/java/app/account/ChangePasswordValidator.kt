/*
 * Runs one of two actions chosen by kind: kind 0 checks the change-password fields and, if they
 * pass, calls the service in a coroutine, while any other kind starts account deletion. The
 * untyped context and callback are read differently per kind. Kind 0 needs two MutableState
 * holders. Any other kind needs an Android Context and a no-argument function. Results reach the
 * UI only through the MutableState fields.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChangePasswordValidator(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val oldPassword: MutableState<Any?>,
    private val errorMessage: MutableState<Any?>,
    private val newPassword: MutableState<Any?>,
    private val confirmPassword: MutableState<Any?>,
    private val service: BmobService,
    private val context: Any,
    private val callback: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // For kind 0 these two slots hold the loading flag and the success message; any
                // other type throws ClassCastException here.
                val isLoading = context as MutableState<Any?>
                val successMessage = callback as MutableState<Any?>
                // Checks run top to bottom and only the first failure sets the message, so an
                // empty current password is reported even if the new passwords also mismatch.
                when {
                    (oldPassword.value as String).length == 0 -> {
                        errorMessage.value = "请输入当前密码"
                    }
                    (newPassword.value as String).length < 6 -> {
                        errorMessage.value = "新密码至少需要6位"
                    }
                    newPassword.value != confirmPassword.value -> {
                        errorMessage.value = "两次输入的密码不一致"
                    }
                    // This check runs only after confirm already matches the new password, so it
                    // only blocks reusing the current password.
                    oldPassword.value == newPassword.value -> {
                        errorMessage.value = "新密码不能与当前密码相同"
                    }
                    else -> {
                        scope.launch {
                            // The loading flag is raised and any earlier error is cleared before
                            // the suspend call, so the UI never shows progress alongside a stale
                            // message.
                            isLoading.value = true
                            errorMessage.value = null
                            val result = service.changePassword(
                                oldPassword = oldPassword.value as String,
                                newPassword = newPassword.value as String
                            )
                            when (result) {
                                is BmobResult.Success -> {
                                    successMessage.value = "密码修改成功！"
                                }
                                is BmobResult.Error -> {
                                    errorMessage.value = result.message
                                }
                            }
                            // Reached after either result branch, so loading ends whether the
                            // change succeeded or was rejected.
                            isLoading.value = false
                        }
                    }
                }
            }
            else -> {
                val context = context as Context
                val onDeleteSuccess = callback as Function0<*>
                // The delete-account variant reuses the same state slots: dialog shown, deleting, error.
                oldPassword.value = false
                errorMessage.value = true
                newPassword.value = null
                // The flags above are set before launching, so they change at once, before any
                // deletion work runs.
                scope.launch {
                    DeleteAccountTask(
                        service,
                        context,
                        onDeleteSuccess,
                        newPassword,
                        confirmPassword,
                        errorMessage
                    ).invoke()
                }
            }
        }
    }
}
