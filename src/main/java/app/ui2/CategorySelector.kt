package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.model.CustomCategory

/** The chosen category's name as a button; a tap asks the caller to open the category picker. */
@Composable
fun CategorySelector(category: CustomCategory, showPicker: MutableState<Boolean>) {
    ValueButton(category.name, { showPicker.value = true })
}
