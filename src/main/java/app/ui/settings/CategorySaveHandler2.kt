/*
 * Serves as a three-string callback that copies the category with a new name, colour hex and icon,
 * hands the copy to onSave, then clears the dialog state.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

import com.example.anpaandroid.data.model.CustomCategory

class CategorySaveHandler2(
    private val onSave: (CustomCategory) -> Unit,
    private val category: CustomCategory,
    private val dialogState: MutableState<CustomCategory?>,
) : Function3<String, String, String, Unit> {

    override fun invoke(name: String, colorHex: String, icon: String) {
        onSave(
            category.copy(
                name = name, 
                colorHex = colorHex, 
                icon = icon,
            )
        )
        // The state is cleared only after onSave returns, so an exception thrown by onSave leaves
        // the dialog state set.
        dialogState.value = null
    }
}
