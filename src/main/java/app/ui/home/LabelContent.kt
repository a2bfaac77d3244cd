/*
 * Provides two small composables: a legend-style label that draws a round color dot, a 4 dp gap
 * and small secondary-colored text using Glance layout elements, and a full-width rounded message
 * banner with a check icon built from Compose elements.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import theme.WidgetColors.secondaryText as SecondaryTextColor

/**
 * Emits the dot, spacer and text as three siblings with no container of their own, so their
 * arrangement comes from whatever layout the caller places them in. The dot is an 8 dp square
 * whose 4 dp corner radius is half its side, so it renders as a circle.
 */
@Composable
fun LabelContent(dotColor: Color, text: String) {
    GlanceBox(
        modifier = GlanceModifier
            .size(8.dp)
            .cornerRadius(4.dp)
            .background(dotColor)
    ) {}
    GlanceSpacer(modifier = GlanceModifier.width(4.dp))
    GlanceText(
        text = text,
        style = TextStyle(color = ColorProvider(SecondaryTextColor), fontSize = 10.sp)
    )
}

/**
 * A null text is shown as an empty string, so the banner still appears with only its icon. The row
 * clips to 10 dp rounded corners before painting its background so the tint stays inside the
 * corners. The background reuses the icon's tint color at 10% alpha.
 */
@Composable
fun MessageContent(text: String?, textColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFF22C55E).copy(alpha = 0.1f))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF22C55E)
        )
        Text(text = text ?: "", color = textColor, fontSize = 14.sp)
    }
}
