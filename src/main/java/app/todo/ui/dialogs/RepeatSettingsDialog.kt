/*
 * Shows the repeat picker and hands the choice back only on confirm. The caller's type and config
 * seed two remembered states. Each row tap replaces the selected type and empties the config's
 * week and month days, and the confirm button passes both states to onConfirm. Cancel and
 * dismissing outside call onDismiss alone, so the caller's own values stay as they were. Both
 * states are remembered without keys, so a new type or config passed in while the dialog stays
 * shown does not replace the current selection.
 */
package app.todo.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.todo.ui.SelectableOptionRow
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatType

/**
 * 重复设置对话框：选中一种重复类型，确定后把类型和配置一起交回。
 * Only the preset types are offered, in the order of the settings repeat list; picking one clears
 * the custom week and month days, as that list does.
 */
@Composable
fun RepeatSettingsDialog(
    type: RepeatType,
    config: RepeatConfig,
    onDismiss: () -> Unit,
    onConfirm: (RepeatType, RepeatConfig) -> Unit
) {
    var selectedType by remember { mutableStateOf(type) }
    // Only a row tap changes this, and only its week and month days; every other field of config
    // reaches onConfirm as given.
    var selectedConfig by remember { mutableStateOf(config) }
    // Rebuilt on every recomposition and drawn in this order. A passed-in type that is not in this
    // list leaves no row selected until one is tapped, and it cannot be picked again from here.
    val repeatOptions = listOf(
        RepeatType.NONE,
        RepeatType.DAILY,
        RepeatType.WEEKLY,
        RepeatType.WEEKDAYS,
        RepeatType.WEEKENDS,
        RepeatType.BIWEEKLY,
        RepeatType.MONTHLY,
        RepeatType.YEARLY
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(selectedType, selectedConfig) }) { Text("确定") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("重复") },
        text = {
            Column(
                modifier = Modifier
                    .heightIn(max = 500.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                for (option in repeatOptions) {
                    // Tapping the row that is already selected still clears the lists: a WEEKLY
                    // config with two week days comes back from confirm as WEEKLY with empty
                    // weekDays.
                    SelectableOptionRow(
                        text = option.displayName,
                        icon = Icons.Default.Refresh,
                        color = MaterialTheme.colorScheme.primary,
                        selected = selectedType == option,
                        onClick = {
                            selectedType = option
                            selectedConfig = selectedConfig.copy(weekDays = emptyList(), monthDays = emptyList())
                        }
                    )
                }
            }
        }
    )
}
