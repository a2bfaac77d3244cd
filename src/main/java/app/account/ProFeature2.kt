/*
 * Holds one feature row's icon, tint, title, description and whether Pro is required.
 */
package app.account

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class ProFeature(
    val icon: ImageVector,
    val iconColor: Color,
    val title: String,
    val description: String,
    val isPro: Boolean,
)
