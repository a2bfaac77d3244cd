package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextStyle as GlanceTextStyle
import androidx.glance.unit.ColorProvider
import app.model.TodoTextInfo
import app.ui.components.SectionTitle
import com.example.anpaandroid.data.model.Todo
import h1.o0_2
import h1.w_2
import app.ui.d_2
import l0.z2_2
import n2.k_2
import t2.j_2
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import theme.WidgetColors as ThemeColors

class TodoItemContent(private val payload: Any?, private val tag: Int, private val highlighted: Boolean) {
    constructor(todo: Todo, highlighted: Boolean) : this(todo, 0, highlighted)

    @Composable
    operator fun invoke() {
        // The tag and the payload must agree. With a mismatched pair, the cast inside the chosen
        // layout throws a ClassCastException at composition.
        when (tag) {
            0 -> TodoText()
            1 -> CalendarPermissionCard()
            2 -> ScheduleHeader()
            else -> SelectableInfoCard()
        }
    }

    // Widget column: todo title and, when set, a relative due date label.
    @Composable
    private fun TodoText() {
        val todo = payload as Todo
        GlanceText(
            text = todo.title,
            style = GlanceTextStyle(
                color = ColorProvider(if (highlighted) Color(0xFFE05252) else ThemeColors.primaryText),
                fontSize = 13.sp,
                fontWeight = GlanceFontWeight.Medium
            ),
            maxLines = 1
        )
        // Copied into a local so that the null check can smart-cast it. With no due date, only the
        // title line is drawn.
        val dueDate = todo.dueDate
        if (dueDate != null) {
            // The branches are tried in order, so today and tomorrow are matched before the past
            // check. For example, with today the 10th, a due date of the 9th gets the past label,
            // the 11th gets the tomorrow label, and the 15th is formatted with the month-day
            // pattern.
            val dueText = when {
                dueDate == LocalDate.now() -> "\u4eca\u5929"
                dueDate == LocalDate.now().plusDays(1L) -> "\u660e\u5929"
                dueDate.isBefore(LocalDate.now()) -> "\u5df2\u8fc7\u671f"
                else -> dueDate.format(DateTimeFormatter.ofPattern("M\u6708d\u65e5"))
            }
            // The due label uses the same highlight red as the title but is smaller. Without
            // highlighting it falls back to the secondary theme color instead of the primary one.
            GlanceText(
                text = dueText,
                style = GlanceTextStyle(
                    color = ColorProvider(if (highlighted) Color(0xFFE05252) else ThemeColors.secondaryText),
                    fontSize = 11.sp
                )
            )
        }
    }

    // Card content showing the calendar permission state; payload is the grant action.
    @Composable
    private fun CalendarPermissionCard() {
        // The payload for tag 1 must be a no-argument action. It is handed unchanged to z2_2.g
        // below.
        @Suppress("UNCHECKED_CAST")
        val onClick = payload as () -> Unit
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The flag picks both the icon and its tint: the primary color when set and the
                // error color when not.
                Icon(
                    imageVector = if (highlighted) d_2.Q() else d_2.O0(),
                    contentDescription = null,
                    tint = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
                )
                Column {
                    Text(
                        text = if (highlighted) "\u65e5\u5386\u6743\u9650\u5df2\u6388\u4e88" else "\u9700\u8981\u65e5\u5386\u6743\u9650",
                        fontWeight = k_2.e,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The hint line and the trailing call appear only while highlighted is false.
                    // In the highlighted state the row shows just the icon and the headline.
                    if (!highlighted) {
                        Text(
                            text = "\u70b9\u51fb\u6388\u4e88\u65e5\u5386\u8bfb\u5199\u6743\u9650",
                            color = w_2.c(0.6f, MaterialTheme.colorScheme.onSurface),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            // Receives the action as its first argument. The outer row's SpaceBetween pushes it to
            // the far end, away from the icon and text group.
            if (!highlighted) {
                z2_2.g(
                    onClick, null, false, null, null, null,
                    PaddingValues(12.dp, 4.dp, 12.dp, 4.dp),
                    currentComposer, 817889280
                )
            }
        }
    }

    // List header shown only when the flag is set and the list has entries.
    @Composable
    private fun ScheduleHeader() {
        val items = payload as List<*>
        // Draws nothing when the flag is off or the list is empty. The list's elements are never
        // read, only whether it has any.
        if (highlighted && items.isNotEmpty()) {
            SectionTitle("\ud83d\udcf1 \u5e94\u7528\u65e5\u7a0b")
        }
    }

    // Card row with a round check mark, title, optional badge and a value column on the right.
    @Composable
    private fun SelectableInfoCard() {
        val info = payload as TodoTextInfo
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 24dp box clipped with a 12dp corner radius, which is half its size, so it is drawn
            // as a circle. When highlighted, its fill and border share the same gold and the icon
            // is added. Otherwise it gets a faded border and stays empty.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (highlighted) Color(0xFFFFD700) else w_2.g, o0_2.a_3)
                    .border(
                        2.dp,
                        if (highlighted) Color(0xFFFFD700) else w_2.c(0.3f, w_2.d),
                        RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (highlighted) {
                    Icon(
                        imageVector = d_2.P(),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = w_2.b
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives this column all the width left over after the 24dp mark, the 16dp
            // spacer and the value column. That pushes the value column to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = info.title,
                        color = w_2.d,
                        fontSize = 16.sp,
                        fontWeight = k_2.e
                    )
                    // Copied into a local so that the null check can smart-cast it. With no badge,
                    // neither the 8dp gap nor the red surface is added.
                    val badge = info.badge
                    if (badge != null) {
                        Spacer(Modifier.width(8.dp))
                        Surface(
                            shape = RoundedCornerShape(4.dp),
                            color = Color(0xFFFF3B30)
                        ) {
                            Text(text = badge)
                        }
                    }
                }
                Text(
                    text = info.subtitle,
                    color = w_2.c(0.5f, w_2.d),
                    fontSize = 12.sp
                )
            }
            // The value text turns gold along with the mark when highlighted. The faded note line
            // below it is added only when note is not null.
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = info.value,
                    color = if (highlighted) Color(0xFFFFD700) else w_2.d,
                    fontSize = 20.sp,
                    fontWeight = k_2.f
                )
                val note = info.note
                if (note != null) {
                    Text(
                        text = note,
                        color = w_2.c(0.4f, w_2.d),
                        fontSize = 12.sp,
                        textDecoration = j_2.d
                    )
                }
            }
        }
    }
}
