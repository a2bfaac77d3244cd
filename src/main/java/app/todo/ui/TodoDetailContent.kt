package app.todo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ItemSelector
import theme.AccentColor
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Todo
import java.time.format.DateTimeFormatter

/**
 * Scrollable body of the todo detail screen: title and notes fields, the item
 * selector, three detail cards and the creation time of the todo.
 */
class TodoDetailContent(
    val items: List<Any>, val onToggle: (Any) -> Unit, val todo: Todo, val titleState: MutableState<String>, val notesState: MutableState<String>, val dateFormatter: DateTimeFormatter, val category: CustomCategory, val priorityState: MutableState<Any?>, val statusState: MutableState<Any?>, val colorState: MutableState<Any?>, val repeatState: MutableState<Any?>, val reminderState: MutableState<Any?>, val durationState: MutableState<Any?>, val timeFormatter: DateTimeFormatter, val locationState: MutableState<Any?>, val attachments: List<Any>, val tagState: MutableState<Any?>, val assigneeState: MutableState<Any?>, val onDelete: (Any) -> Unit, val checklistState: MutableState<Any?>, val onSave: (Any, Any) -> Unit, val onEdit: (Any) -> Unit, val onShare: (Any) -> Unit, val startState: MutableState<Any?>, val endState: MutableState<Any?>, val repeatRuleState: MutableState<Any?>, val alarmState: MutableState<Any?>, val historyState: MutableState<Any?>) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Modifier order matters here. padding(paddingValues) before verticalScroll keeps the
        // scaffold insets outside the scroll viewport. The 16dp padding after it sits inside the
        // scrolled content and moves with it.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The field shows only what titleState holds, so typed text appears only once the
            // onValueChange handler stores it there. That setter is remembered without keys, so it
            // stays tied to the titleState instance from the first composition.
            OutlinedTextField(
                value = titleState.value,
                onValueChange = remember { TextStateSetter(8, titleState) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("标题") },
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = AccentColor, focusedLabelColor = AccentColor)
            )
            // The notes field is not single-line and is at least 100dp tall, so it grows with
            // multi-line text. Its setter is remembered without keys, like the title's.
            OutlinedTextField(
                value = notesState.value,
                onValueChange = remember { TextStateSetter(9, notesState) },
                modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp),
                label = { Text("备注") },
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = AccentColor, focusedLabelColor = AccentColor)
            )
            ItemSelector(items, onToggle, null)
            // All three cards share this 12dp shape and a half-transparent surfaceVariant
            // container.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
            ) {
                TodoInfoSection(dateFormatter, category, priorityState, statusState, colorState, repeatState, reminderState, durationState, timeFormatter, locationState)
            }
            // Added to the 16dp arrangement spacing, this puts 24dp between the first and second
            // cards, while the second and third stay 16dp apart.
            Spacer(Modifier.height(8.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
            ) {
                TodoAttachmentsSection(attachments, tagState, assigneeState, onDelete, checklistState, onSave, onEdit, onShare, startState)
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
            ) {
                TodoRepeatSection(endState, repeatRuleState, alarmState, historyState)
            }
            // The pattern prints month and day without zero padding and the time as 24-hour HH:mm.
            // createdAt must carry hour and minute fields, or format throws
            // UnsupportedTemporalTypeException.
            Text(
                text = "创建于 " + todo.createdAt.format(DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm")),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
