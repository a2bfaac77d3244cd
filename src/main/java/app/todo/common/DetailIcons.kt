/*
 * Exposes Material icons as getter properties, so callers name the detail-row role rather than the
 * icon, and each read goes back to the Icons object. The trailing arrow comes from the
 * AutoMirrored set, so it flips in right-to-left layouts.
 */
package app.todo.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the event detail rows (app.todo.ui.DetailSectionContent). */
val TrailingIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
val ConvertToTodoIcon: ImageVector get() = Icons.Filled.TaskAlt
val DeleteIcon: ImageVector get() = Icons.Filled.Delete
val AiInsightIcon: ImageVector get() = Icons.Filled.AutoAwesome
