package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * Subtask list of the create form: each entry with a remove button, then an input with a plus
 * button. Adding trims the input, ignores blank text and clears the input afterwards.
 */
@Composable
fun SubTaskEditor(subTasks: SnapshotStateList<String>, input: MutableState<String>) {
    val addSubTask = {
        val text = input.value.trim()
        if (text.isNotEmpty()) {
            subTasks.add(text)
            input.value = ""
        }
    }
    Column {
        subTasks.forEachIndexed { index, subTask ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(subTask, modifier = Modifier.weight(1f), fontSize = 15.sp)
                ActionIconButton(onClick = { subTasks.removeAt(index) })
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                PlainTextField(input.value, { input.value = it }, "添加子任务", onImeAction = addSubTask)
            }
            OutlinedCircleButton(onClick = addSubTask)
        }
    }
}
