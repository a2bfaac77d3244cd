package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.ai.RecurrenceType
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import java.time.LocalDate
import java.time.LocalTime

/**
 * Save callback for the task form. Every field is read from its Compose state when the callback
 * runs, not when the object is built.
 */
class CreateTaskAction(
    private val shouldSave: Boolean,
    private val catalog: CategoryCatalog,
    private val category: CustomCategory,
    private val onResult: (AITaskParseResult) -> Unit,
    private val recentTitles: SnapshotStateList<String>,
    private val parseResult: AITaskParseResult,
    private val titleInput: MutableState<String>,
    private val isRecurring: MutableState<Boolean>,
    private val startTime: MutableState<LocalTime?>,
    private val endTime: MutableState<LocalTime?>,
    private val descriptionInput: MutableState<String>,
    private val dueDate: MutableState<LocalDate?>,
    private val priority: MutableIntState,
    private val recurrenceType: MutableState<RecurrenceType>,
    private val locationInput: MutableState<String>,
    private val notesInput: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // When shouldSave is false nothing happens: the title field is not cleared, no title is
        // recorded and onResult is never called.
        if (!shouldSave) return
        val raw = titleInput.value.trim()
        // Blank titles are not recorded. This runs before the tags are taken below, so a
        // non-recurring result's tags include the title just entered.
        if (raw.isNotEmpty()) recentTitles.add(raw)
        titleInput.value = ""

        val (safeCat, customCatId) = catalog.assignment(category)
        val isCurr = TaskComposables.getFlag(isRecurring)

        // The end time is kept only when it lies after the start; otherwise it is derived from the start.
        val finalEnd = if (isCurr) {
            // The default start is used only to work out the end; startTime itself is passed on as
            // it is, possibly null.
            val start = startTime.value ?: TaskComposables.defaultStartTime()
            val end2 = endTime.value
            // isAfter is strict: with a start of 09:00, an end of 09:00 or 08:30 is dropped and
            // the derived end is used.
            if (end2 != null && end2.isAfter(start)) end2
            else TaskComposables.computeEndTime(start, null, start)
        } else null

        val finalDesc = descriptionInput.value.trim()
        val isCurrVal = isRecurring.value
        val dueV = dueDate.value
        val startV = startTime.value
        val prioV = priority.intValue
        val recV = if (isRecurring.value) RecurrenceType.NONE else recurrenceType.value
        val locTrim = locationInput.value.trim()
        val locV = if (isRecurring.value) locTrim.ifEmpty { null } else null
        val notTrim = notesInput.value.trim()
        val noteV = notTrim.ifEmpty { null }
        val tagsV = if (isRecurring.value) emptyList() else recentTitles.toList()
        val isCurrVal2 = isRecurring.value
        // Fields not set here keep their parseResult values. The category and custom category id
        // come from the catalog assignment only when the task is not recurring.
        onResult(
            parseResult.copy(
                title = finalDesc,
                isRecurring = isCurrVal,
                dueDate = dueV,
                startTime = startV,
                endTime = finalEnd,
                location = locV,
                notes = noteV,
                priority = prioV,
                tags = tagsV,
                recurrenceType = recV,
                category = if (isCurrVal2) parseResult.category else safeCat,
                customCategoryId = if (isRecurring.value) parseResult.customCategoryId else customCatId,
            )
        )
    }
}
