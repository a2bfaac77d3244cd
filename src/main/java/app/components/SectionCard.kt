/*
 * Wraps a section's rows in a full-width card with 16 dp rounded corners, using the theme's
 * surface colour instead of the card default.
 */
package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Rounded full-width card that groups the rows of one section. */
@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    // content becomes the card's ColumnScope slot, so rows stack vertically and no padding is
    // added here.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        content = content,
    )
}
