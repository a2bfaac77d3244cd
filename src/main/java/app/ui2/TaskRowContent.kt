/*
 * Supplies one of three small pieces of content for an AI-parsed task, as a callable object that
 * the caller invokes with the active Composer and its change flags. mode selects the piece: 0
 * gives a type badge, 1 gives the task's category label, and any other value gives the label of
 * the action that switches the type. Each branch casts its arguments, then either emits its UI or
 * skips the group, and returns Unit.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.anpaandroid.data.ai.AITaskParseResult
import theme.AccentColor as Accent

class TaskRowContent(
    val task: AITaskParseResult,
    val mode: Int
) : kotlin.jvm.functions.Function2<Any?, Any?, Any> {
    /**
     * p1 must be a Composer and p2 an Int; any other argument makes the cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                var `$dirty` = `$changed`
                // Content is emitted unless the low two bits of $changed equal 2 while the
                // composer is skipping, in which case skipToGroupEnd skips it. For example,
                // $changed 2 with skipping true skips, while $changed 0 or 3 always emits.
                if (`$dirty` and 0x3 != 2 || !`$composer`.skipping) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                // Both the icon and the label test isEvent: events get a calendar icon and a fixed
                // literal color, and other tasks get a check icon and the shared Accent color.
                Icon(
                    imageVector = if (task.isEvent) Icons.Outlined.CalendarToday else Icons.Outlined.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = if (task.isEvent) Color(0xFFFF9500) else Accent
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = if (task.isEvent) "日程" else "待办",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    color = if (task.isEvent) Color(0xFFFF9500) else Accent
                )
            }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                var `$dirty` = `$changed`
                if (`$dirty` and 0x3 != 2 || !`$composer`.skipping) {
            // task.category is shown as given, with no lookup through categoryColor or
            // categoryIcon, and its color is a fixed literal.
            Text(
                text = task.category,
                fontSize = 10.sp,
                color = Color(0xFF5856D6),
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
            )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                var `$dirty` = `$changed`
                if (`$dirty` and 0x3 != 2 || !`$composer`.skipping) {
            // This branch is reached for every mode other than 0 and 1, such as 2 or -1. The label
            // names the opposite type: an event offers 改为待办, and a to-do offers 改为日程.
            Text(
                text = if (task.isEvent) "改为待办" else "改为日程",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp)
            )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
