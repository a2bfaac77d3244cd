package app.ui2

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.model.UnifiedEvent

/**
 * Opens the event in the system calendar app (sourceId as the row id of a system calendar event),
 * then runs [onAction] whether or not it opened. Same steps as the "在系统日历中打开" action in
 * app.ui.settings.ActionDispatcher (kind 10).
 */
fun openEventEditor(event: UnifiedEvent, context: Context, onAction: () -> Unit) {
    val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.sourceId)
    // NEW_TASK lets this start from a context that is not an Activity.
    val intent = Intent(Intent.ACTION_VIEW, uri).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "当前设备没有可打开日历的应用", Toast.LENGTH_SHORT).show()
    } catch (e: SecurityException) {
        Toast.makeText(context, "无法打开系统日历", Toast.LENGTH_SHORT).show()
    }
    onAction()
}

/**
 * Click of SubmitButtonItem: runs [onSubmit]. The state holders come along from the item; nothing
 * in the app says more about them, so they are left as they are.
 */
fun submitForm(
    onSubmit: () -> Unit,
    submitState: State<*>,
    clickState: MutableState<*>,
    resultState: MutableState<*>,
) {
    onSubmit()
}

/** Content of SubmitButtonItem: a spinner while busy, otherwise the current label. */
@Composable
fun SubmitButtonContent(isBusy: MutableState<Boolean>, labelState: MutableState<*>) {
    if (isBusy.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
    } else {
        Text(text = labelState.value?.toString().orEmpty())
    }
}

/**
 * Content of ActionSectionItem: the section's label as one row; tapping it runs [onClick].
 * [onAction] and the three numbered actions have no label anywhere in the app, so they get no row.
 */
@Composable
fun ActionSectionContent(
    onAction: () -> Unit,
    onClick: () -> Unit,
    label: String,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, modifier = Modifier.weight(1f))
    }
}
