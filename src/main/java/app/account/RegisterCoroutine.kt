/*
 * Registers a phone account while isLoading is set, clearing errorMsg first. The SMS check runs
 * only while verified is false, and verified stays true afterwards, so a retry after a failed
 * registration goes straight to registerWithPhone.
 */
package app.account

import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/** Verifies the SMS code unless already verified, then registers the phone account. */
internal suspend fun registerCoroutine(
    service: BmobService,
    onRegistered: () -> Unit,
    isLoading: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
    verified: MutableState<Boolean>,
    phone: MutableState<String>,
    smsCode: MutableState<String>,
    password: MutableState<String>,
    successMsg: MutableState<String?>,
) {
    isLoading.value = true
    errorMsg.value = null

    if (!verified.value) {
        val verifyResult = service.verifySmsCode(phone.value,
            smsCode.value
        )
        // isLoading is cleared here because this early return skips the reset at the end.
        if (verifyResult is BmobResult.Error) {
            errorMsg.value = verifyResult.message
            isLoading.value = false
            return
        }
        verified.value = true
    }

    when (val result = service.registerWithPhone(
        phone.value,
        password.value,
        smsCode.value
    )
    ) {
        is BmobResult.Success -> {
            // The message stays up for 500 ms before onRegistered runs. isLoading is cleared only
            // after onRegistered returns.
            successMsg.value = "注册成功！"
            delay(500)
            onRegistered()
        }
        is BmobResult.Error ->
            errorMsg.value = result.message
    }

    isLoading.value = false
}
