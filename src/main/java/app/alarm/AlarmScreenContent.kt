package app.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Snooze
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.notification.EnhancedReminderReceiver

/**
 * This green is shared by the mark-done icon and its label so both read as one accent, while the
 * other two buttons keep theme colours.
 */
private val MarkDoneColor = Color(0xFF34D399)

/**
 * Full-screen alarm content shown by AlarmAlertActivity: the todo title and three buttons,
 * 关闭闹钟 / 10 分钟后再提醒 / 标记完成 (the contents ButtonContentLambda draws). Each button sends
 * the matching action to EnhancedReminderReceiver with from_alert_ui, which stops the sound and
 * clears the notifications, and then closes this screen itself.
 */
@Composable
fun AlarmScreenContent(todoId: Long, todoTitle: String) {
    val context = LocalContext.current

    // Fills the screen and centres its children vertically, so the icon, title and buttons sit as
    // one block in the middle with 32 dp side and 48 dp vertical padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Alarm,
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.height(16.dp))
        Text("任务提醒", fontSize = 18.sp, color = MaterialTheme.colorScheme.onBackground)
        Spacer(Modifier.height(12.dp))
        Text(
            todoTitle,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onBackground
        )
        Spacer(Modifier.height(48.dp))

        // The action strings are literals passed as they are, so editing one here changes which
        // action the receiver is sent.
        Button(
            onClick = { sendAlarmAction(context, "com.example.anpaandroid.DISMISS_REMINDER", todoId, todoTitle) },
            modifier = Modifier.fillMaxWidth().height(56.dp)
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text("关闭闹钟", fontSize = 17.sp, fontWeight = FontWeight.Medium)
        }
        Spacer(Modifier.height(12.dp))
        // The ten-minute delay appears only in the label; the intent carries no delay, so changing
        // this text does not change the snooze length.
        OutlinedButton(
            onClick = { sendAlarmAction(context, "com.example.anpaandroid.SNOOZE_REMINDER", todoId, todoTitle) },
            modifier = Modifier.fillMaxWidth().height(56.dp)
        ) {
            Icon(Icons.Filled.Snooze, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text("10 分钟后再提醒", fontSize = 17.sp)
        }
        Spacer(Modifier.height(12.dp))
        OutlinedButton(
            onClick = { sendAlarmAction(context, "com.example.anpaandroid.COMPLETE_TODO", todoId, todoTitle) },
            modifier = Modifier.fillMaxWidth().height(56.dp)
        ) {
            Icon(Icons.Filled.Check, contentDescription = null, tint = MarkDoneColor)
            Spacer(Modifier.width(8.dp))
            Text("标记完成", fontSize = 17.sp, color = MarkDoneColor)
        }
    }
}

private fun sendAlarmAction(context: Context, action: String, todoId: Long, todoTitle: String) {
    // An explicit intent naming EnhancedReminderReceiver's class, so the broadcast goes to that
    // receiver in this app.
    val intent = Intent(context, EnhancedReminderReceiver::class.java).apply {
        this.action = action
        putExtra("todo_id", todoId)
        putExtra("todo_title", todoTitle)
        // is_alarm_mode and from_alert_ui are true on every call, so the three buttons differ only
        // in their action string.
        putExtra("is_alarm_mode", true)
        putExtra("from_alert_ui", true)
    }
    // The broadcast is sent before finishing. If the composition's context is not an Activity
    // itself, the as? cast yields null and the screen stays open.
    context.sendBroadcast(intent)
    (context as? Activity)?.finish()
}
