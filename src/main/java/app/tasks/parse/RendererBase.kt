package app.tasks.parse

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import com.example.anpaandroid.data.local.AnpaDatabase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * A widget drawn by render, which loads its data and provides the content; every placed copy shows
 * the same. While the widget's Glance session runs, update() does not call provideGlance again, so
 * the widget draws itself afresh on each change of the todos or events (collectLatest drops the
 * content of the previous draw).
 */
abstract class RendererBase : GlanceAppWidget() {
    abstract suspend fun render(context: Context)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val database = AnpaDatabase.getDatabase(context)
        merge(
            database.todoDao().getAllTodos().map { },
            database.eventDao().getAllEvents().map { }
        )
            .collectLatest { render(context) }
    }
}
