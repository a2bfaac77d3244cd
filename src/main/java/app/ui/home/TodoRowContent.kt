package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider
import com.example.anpaandroid.data.model.Todo

class TodoRowContent(private val tint: Color, private val todo: Todo, private val highlighted: Boolean) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Small colored dot in front of the todo text.
        Box(
            modifier = GlanceModifier.size(7.dp).cornerRadius(4.dp).background(ColorProvider(tint))
        ) {}
        Spacer(GlanceModifier.width(9.dp))
        // defaultWeight is only reachable through the RowScope, which is why the caller must pass
        // its scope in. It makes the column take the width left after the 7dp dot and the 9dp gap.
        Column(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
            TodoItemContent(todo, highlighted)()
        }
    }
}
