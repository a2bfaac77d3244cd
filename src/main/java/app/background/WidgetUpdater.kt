package app.background

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.CancellationException

/** 刷新本应用所有已添加到桌面的 Glance widget。 */
object WidgetUpdater {

    /**
     * Every widget receiver of the app (each declares the APPWIDGET_UPDATE filter) has each of its
     * placed widgets redrawn by its own GlanceAppWidget, so receivers that share a widget class with
     * different content each keep their own.
     */
    suspend fun updateAll(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val glanceManager = GlanceAppWidgetManager(context)
        val receivers = context.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), 0
        )
        for (info in receivers) {
            val className = info.activityInfo.name
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, className))
            if (ids.isEmpty()) continue
            val receiver = try {
                Class.forName(className).getDeclaredConstructor().newInstance() as? GlanceAppWidgetReceiver
            } catch (e: Exception) {
                Log.w("WidgetUpdater", "Cannot create $className", e)
                null
            } ?: continue
            val widget = receiver.glanceAppWidget
            // One widget failing to draw leaves the others to be updated.
            try {
                for (id in ids) {
                    widget.update(context, glanceManager.getGlanceIdBy(id))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("WidgetUpdater", "Failed to update $className", e)
            }
        }
    }
}
