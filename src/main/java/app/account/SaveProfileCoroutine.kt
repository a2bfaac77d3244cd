/*
 * Collects changed fields, here only the nickname, and sends them through updateUser. saving is
 * set false on every return path, while setFlag gets false on no-change or success and true on
 * error.
 */
package app.account

import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import com.example.anpaandroid.data.user.BmobUser
import androidx.compose.runtime.MutableState

/** Saves the edited nickname if it changed, then reloads the current user. */
internal suspend fun saveProfileCoroutine(
    service: BmobService,
    editNickname: MutableState<String>,
    currentUser: MutableState<BmobUser?>,
    saveMessage: MutableState<String?>,
    isSaving: MutableState<Boolean>,
    saving: MutableState<Boolean>,
) {
    val data = mutableMapOf<String, Any>()
        // A blank nickname, or one equal to the current nickname, adds nothing. If currentUser is
        // null, any non-blank nickname counts as changed because it is compared with null.
        if (editNickname.value.isNotBlank() && editNickname.value != currentUser.value?.nickname) {
            data["nickname"] = editNickname.value
        }

    if (data.isEmpty()) {
        saveMessage.value = "没有需要保存的修改"
        setFlag(isSaving, false)
        saving.value = false
        return
    }

    when (val result = service.updateUser(data)) {
        is BmobResult.Success -> {
            saveMessage.value = "保存成功"
            setFlag(isSaving, false)
            // The user is refreshed only after a successful update.
            service.getCurrentUser()
        }
        is BmobResult.Error -> {
            saveMessage.value = "保存失败: ${result.message}"
            setFlag(isSaving, true)
        }
    }

    saving.value = false
}
