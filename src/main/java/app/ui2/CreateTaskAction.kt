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
    private val subTasks: SnapshotStateList<String>,
    private val parseResult: AITaskParseResult,
    private val subTaskInput: MutableState<String>,
    private val isEvent: MutableState<Boolean>,
    private val startTime: MutableState<LocalTime?>,
    private val endTime: MutableState<LocalTime?>,
    private val titleInput: MutableState<String>,
    private val date: MutableState<LocalDate?>,
    private val priority: MutableIntState,
    private val recurrenceType: MutableState<RecurrenceType>,
    private val locationInput: MutableState<String>,
    private val notesInput: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // When shouldSave is false nothing happens: the sub-task field is not cleared, no sub-task
        // is recorded and onResult is never called.
        if (!shouldSave) return
        val raw = subTaskInput.value.trim()
        // Blank sub-tasks are not recorded. This runs before the sub-tasks are taken below, so a
        // todo's sub-tasks include the one just entered.
        if (raw.isNotEmpty()) subTasks.add(raw)
        subTaskInput.value = ""

        val (safeCat, customCatId) = catalog.assignment(category)
        val isCurr = TaskComposables.getFlag(isEvent)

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

        val finalTitle = titleInput.value.trim()
        val isCurrVal = isEvent.value
        val dueV = date.value
        val startV = startTime.value
        val prioV = priority.intValue
        val recV = if (isEvent.value) RecurrenceType.NONE else recurrenceType.value
        val locTrim = locationInput.value.trim()
        val locV = if (isEvent.value) locTrim.ifEmpty { null } else null
        val notTrim = notesInput.value.trim()
        val noteV = notTrim.ifEmpty { null }
        val subTasksV = if (isEvent.value) emptyList() else subTasks.toList()
        val isCurrVal2 = isEvent.value
        // Fields not set here keep their parseResult values. The category and custom category id
        // come from the catalog assignment only when the item is a todo.
        onResult(
            parseResult.copy(
                title = finalTitle,
                isEvent = isCurrVal,
                date = dueV,
                startTime = startV,
                endTime = finalEnd,
                location = locV,
                notes = noteV,
                priority = prioV,
                subTasks = subTasksV,
                recurrenceType = recV,
                category = if (isCurrVal2) parseResult.category else safeCat,
                customCategoryId = if (isEvent.value) parseResult.customCategoryId else customCatId,
            )
        )
    }
}
