package app.ui.settings

import androidx.compose.runtime.MutableState

class CategorySaveHandler(
    val onSave: (String, String, String) -> Unit,
    val state: MutableState<Boolean>
) : (String, String, String) -> Unit {

    // Forwards as (name, icon, colorHex) and closes the dialog.
    override fun invoke(name: String, colorHex: String, icon: String) {
        onSave(name, icon, colorHex)
        // The flag is cleared only after onSave returns, so if onSave throws the state is left
        // unchanged.
        state.value = false
    }
}
