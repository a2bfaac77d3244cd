/*
 * Appends the trimmed draft to the sub-task list unless it is blank, then always clears the draft,
 * so whitespace-only input is simply discarded.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal fun addSubTask(
    subTasks: SnapshotStateList<String>,
    newSubTask: MutableState<String>
) {
    val s = newSubTask.value.trim()
    if (s.isNotEmpty()) {
        subTasks.add(s)
    }
    newSubTask.value = ""
}
