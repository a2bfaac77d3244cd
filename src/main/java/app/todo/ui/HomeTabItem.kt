package app.todo.ui

import androidx.compose.ui.graphics.vector.ImageVector
import app.todo.navigation.HomeTab

/**
 * One home-screen tab toggle: the tab it selects, with its label and icon.
 */
data class HomeTabItem(
    val tab: HomeTab,
    val label: String,
    val icon: ImageVector
)
