package app.account

import androidx.compose.runtime.MutableState

/** Updates a text field's value and resets its error state. */
internal class FieldValueUpdater(
    private val kind: Int,
    private val valueState: MutableState<String>,
    private val errorState: MutableState<String?>,
) : (String) -> Unit {
    /**
     * Any edit, even to an empty string, clears the error so a stale message never outlives the
     * text it judged.
     */
    override fun invoke(value: String) {
        valueState.value = value
        errorState.value = null
    }
}
