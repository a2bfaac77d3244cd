package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.settings.DefaultReminderTime
import java.time.LocalDate
import java.time.LocalTime

/**
 * Builds the result of the manual create form on top of parseResult and hands it to onSave.
 * Nothing happens while canSave is false. Text typed into the subtask input but not yet added is
 * kept as the last subtask. A category that is not in the catalog (such as "无分类") saves no
 * category. The reminder label is turned back into its minutes; an unknown label keeps the
 * offset of parseResult.
 */
fun saveTask(
    canSave: Boolean,
    categoryCatalog: CategoryCatalog,
    customCategory: CustomCategory,
    onSave: (Any) -> Unit,
    subTaskList: SnapshotStateList<String>,
    parseResult: AITaskParseResult,
    subTaskState: MutableState<String>,
    isSchedule: MutableState<Boolean>,
    selectedTime: MutableState<LocalTime?>,
    endTimeState: MutableState<LocalTime?>,
    titleText: MutableState<String>,
    selectedDate: MutableState<LocalDate?>,
    priorityValue: MutableIntState,
    reminderState: MutableState<String>,
    locationState: MutableState<String>,
    remarkState: MutableState<String>
) {
    if (!canSave) return
    val pendingSubTask = subTaskState.value.trim()
    val subTasks = if (pendingSubTask.isNotEmpty()) subTaskList.toList() + pendingSubTask else subTaskList.toList()
    val category = categoryCatalog.byId(customCategory.id)
    val (legacyCategory, categoryId) = categoryCatalog.assignment(category)
    val reminderOffset = DefaultReminderTime.entries
        .find { it.displayName == reminderState.value }
        ?.minutesBefore
        ?: parseResult.reminderOffset
    onSave(
        parseResult.copy(
            title = titleText.value.trim(),
            isEvent = isSchedule.value,
            date = selectedDate.value,
            startTime = selectedTime.value,
            endTime = endTimeState.value,
            location = locationState.value.ifBlank { null },
            notes = remarkState.value.ifBlank { null },
            priority = priorityValue.intValue,
            subTasks = subTasks,
            reminderOffset = reminderOffset,
            category = legacyCategory,
            customCategoryId = categoryId
        )
    )
}
