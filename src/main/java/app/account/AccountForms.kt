package app.account

import android.content.Context
import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService

/** The ways of signing in on the login page. */
enum class LoginMethod { PASSWORD, SMS, EMAIL }

/** An 11-digit mainland mobile number. */
internal val phoneRegex = Regex("^1\\d{10}$")

internal val emailRegex = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

internal fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Deletes the signed-in account (the service signs out with it). deleting is cleared either way;
 * a failure leaves its message in errorMessage, a success sets deleted and calls onDeleteSuccess.
 */
internal class DeleteAccountTask(
    private val service: BmobService,
    @Suppress("unused") private val context: Context,
    private val onDeleteSuccess: Function0<*>,
    private val errorMessage: MutableState<Any?>,
    private val deleted: MutableState<Any?>,
    private val deleting: MutableState<Any?>,
) {
    suspend fun invoke() {
        when (val result = service.deleteAccount()) {
            is BmobResult.Success -> {
                deleting.value = false
                deleted.value = true
                onDeleteSuccess()
            }
            is BmobResult.Error -> {
                deleting.value = false
                errorMessage.value = result.message
            }
        }
    }
}
