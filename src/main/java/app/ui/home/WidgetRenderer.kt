package app.ui.home

import android.content.Context
import androidx.compose.runtime.Composable
import app.tasks.parse.RendererBase
import androidx.glance.appwidget.provideContent

class WidgetRenderer(private val kind: Int) : RendererBase() {
    override suspend fun render(context: Context) {
        // Data is loaded here, before the lambda is built, because the composable content cannot
        // call suspend functions.
        val content: @Composable () -> Unit = when (kind) {
            0 -> {
                val todos = WidgetDataManager.loadPendingTodos(context)
                val pendingCount = WidgetDataManager.countPendingTodos(context)
                val completedCount = WidgetDataManager.countCompletedTodos(context)
                // Each count is a separate database read; for example, 2 pending and 3 completed
                // give a total of 5.
                val total = pendingCount + completedCount;

                { TaskProgressContent(completedCount, total, pendingCount) }
            }
            1 -> {

                // This layout needs no data, so nothing is loaded.
                QuickRecordContent
            }
            2 -> {
                val events = WidgetDataManager.loadTodayEvents(context);
                { TodoListContent(events) }
            }
            else -> {
                val todos = WidgetDataManager.loadPendingTodos(context)
                val pendingCount = WidgetDataManager.countPendingTodos(context);
                { ItemListLambda(todos = todos, pendingCount = pendingCount) }
            }
        }

        provideContent(content)
    }
}
