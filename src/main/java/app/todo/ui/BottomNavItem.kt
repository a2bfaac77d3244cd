/*
 * Pairs a navigation target with the label and icon shown for it.
 */
package app.todo.ui

import androidx.compose.ui.graphics.vector.ImageVector
import app.todo.navigation.ScreenTarget

data class BottomNavItem(
    val screen: ScreenTarget,
    val label: String,
    val icon: ImageVector
)
