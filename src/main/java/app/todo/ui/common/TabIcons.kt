package app.todo.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector

// Icons of the home-screen tabs; todos and events use the same icons elsewhere in the app.
val TodoTabIcon: ImageVector = Icons.Outlined.CheckCircle
val ScheduleTabIcon: ImageVector = Icons.Outlined.CalendarToday
val SettingsTabIcon: ImageVector = Icons.Outlined.Settings
