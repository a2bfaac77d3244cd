package app.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.ui.home.WeekDataLoader
import app.ui.home.WidgetRenderer

// The home-screen widgets; each is declared in the manifest with its appwidget-provider xml.

/** 周历: this week's days with their todo and event counts. */
class WeekWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WeekDataLoader()
}

/** 今日进度: completed of all todos. */
class ProgressWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetRenderer(0)
}

/** 快速记录: opens the app to add a todo, an event or a voice note. */
class QuickRecordWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetRenderer(1)
}

/** 今日日程: today's events not yet past. */
class TodayEventsWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetRenderer(2)
}

/** 今日待办: overdue and undated pending todos. */
class PendingTodosWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetRenderer(3)
}
