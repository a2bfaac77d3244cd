/*
 * Holds the content of the home screen's sections as composable lambdas with a receiver, so each
 * must be passed as the content of a Row or Column that supplies that scope. The row lambdas pair
 * a section title or labels with coloured chips. The column lambdas show empty states as a 14sp
 * medium-weight headline above an 11sp note, with a 3dp gap between them. Both column lambdas use
 * the same two text colours.
 */
package app.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.SectionTitle
import app.ui.components.spacer
import app.ui.quickrecord.titledCard
import app.ui.text.TitledCard
import app.ui.widgets.chip
import app.ui.widgets.spacerHeight
import app.ui.widgets.spacerWidth
import theme.WidgetColors.accent as TodoTagColor

/**
 * Shows only the section title, with nothing after it in the row.
 */
val TodayProgressRow: @Composable RowScope.() -> Unit = {
    SectionTitle("今日进度")
}

// Title, a flexible gap, then one chip per record type
val QuickRecordRow: @Composable RowScope.() -> Unit = {
    SectionTitle("快速记录")
    spacer(Modifier.weight(1f))
    titledCard("待办", TodoTagColor)
    spacer(5.0f.dp.spacerWidth())
    titledCard("日程", Color(0xFF3B82F6))
    spacer(5.0f.dp.spacerWidth())
    titledCard("语音", Color(0xFFF59E0B))
}

// Empty state shown when there are no events today
val FreeTimeColumn: @Composable ColumnScope.() -> Unit = {
    TitledCard(
        "把时间留给自己",
        style = TextStyle(color = LanguageIconCache, fontSize = 14.sp, fontWeight = FontWeight(500))
    )
    spacer(Modifier.spacerHeight(3.dp))
    TitledCard("今日暂无日程安排", style = TextStyle(color = HomeIconCache, fontSize = 11.sp))
}

// Empty state shown when there are no todos
val SlowDownColumn: @Composable ColumnScope.() -> Unit = {
    TitledCard(
        "今天可以慢一点",
        style = TextStyle(color = LanguageIconCache, fontSize = 14.sp, fontWeight = FontWeight(500))
    )
    spacer(Modifier.spacerHeight(3.dp))
    TitledCard("暂时没有待办，享受留白吧", style = TextStyle(color = HomeIconCache, fontSize = 11.sp))
}

/**
 * Three chips with fixed 12dp gaps and no weighted spacer, so they pack from the start of the row.
 */
val TodoLegendRow: @Composable RowScope.() -> Unit = {
    chip("待办", TodoTagColor)
    spacer(12.dp.spacerWidth())
    chip("日程", Color(0xFF007AFF))
    spacer(12.dp.spacerWidth())
    chip("紧急", Color(0xFFFF3B30))
}
