/*
 * A one-argument picker callback that writes into four shared states. Kind 0 handles a picked
 * LocalTime, and any other kind handles a nullable LocalDate; the boolean in condition changes the
 * rules of each.
 */
package app.ui2

import com.example.anpaandroid.data.ai.RecurrenceType
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalTime

@Suppress("UNCHECKED_CAST")
class PickerCallback(
    condition: MutableState<*>,
    selection: MutableState<*>,
    linked: MutableState<*>,
    auxiliary: MutableState<*>,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * These casts are unchecked, so a state holding another type fails only when invoke reads it.
     */
    val condition: MutableState<Any?> = condition as MutableState<Any?>
    val selection: MutableState<Any?> = selection as MutableState<Any?>
    val linked: MutableState<Any?> = linked as MutableState<Any?>
    val auxiliary: MutableState<Any?> = auxiliary as MutableState<Any?>

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val picked = p1 as LocalTime
                if (condition.value as Boolean) {
                    // 按原开始时间调整结束时间
                    val previous = selection.value as LocalTime? ?: picked
                    linked.value = computeEndTime(previous, linked.value as LocalTime?, picked)
                }
                selection.value = picked
                // auxiliary is set to false after every time pick, whatever condition holds.
                auxiliary.value = false
            }
            else -> {
                val date = p1 as LocalDate?
                if (condition.value as Boolean) {
                    // When condition is true, a null date keeps the current selection.
                    selection.value = date ?: selection.value
                } else {
                    selection.value = date
                    // Clearing the date also clears linked and resets the recurrence to NONE.
                    if (date == null) {
                        linked.value = null
                        auxiliary.value = RecurrenceType.NONE
                    }
                }
            }
        }
    }
}
