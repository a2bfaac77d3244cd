/*
 * Builds Compose UI for an event detail sheet and for two lazy-list items. EventSheetContent takes
 * a UnifiedEvent and an optional SystemCalendarEvent, and lays out the title, time, location,
 * description and calendar name in a scrolling column. The column ends with two buttons: one calls
 * openEventEditor and one calls onAction. SubmitButtonItem disables a full-width button while
 * isBusy is true and sends clicks, with the state holders, to submitForm. ActionSectionItem wraps
 * ActionSectionContent in a SectionCard.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.components.SectionCard
import theme.AccentColor as PrimaryButtonColor
import com.chenxi.anpaandroidreal.R
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.UnifiedEvent
import java.time.format.DateTimeFormatter

/**
 * Fields of systemEvent are shown only when they are present and non-blank; a null systemEvent
 * leaves only the event's own data.
 */
@Composable
fun EventSheetContent(
    event: UnifiedEvent,
    timeFormatter: DateTimeFormatter,
    rangeFormatter: DateTimeFormatter,
    systemEvent: SystemCalendarEvent?,
    context: Context,
    onAction: () -> Unit
) {
    // The column scrolls vertically, so a long description stays reachable. Top padding is zero
    // and the bottom has 32dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 24.dp, end = 24.dp, bottom = 32.dp, top = 0.dp)
    ) {
        // 标题
        Text(
            text = event.title,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(12.dp))
        // 时间
        Text(
            text = timeFormatter.format(event.startDateTime),
            style = MaterialTheme.typography.bodyLarge
        )
        // The start line above is always shown. An all-day event then gets a fixed label instead
        // of a start–end range.
        if (event.isAllDay) {
            Text(
                text = "全天",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            // Both ends use rangeFormatter and are joined by an en dash. timeFormatter is used
            // only for the line above.
            Text(
                text = rangeFormatter.format(event.startDateTime) + " – " + rangeFormatter.format(event.endDateTime),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // 位置（优先 system 事件的 location）
        val location: String? = systemEvent?.location ?: event.location
        // The elvis picks the system location whenever it is non-null. A blank but non-null system
        // location therefore wins over event.location, and this check then hides the row.
        if (!location.isNullOrBlank()) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = "地点：" + location,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // 描述（分割线 + 描述）
        if (!systemEvent?.description.isNullOrBlank()) {
            // isNullOrBlank is true for a null systemEvent or a null description, so this block
            // runs only when both are non-null and the text is non-blank.
            Spacer(Modifier.height(12.dp))
            androidx.compose.material3.HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Spacer(Modifier.height(12.dp))
            // The guard above means both non-null assertions hold here.
            androidx.compose.material3.Text(
                text = systemEvent!!.description!!,
                modifier = Modifier.heightIn(min = 24.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // 系统日历来源（如有）
        if (!systemEvent?.calendarName.isNullOrBlank()) {
            // The same guard rule applies: this block runs only when the calendar name is non-null
            // and non-blank.
            Spacer(Modifier.height(12.dp))
            Text(
                text = "来自系统日历：" + systemEvent?.calendarName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The remember keys mean the click lambda keeps one identity across recompositions. It
            // is rebuilt only when event, context or onAction changes.
            val openEvent = remember(event, context, onAction) {
                { openEventEditor(event, context, onAction) }
            }
            Button(
                onClick = openEvent,
                modifier = Modifier.weight(1f)
            ) {
                androidx.compose.material3.Icon(
                    painter = androidx.compose.ui.res.painterResource(id = R.drawable.baseline_edit_calendar_24),
                    contentDescription = "action"
                )
            }
            // This button calls onAction directly and skips openEventEditor.
            TextButton(
                onClick = { onAction() }
            ) {
                androidx.compose.material3.Icon(
                    painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_check),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun LazyItemScope.SubmitButtonItem(
    submitState: State<*>,
    onSubmit: () -> Unit,
    isBusy: MutableState<Boolean>,
    clickState: MutableState<*>,
    resultState: MutableState<*>,
    labelState: MutableState<*>
) {
    // 忙碌时禁用按钮
    val enabled = !isBusy.value
    // Only submitState and onSubmit are keys. clickState and resultState are captured when the
    // lambda is created and stay as those instances until a key changes.
    val onClick = remember(submitState, onSubmit) {
        { submitForm(onSubmit, submitState, clickState, resultState) }
    }
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = PrimaryButtonColor)
    ) {
        // Both isBusy and labelState are passed through, so the content can react to the busy flag
        // as well as to the label.
        SubmitButtonContent(isBusy, labelState)
    }
}

@Composable
fun LazyItemScope.ActionSectionItem(
    onAction: () -> Unit,
    onClick: () -> Unit,
    label: String,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit
) {
    SectionCard {
        // All six callbacks and the label are forwarded in the same order as declared.
        ActionSectionContent(onAction, onClick, label, onFirstAction, onSecondAction, onThirdAction)
    }
}
