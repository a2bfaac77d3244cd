package app.ui.home

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoPriority
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import theme.WidgetColors

// The widgets' contents, each drawn on the same light card.

private val OverdueColor = Color(0xFFE05252)
/**
 * Blue for the event dots, the events header count and the 日程 chip; the week cells and legend use
 * the separate 0xFF007AFF for events.
 */
private val EventColor = Color(0xFF3B82F6)
private val UrgentColor = Color(0xFFFF3B30)

@Composable
fun WidgetCard(
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Fills the whole widget. Glance modifiers apply in order, so the 12dp padding sits inside the
    // rounded white background rather than around it.
    Column(
        modifier = GlanceModifier.fillMaxSize().cornerRadius(16.dp).background(Color.White).padding(12.dp),
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

/** Title on the left, the count text on the right. */
@Composable
fun WidgetHeader(title: String, countText: String, countColor: Color = WidgetColors.accent) {
    Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // defaultWeight gives the title whatever width the count text leaves, which keeps the
        // count at the right edge.
        Text(
            title,
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(color = ColorProvider(WidgetColors.primaryText), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        )
        Text(countText, style = TextStyle(color = ColorProvider(countColor), fontSize = 11.sp, fontWeight = FontWeight.Medium))
    }
}

@Composable
private fun EmptyMessage(title: String, subtitle: String) {
    // Shared by EmptyTodoMessage and the events widget; the caller decides where it sits, for
    // example centred in a full-size Box.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = TextStyle(color = ColorProvider(WidgetColors.primaryText), fontSize = 14.sp, fontWeight = FontWeight.Medium))
        Spacer(GlanceModifier.height(3.dp))
        Text(subtitle, style = TextStyle(color = ColorProvider(WidgetColors.secondaryText), fontSize = 11.sp))
    }
}

// Empty state shown when there are no todos
@Composable
fun EmptyTodoMessage() {
    EmptyMessage("今天可以慢一点", "暂时没有待办，享受留白吧")
}

/**
 * One row per todo, 6dp apart: a dot, the title and the due date. Overdue todos are red; high
 * priority ones get a red dot.
 */
@Composable
fun TodoItems(items: List<Todo>) {
    // Every item given is drawn; the index serves only to skip the spacer after the last row.
    items.forEachIndexed { index, todo ->
        val overdue = todo.isOverdue()
        Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val dotColor = if (overdue || todo.priorityEnum() == TodoPriority.HIGH) OverdueColor else WidgetColors.accent
            Box(modifier = GlanceModifier.size(7.dp).cornerRadius(4.dp).background(dotColor)) {}
            Spacer(GlanceModifier.width(9.dp))
            Column(modifier = GlanceModifier.defaultWeight()) {
                Text(
                    todo.title,
                    style = TextStyle(
                        color = ColorProvider(if (overdue) OverdueColor else WidgetColors.primaryText),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    maxLines = 1
                )
                val dueDate = todo.dueDate
                if (dueDate != null) {
                    // Branches are tried in order, so today and tomorrow are matched before the
                    // past check. Any later date shows month and day as M月d日 without a year, so
                    // dates in different years can read alike. The label comes from dueDate alone,
                    // while the red colour comes from isOverdue.
                    val dueText = when {
                        dueDate == LocalDate.now() -> "今天"
                        dueDate == LocalDate.now().plusDays(1L) -> "明天"
                        dueDate.isBefore(LocalDate.now()) -> "已过期"
                        else -> dueDate.format(DateTimeFormatter.ofPattern("M月d日"))
                    }
                    Text(
                        dueText,
                        style = TextStyle(
                            color = ColorProvider(if (overdue) OverdueColor else WidgetColors.secondaryText),
                            fontSize = 11.sp
                        )
                    )
                }
            }
        }
        if (index < items.size - 1) Spacer(GlanceModifier.height(6.dp))
    }
}

/** The pending-list widget: at most five todos under a header with the whole pending count. */
@Composable
fun ItemListLambda(todos: List<Todo>, pendingCount: Int) {
    WidgetCard {
        TodoSectionContent(pendingCount, todos)
    }
}

// Title row of the progress widget
val TodayProgressTitle: @Composable RowScope.() -> Unit = {
    Text("今日进度", style = TextStyle(color = ColorProvider(WidgetColors.primaryText), fontSize = 13.sp, fontWeight = FontWeight.Bold))
}

/**
 * Two translucent rings of the colour around a white disc holding a check mark when all is done,
 * else the done count over the total.
 */
@Composable
fun StatusBadgeContent(color: Color, completed: Boolean, count: Int, total: Int) {
    // Sizes step down 58, 50 and 42dp with a corner radius of half each size, so every box is a
    // circle; alphas of 0.18 and 0.34 make the inner ring darker. They overlap as rings only when
    // the caller's container stacks its children, as a Glance Box does.
    Box(modifier = GlanceModifier.size(58.dp).cornerRadius(29.dp).background(color.copy(alpha = 0.18f))) {}
    Box(modifier = GlanceModifier.size(50.dp).cornerRadius(25.dp).background(color.copy(alpha = 0.34f))) {}
    Box(
        modifier = GlanceModifier.size(42.dp).cornerRadius(21.dp).background(Color(0xFFFAFAFF)),
        contentAlignment = Alignment.Center
    ) {
        // completed alone picks the check mark, whatever count and total hold; otherwise
        // CountLabel renders the two numbers in the given colour.
        if (completed) {
            Text("✓", style = TextStyle(color = ColorProvider(Color(0xFF34C759)), fontSize = 21.sp, fontWeight = FontWeight.Bold))
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                with(CountLabel(count, total, color)) { compose() }
            }
        }
    }
}

/** The progress widget: completed of all todos, and how many are left. */
@Composable
fun TaskProgressContent(completed: Int, total: Int, pending: Int) {
    WidgetCard(horizontalAlignment = Alignment.CenterHorizontally) {
        with(TaskSummary(total, pending == 0, pending, WidgetColors.accent, completed)) { compose() }
    }
}

/** Start time and title of one event, with 进行中 or 即将开始 when it applies. */
@Composable
private fun EventRow(event: Event) {
    Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = GlanceModifier.size(7.dp).cornerRadius(4.dp).background(EventColor)) {}
        Spacer(GlanceModifier.width(9.dp))
        Text(
            event.startTime.format(DateTimeFormatter.ofPattern("HH:mm")),
            style = TextStyle(color = ColorProvider(WidgetColors.secondaryText), fontSize = 11.sp)
        )
        Spacer(GlanceModifier.width(6.dp))
        Text(
            event.title,
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(color = ColorProvider(WidgetColors.primaryText), fontSize = 13.sp, fontWeight = FontWeight.Medium),
            maxLines = 1
        )
        // isOngoing is checked first, so an event meeting both tests shows only 进行中, and one
        // meeting neither gets no tag.
        when {
            event.isOngoing() -> Text("进行中", style = TextStyle(color = ColorProvider(Color(0xFF34C759)), fontSize = 9.sp))
            event.isStartingSoon() -> Text("即将开始", style = TextStyle(color = ColorProvider(Color(0xFFFF9500)), fontSize = 9.sp))
        }
    }
}

/** The today's-events widget: a header with the count, then the events or a free-time message. */
@Composable
fun TodoListContent(events: List<Event>) {
    WidgetCard {
        // The count is events.size and every event is drawn below, so header and rows always
        // agree.
        WidgetHeader("今日日程", "${events.size} 项", EventColor)
        Spacer(GlanceModifier.height(8.dp))
        if (events.isEmpty()) {
            // fillMaxSize centres the empty message in the space left under the header and spacer.
            Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                EmptyMessage("把时间留给自己", "今日暂无日程安排")
            }
        } else {
            Column(modifier = GlanceModifier.fillMaxWidth()) {
                events.forEachIndexed { index, event ->
                    EventRow(event)
                    if (index < events.size - 1) Spacer(GlanceModifier.height(6.dp))
                }
            }
        }
    }
}

/** The quick-record widget: each chip opens the app on the matching deep link. */
val QuickRecordContent: @Composable () -> Unit = {
    val context = LocalContext.current
    WidgetCard {
        Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "快速记录",
                modifier = GlanceModifier.defaultWeight(),
                style = TextStyle(color = ColorProvider(WidgetColors.primaryText), fontSize = 13.sp, fontWeight = FontWeight.Bold)
            )
            // Each chip carries an explicit ACTION_VIEW intent that names MainActivity and uses
            // its link as data, so a tap opens this app's activity rather than letting the system
            // pick a handler.
            for ((label, color, link) in listOf(
                Triple("待办", WidgetColors.accent, "anpai://create?type=task"),
                Triple("日程", EventColor, "anpai://create?type=event"),
                Triple("语音", Color(0xFFF59E0B), "anpai://voice"),
            )) {
                // The spacer comes before each chip, so the first chip also keeps 5dp from the
                // title.
                Spacer(GlanceModifier.width(5.dp))
                Row(
                    modifier = GlanceModifier.padding(4.dp).clickable(
                        actionStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link), context, MainActivity::class.java))
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LabelContent(color, label)
                }
            }
        }
    }
}

/**
 * Ordered Monday first to match DayOfWeek.value, which runs from 1 for Monday to 7 for Sunday;
 * DayCell subtracts 1 to index it.
 */
private val WeekdayLabels = listOf("一", "二", "三", "四", "五", "六", "日")

@Composable
private fun DayCell(day: DayData, modifier: GlanceModifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            WeekdayLabels[day.date.dayOfWeek.value - 1],
            style = TextStyle(color = ColorProvider(WidgetColors.secondaryText), fontSize = 10.sp)
        )
        Spacer(GlanceModifier.height(2.dp))
        Box(
            modifier = if (day.isToday) {
                GlanceModifier.size(24.dp).cornerRadius(12.dp).background(WidgetColors.accent)
            } else {
                GlanceModifier.size(24.dp)
            },
            contentAlignment = Alignment.Center
        ) {
            Text(
                day.date.dayOfMonth.toString(),
                style = TextStyle(
                    color = ColorProvider(if (day.isToday) Color.White else WidgetColors.primaryText),
                    fontSize = 13.sp,
                    fontWeight = if (day.isToday) FontWeight.Bold else FontWeight.Normal
                )
            )
        }
        Spacer(GlanceModifier.height(2.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (day.todoCount > 0) {
                val todoColor = if (day.hasUrgent) UrgentColor else WidgetColors.accent
                Text(day.todoCount.toString(), style = TextStyle(color = ColorProvider(todoColor), fontSize = 9.sp))
            }
            if (day.todoCount > 0 && day.eventCount > 0) Spacer(GlanceModifier.width(2.dp))
            if (day.eventCount > 0) {
                Text(day.eventCount.toString(), style = TextStyle(color = ColorProvider(Color(0xFF007AFF)), fontSize = 9.sp))
            }
        }
    }
}

/**
 * The week widget: Monday to Sunday with each day's pending todo count (red when one is urgent)
 * and event count, today marked, and a legend.
 */
@Composable
fun WeekCalendarContent(days: List<DayData>) {
    WidgetCard {
        val busyDays = days.count { it.eventCount + it.todoCount > 0 }
        WidgetHeader("一周概览", "$busyDays 天有安排")
        Spacer(GlanceModifier.height(10.dp))
        Row(modifier = GlanceModifier.fillMaxWidth()) {
            // Equal weights share the width evenly. Cells follow list order, and each label comes
            // from the day's date, not its position.
            for (day in days) {
                DayCell(day, GlanceModifier.defaultWeight())
            }
        }
        Spacer(GlanceModifier.height(8.dp))
        // Each label is a row of its own: a Glance row holds at most ten children.
        Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) { LabelContent(WidgetColors.accent, "待办") }
            Spacer(GlanceModifier.width(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) { LabelContent(Color(0xFF007AFF), "日程") }
            Spacer(GlanceModifier.width(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) { LabelContent(UrgentColor, "紧急") }
        }
    }
}
