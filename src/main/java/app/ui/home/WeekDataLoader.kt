/*
 * Builds the week widget's content. It reads the to-dos and events once from the local database,
 * reduces them to seven per-day summaries for Monday through Sunday of the current week, and hands
 * that list to WeekCalendarContent. The data is a snapshot taken before composition starts.
 */
package app.ui.home

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.TodoPriority
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.flow.first

/**
 * 周历视图 Widget，显示本周 7 天。
 */
class WeekDataLoader : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val dayData = loadWeekData(context)
        provideContent {
            WeekCalendarContent(dayData)
        }
    }

    suspend fun loadWeekData(context: Context): List<DayData> {
        val db = AnpaDatabase.getDatabase(context)
        // first() takes only the current emission of each flow, so the loaded lists do not update
        // afterwards.
        val todos = db.todoDao().getAllTodos().first()
        val events = db.eventDao().getAllEvents().first()
        val today = LocalDate.now()
        // with(MONDAY) stays within the same Monday-to-Sunday week, so on a Sunday it goes back
        // six days rather than forward one.
        val weekStart = today.with(DayOfWeek.MONDAY)

        return (0..6).map { offset ->
            val date = weekStart.plusDays(offset.toLong())
            // Completed to-dos are excluded from both the count and the urgent flag. Events are
            // counted by date alone.
            val dayTodos = todos.filter { it.dueDate == date && !it.isCompleted }
            val dayEvents = events.filter { it.date == date }
            DayData(
                date = date,
                isToday = date == today,
                todoCount = dayTodos.size,
                eventCount = dayEvents.size,
                hasUrgent = dayTodos.any { it.priorityEnum() == TodoPriority.HIGH }
            )
        }
    }
}
