package app.ui.home

import android.content.Context
import android.util.Log
import app.ui.getOverdueTodos
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first

object WidgetDataManager {
    // Overdue todos first, then undated pending ones, at most five in total.
    suspend fun loadPendingTodos(context: Context): List<Todo> {
        return try {
            val db = AnpaDatabase.getDatabase(context)
            val todos = db.todoDao().getAllTodos().first()
            val overdue = getOverdueTodos(todos, LocalDateTime.now())
            val otherPending = todos
                .filter { !it.isCompleted && it.dueDate == null }
                .sortedByDescending { it.priority }
            (overdue + otherPending).take(5)
        } catch (e: Exception) {
            Log.e("WidgetDataManager", "Error getting todos: ${e.message}", e)
            emptyList()
        }
    }

    suspend fun countPendingTodos(context: Context): Int {
        return try {
            val db = AnpaDatabase.getDatabase(context)
            db.todoDao().getAllTodos().first().count { !it.isCompleted }
        } catch (e: Exception) {
            Log.e("WidgetDataManager", "Error counting todos: ${e.message}", e)
            0
        }
    }

    suspend fun countCompletedTodos(context: Context): Int {
        return try {
            val db = AnpaDatabase.getDatabase(context)
            db.todoDao().getAllTodos().first().count { it.isCompleted }
        } catch (e: Exception) {
            Log.e("WidgetDataManager", "Error counting completed todos: ${e.message}", e)
            0
        }
    }

    suspend fun loadTodayEvents(context: Context): List<Event> {
        return try {
            val db = AnpaDatabase.getDatabase(context)
            val events = db.eventDao().getAllEvents().first()
            val today = LocalDate.now()
            val now = LocalDateTime.now()
            // Only today's events that are not yet past are kept, earliest start first, at most
            // three.
            events
                .filter { it.date == today && !it.isPast() }
                .sortedBy { it.startTime }
                .take(3)
        } catch (e: Exception) {
            Log.e("WidgetDataManager", "Error getting events: ${e.message}", e)
            emptyList()
        }
    }
}
