package app.ui2

import java.time.LocalDate

/**
 * Reports targetDate, or null when it is already selected and clearIfSelected is set. Both mode
 * values behave the same.
 */
internal class DateSelectionCallback(
    private val onResult: (LocalDate?) -> Unit,
    private val selectedDate: LocalDate?,
    private val targetDate: LocalDate,
    private val clearIfSelected: Boolean,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Picking the date that is already selected clears it when clearing is allowed.
        when (mode) {
            0 -> onResult(if (selectedDate == targetDate && clearIfSelected) null else targetDate)
            else -> onResult(if (selectedDate == targetDate && clearIfSelected) null else targetDate)
        }
    }
}
