/*
 * Converts the chosen repeat type with CategoryComposables.toRecurrenceType, stores it in
 * typeState and sets flagState to false. Both kind branches do exactly the same.
 */
package app.ui2

import app.ui.CategoryComposables
import com.example.anpaandroid.data.ai.RecurrenceType
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatType

class RepeatTypeCallback(
    val kind: Int,
    val typeState: o0.u0_2<RecurrenceType?>,
    val flagState: o0.u0_2<Boolean>
) : Function2<RepeatType, RepeatConfig, Unit> {
    override operator fun invoke(p0: RepeatType, p1: RepeatConfig) {
        when (kind) {
            0 -> {
                typeState.value = CategoryComposables.toRecurrenceType(p0)
                flagState.value = false
            }
            else -> {
                typeState.value = CategoryComposables.toRecurrenceType(p0)
                flagState.value = false
            }
        }
    }
}
