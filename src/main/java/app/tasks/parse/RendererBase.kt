package app.tasks.parse

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget

/**
 * A widget drawn by render: each update loads its data and provides the content, whatever the
 * placed widget's id (every placed copy of one widget shows the same).
 */
abstract class RendererBase : GlanceAppWidget() {
    abstract suspend fun render(context: Context)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        render(context)
    }
}
