package app.todo.ui

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.model.SortOrder
import com.example.anpaandroid.data.model.TodoSortType
import java.time.LocalDate

internal class StateSetter(
    private val mode: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (mode) {
            0, 1 -> {
                this.state.value = state
            }

            in 2..7 -> {
                val date = state as LocalDate
                this.state.value = date
            }

            in 8..11 -> {
                val value = state as String
                this.state.value = value
            }

            12, 13 -> {
                val enabled = state as Boolean
                this.state.value = enabled
            }

            14 -> {
                val sortType = state as TodoSortType
                this.state.value = sortType
            }

            15 -> {
                val sortOrder = state as SortOrder
                this.state.value = sortOrder
            }

            else -> {
                val phone = state as String
                // Any other mode accepts strings of up to 20 characters, and longer input is
                // ignored so the old value stays.
                if (phone.length <= 20) {
                    this.state.value = phone
                }
            }
        }
    }
}
